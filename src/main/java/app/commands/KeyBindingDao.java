package app.commands;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.Remote;

import java.util.ArrayList;

/**
 * Data access for the teclas table, the 26 key bindings: name is nomebotao, icon is tecla (the
 * key's label) and sequence is codigo (the key code sent to the PC).
 */
public class KeyBindingDao {

	public RemoteDatabaseHelper helper;
	public SQLiteDatabase database;
	public String columns[] = new String[]{"_id", "nomebotao", "tecla", "codigo"};

	public KeyBindingDao(Context context) {
		helper = new RemoteDatabaseHelper(context);
	}

	/**
	 * Must run before any other call; until then database is null.
	 */
	public void open(){
		database = helper.getWritableDatabase();
	}

	/**
	 * _id is left out, so the rows are numbered in insertion order; returns the new row id.
	 */
	public long insert(Remote remote){
		return database.insert("teclas", null, values(remote));
	}

	/**
	 * Rewrites the row whose _id is remote.id; returns the number of rows changed.
	 */
	public int update(Remote remote){
		return database.update("teclas", values(remote), "_id = ?", new String[]{String.valueOf(remote.id)});
	}

	public ContentValues values(Remote remote){
		ContentValues values = new ContentValues();
		values.put("nomebotao", remote.name);
		values.put("tecla", remote.icon);
		values.put("codigo", remote.sequence);
		return values;
	}

	/**
	 * Every row in _id order, since the screens read the bindings by position.
	 */
	public ArrayList<Remote> getAll(){
		ArrayList<Remote> remotes = new ArrayList<Remote>();
		Cursor cursor = database.query("teclas", columns, null, null, null, null, "_id");
		while (cursor.moveToNext()) {
			Remote remote = new Remote();
			remote.id = cursor.getInt(0);
			remote.name = cursor.getString(1);
			remote.icon = cursor.getString(2);
			remote.sequence = cursor.getString(3);
			remotes.add(remote);
		}
		cursor.close();
		return remotes;
	}
}
