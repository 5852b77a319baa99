/*
 * Keeps a static reference to itself, set in onCreate, and a list that screens add themselves to
 * in their own onCreate; getInstance returns null until the application's onCreate has run.
 */
package com.zaldefen.jichu.szktv.util;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 类描述：应用程序对象，保存已打开的页面
 */
public class MyApplication extends Application {

	private static MyApplication instance;
	private List<Activity> listActivities = new LinkedList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	//添加Activity到listActivities中
	public void addActivity(Activity activity) {
		listActivities.add(activity);
	}
}
