package app.commands;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.JoystickEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the joysticks table: a name, a description and the position of 19 controls,
 * each stored in the columns key_x and key_y.
 */
public class JoystickDao {

	/**
	 * The control key of JoystickEntry.x0/y0 ... x18/y18, in that order; PersonalizarJoystick
	 * shows control N as jN.
	 */
	public static final String keys[] = new String[]{"dr", "l2", "r2", "r1", "a", "x", "l1", "b", "y", "an", "an2", "t", "d", "z", "sl", "c", "st", "w", "n"};

	public RemoteDatabaseHelper helper;
	public SQLiteDatabase database;

	public JoystickDao(Context context) {
		helper = new RemoteDatabaseHelper(context);
	}

	/**
	 * Must run before any other call; until then database is null.
	 */
	public void open(){
		database = helper.getWritableDatabase();
	}

	/**
	 * _id is left out so the database assigns it; returns the new row id.
	 */
	public long insert(JoystickEntry entry){
		int[] positions = {entry.x0, entry.y0, entry.x1, entry.y1, entry.x2, entry.y2, entry.x3, entry.y3,
				entry.x4, entry.y4, entry.x5, entry.y5, entry.x6, entry.y6, entry.x7, entry.y7, entry.x8, entry.y8,
				entry.x9, entry.y9, entry.x10, entry.y10, entry.x11, entry.y11, entry.x12, entry.y12, entry.x13,
				entry.y13, entry.x14, entry.y14, entry.x15, entry.y15, entry.x16, entry.y16, entry.x17, entry.y17,
				entry.x18, entry.y18};
		ContentValues values = new ContentValues();
		values.put("nomejoystick", entry.name);
		values.put("descricao", entry.description);
		for (int i = 0; i < keys.length; i++) {
			values.put(keys[i] + "_x", positions[2 * i]);
			values.put(keys[i] + "_y", positions[2 * i + 1]);
		}
		return database.insert("joysticks", null, values);
	}

	/**
	 * Stores the position of control key on the row with the given _id; -50, -50 hides it.
	 * Returns the number of rows changed.
	 */
	public int savePosition(int id, String key, int x, int y){
		ContentValues values = new ContentValues();
		values.put(key + "_x", x);
		values.put(key + "_y", y);
		return database.update("joysticks", values, "_id = ?", new String[]{String.valueOf(id)});
	}

	/**
	 * The _id of the first row, in _id order, named either name1 or name2; -1 when none is.
	 */
	public long findIdByName(String name1, String name2) {
		Cursor cursor = database.query("joysticks", new String[]{"_id"}, "nomejoystick = ? OR nomejoystick = ?",
				new String[]{name1, name2}, null, null, "_id");
		long id = cursor.moveToFirst() ? cursor.getLong(0) : -1;
		cursor.close();
		return id;
	}

	/**
	 * The row with that _id, or null when there is none.
	 */
	public JoystickEntry findById(int id) {
		List<JoystickEntry> entries = read("_id = ?", new String[]{String.valueOf(id)});
		return entries.isEmpty() ? null : entries.get(0);
	}

	/**
	 * Every row in _id order; an empty list when there is none.
	 */
	public List<JoystickEntry> getAll(){
		return read(null, null);
	}

	public List<JoystickEntry> read(String selection, String[] selectionArgs){
		List<JoystickEntry> entries = new ArrayList<JoystickEntry>();
		Cursor cursor = database.query("joysticks", null, selection, selectionArgs, null, null, "_id");
		while (cursor.moveToNext()) {
			int[] p = new int[2 * keys.length];
			for (int i = 0; i < keys.length; i++) {
				p[2 * i] = cursor.getInt(cursor.getColumnIndexOrThrow(keys[i] + "_x"));
				p[2 * i + 1] = cursor.getInt(cursor.getColumnIndexOrThrow(keys[i] + "_y"));
			}
			JoystickEntry entry = new JoystickEntry();
			entry.name = cursor.getString(cursor.getColumnIndexOrThrow("nomejoystick"));
			entry.description = cursor.getString(cursor.getColumnIndexOrThrow("descricao"));
			entry.x0 = p[0]; entry.y0 = p[1]; entry.x1 = p[2]; entry.y1 = p[3]; entry.x2 = p[4]; entry.y2 = p[5];
			entry.x3 = p[6]; entry.y3 = p[7]; entry.x4 = p[8]; entry.y4 = p[9]; entry.x5 = p[10]; entry.y5 = p[11];
			entry.x6 = p[12]; entry.y6 = p[13]; entry.x7 = p[14]; entry.y7 = p[15]; entry.x8 = p[16]; entry.y8 = p[17];
			entry.x9 = p[18]; entry.y9 = p[19]; entry.x10 = p[20]; entry.y10 = p[21]; entry.x11 = p[22]; entry.y11 = p[23];
			entry.x12 = p[24]; entry.y12 = p[25]; entry.x13 = p[26]; entry.y13 = p[27]; entry.x14 = p[28]; entry.y14 = p[29];
			entry.x15 = p[30]; entry.y15 = p[31]; entry.x16 = p[32]; entry.y16 = p[33]; entry.x17 = p[34]; entry.y17 = p[35];
			entry.x18 = p[36]; entry.y18 = p[37];
			entries.add(entry);
		}
		cursor.close();
		return entries;
	}
}
