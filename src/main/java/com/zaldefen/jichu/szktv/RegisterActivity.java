package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.Constant;
import com.zaldefen.jichu.szktv.util.picDB;
import com.zaldefen.jichu.szktv.util.picItem;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RegisterActivity extends Activity implements OnClickListener {
	private RelativeLayout registerButton;
	private ImageView backButton;
	private EditText et1, et2, et3, et4, et5, et6;
	private RelativeLayout titleBar;
	private String server_url, user_id;
	private int colorflag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		titleBar = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		picDB menuDB = new picDB(this);
		picItem[] menuItem = menuDB.getAll(4);

		if (menuItem != null) {
			byte[] picbyte = menuItem[0].getPicbyte();
			Bitmap myBitmap2 = BitmapFactory.decodeByteArray(
					picbyte, 0, picbyte.length);

			BitmapDrawable draw = new BitmapDrawable(myBitmap2);
			titleBar.setBackgroundDrawable(draw);
		} else {
			titleBar.setBackgroundResource(R.drawable.cc);
		}
		menuDB.dbClose();
		ViewGroup.LayoutParams layoutParam = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParam.height = (int) (Constant.displayHeight * 0.08f);
		titleBar.setLayoutParams(layoutParam);

		registerButton = (RelativeLayout) findViewById(R.id.RelativeLayout2);
		backButton = (ImageView) findViewById(R.id.back);
		registerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		et1 = (EditText) findViewById(R.id.editText1);
		et2 = (EditText) findViewById(R.id.editText2);
		et3 = (EditText) findViewById(R.id.editText3);
		et4 = (EditText) findViewById(R.id.editText4);
		et5 = (EditText) findViewById(R.id.editText5);
		et6 = (EditText) findViewById(R.id.editText6);
		// 获取服务器端URL地址
		server_url = getString(R.string.server_url);
		user_id = getString(R.string.user_id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.register, menu);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			setResult(RESULT_CANCELED);
			finish();
			break;

		case R.id.RelativeLayout2:
			if (!et1.getText().toString().equals("")
					&& !et2.getText().toString().equals("")) {
				try {
					final String loginUrl = server_url + "ws/registerHuman?human_account="
							+ URLEncoder.encode(et1.getText().toString(), "UTF-8") + "&human_password="
							+ URLEncoder.encode(et2.getText().toString(), "UTF-8") + "&human_question="
							+ URLEncoder.encode(et3.getText().toString(), "UTF-8") + "&human_answer="
							+ URLEncoder.encode(et4.getText().toString(), "UTF-8") + "&human_phone="
							+ URLEncoder.encode(et5.getText().toString(), "UTF-8") + "&human_qq="
							+ URLEncoder.encode(et6.getText().toString(), "UTF-8") + "&id=" + user_id;
					// 在子线程中请求，再回到主线程显示结果
					new Thread() {
						public void run() {
							// 请求失败时也提示注册失败
							String body = "fail";
							try {
								HttpGet request = new HttpGet(loginUrl);
								DefaultHttpClient client = new DefaultHttpClient();
								HttpResponse response = client.execute(request);
								if (response.getStatusLine().getStatusCode() == 200) {
									body = EntityUtils.toString(response
											.getEntity());
								}
								client.getConnectionManager().shutdown();
							} catch (Exception e) {
							}
							final String result = body;
							runOnUiThread(new Runnable() {
								public void run() {
									if (result.equals("exists")) {
										Toast.makeText(RegisterActivity.this, "该用户名已存在！",
												Toast.LENGTH_LONG).show();
									} else if (result.equals("fail")) {
										Toast.makeText(RegisterActivity.this, "注册失败！",
												Toast.LENGTH_LONG).show();
									} else if (result.equals("success")) {
										Toast.makeText(RegisterActivity.this, "注册成功！",
												Toast.LENGTH_LONG).show();
										finish();

									}
								}
							});
						}
					}.start();
				} catch (Exception e) {
				}
			} else {
				Toast.makeText(RegisterActivity.this, "用户名和密码不能为空！",
						Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}
}
