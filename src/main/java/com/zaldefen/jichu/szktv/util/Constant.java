/*
 * Plain static fields with no setters; until something writes them they hold 0, 0 and null.
 */
package com.zaldefen.jichu.szktv.util;

/**
 * 类描述：全局常量，由启动页面（AnimActivity）填写
 */
public class Constant {

	public static int displayWidth;     //屏幕宽度
	public static int displayHeight;    //屏幕高度
	public static String id;            //本应用的ID
}
