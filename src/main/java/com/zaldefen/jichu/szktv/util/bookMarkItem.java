/*
 * Immutable pair of a bookmark's name and link, built from a database row by
 * bookmarkDataBase.getAll.
 */
package com.zaldefen.jichu.szktv.util;

/**
 * 类描述：一条收藏（名称和网址）
 */
public class bookMarkItem {

	private String markName;
	private String markLink;

	public bookMarkItem(String markName, String markLink) {
		this.markName = markName;
		this.markLink = markLink;
	}

	public String getMarkName() {
		return markName;
	}
}
