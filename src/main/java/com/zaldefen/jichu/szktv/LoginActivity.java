/*
 * Handles sign-in and links to registration. The login button sends the username and password as
 * encoded query parameters in a GET request on a worker thread. A 200 reply whose body is not the
 * literal "null" is parsed as WsHuman JSON. Its id and account are saved through
 * sharedPreferenceData, and the activity finishes with RESULT_OK and the account as the result
 * data. The register button starts RegisterActivity, and a RESULT_OK coming back shows a success
 * toast; the title bar colour follows a stored colour flag.
 */
package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.Constant;
import com.zaldefen.jichu.szktv.util.WsHuman;
import com.zaldefen.jichu.szktv.util.sharedPreferenceData;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class LoginActivity extends Activity implements View.OnClickListener {

	private RelativeLayout loginButton;
	private RelativeLayout registerButton;
	private RelativeLayout titleBar;
	private EditText usernameField;
	private EditText passwordField;

	private ImageView backButton;
	private String server_url;
	private String userId;

	/**
	 * Overwritten in onCreate by the stored colour choice; the value 1 only holds until then.
	 */
	private int colorflag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		loginButton = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		registerButton = (RelativeLayout) findViewById(R.id.RelativeLayout2);

		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		titleBar = (RelativeLayout) findViewById(R.id.RelativeLayout3);
		
		sharedPreferenceData sd = new sharedPreferenceData();
		colorflag = sd.getColor(LoginActivity.this);
		
		// Flags 1, 2 and 3 each pick a background; any other value leaves the layout's own
		// background.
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
		
		LayoutParams para = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		para.height = (int) (Constant.displayHeight * 0.08F);
		titleBar.setLayoutParams(para);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		usernameField = (EditText) findViewById(R.id.editText1);
		passwordField = (EditText) findViewById(R.id.editText2);

		server_url = getString(R.string.server_url);
		// A configured id from resources, sent as the id parameter with every login request.
		userId = getString(R.string.user_id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any RESULT_OK shows the registration toast whatever the request code; the only launch
		// made here is the register screen with code 1.
		if (resultCode == RESULT_OK) {
			Toast.makeText(this, "注册成功！", Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.RelativeLayout1:

			// Uri.encode percent-escapes reserved characters, so a password such as "a&b" is sent
			// as "a%26b" and cannot split the query string.
			final String locationUrl = server_url + "ws/login?id=" + userId
					+ "&username=" + Uri.encode(usernameField.getText().toString())
					+ "&password=" + Uri.encode(passwordField.getText().toString());

			// 在子线程中请求，再回到主线程显示结果
			new Thread() {
				public void run() {
					try {
						HttpGet request = new HttpGet(locationUrl);
						// A new client is created on each tap. The request blocks until the reply
						// arrives, which is why it runs on this worker thread.
						HttpClient client = new DefaultHttpClient();
						HttpResponse response = client.execute(request);

						// 请求成功时，HTTP响应状态码等于200
						int statusCode = response.getStatusLine().getStatusCode();
						// Non-200 replies and the exceptions caught below only end the thread; the
						// user sees no message.
						if (statusCode == HttpStatus.SC_OK) {
							// 获取服务器端返回的数据
							final String result = EntityUtils.toString(response.getEntity());

							runOnUiThread(new Runnable() {
								public void run() {
									// The server signals bad credentials with the body text
									// "null".
									if (result.equals("null")) {
										Toast.makeText(LoginActivity.this, "用户名或者密码错误！", Toast.LENGTH_LONG)
												.show();
									} else {
										// 用户登录成功，在sharedPreference中存储用户id和用户名：
										Gson gson = new Gson();
										WsHuman human = gson.fromJson(result, WsHuman.class);

										sharedPreferenceData sd = new sharedPreferenceData();
										// The stored id and account are what later screens, such
										// as the order list, read back through
										// sharedPreferenceData.
										sd.saveUserId(LoginActivity.this, human.getId());
										sd.saveUserName(LoginActivity.this,
												human.getHuman_account());

										// The account string goes back to the caller as the data
										// Uri of the result Intent, with no action set.
										Uri data = Uri.parse(human.getHuman_account());
										Toast.makeText(LoginActivity.this, "登录成功！", Toast.LENGTH_LONG).show();

										Intent intent = new Intent(null, data);

										setResult(RESULT_OK, intent);
										finish();
									}
								}
							});
						}

					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}.start();

			break;

		case R.id.RelativeLayout2:

			Intent intent = new Intent(LoginActivity.this,
					RegisterActivity.class);
			startActivityForResult(intent, 1);

			break;

		}
	}

}
