/*
 * Thin wrapper over the private userInfo preferences file; every call opens it from the given
 * context, and each save uses commit.
 */
package com.zaldefen.jichu.szktv.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类描述：保存在SharedPreferences中的用户信息和设置
 */
public class sharedPreferenceData {

	private static final String NAME = "userInfo";

	private SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public void saveUserId(Context context, long userId) {
		// commit() writes before returning, so a later read in the same process sees the new id.
		getPreferences(context).edit().putLong("userId", userId).commit();
	}

	//未登录时返回-1
	public Long getUserId(Context context) {
		return getPreferences(context).getLong("userId", -1);
	}

	public void saveUserName(Context context, String userName) {
		getPreferences(context).edit().putString("userName", userName).commit();
	}

	//标题栏颜色，未设置时为1
	public int getColor(Context context) {
		return getPreferences(context).getInt("color", 1);
	}
}
