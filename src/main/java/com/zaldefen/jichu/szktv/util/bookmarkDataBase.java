/*
 * SQLite helper for one bookmark table with name and link text columns. The constructor opens a
 * writable database at once, so each instance holds an open connection until dbClose. The insert,
 * query and delete methods all use that connection; callers create an instance, call them, then
 * close it.
 */
package com.zaldefen.jichu.szktv.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 类描述：收藏数据库，表中存放收藏的名称和网址
 */
public class bookmarkDataBase extends SQLiteOpenHelper {

	private static final String TABLE = "bookmark";
	private SQLiteDatabase db;

	public bookmarkDataBase(Context context) {
		super(context, "bookmark.db", null, 1);
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (markName TEXT, markLink TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	//添加一条收藏
	public void insertItem(String markName, String markLink) {
		ContentValues values = new ContentValues();
		values.put("markName", markName);
		values.put("markLink", markLink);
		db.insert(TABLE, null, values);
	}

	//取出全部收藏
	public bookMarkItem[] getAll() {
		Cursor cursor = db.query(TABLE, new String[] { "markName", "markLink" },
				null, null, null, null, null);
		// The array is sized from the row count before reading, so an empty table gives a
		// zero-length array, not null.
		bookMarkItem[] items = new bookMarkItem[cursor.getCount()];
		for (int i = 0; cursor.moveToNext(); i++) {
			items[i] = new bookMarkItem(cursor.getString(0), cursor.getString(1));
		}
		cursor.close();
		return items;
	}

	//按名称取网址，没有时返回null
	public String getmarkLink(String markName) {
		Cursor cursor = db.query(TABLE, new String[] { "markLink" }, "markName=?",
				new String[] { markName }, null, null, null);
		// Names are not unique: when several rows share a name only the first row the cursor
		// returns is used here, while deleteItem removes all of them.
		String markLink = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return markLink;
	}

	//按名称删除收藏
	public void deleteItem(String markName) {
		db.delete(TABLE, "markName=?", new String[] { markName });
	}

	public void dbClose() {
		db.close();
	}
}
