/*
 * Keeps the app's local SQLite store in one helper. onCreate builds five tables, and each public
 * method opens the database, runs one insert, update, delete or query, and then returns its
 * result. receive_reply and receive_reply_update hold the same kind of message rows, and only
 * receive_reply has a read column. send_data holds per-udid send and receive counts, friend_data
 * holds udids, and backup_data holds sender, exchange time and profile type. Most readers return
 * one column of every row as its own list, so callers match several such lists by index.
 */
package com.renbeza.maayi.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {
	/**
	 * These table names are joined into SQL text, so each must equal the literal name in onCreate;
	 * for example, getReceiveMessage runs "SELECT * FROM " plus this value.
	 */
	String receive_reply = "receive_reply";
	String archieve = "archieve";
	String time_table = "time_table";
	String tracker_list;
	String receive_reply_update = "receive_reply_update";
	/**
	 * The names friend_data and backup_data live in these two fields, while send_data has no field
	 * and is written as a literal in each of its methods.
	 */
	String FRIENDS_TABLE = "friend_data";
	String BACKUP_TABLE = "backup_data";
	private int count;
	private final Context fContext;

	/**
	 * Names the file Maayi_DB.db at schema version 5 with the default cursor factory;
	 * SQLiteOpenHelper opens or creates the file only on the first getReadableDatabase or
	 * getWritableDatabase call.
	 */
	public Database(Context contexts) {
		super(contexts, "Maayi_DB.db", null, 5);
		fContext = contexts;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order fixes the indexes the getters pass to cursor.getString after SELECT *:
		// id 0, message 1, date 2, location 3, phone 4, phone_later 5, email 6, name 7, imei 8,
		// udid 9, read 10, request 11, offer 12.
		String table_receive = "create table receive_reply"
				+ "(id VARYING CHARACTER,message String,date String,location String,phone VARYING CHARACTER,phone_later VARYING CHARACTER,email String,name String,imei String,udid String,read String,request String,offer String)";

		// Same columns as receive_reply but without read, so request and offer move down to 10 and
		// 11; that is why getRequestUpdateList reads 10 where getRequestList reads 11.
		String table_receive_update = "create table receive_reply_update"
				+ "(id VARYING CHARACTER,message String,date String,location String,phone VARYING CHARACTER,phone_later VARYING CHARACTER,email String,name String,imei String,udid String,request String,offer String)";

		// Under SQLite affinity rules, VARYING CHARACTER contains CHAR and gets TEXT affinity,
		// while String matches no rule and gets NUMERIC, so text such as "12" may be stored as a
		// number; getString still returns "12".
		String table_send_data = "create table send_data"
				+ "(udid String,send_count String,receive_count String)";

		String table_Friend = "create table friend_data" + "(udid String)";

		String table_backup = "create table backup_data"
				+ "(sender_id String,exchanged_on String,profile_type String)";

		// These statements run inside the transaction SQLiteOpenHelper opens around onCreate, so
		// if one fails, none of the five tables is kept.
		db.execSQL(table_receive);
		db.execSQL(table_receive_update);
		db.execSQL(table_send_data);
		db.execSQL(table_Friend);
		db.execSQL(table_backup);

	}

	/**
	 * Adds one backup_data row per call with no duplicate check, and stores the profile type as
	 * one of two fixed labels.
	 */
	public void backUpData(String sender_id, String exchanged_on,
			String profile_type) {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("sender_id", sender_id);
		contentValues.put("exchanged_on", exchanged_on);
		// The match ignores case, so "buis" or "BUIS" become BUSINESS and any other text becomes
		// PRIVATE; a null profile_type throws NullPointerException before anything is inserted.
		if (profile_type.equalsIgnoreCase("buis")) {
			contentValues.put("profile_type", "BUSINESS");
		} else {
			contentValues.put("profile_type", "PRIVATE");
		}
		sqLiteDatabase.insert(BACKUP_TABLE, null, contentValues);
		sqLiteDatabase.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
	}

	/**
	 * Returns sender_id, index 0, of every backup_data row in the order SQLite returns them; an
	 * empty table gives an empty list.
	 */
	public ArrayList<String> getSenderId() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + BACKUP_TABLE,
				null);
		// moveToFirst both checks for rows and positions the cursor; the do-while reads the
		// current row before advancing, and moveToNext returns false after the last row, which
		// ends the loop.
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		// The cursor is closed before the database it reads from, and the next call reopens the
		// database through the helper.
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 1 is exchanged_on. No ORDER BY is given, so pairing this list with getSenderId and
	 * getProfileType by position depends on each query returning rows in the same order.
	 */
	public ArrayList<String> getExchangeOn() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + BACKUP_TABLE,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 2 is profile_type, holding the BUSINESS or PRIVATE label that backUpData writes.
	 */
	public ArrayList<String> getProfileType() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + BACKUP_TABLE,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(2));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceiveMessage() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Returns every udid in friend_data, repeats included, since InsertFreindsData does not check
	 * for an existing row.
	 */
	public ArrayList<String> getFriendList() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + FRIENDS_TABLE,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 0 is the trimmed id that receive_insertData stored.
	 */
	public ArrayList<String> getReceiveId() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 2 is date, as passed to receive_insertData.
	 */
	public ArrayList<String> getReceiveDate() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(2));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Matches on the id column. All rows with that id are removed.
	 */
	public void delete(String id) {
		String fetchdata = "delete from " + receive_reply + " where id=?";
		System.out.println("query" + fetchdata);
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.execSQL(fetchdata, new Object[] { String.valueOf(id) });
		sqLiteDatabase.close();
	}

	/**
	 * Collects location, index 3, and prints the row count and each value to standard output.
	 */
	public ArrayList<String> getReceivelocation() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		System.out.println("checkabcd" + cursor.getCount());
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(3));
				System.out.println(cursor.getString(3));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceivePhone() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(4));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 5 is phone_later, which sits right after phone at 4.
	 */
	public ArrayList<String> getReceivePhone_later() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceiveEmail() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(6));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceiveName() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(7));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 9 is udid, one past imei at 8.
	 */
	public ArrayList<String> getReceiveUDid() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(9));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 10 is read, a column that only receive_reply has; update_read_status changes it.
	 */
	public ArrayList<String> getReceiveReadStat() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(10));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceiveImei() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(8));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * id must not be null, because trim() is called on it. It is trimmed so that later "id=?"
	 * lookups in delete and update_read_status match without surrounding spaces. The parameter
	 * "order" is written to the "offer" column.
	 */
	public void receive_insertData(String id, String message, String date, String location,
			String phone, String phone_later, String email, String name, String imei, String udid,
			String read, String request, String order) {
		// Every column is set, so a null argument other than id is stored as SQL NULL and comes
		// back as null from the matching getter.
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("id", id.trim());
		contentValues.put("message", message);
		contentValues.put("date", date);
		contentValues.put("location", location);
		contentValues.put("phone", phone);
		contentValues.put("phone_later", phone_later);
		contentValues.put("email", email);
		contentValues.put("name", name);
		contentValues.put("imei", imei);
		contentValues.put("udid", udid);
		contentValues.put("read", read);
		contentValues.put("request", request);
		contentValues.put("offer", order);
		// id has no uniqueness constraint, so inserting the same id twice gives two rows, and
		// delete and update_read_status then act on both.
		sqLiteDatabase.insert(receive_reply, null, contentValues);
		sqLiteDatabase.close();
	}

	/**
	 * Sets read on every receive_reply row whose id matches exactly; ids are trimmed on insert, so
	 * passing " 42" matches nothing and updatedRows is 0.
	 */
	public void update_read_status(String id, String readStatus) {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		System.out.println("update" + id);
		contentValues.put("read", readStatus);

		// For a String argument, String.valueOf resolves to valueOf(Object), so a null id becomes
		// the text "null" instead of throwing.
		int updatedRows = sqLiteDatabase.update(receive_reply, contentValues, "id=?",
				new String[] { String.valueOf(id) });
		System.out.println("id" + updatedRows);
		sqLiteDatabase.close();

	}

	/**
	 * Adds the udid even if it is already present; getFriendCount returns how many copies exist.
	 */
	public void InsertFreindsData(String udid) {
		SQLiteDatabase sqliteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("udid", udid);
		sqliteDatabase.insert(FRIENDS_TABLE, null, contentValues);
		sqliteDatabase.close();
	}

	/**
	 * Adds a row without checking for an existing udid. select_data_send and select_data_recieve
	 * read only the first match, while update_send and update_recieve change every match.
	 */
	public void send_data_insert(String udid, String send_count, String receive_count) {
		SQLiteDatabase sqliteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("udid", udid);
		contentValues.put("send_count", send_count);
		contentValues.put("receive_count", receive_count);
		sqliteDatabase.insert("send_data", null, contentValues);
		sqliteDatabase.close();

	}

	/**
	 * Returns send_count, index 1, of the first send_data row for udid, or the initial "" when no
	 * row matches.
	 */
	public String select_data_send(String udid) {
		String number = "";
		String fetchdata = "select * from send_data where udid=?";
		Cursor cursor = this.getReadableDatabase().rawQuery(fetchdata,
				new String[] { String.valueOf(udid) });

		if (cursor.moveToFirst()) {
			number = cursor.getString(1);

		}
		cursor.close();
		return number;
	}

	/**
	 * Same lookup as select_data_send, but reads receive_count at index 2.
	 */
	public String select_data_recieve(String udid) {
		String number = "";
		String fetchdata = "select * from send_data where udid=?";
		Cursor cursor = this.getReadableDatabase().rawQuery(fetchdata,
				new String[] { String.valueOf(udid) });

		if (cursor.moveToFirst()) {
			number = cursor.getString(2);

		}
		cursor.close();
		return number;
	}

	/**
	 * Counts send_data rows for the udid; 0 means update_send and update_recieve would change
	 * nothing for it.
	 */
	public int getcount(String id) {
		String fetchdata = "select * from send_data where udid=?";
		Cursor cursor = this.getReadableDatabase().rawQuery(fetchdata,
				new String[] { String.valueOf(id) });
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Counts friend_data rows equal to id; for example, a udid inserted twice counts as 2.
	 */
	public int getFriendCount(String id) {
		String fetchdata = "select * from " + FRIENDS_TABLE + " where udid=?";
		Cursor cursor = this.getReadableDatabase().rawQuery(fetchdata,
				new String[] { String.valueOf(id) });
		int count = cursor.getCount();
		cursor.close();
		return count;

	}

	/**
	 * Counts receive_reply_update rows whose udid, index 9, matches, and prints the count first.
	 */
	public int getcount_in_update_table(String id) {
		String fetchdata = "select * from " + receive_reply_update + " where udid=?";
		Cursor cursor = this.getReadableDatabase().rawQuery(fetchdata,
				new String[] { String.valueOf(id) });
		System.out.println("check this please " + cursor.getCount());
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Counts all backup_data rows regardless of their contents; it is 0 right after
	 * deleteBackUpTable.
	 */
	public int getcount_in_track_table() {
		String fetchdata = "select * from " + BACKUP_TABLE;
		Cursor cursor = this.getReadableDatabase().rawQuery(fetchdata, null);
		System.out.println("check this please " + cursor.getCount());

		int count = cursor.getCount();
		cursor.close();
		return count;

	}

	/**
	 * Writes send_count exactly as given on every row for udid; nothing here adds to the old
	 * value, so any counting is done by the caller.
	 */
	public void update_send(String udid, String send_count) {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("send_count", send_count);
		sqLiteDatabase.update("send_data", contentValues, "udid=?",
				new String[] { String.valueOf(udid) });
		sqLiteDatabase.close();
	}

	/**
	 * Same as update_send for receive_count, leaving send_count untouched.
	 */
	public void update_recieve(String udid, String receive_count) {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("receive_count", receive_count);

		sqLiteDatabase.update("send_data", contentValues, "udid=?",
				new String[] { String.valueOf(udid) });
		sqLiteDatabase.close();
	}

	/**
	 * The getters on receive_reply_update use the same indexes as their receive_reply counterparts
	 * from id at 0 through udid at 9.
	 */
	public ArrayList<String> getReceiveMessage_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceiveId_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceiveDate_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(2));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceivelocation_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(3));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceivePhone_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(4));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceivePhone_later_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceiveEmail_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(6));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceiveName_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(7));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	public ArrayList<String> getReceiveUDid_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(9));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 8 is imei, just before udid at 9.
	 */
	public ArrayList<String> getReceiveimei_update() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(8));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Mirrors receive_insertData but takes no read value, because receive_reply_update has no read
	 * column; id is trimmed, so it must not be null.
	 */
	public void receive_insertData_update(String id, String message, String date,
			String location, String phone, String phone_later, String email, String name,
			String imei, String udid, String request, String order) {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("id", id.trim());
		contentValues.put("message", message);
		contentValues.put("date", date);
		contentValues.put("location", location);
		contentValues.put("phone", phone);
		contentValues.put("phone_later", phone_later);
		contentValues.put("email", email);
		contentValues.put("name", name);
		contentValues.put("imei", imei);
		contentValues.put("udid", udid);
		contentValues.put("request", request);
		contentValues.put("offer", order);
		System.out.println("values" + message);
		sqLiteDatabase.insert(receive_reply_update, null, contentValues);
		sqLiteDatabase.close();
	}

	/**
	 * Removes every receive_reply_update row for one udid, unlike delete, which matches
	 * receive_reply on id.
	 */
	public void delete_update_table(String udid) {
		String fetchdata = "delete from " + receive_reply_update + " where udid=?";
		System.out.println("query" + fetchdata);
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.execSQL(fetchdata, new Object[] { String.valueOf(udid) });
		sqLiteDatabase.close();
	}

	/**
	 * Removes every friend_data row with this udid, repeats included, so getFriendCount then
	 * returns 0.
	 */
	public void deleteFreindData(String udid) {
		String fetchdata = "delete from " + FRIENDS_TABLE + " where udid=?";
		System.out.println("query" + fetchdata);
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.execSQL(fetchdata, new Object[] { String.valueOf(udid) });
		sqLiteDatabase.close();
	}

	/**
	 * Empties receive_reply_update and keeps the table itself.
	 */
	public void clearUpdateTable() {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.delete(receive_reply_update, null, null);
		sqLiteDatabase.close();
	}

	/**
	 * A null where clause removes all backup_data rows and keeps the table, so backUpData can
	 * still insert afterwards.
	 */
	public void deleteBackUpTable() {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.delete(BACKUP_TABLE, null, null);
		sqLiteDatabase.close();
	}

	/**
	 * Index 11 in receive_reply is request.
	 */
	public ArrayList<String> getRequestList() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(11));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 12 is offer, which receive_insertData fills from its order parameter.
	 */
	public ArrayList<String> getOrderList() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + receive_reply,
				null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(12));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 10 in receive_reply_update is request, because that table has no read column before
	 * it.
	 */
	public ArrayList<String> getRequestUpdateList() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(10));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}

	/**
	 * Index 11 in receive_reply_update is offer, filled from the order parameter of
	 * receive_insertData_update.
	 */
	public ArrayList<String> getOrderUpdateList() {
		ArrayList<String> name = new ArrayList<String>();
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "
				+ receive_reply_update, null);
		if (cursor.moveToFirst()) {
			do {
				name.add(cursor.getString(11));
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return name;
	}
}
