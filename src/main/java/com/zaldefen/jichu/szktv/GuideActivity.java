/*
 * Full-screen intro with no title bar; tapping the llayout view opens HomeActivity and finishes
 * this screen, so Back does not return to the intro.
 */
package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.MyApplication;

/**
 * 
 * 项目名称：hdmm
 * 类名称：GuideActivity
 * 类描述：导航引导画面，点击“进入”打开首页
 *
 */
public class GuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);

		MyApplication.getInstance().addActivity(this);

		findViewById(R.id.llayout).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, HomeActivity.class));
				finish();
			}
		});
	}
}
