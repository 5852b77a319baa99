/*
 * Builds the app's home screen: a title bar, a top-right menu icon and a WebView showing the
 * server's home page, whose address is built from the configured server address and id. Link taps
 * inside the page are intercepted and sorted by substrings of the URL. A match opens
 * FirmInfoActivity with a "url" extra and an optional "title" extra; anything else loads in place.
 * The title bar's background is a logo picture read on a worker thread and applied on the UI
 * thread, with a bundled drawable plus the app name as the fallback. One Bundle field is shared by
 * every launch, so keys from an earlier launch persist unless they are overwritten or removed.
 */
package com.zaldefen.jichu.szktv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.Constant;
import com.zaldefen.jichu.szktv.util.MyApplication;
import com.zaldefen.jichu.szktv.util.ReadParse;

import java.io.IOException;
import java.io.InputStream;

public class HomeActivity extends BaseActivity {

	/**
	 * Comes from a string resource, not from the logged-in user, so every request from this screen
	 * sends the same id.
	 */
	private String user_id;
	private String server_url;
	private String url;
	private Intent intent;
	/**
	 * Reused for every FirmInfoActivity launch, from the menu icon and from link routing.
	 * putExtras copies its current keys into each Intent, so a "title" set earlier stays unless a
	 * branch replaces or removes it.
	 */
	private Bundle bundle;
	
	private RelativeLayout relativeLayout01;
	
	private RelativeLayout titleBar;
    private WebView webView;
	private TextView titleText;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		// Pan mode moves the window instead of resizing it when the soft keyboard opens, so the
		// WebView keeps its size.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		MyApplication.getInstance().addActivity(this);
		
		server_url = getString(R.string.server_url);
		user_id = getString(R.string.user_id);
		
		titleBar = (RelativeLayout) findViewById(R.id.linearLayout03);
	    bundle = new Bundle();
	    
		// 在子线程中读取标题栏图片，再回到主线程显示
		new Thread() {
			public void run() {
				final InputStream stream = ReadParse.getBgLogoPic(HomeActivity.this, "logopic");
				final Bitmap bitmap = null != stream ? BitmapFactory.decodeStream(stream) : null;
				try {
					// Closing happens after decodeStream has read the data, so the Bitmap is not
					// affected; a failure to close is ignored.
					if (null != stream) stream.close();
				} catch (IOException e) {
				}
				// View changes have to run on the UI thread, so the result is posted there.
				runOnUiThread(new Runnable() {
					public void run() {
						// The branch depends on whether a stream was found, not on whether
						// decoding produced a Bitmap.
						if (null != stream) {
							
							 titleBar.setBackgroundDrawable(new BitmapDrawable(bitmap));
							 LayoutParams para = new RelativeLayout.LayoutParams(
										LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
								
							 // The title bar height is 8% of Constant.displayHeight; for a value
							 // of 1280 that is 102.4, truncated to 102 pixels.
							 para.height = (int)(Constant.displayHeight*0.08F);
							 titleBar.setLayoutParams(para);
							
						} else {
							// Without a logo picture, the bundled cc drawable is used and the app
							// name is written into the title text instead.
							titleBar.setBackgroundResource(R.drawable.cc);
							
							LayoutParams para = new RelativeLayout.LayoutParams(
									LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
							
							para.height = (int)(Constant.displayHeight*0.08F);
							titleBar.setLayoutParams(para);
							
							titleText = (TextView) findViewById(R.id.textView1);
							titleText.setText(getString(R.string.app_name));
							titleText.setTextSize(20);
						}
					}
				});
			}
		}.start();
		
		relativeLayout01 = (RelativeLayout) findViewById(R.id.relativeLayout01);
		// The menu icon gets the same 8% height as the title bar and is pinned to the top right of
		// relativeLayout01.
		RelativeLayout.LayoutParams menuPara = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		menuPara.height = (int)(Constant.displayHeight*0.08F);
		menuPara.addRule(RelativeLayout.ALIGN_PARENT_TOP); 
		menuPara.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		ImageView menuiv = new ImageView(this);
		menuiv.setBackgroundResource(R.drawable.menu);
		
		menuiv.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
		        // Category list address, built like the home URL from server_url and the
		        // configured id; the "title" set here stays in the shared bundle for later
		        // launches.
		        url = server_url+"ws/getOneAllJson?id=" + user_id;
		        bundle.putString("url", url);
		        bundle.putString("title", "分类");
		    	intent = new Intent(HomeActivity.this, FirmInfoActivity.class);
		        intent.putExtras(bundle);
		        startActivityForResult(intent, 2); 
			}
		});
		
		relativeLayout01.addView(menuiv, menuPara);
		
        webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.requestFocus();
		webView.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条
		//设置开启缓存机制
		webView.getSettings().setAppCacheEnabled(true);
		//设置缓存模式为优先使用缓存，无缓存时从网络加载
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// getDir creates the directory if needed under the app's private storage, with the name
		// prefixed by "app_".
		String appCachePath = getApplication().getDir("cache", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setAppCachePath(appCachePath);
		//设置允许访问文件
		webView.getSettings().setAllowFileAccess(true);
		//设置网页缓存的最大容量
		webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// 页面开始加载时调用
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 页面加载完时调用
				super.onPageFinished(view, url);
			}

			// Every navigation inside the page passes through here. Because it always returns
			// true, the WebView never loads a URL by itself: each URL is either handed to
			// FirmInfoActivity or loaded explicitly in the last branch.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				intent = new Intent(HomeActivity.this, FirmInfoActivity.class);

				// Checks run top to bottom and the first matching substring wins, so a URL
				// containing both "app5" and "showGoods_ios" takes this first branch and gets no
				// title.
				if (url.contains("getContentById")|| url.contains("app5")|| url.contains("addMessage")) {
					// 传递网址
					bundle.putString("url", url);
					// Removing "title" stops a title left from an earlier launch, such as "分类"
					// from the menu icon, from reaching this page.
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
					// This branch builds a fresh Intent instead of the one created above; its
					// extras still come from the same shared bundle.
					Intent intent2 = new Intent(HomeActivity.this, FirmInfoActivity.class);
					intent2.putExtras(bundle);
					startActivityForResult(intent2, 11);
				}else if (url.contains("findALlProductsByClass")) {
					// 传递网址
					bundle.putString("url", url);
					bundle.putString("title", "产品列表");
					intent.putExtras(bundle);
					startActivityForResult(intent, 12);
				}else if (url.contains("newsClass")) {
					// 传递网址
					bundle.putString("url", url);
					bundle.putString("title", "新闻列表");
					intent.putExtras(bundle);
					startActivityForResult(intent, 13);
				}else if (url.contains("getModuleContent")) {
					// 传递网址
					bundle.putString("url", url);
					bundle.putString("title", "信息列表");
					intent.putExtras(bundle);
					startActivityForResult(intent, 14);
				} else {
					view.loadUrl(url);
				}
				return true;

			}

		});
		// Initial page: server_url plus the home path, with the configured id as the id query
		// parameter.
		String locationUrl = server_url+ "ws/app/home_zt?id="+user_id;
        webView.loadUrl(locationUrl);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

}
