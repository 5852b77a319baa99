/*
 * Read-only holder of a category's id and name, with getters only.
 */
package com.zaldefen.jichu.szktv.util;

/**
 * 类描述：文章分类（ws/getNewsList）
 */
public class selfItem {

	private long id;
	private String name;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
