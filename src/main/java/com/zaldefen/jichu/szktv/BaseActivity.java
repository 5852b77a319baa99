/*
 * Base for the four bottom-tab screens: once a subclass sets its layout, the tab group marks the
 * tab whose screen is the running class, then listens for changes and swaps screens by starting
 * the chosen one and finishing this one.
 */
package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.zaldefen.dianshang.hdmm.R;

/**
 * 
 * 项目名称：hdmm
 * 类名称：BaseActivity
 * 类描述：首页、购物车、订单、更多四个页面的基类，管理底部的导航栏（navi）
 *
 */
public class BaseActivity extends Activity implements RadioGroup.OnCheckedChangeListener {

	//导航栏按钮与其对应的页面
	private static final int[] TABS = { R.id.main_tab_myExam, R.id.main_tab_message,
			R.id.main_tab_settings, R.id.main_tab_more };
	/**
	 * SCREENS[i] is the screen for TABS[i], so both arrays must keep the same length and order.
	 */
	private static final Class<?>[] SCREENS = { HomeActivity.class, CartActivity.class,
			IndentActivity.class, MoreActivity.class };

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		RadioGroup group = (RadioGroup) findViewById(R.id.main_tab_group);
		for (int i = 0; i < SCREENS.length; i++) {
			if (SCREENS[i] == getClass()) {
				group.check(TABS[i]);    //选中当前页面的按钮
			}
		}
		// The listener is attached only after check(), so marking the current tab does not start a
		// screen.
		group.setOnCheckedChangeListener(this);
	}

	//选中其他按钮时打开对应的页面，并关闭当前页面
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < TABS.length; i++) {
			if (TABS[i] == checkedId && SCREENS[i] != getClass()) {
				startActivity(new Intent(this, SCREENS[i]));
				finish();
			}
		}
	}
}
