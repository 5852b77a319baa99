/*
 * Makes one blocking HTTP GET for a background or logo image, keyed by Constant.id and a type, and
 * returns the response body stream.
 */
package com.zaldefen.jichu.szktv.util;

import android.content.Context;

import com.zaldefen.dianshang.hdmm.R;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 类描述：从服务器读取数据
 */
public class ReadParse {

	/**
	 * 取服务器端本应用的背景图或标志图（type: bgpic, logopic）
	 * @return 图片的数据流，取不到时返回null
	 */
	public static InputStream getBgLogoPic(Context context, String type) {
		String url = context.getString(R.string.server_url) + "ws/getBgLogoPic?id="
				+ Constant.id + "&type=" + type;
		try {
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
			// Any status other than 200, and any exception, ends in a null return; the caller owns
			// the returned stream and must close it.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return response.getEntity().getContent();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
