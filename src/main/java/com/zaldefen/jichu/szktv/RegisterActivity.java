/*
 * Shows a six-field registration form under a title bar whose background comes from a stored
 * picture. A background thread sends the entered values to the server as a GET query. The server's
 * plain-text reply picks the toast shown on the main thread, and a success reply closes the
 * screen. The back button cancels and closes without sending anything.
 */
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
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RegisterActivity extends Activity implements OnClickListener {
	/**
	 * A tappable layout that acts as the submit button.
	 */
	private RelativeLayout registerButton;
	private ImageView backButton;
	private EditText usernameField, passwordField, questionField, answerField, phoneField, qqField;
	private RelativeLayout titleBar;
	private String server_url, user_id;
	private int colorflag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		titleBar = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		picDB pictureDB = new picDB(this);
		// getAll(4) yields either null or an array. The first picture's bytes become the title-bar
		// background; with no array, the fixed drawable is used instead.
		picItem[] pictures = pictureDB.getAll(4);

		if (pictures != null) {
			byte[] picbyte = pictures[0].getPicbyte();
			Bitmap bitmap = BitmapFactory.decodeByteArray(
					picbyte, 0, picbyte.length);

			titleBar.setBackgroundDrawable(new BitmapDrawable(bitmap));
		} else {
			titleBar.setBackgroundResource(R.drawable.cc);
		}
		// Closed after either branch, once the picture has been read.
		pictureDB.dbClose();
		ViewGroup.LayoutParams layoutParam = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The same 8%-of-height title bar sizing as MoreActivity.
		layoutParam.height = (int) (Constant.displayHeight * 0.08f);
		titleBar.setLayoutParams(layoutParam);

		registerButton = (RelativeLayout) findViewById(R.id.RelativeLayout2);
		backButton = (ImageView) findViewById(R.id.back);
		registerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		usernameField = (EditText) findViewById(R.id.editText1);
		passwordField = (EditText) findViewById(R.id.editText2);
		questionField = (EditText) findViewById(R.id.editText3);
		answerField = (EditText) findViewById(R.id.editText4);
		phoneField = (EditText) findViewById(R.id.editText5);
		qqField = (EditText) findViewById(R.id.editText6);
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
			// Reports RESULT_CANCELED to the caller before closing.
			setResult(RESULT_CANCELED);
			finish();
			break;

		case R.id.RelativeLayout2:
			// Only username and password are required. The other four fields may be empty and are
			// sent as empty parameters. Only exactly empty text is rejected, so a single space
			// passes.
			if (!usernameField.getText().toString().equals("")
					&& !passwordField.getText().toString().equals("")) {
				try {
					// Each field is URL-encoded as UTF-8, so spaces, ampersands and non-ASCII text
					// stay inside their own parameter. encode declares a checked exception, which
					// the outer try absorbs.
					final String registerUrl = server_url + "ws/registerHuman?human_account="
							+ URLEncoder.encode(usernameField.getText().toString(), "UTF-8") + "&human_password="
							+ URLEncoder.encode(passwordField.getText().toString(), "UTF-8") + "&human_question="
							+ URLEncoder.encode(questionField.getText().toString(), "UTF-8") + "&human_answer="
							+ URLEncoder.encode(answerField.getText().toString(), "UTF-8") + "&human_phone="
							+ URLEncoder.encode(phoneField.getText().toString(), "UTF-8") + "&human_qq="
							+ URLEncoder.encode(qqField.getText().toString(), "UTF-8") + "&id=" + user_id;
					// 在子线程中请求，再回到主线程显示结果
					new Thread() {
						public void run() {
							// 请求失败时也提示注册失败
							String body = "fail";
							try {
								HttpGet request = new HttpGet(registerUrl);
								DefaultHttpClient client = new DefaultHttpClient();
								HttpResponse response = client.execute(request);
								// Only a 200 reply replaces the default. Any other status keeps
								// fail, as does an exception before this point.
								if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
									body = EntityUtils.toString(response
											.getEntity());
								}
								client.getConnectionManager().shutdown();
							} catch (Exception e) {
							}
							final String result = body;
							runOnUiThread(new Runnable() {
								public void run() {
									// Replies other than exists, fail and success show no toast
									// and keep the screen open.
									if (result.equals("exists")) {
										Toast.makeText(RegisterActivity.this, "该用户名已存在！",
												Toast.LENGTH_LONG).show();
									} else if (result.equals("fail")) {
										Toast.makeText(RegisterActivity.this, "注册失败！",
												Toast.LENGTH_LONG).show();
									} else if (result.equals("success")) {
										Toast.makeText(RegisterActivity.this, "注册成功！",
												Toast.LENGTH_LONG).show();
										// Closes without calling setResult, so the caller receives
										// the default RESULT_CANCELED even on success.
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
