/*
 * Wraps one SQLite file holding two tables: user rows (id, name) and pelajaran rows (id, name,
 * score). Callers must call open before any query or write, since db is only assigned there, and
 * close afterwards to shut the helper's connection. Inserts ignore an id that is already there, so
 * seeding can run on every start without doubling rows. Updates change only existing rows and
 * report whether any matched.
 */
package com.velvanex.kuisislam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite storage of the players (user) and of the score of each lesson (pelajaran).
 */
public class DBAdapter {
	static final String DATABASE_NAME = "kuisislam.db";
	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public DBAdapter(Context context) {
		// Version 1 helper; onCreate runs only when the database file doesn't exist yet, and it
		// creates both tables empty.
		helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY, nama TEXT)");
				db.execSQL("CREATE TABLE pelajaran (_id INTEGER PRIMARY KEY, nama TEXT, nilai INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public DBAdapter open() {
		db = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	/** A cursor standing on that user's row; reading from it throws when the user is missing. */
	public Cursor getUser(long id) {
		// The id goes in as a bound argument of the _id=? clause; the caller owns the returned
		// cursor and must close it.
		Cursor c = db.query("user", new String[] { "_id", "nama" }, "_id=?",
				new String[] { String.valueOf(id) }, null, null, null);
		c.moveToFirst();
		return c;
	}

	/** An id that is already there is left as it is. */
	public long insertUser(long id, String nama) {
		return db.insertWithOnConflict("user", null, user(id, nama), SQLiteDatabase.CONFLICT_IGNORE);
	}

	public boolean updateUser(long id, String nama) {
		// update returns how many rows changed, so false means no row had that id; nothing is
		// inserted in that case.
		return db.update("user", user(id, nama), "_id=?", new String[] { String.valueOf(id) }) > 0;
	}

	/** An id that is already there is left as it is. */
	public long insertPelajaran(long id, String nama, int nilai) {
		return db.insertWithOnConflict("pelajaran", null, pelajaran(id, nama, nilai),
				SQLiteDatabase.CONFLICT_IGNORE);
	}

	public boolean updatePelajaran(long id, String nama, int nilai) {
		return db.update("pelajaran", pelajaran(id, nama, nilai), "_id=?",
				new String[] { String.valueOf(id) }) > 0;
	}

	/** Wipes every user and lesson. */
	public void reset() {
		// Only rows are deleted and the tables stay, so the same ids can be inserted again
		// afterwards.
		db.delete("user", null, null);
		db.delete("pelajaran", null, null);
	}

	private static ContentValues user(long id, String nama) {
		ContentValues values = new ContentValues();
		values.put("_id", id);
		values.put("nama", nama);
		return values;
	}

	private static ContentValues pelajaran(long id, String nama, int nilai) {
		// A pelajaran row has the same _id and nama columns as a user row, so the user values are
		// built first and nilai is added to them.
		ContentValues values = user(id, nama);
		values.put("nilai", nilai);
		return values;
	}
}
