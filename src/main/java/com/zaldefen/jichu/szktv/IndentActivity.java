/*
 * Shows the user's order list in a WebView, using the user id kept in sharedPreferenceData rather
 * than a configured id. The page is loaded in onCreate and again in every onResume, so coming back
 * to this screen refreshes the list. A progress dialog covers each page load. Link taps go to
 * FirmInfoActivity for four URL patterns and load in place otherwise, passing through one shared
 * Bundle as on the home screen.
 */
package com.zaldefen.jichu.szktv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.Constant;
import com.zaldefen.jichu.szktv.util.MyApplication;
import com.zaldefen.jichu.szktv.util.sharedPreferenceData;

public class IndentActivity extends BaseActivity {


	private String server_url;

	private Intent intent;
	private Bundle bundle;
	
	private RelativeLayout titleBar;
    private WebView webView;
	private TextView titleText;
	
	/**
	 * Holds the single progress dialog currently on screen; each new page start replaces it.
	 */
	private ProgressDialog dialog;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reuses the home layout, so the same view ids are looked up for the title bar, title text
		// and WebView.
		setContentView(R.layout.activity_home);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		MyApplication.getInstance().addActivity(this);
		
		server_url = getString(R.string.server_url);
		
		titleBar = (RelativeLayout) findViewById(R.id.linearLayout03);
	    bundle = new Bundle();
	    
		titleText = (TextView) findViewById(R.id.textView1);
		titleText.setText("订单");
		titleText.setTextSize(20);
		
		titleBar.setBackgroundResource(R.drawable.cc);
		
		LayoutParams para = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// Same 8% of display height as the other title bars.
		para.height = (int)(Constant.displayHeight*0.08F);
		titleBar.setLayoutParams(para);
		
        webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.requestFocus();
		webView.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// 页面开始加载时调用
				super.onPageStarted(view, url, favicon);
				
				// Redirects and in-page navigations each fire onPageStarted, so the previous
				// dialog is dismissed first to keep dialogs from stacking.
				if (dialog != null) dialog.dismiss();
				dialog=ProgressDialog.show(IndentActivity.this, "", "正在加载资源...");
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 页面加载完时调用
				super.onPageFinished(view, url);
				dialog.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				intent = new Intent(IndentActivity.this, FirmInfoActivity.class);

				// The first match wins. Product-list, news-list and module-content URLs, which the
				// home screen routes elsewhere, match nothing here and load in this WebView.
				if (url.contains("getContentById")|| url.contains("app5")|| url.contains("addMessage")) {
					// 传递网址
					bundle.putString("url", url);
					// Drops any title left in the shared bundle by an earlier launch.
					bundle.remove("title");

					intent.putExtras(bundle);
					startActivity(intent);
				}else if (url.contains("showGoods_ios")) {
					// 传递网址
					bundle.putString("url", url);
					bundle.putString("title", "商品详情");
					intent.putExtras(bundle);
					startActivityForResult(intent, 3);
				}else if (url.contains("erji")) {
					// 传递网址
					bundle.putString("url", url);
					bundle.putString("title", "产品分类");
					intent.putExtras(bundle);
					startActivityForResult(intent, 10);
				}else if (url.contains("appOrderDetail")) {
					// 传递网址
					bundle.putString("url", url);
					bundle.putString("title", "订单详情");
					Intent intent2 = new Intent(IndentActivity.this, FirmInfoActivity.class);
					intent2.putExtras(bundle);
					startActivityForResult(intent2, 11);
				} else {
					view.loadUrl(url);
				}
				return true;

			}

		});
		
		sharedPreferenceData sd = new sharedPreferenceData();
		// The id is read from stored preferences; a null Long is appended as the text "null".
		Long user_id = sd.getUserId(IndentActivity.this);
		
		String locationUrl = server_url+ "ws/indent/appOrder?id=" +user_id;
        webView.loadUrl(locationUrl);

	}

	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so the first start loads the order page twice
		// in a row. Later resumes reload it with the current stored id.
		super.onResume();
		
		sharedPreferenceData sd = new sharedPreferenceData();
		Long user_id = sd.getUserId(IndentActivity.this);

		String locationUrl = server_url+ "ws/indent/appOrder?id=" +user_id;
        webView.loadUrl(locationUrl);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

}
