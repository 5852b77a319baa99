/*
 * Builds a four-column grid menu of up to sixteen image buttons, with a strip of text labels under
 * each row, sizes it from the screen width, and routes taps to other screens. The first seven
 * slots are fixed entries, each with its own anonymous listener. The last nine start hidden and
 * are filled from a category list that a background thread fetches, then posts to the main thread.
 * Taps on those slots reach this activity's own onClick. The intent and bundle fields are shared
 * by several handlers, and onActivityResult only reacts to the login screen's reply.
 */
package com.zaldefen.jichu.szktv;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.Constant;
import com.zaldefen.jichu.szktv.util.MyApplication;
import com.zaldefen.jichu.szktv.util.selfItem;
import com.zaldefen.jichu.szktv.util.sharedPreferenceData;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Implements OnClickListener so this one instance can serve as the listener for every
 * server-filled slot, told apart by view tag.
 */
public class MoreActivity extends BaseActivity implements OnClickListener {
	private RelativeLayout titleBar, menuLayout;
	/**
	 * Written on the worker thread and read inside the runnable that thread posts to the main
	 * thread.
	 */
	private  List<selfItem> selfItems;
	private  HttpGet request;
	private  HttpResponse response;
	/**
	 * Reused by several click handlers and by onClick, each of which overwrites it before
	 * launching.
	 */
	private Intent intent;
	/**
	 * Shared extras for the QR-code tap and category taps. It is created only at the end of
	 * onCreate. Each use overwrites just its url and title keys.
	 */
	private Bundle bundle;
	/**
	 * Slot i gets view id 9521 + i, and the RelativeLayout rules below place neighbours by those
	 * numbers.
	 */
	private ImageView[] menuIcons;
	/**
	 * Grouped four per row into horizontal LinearLayouts, so label i sits under icon i.
	 */
	private TextView[] menuLabels;
	private String server_url, user_id;
	/**
	 * Theme index from stored preferences. The values 1, 2 and 3 each pick a title-bar drawable.
	 */
	private int colorflag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_more);
		
		// 添加acticity到公共list中
		MyApplication.getInstance().addActivity(this);
		
		sharedPreferenceData sd = new sharedPreferenceData();

		titleBar = (RelativeLayout) findViewById(R.id.RelativeLayout0);
		// Any value other than 1 to 3 falls to default and keeps the background given in the
		// layout file.
		colorflag = sd.getColor(this);
		switch (colorflag) {
		case 1:
			titleBar.setBackgroundResource(R.drawable.color1);
			break;
		case 2:
			titleBar.setBackgroundResource(R.drawable.color2);
			break;
		case 3:
			titleBar.setBackgroundResource(R.drawable.cc);
			break;

		default:
			break;
		}

		// The title bar takes 8% of the screen height, truncated to an int; a 1920-pixel height
		// gives 153 pixels.
		ViewGroup.LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// 设备高度
		param.height = (int) (Constant.displayHeight * 0.08f);
		titleBar.setLayoutParams(param);

		// Every request URL below is this base address plus a path plus this id as a query
		// parameter.
		server_url = getString(R.string.server_url);
		user_id = getString(R.string.user_id);

		menuLayout = (RelativeLayout) findViewById(R.id.RelativeLayout1);

		menuIcons = new ImageView[16];
		// 生成图标
		for (int i = 0; i < menuIcons.length; i++) {
			menuIcons[i] = new ImageView(this);
			// Slot 0 gets 9521 and slot 15 gets 9536. Changing this base means changing every
			// addRule that names these numbers.
			menuIcons[i].setId(9521 + i);
		}
		menuIcons[0].setImageResource(R.drawable.g1);
		menuIcons[1].setImageResource(R.drawable.g2);
		menuIcons[2].setImageResource(R.drawable.g3);
		menuIcons[3].setImageResource(R.drawable.g4);
		menuIcons[4].setImageResource(R.drawable.g5);
		menuIcons[5].setImageResource(R.drawable.g6);
		menuIcons[6].setImageResource(R.drawable.g7);
		menuIcons[7].setImageResource(R.drawable.gg99);
		menuIcons[8].setImageResource(R.drawable.gg99);
		menuIcons[9].setImageResource(R.drawable.gg99);
		menuIcons[10].setImageResource(R.drawable.gg99);
		menuIcons[11].setImageResource(R.drawable.gg99);
		menuIcons[12].setImageResource(R.drawable.gg99);
		menuIcons[13].setImageResource(R.drawable.gg99);
		menuIcons[14].setImageResource(R.drawable.gg99);
		menuIcons[15].setImageResource(R.drawable.gg99);
		// INVISIBLE keeps each hidden slot's layout size, so grid positions stay fixed until the
		// server list fills slots 7 to 15.
		menuIcons[7].setVisibility(View.INVISIBLE);
		menuIcons[8].setVisibility(View.INVISIBLE);
		menuIcons[9].setVisibility(View.INVISIBLE);
		menuIcons[10].setVisibility(View.INVISIBLE);
		menuIcons[11].setVisibility(View.INVISIBLE);
		menuIcons[12].setVisibility(View.INVISIBLE);
		menuIcons[13].setVisibility(View.INVISIBLE);
		menuIcons[14].setVisibility(View.INVISIBLE);
		menuIcons[15].setVisibility(View.INVISIBLE);
		menuIcons[0].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sharedPreferenceData sd = new sharedPreferenceData();
				Long userId = sd.getUserId(MoreActivity.this);
				// 弹出登录窗口
				if (userId < 0) {
					intent = new Intent(MoreActivity.this, LoginActivity.class);
					startActivityForResult(intent, 6);
				}
			}
		});
		
		menuIcons[1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(MoreActivity.this, FavoriteActivity.class);
				startActivity(intent);
			}
		});
		
		menuIcons[2].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bd = new Bundle();
				// Uses a fresh Bundle rather than the shared field, so these extras hold only url
				// and title.
				bd.putString("url", server_url + "ws/firminfo?id=" + user_id);
				bd.putString("title", "公司简介");
				Intent it = new Intent(MoreActivity.this, FirmInfoActivity.class);
				it.putExtras(bd);
				// Request codes 1, 5, 7, 97 and 99 have no branch in onActivityResult, so their
				// results are ignored.
				startActivityForResult(it, 1);
			}
		});
		
		menuIcons[3].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(MoreActivity.this, CallActivity.class);
				startActivityForResult(intent, 99);			
			}
		});
		
		menuIcons[4].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(MoreActivity.this, MessageActivity.class);
				startActivityForResult(intent, 5);
			}
		});
		menuIcons[5].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(MoreActivity.this, MapLayerActivity.class);
				startActivity(intent);	
			}
		});
		menuIcons[6].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes into the shared bundle. Because category taps use the same two keys, each
				// tap replaces what the previous one put there.
				bundle.putString("url", server_url + "ws/app/weixin.jsp?id=" + user_id);
				bundle.putString("title", "二维码");
				intent = new Intent(MoreActivity.this, FirmInfoActivity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent,7);
			}
		});

		// 文字
		menuLabels = new TextView[16];
		for (int i = 0; i < menuLabels.length; i++) {
			menuLabels[i] = new TextView(this);
			// Centred text inside a quarter-width cell lines each label up under its icon.
			menuLabels[i].setGravity(Gravity.CENTER_HORIZONTAL);
		}
		menuLabels[0].setText("登录/注册");
		menuLabels[1].setText("我的收藏");
		menuLabels[2].setText("公司简介");
		menuLabels[3].setText("一键拨打");
		menuLabels[4].setText("短信分享");
		menuLabels[5].setText("我的位置");
		menuLabels[6].setText("二维码扫描");
		menuLabels[7].setVisibility(View.INVISIBLE);
		menuLabels[8].setVisibility(View.INVISIBLE);
		menuLabels[9].setVisibility(View.INVISIBLE);
		menuLabels[10].setVisibility(View.INVISIBLE);
		menuLabels[11].setVisibility(View.INVISIBLE);
		menuLabels[12].setVisibility(View.INVISIBLE);
		menuLabels[13].setVisibility(View.INVISIBLE);
		menuLabels[14].setVisibility(View.INVISIBLE);
		menuLabels[15].setVisibility(View.INVISIBLE);
		// 在子线程中请求，再回到主线程显示
		new Thread() {
			public void run() {
				try {
					// 去获取服务器端发布的文章列表
					request = new HttpGet(server_url + "ws/getNewsList?id=" + user_id);
					DefaultHttpClient client = new DefaultHttpClient();
					response = client.execute(request);
					// Only a 200 reply is read. Any other status leaves slots 7 to 15 hidden.
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						String returnString = EntityUtils.toString(response.getEntity());
						// A body of the literal text null is skipped, and then nothing is posted
						// to the main thread.
						if (!returnString.equals("null")) {
							Gson gson = new Gson();
							// The TypeToken gives Gson the generic List type, so a JSON array
							// becomes a List of selfItem.
							selfItems = gson.fromJson(returnString,new TypeToken<List<selfItem>>() {}.getType());
							// Views may only be touched on the main thread, so the fill-in is
							// posted there.
							runOnUiThread(new Runnable() {
								public void run() {
									int len = selfItems.size();
									// 纠正个数
									if (len > 9)
										len = 9;
									// Item k goes to slot k + 7. For example, 12 items are cut to
									// 9 and fill slots 7 to 15, while 3 items fill slots 7 to 9
									// and leave 10 to 15 hidden.
									for (int k = 0; k < len; k++) {
										selfItem selfItemObject = selfItems.get(k);
										menuLabels[k + 7].setVisibility(View.VISIBLE);
										menuLabels[k + 7].setText(selfItemObject.getName());
										menuIcons[k + 7].setVisibility(View.VISIBLE);
										// The category id is stored as a Long tag, and onClick
										// turns it back into text for the classid parameter.
										menuIcons[k + 7].setTag(Long.valueOf(selfItemObject.getId()));
										menuIcons[k + 7].setOnClickListener(MoreActivity.this);
									}
								}
							});
						}
					}
					// Reached only when no exception is thrown. On any failure the catch prints
					// the trace and the extra slots stay hidden.
					client.getConnectionManager().shutdown();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

		// 0第一个按钮
		LayoutParams param0 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Each icon cell is a quarter of the screen width wide and 70% of that tall; a 1080-pixel
		// width gives 270 by about 189 pixels. Slot 0 has no rule, so it sits at the top-left of
		// the container.
		param0.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param0.width = (int) (Constant.displayWidth * 0.25f);

		// 1
		LayoutParams param1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param1.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param1.width = (int) (Constant.displayWidth * 0.25f);
		// Slots 1 to 3 chain right of the previous id (9521, 9522, 9523) and align their tops with
		// it, forming the first row.
		param1.addRule(RelativeLayout.RIGHT_OF, 9521);
		param1.addRule(RelativeLayout.ALIGN_TOP, 9521);
		// 2
		LayoutParams param2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param2.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param2.width = (int) (Constant.displayWidth * 0.25f);
		param2.addRule(RelativeLayout.RIGHT_OF, 9522);
		param2.addRule(RelativeLayout.ALIGN_TOP, 9522);

		// One horizontal strip per icon row holds that row's four labels. The first three strips
		// get ids so the next icon row can sit below them. The fourth needs none because nothing
		// is placed under it.
		LinearLayout newlayout0 = new LinearLayout(this);
		LinearLayout newlayout1 = new LinearLayout(this);
		LinearLayout newlayout2 = new LinearLayout(this);
		LinearLayout newlayout3 = new LinearLayout(this);
		newlayout0.setId(9631);
		newlayout1.setId(9632);
		newlayout2.setId(9633);
		LayoutParams newlayoutparam0 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Label strips are 40% of a cell width tall, 108 pixels for a 1080-pixel width. Each sits
		// below the first icon of its row: 9521, 9525, 9529 and 9533 are slots 0, 4, 8 and 12.
		newlayoutparam0.height = (int) (Constant.displayWidth * 0.25f * 0.4f);
		newlayoutparam0.addRule(RelativeLayout.BELOW, 9521);
		LayoutParams newlayoutparam1 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		newlayoutparam1.height = (int) (Constant.displayWidth * 0.25f * 0.4f);
		newlayoutparam1.addRule(RelativeLayout.BELOW, 9525);
		LayoutParams newlayoutparam2 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		newlayoutparam2.height = (int) (Constant.displayWidth * 0.25f * 0.4f);
		newlayoutparam2.addRule(RelativeLayout.BELOW, 9529);
		LayoutParams newlayoutparam3 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		newlayoutparam3.height = (int) (Constant.displayWidth * 0.25f * 0.4f);
		newlayoutparam3.addRule(RelativeLayout.BELOW, 9533);
		LayoutParams label_param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// One params object serves all sixteen labels and fixes each label to the icon cell width,
		// so labels line up with icon columns.
		label_param.width = (int) (Constant.displayWidth * 0.25f);
		// 3
		LayoutParams param3 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param3.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param3.width = (int) (Constant.displayWidth * 0.25f);
		param3.addRule(RelativeLayout.RIGHT_OF, 9523);
		param3.addRule(RelativeLayout.ALIGN_TOP, 9523);
		// 4
		LayoutParams param4 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param4.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param4.width = (int) (Constant.displayWidth * 0.25f);
		// The first icon of each later row (slots 4, 8 and 12) goes below the previous row's label
		// strip (9631, 9632 and 9633) instead of right of a neighbour. The other three icons in
		// that row chain rightwards as in row one.
		param4.addRule(RelativeLayout.BELOW, 9631);
		// 5
		LayoutParams param5 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param5.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param5.width = (int) (Constant.displayWidth * 0.25f);
		param5.addRule(RelativeLayout.RIGHT_OF, 9525);
		param5.addRule(RelativeLayout.ALIGN_TOP, 9525);
		// 6
		LayoutParams param6 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param6.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param6.width = (int) (Constant.displayWidth * 0.25f);
		param6.addRule(RelativeLayout.RIGHT_OF, 9526);
		param6.addRule(RelativeLayout.ALIGN_TOP, 9526);
		// 7
		LayoutParams param7 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param7.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param7.width = (int) (Constant.displayWidth * 0.25f);
		param7.addRule(RelativeLayout.RIGHT_OF, 9527);
		param7.addRule(RelativeLayout.ALIGN_TOP, 9527);
		// 8
		LayoutParams param8 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param8.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param8.width = (int) (Constant.displayWidth * 0.25f);
		param8.addRule(RelativeLayout.BELOW, 9632);
		// 9
		LayoutParams param9 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param9.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param9.width = (int) (Constant.displayWidth * 0.25f);
		param9.addRule(RelativeLayout.RIGHT_OF, 9529);
		param9.addRule(RelativeLayout.ALIGN_TOP, 9529);
		// 10
		LayoutParams param10 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param10.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param10.width = (int) (Constant.displayWidth * 0.25f);
		param10.addRule(RelativeLayout.RIGHT_OF, 9530);
		param10.addRule(RelativeLayout.ALIGN_TOP, 9530);
		// 11
		LayoutParams param11 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param11.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param11.width = (int) (Constant.displayWidth * 0.25f);
		param11.addRule(RelativeLayout.RIGHT_OF, 9531);
		param11.addRule(RelativeLayout.ALIGN_TOP, 9531);
		// 12
		LayoutParams param12 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param12.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param12.width = (int) (Constant.displayWidth * 0.25f);
		param12.addRule(RelativeLayout.BELOW, 9633);
		// 13
		LayoutParams param13 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param13.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param13.width = (int) (Constant.displayWidth * 0.25f);
		param13.addRule(RelativeLayout.RIGHT_OF, 9533);
		param13.addRule(RelativeLayout.ALIGN_TOP, 9533);
		// 14
		LayoutParams param14 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param14.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param14.width = (int) (Constant.displayWidth * 0.25f);
		param14.addRule(RelativeLayout.RIGHT_OF, 9534);
		param14.addRule(RelativeLayout.ALIGN_TOP, 9534);
		// 15
		LayoutParams param15 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param15.height = (int) (Constant.displayWidth * 0.25f * 0.7f);
		param15.width = (int) (Constant.displayWidth * 0.25f);
		param15.addRule(RelativeLayout.RIGHT_OF, 9535);
		param15.addRule(RelativeLayout.ALIGN_TOP, 9535);
		// Labels 0 to 3 fill the first strip, 4 to 7 the second, and so on, matching the icon
		// rows.
		newlayout0.addView(menuLabels[0], label_param);
		newlayout0.addView(menuLabels[1], label_param);
		newlayout0.addView(menuLabels[2], label_param);
		newlayout0.addView(menuLabels[3], label_param);
		newlayout1.addView(menuLabels[4], label_param);
		newlayout1.addView(menuLabels[5], label_param);
		newlayout1.addView(menuLabels[6], label_param);
		newlayout1.addView(menuLabels[7], label_param);
		newlayout2.addView(menuLabels[8], label_param);
		newlayout2.addView(menuLabels[9], label_param);
		newlayout2.addView(menuLabels[10], label_param);
		newlayout2.addView(menuLabels[11], label_param);
		newlayout3.addView(menuLabels[12], label_param);
		newlayout3.addView(menuLabels[13], label_param);
		newlayout3.addView(menuLabels[14], label_param);
		newlayout3.addView(menuLabels[15], label_param);
		// RelativeLayout resolves id rules when it measures, so placement comes from the rules and
		// not from the order of these addView calls.
		menuLayout.addView(menuIcons[0], param0);
		menuLayout.addView(menuIcons[1], param1);
		menuLayout.addView(menuIcons[2], param2);
		menuLayout.addView(menuIcons[3], param3);
		menuLayout.addView(newlayout0, newlayoutparam0);
		menuLayout.addView(menuIcons[4], param4);
		menuLayout.addView(menuIcons[5], param5);
		menuLayout.addView(menuIcons[6], param6);
		menuLayout.addView(menuIcons[7], param7);

		menuLayout.addView(newlayout1, newlayoutparam1);
		menuLayout.addView(menuIcons[8], param8);
		menuLayout.addView(menuIcons[9], param9);
		menuLayout.addView(menuIcons[10], param10);
		menuLayout.addView(menuIcons[11], param11);
		menuLayout.addView(newlayout2, newlayoutparam2);
		menuLayout.addView(menuIcons[12], param12);
		menuLayout.addView(menuIcons[13], param13);
		menuLayout.addView(menuIcons[14], param14);
		menuLayout.addView(menuIcons[15], param15);
		menuLayout.addView(newlayout3, newlayoutparam3);

		// Created only here, after every listener that uses it has been set.
		bundle = new Bundle();
		// A positive stored id marks the user as logged in and relabels the first button at start.
		// A zero id changes neither this label nor the login tap.
		long userId = sd.getUserId(MoreActivity.this);
		if (userId > 0)
			menuLabels[0].setText("已登录 ");
	}

	/**
	 * Inflates the menu resource for this screen. Returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.more, menu);
		return true;
	}

	/**
	 * Handles taps on the server-filled slots 7 to 15, since the fixed slots carry their own
	 * listeners. The tag is a Long, so toString gives its decimal text. A tag of 42 opens
	 * server_url plus ws/app/newsClass?classid=42 in the web-info screen with request code 97.
	 */
	@Override
	public void onClick(View arg0) {
		// 获取TAG Category ID
		String selfId = arg0.getTag().toString();
		String selfUrl = server_url + "ws/app/newsClass?classid=" + selfId;
		bundle.putString("url", selfUrl);
		bundle.putString("title", "文章列表");
		// 打开文章列表
		intent = new Intent(MoreActivity.this, FirmInfoActivity.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, 97);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 6, the login screen, is handled. With RESULT_OK the first label
		// becomes the logged-in text; any other result leaves it unchanged.
		switch (requestCode) {
		// 登录成功 登录框返回
		case 6:
			if (resultCode == RESULT_OK) {
				menuLabels[0].setText("已登录");
			}
			break;
		default:
			break;
		}
	}
}
