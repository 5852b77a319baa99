/*
 * Read-only holder of a user's id and account name, with getters only and no setters or value
 * constructor.
 */
package com.zaldefen.jichu.szktv.util;

/**
 * 类描述：服务器返回的用户（ws/login）
 */
public class WsHuman {

	private long id;
	private String human_account;

	public long getId() {
		return id;
	}

	public String getHuman_account() {
		return human_account;
	}
}
