/*
 * SQLite helper that caches image bytes under an integer type; the constructor opens a writable
 * connection that dbClose releases, and getAll reads every blob of one type.
 */
package com.zaldefen.jichu.szktv.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 类描述：图片缓存数据库，按类型存放图片
 */
public class picDB extends SQLiteOpenHelper {

	private static final String TABLE = "pic";
	private SQLiteDatabase db;

	public picDB(Context context) {
		super(context, "pic.db", null, 1);
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (type INTEGER, picbyte BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	//取出某一类型的全部图片，没有时返回null
	public picItem[] getAll(int type) {
		Cursor cursor = db.query(TABLE, new String[] { "picbyte" }, "type=?",
				new String[] { String.valueOf(type) }, null, null, null);
		picItem[] items = null;
		// Unlike bookmarkDataBase.getAll, no matching rows gives null rather than an empty array,
		// so callers must check for null.
		if (cursor.getCount() > 0) {
			items = new picItem[cursor.getCount()];
			for (int i = 0; cursor.moveToNext(); i++) {
				items[i] = new picItem(cursor.getBlob(0));
			}
		}
		cursor.close();
		return items;
	}

	public void dbClose() {
		db.close();
	}
}
