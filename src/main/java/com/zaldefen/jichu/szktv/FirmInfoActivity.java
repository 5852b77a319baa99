/*
 * Shows a web page under a title bar. onCreate reads the url and an optional title from the start
 * intent's extras, falls back to the app name for the title, and keeps link clicks inside the same
 * WebView. The options menu has one item that saves the title and the page now shown into the
 * bookmark database.
 */
package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.MyApplication;
import com.zaldefen.jichu.szktv.util.bookmarkDataBase;

/**
 * 
 * 项目名称：hdmm
 * 类名称：FirmInfoActivity
 * 类描述：信息详情页面，显示传入的网址（url）和标题（title）；菜单中可“添加至收藏”
 *
 */
public class FirmInfoActivity extends Activity {

	private WebView webView;
	private String title;      //标题，没有传入时为应用名称

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firm_info);

		MyApplication.getInstance().addActivity(this);

		// Callers must put extras on the intent; without any, bundle is null here and the next
		// line throws.
		Bundle bundle = getIntent().getExtras();
		title = bundle.getString("title");
		if (title == null) {
			title = getString(R.string.app_name);
		}
		((TextView) findViewById(R.id.textView1)).setText(title);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();    //返回上级页面
			}
		});

		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps navigation inside this WebView
				// instead of handing it to another app.
				view.loadUrl(url);    //在当前页面中加载
				return true;
			}
		});
		webView.loadUrl(bundle.getString("url"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("添加至收藏");
		return true;
	}

	//添加至收藏：保存标题和当前网址
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any menu item lands here; webView.getUrl() is the page shown now, which can differ from
		// the starting url after link clicks.
		bookmarkDataBase bookmarkDB = new bookmarkDataBase(this);
		bookmarkDB.insertItem(title, webView.getUrl());
		bookmarkDB.dbClose();
		Toast.makeText(this, "已添加至收藏", Toast.LENGTH_SHORT).show();
		return true;
	}
}
