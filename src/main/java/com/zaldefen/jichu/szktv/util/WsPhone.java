/*
 * Read-only holder of one phone's name and number, exposed through getters with no setters.
 */
package com.zaldefen.jichu.szktv.util;

/**
 * 类描述：微站中的电话（ws/allphone）
 */
public class WsPhone {

	private String phone_Name;
	private String phone_Number;

	public String getPhone_Name() {
		return phone_Name;
	}

	public String getPhone_Number() {
		return phone_Number;
	}
}
