/*
 * Wraps one image's bytes; the array is stored and handed back as given, with no copy.
 */
package com.zaldefen.jichu.szktv.util;

/**
 * 类描述：缓存在picDB中的图片
 */
public class picItem {

	private byte[] picbyte;

	public picItem(byte[] picbyte) {
		this.picbyte = picbyte;
	}

	public byte[] getPicbyte() {
		return picbyte;
	}
}
