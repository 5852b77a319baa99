/*
 * Splash screen that stores the display size and the app ID in Constant's static fields for later
 * screens, loads its background picture on a worker thread with a bundled fallback, and after 2000
 * ms opens GuideActivity and finishes. The picture load and the timed switch run independently, so
 * the switch can come before the picture arrives.
 */
package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.Window;
import android.widget.RelativeLayout;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.Constant;
import com.zaldefen.jichu.szktv.util.MyApplication;
import com.zaldefen.jichu.szktv.util.ReadParse;

import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * 项目名称：hdmm
 * 类名称：AnimActivity
 * 类描述： 程序进入界面，2秒后自动跳转到导航引导画面
 *
 */
public class AnimActivity extends Activity {

	private RelativeLayout relativeLayout01;//主页面
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_anim);

		MyApplication.getInstance().addActivity(this);  //添加至listActivities[]
		
		//获取屏幕宽高
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);

	    // Later screens size their title bars as 8% of this height, e.g. 1280 px gives 102 px, so
	    // it has to be set before they open.
	    Constant.displayWidth = dm.widthPixels;
	    Constant.displayHeight = dm.heightPixels;

	    Constant.id = getString(R.string.user_id);    //  本应用的ID   在strings.xml中配置

		relativeLayout01 = (RelativeLayout)findViewById(R.id.relativeLayout01);

		//   设置本页面的背景图片，取不到时使用默认图片（在子线程中读取，再回到主线程显示）
		new Thread() {
			public void run() {
				final InputStream is = ReadParse.getBgLogoPic(AnimActivity.this, "bgpic");
				// Decoding on this thread keeps the main thread free; the stream is closed after
				// decoding either way.
				final Bitmap bitmap = is != null ? BitmapFactory.decodeStream(is) : null;
				try {
					if (is != null) is.close();
				} catch (IOException e) {
				}
				runOnUiThread(new Runnable() {
					public void run() {
						// The choice rests on whether a stream was found, not on whether decoding
						// produced a bitmap.
						if(is != null){
							relativeLayout01.setBackgroundDrawable(new BitmapDrawable(bitmap)); 
						}else {
							relativeLayout01.setBackgroundResource(R.drawable.vcode);
						}
					}
				});
			}
		}.start();

		//设置页面显示时间
		new Handler().postDelayed(new Runnable(){
			public void run() {
				Intent mainIntent = new Intent(AnimActivity.this, GuideActivity.class); // 启动指定的页面（导航页）
				AnimActivity.this.startActivity(mainIntent);
				// Finishing takes the splash off the back stack, so Back from the guide does not
				// come back here.
				AnimActivity.this.finish();
			}
		}, 2000);		//启动时间
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.anim, menu);
		return true;
	}
}
