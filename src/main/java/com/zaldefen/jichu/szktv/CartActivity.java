/*
 * Shows the shopping cart web page in a WebView under a fixed title bar, loading the cart URL for
 * the saved user id on create and again on each resume. Link clicks are routed by substrings of
 * the URL: product detail, category and order detail open FirmInfoActivity with a title and their
 * own request code, three other markers open it with no title, and anything else loads in place. A
 * progress dialog covers each page load.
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

/**
 * 
 * 项目名称：hdmm
 * 类名称：CartActivity
 * 类描述：微站中的购物车页面
 * 
 */
public class CartActivity extends BaseActivity {

	private WebView webView;     //webView

	private TextView titleText;  //标题

	private RelativeLayout titleBar;  //标题栏
	/**
	 * One Bundle is reused for every click, so each branch has to set or remove "title" itself.
	 */
	private Bundle bundle;    //用来保存需要显示的网址
	private Intent intent;  //用来跳转新页面用的

	private ProgressDialog dialog;      //用于加载的时候显示==正在加载==
	private String server_url;          //服务器地址

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		// With ADJUST_PAN the page shifts up when the soft keyboard opens instead of being
		// resized.
		getWindow().setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);  //软键盘弹出时平移页面
		
		MyApplication.getInstance().addActivity(this);
		server_url = this.getString(R.string.server_url);

		titleBar = (RelativeLayout)findViewById(R.id.linearLayout03);
		bundle = new Bundle();

		titleText = (TextView)findViewById(R.id.textView1);
		titleText.setText("购物车");
		titleText.setTextSize(20f);

		// This screen always uses the cc drawable and ignores the saved colour preference.
		titleBar.setBackgroundResource(R.drawable.cc);
		android.view.ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The title bar takes 8% of the display height stored by the splash screen.
		params.height = (int)(Constant.displayHeight * 0.08f);
		titleBar.setLayoutParams(params);

		webView = (WebView)this.findViewById(R.id.webView1);

		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// JavaScript is on so the cart page's scripts and pop-up windows can run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.requestFocus(); 
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new WebViewClient(){

			//开始加载网页时要做的工作
			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {

				super.onPageStarted(view, url, favicon);
				// A page start before the last one finished (a redirect) replaces its dialog, so
				// onPageFinished, which dismisses the one held in this field, leaves none open.
				if (dialog != null) dialog.dismiss();
				dialog = ProgressDialog.show(CartActivity.this, "", "正在加载资源...");
			}

			//加载完成后要做的事
			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
				// Dismisses the dialog held in the field, which is the one the latest
				// onPageStarted opened.
				dialog.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				intent = new Intent(CartActivity.this, FirmInfoActivity.class);
				// The three excluded markers are checked first, so a URL that holds both "erji"
				// and "addMessage" opens with no title instead of as a category.
				if(!url.contains("getContentById")&&!url.contains("app5")&&!url.contains("addMessage")){
					if(url.contains("showGoods_ios")){  //三级页面
						// The same bundle is reused across clicks; links that set no title remove it.
						bundle.putString("url", url);
						bundle.putString("title", "商品详情");
						intent.putExtras(bundle);
						// The request codes 3, 10 and 11 tell apart detail, category and order
						// detail launches.
						startActivityForResult(intent, 3);
					}else if(url.contains("erji")){  //二级页面
						bundle.putString("url", url);
						bundle.putString("title", "产品分类");
						intent.putExtras(bundle);
						startActivityForResult(intent, 10);
					}else if(url.contains("appOrderDetail")){
						bundle.putString("url", url);
						bundle.putString("title", "订单详情");
						Intent intent1 = new Intent(CartActivity.this,FirmInfoActivity.class); 
						intent1.putExtras(bundle);
						startActivityForResult(intent1, 11);
					}else{
						//在当前页面中加载
						view.loadUrl(url);
					}					
				}else {
					bundle.putString("url", url);
					bundle.remove("title");
					intent.putExtras(bundle);
					startActivity(intent);
				}
				// Returning true means the WebView never loads the URL on its own, so the in-place
				// case calls loadUrl explicitly.
				return true;
			}
		});

		//  取出存在SP里面的userid
		sharedPreferenceData sd = new sharedPreferenceData();
		Long id = sd.getUserId(this);
		// A null id joins as the text "null" in the query string.
		webView.loadUrl(server_url + "ws/indent/appCart?id="+id);
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		//  取出存在SP里面的userid
		sharedPreferenceData sd = new sharedPreferenceData();
		Long id = sd.getUserId(this);
		// onResume also runs right after onCreate, so the first start requests the cart twice;
		// later resumes reload it after a page opened from here is closed.
		webView.loadUrl(server_url + "ws/indent/appCart?id="+id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}
}
