/*
 * Shows the server's list of contact phone numbers as tappable rows and dials one after the user
 * confirms. A worker thread fetches the list as JSON, Gson turns it into the list field, and a
 * message with what == 1 tells mHandler on the main thread to build one row per entry, each
 * holding its number in the view tag. A tap copies that tag into phoneNumber and shows the one
 * shared dialog, whose confirm button dials it. The title bar colour comes from a saved preference
 * and its height is 8% of the screen.
 */
package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.Constant;
import com.zaldefen.jichu.szktv.util.MyApplication;
import com.zaldefen.jichu.szktv.util.WsPhone;
import com.zaldefen.jichu.szktv.util.sharedPreferenceData;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 
 * 项目名称：hdmm
 * 类名称：CallActivity
 * 类描述：微站中的  电话  列表页面
 *
 */
public class CallActivity extends Activity implements View.OnClickListener {

	/**
	 * Written on the worker thread before the message is sent, then read by the handler on the
	 * main thread.
	 */
	private List<WsPhone> list = null;      //存放从后台获取的微站电话
	private LinearLayout linearLayout1;     //主页面
	private Handler mHandler;               //用于动态添加微站中的电话
	private String server_url;              //服务器地址
	private String user_id;                 //应用ID
	private RelativeLayout titleBar;        //标题栏

	/**
	 * Values 1 to 3 pick a title bar drawable; any other value leaves the layout's own background.
	 */
	private int colorflag = 1;              //标题栏颜色
	private ImageView backButton;           //标题栏里面的返回键

	private AlertDialog alertDialog;
	/**
	 * onClick writes it just before showing the dialog, and the confirm button reads it, so a
	 * single dialog serves every row.
	 */
	private String phoneNumber = "";       //用来存放即将要拨打的电话号码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_call);
		
		MyApplication.getInstance().addActivity(this);

		server_url = this.getString(R.string.server_url);
		user_id = this.getString(R.string.user_id);
		
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("拨打电话");
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

		alertDialog.setButton("确定", new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// ACTION_CALL places the call directly instead of opening the dialer, which is why
				// the dialog asks first; it needs the CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phoneNumber));       
				startActivity(intent);
			}

		});
		alertDialog.setButton2("取消", new DialogInterface.OnClickListener(){ 

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}

		});

		backButton = (ImageView)findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The caller gets RESULT_CANCELED; the screen returns nothing.
				setResult(RESULT_CANCELED);     //返回上级菜单
				finish();
			}

		});

		//  设置标题栏背景色
		titleBar = (RelativeLayout)findViewById(R.id.RelativeLayout3);
		sharedPreferenceData sd = new sharedPreferenceData();
		colorflag = sd.getColor(this);

		switch(colorflag){
		case 1:
			titleBar.setBackgroundResource(R.drawable.color1);
			break;
		case 2:
			titleBar.setBackgroundResource(R.drawable.color2);
			break;
		case 3:
			titleBar.setBackgroundResource(R.drawable.cc);
			break;			
		}

		android.view.ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The cast truncates: a height of 1280 px gives 102.4, so 102 px.
		params.height = (int)(Constant.displayHeight * 0.08f);
		titleBar.setLayoutParams(params);

		// Created on the main thread, so handleMessage runs there and may add views.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {

				super.handleMessage(msg);

				// The only message sent has what == 1, and only after a 200 response was parsed.
				// An empty list shows a toast; a null list shows nothing.
				if(msg.what == 1){
					if(list != null){
						if(list.size() > 0){
							linearLayout1 = (LinearLayout)findViewById(R.id.LinearLayout1);
							// Each entry adds a horizontal row of icon, 10 px gap and text, then a
							// 10 px spacer view under it.
							for (int i = 0; i < list.size(); i++) {

								WsPhone wp = list.get(i);
								TextView tv = new TextView(CallActivity.this);
								tv.setTextSize(18);
								tv.setTextColor(Color.rgb(25, 157, 238));
								tv.setText(wp.getPhone_Name()+"  "+wp.getPhone_Number());
								LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(
										LayoutParams.WRAP_CONTENT, 
										LayoutParams.WRAP_CONTENT);
								p.gravity=Gravity.CENTER_VERTICAL;
								tv.setLayoutParams(p);

								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
										LayoutParams.WRAP_CONTENT, 
										LayoutParams.WRAP_CONTENT);
								ImageView phoneIcon = new ImageView(CallActivity.this);
								phoneIcon.setImageResource(R.drawable.phone);
								phoneIcon.setLayoutParams(params);

								//空白区域
								RelativeLayout.LayoutParams myParams = new RelativeLayout.LayoutParams(
										LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
								myParams.width=10;
								View blank=new View(CallActivity.this);
								blank.setLayoutParams(myParams);

								LinearLayout row = new LinearLayout(CallActivity.this);
								row.setOnClickListener(CallActivity.this);
								// onClick reads this tag to learn which number to dial.
								row.setTag(wp.getPhone_Number());        //存放Phone_Number到每行的tag中

								row.setOrientation(LinearLayout.HORIZONTAL);    //水平方向

								//设置隔行背景
								if (i%2 != 0){   
									row.setBackgroundResource(R.drawable.back2);											
								}
								RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
										LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								row.setLayoutParams(params2);
								row.addView(phoneIcon);
								row.addView(blank);
								row.addView(tv);
								linearLayout1.addView(row);						

								//添加控制高度的View
								RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
										LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
								params3.height=10;
								View spacer=new View(CallActivity.this);
								spacer.setLayoutParams(params3);
								linearLayout1.addView(spacer);
							}
						}else {
							Toast.makeText(CallActivity.this, "暂无联系电话", Toast.LENGTH_LONG).show();
						}
					}					
				}
			}
		};
		new Thread(){
			public void run() {
				super.run();

				Message msg = new Message();
				try {
					// The request runs on this worker thread because Android forbids network calls
					// on the main thread.
					HttpGet request = new HttpGet(server_url+"ws/allphone?id="+user_id);
					HttpResponse response = new DefaultHttpClient().execute(request);
					// With a non-200 status or any exception, no message is sent and the screen
					// stays empty.
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						String result = EntityUtils.toString(response.getEntity());
						Gson gson = new Gson();
						list = gson.fromJson(result, new TypeToken<List<WsPhone>>(){}.getType());
						msg.what = 1;
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.call, menu);
		return true;
	}

	@Override
	public void onClick(View v) {

		// Only the generated rows have this listener and a tag, so every click here carries a
		// number.
		phoneNumber = v.getTag().toString();   //每个LinearLayout存放的tag都不同，可以取出  
		alertDialog.show();
	}
}
