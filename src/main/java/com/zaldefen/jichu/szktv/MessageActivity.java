/*
 * Has no layout: builds the app's home page link from the server_url and user_id resources, opens
 * the SMS composer with the app name and that link as the body, then finishes at once.
 */
package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zaldefen.dianshang.hdmm.R;

/**
 * 
 * 项目名称：hdmm
 * 类名称：MessageActivity
 * 类描述：短信分享，打开短信编辑页面，内容为本应用的首页网址
 *
 */
public class MessageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String link = getString(R.string.server_url) + "ws/app/home_zt?id="
				+ getString(R.string.user_id);
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", getString(R.string.app_name) + "：" + link);
		startActivity(intent);
		finish();
	}
}
