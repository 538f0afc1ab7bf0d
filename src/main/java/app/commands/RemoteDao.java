/*
 * Stores remote-control layouts as rows of the remotes table and maps them to and from AppEntry
 * objects. Each row holds a name, twenty icon/sequence slot pairs and a description. The helper is
 * created on construction, but the database handle is only obtained by openDatabase, so that call
 * has to come first. Inserts write every column from an entry, and the two update methods change
 * one slot chosen by its 1-based number. All three lookups read the whole table through readRow,
 * and the two finders then scan the resulting list in memory.
 */
package app.commands;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.model.AppEntry;

import java.util.ArrayList;
import java.util.List;
import com.fenrerio.maxremote.R;

public class RemoteDao {
	

	/**
	 * Built in the constructor and used only by openDatabase to obtain the writable database.
	 */
	public RemoteDatabaseHelper helper;
	/**
	 * Stays null until openDatabase runs, and every insert, update and query goes through it.
	 */
	public SQLiteDatabase database;
	
	/**
	 * Column order matters because readRow reads by index. _id is at 0 and nomeremote at 1. Slot k
	 * has its icon at 2k and its sequence at 2k+1; for slot 7, i7 is at 14 and b7 at 15. descricao
	 * is at 42. Reordering or adding a column here shifts every index in readRow.
	 */
	public String columns[] = new String[]{"_id", "nomeremote", "i1", "b1", "i2", "b2", "i3", "b3", "i4", "b4", "i5", "b5", "i6", "b6", "i7", "b7", "i8", "b8", "i9", "b9", "i10", "b10", "i11", "b11", "i12", "b12", "i13", "b13", "i14", "b14", "i15", "b15", "i16", "b16", "i17", "b17", "i18", "b18", "i19", "b19", "i20", "b20", "descricao"};

	public RemoteDao(Context context) {
		// Icon resource ids; not used after construction
		int[] iconIds = {R.drawable.icone_tecla_grupo1, R.drawable.icone_tecla_grupo1, R.drawable.icone_tecla_grupo1, R.drawable.icone_tecla_grupo1, R.drawable.icone_tecla_grupo2, R.drawable.icone_tecla_grupo2, R.drawable.icone_tecla_grupo2, R.drawable.icone_tecla_grupo2,
				R.drawable.icone_tecla_grupo2, R.drawable.icone_tecla_grupo2, R.drawable.icone_tecla_grupo2, R.drawable.icone_tecla_grupo2, R.drawable.icone_tecla_grupo2, R.drawable.icone_tecla_grupo2, R.drawable.icone_tecla_grupo3, R.drawable.icone_tecla_grupo3,
				R.drawable.icone_tecla_grupo3, R.drawable.icone_tecla_grupo3, R.drawable.icone_tecla_grupo4, R.drawable.icone_tecla_grupo4, R.drawable.icone_tecla_grupo4, R.drawable.icone_tecla_grupo4, R.drawable.icone_tecla_grupo4, R.drawable.icone_tecla_grupo4,
				R.drawable.icone_tecla_grupo4, R.drawable.icone_tecla_grupo4};
		// Only the helper is created here; no database is opened until openDatabase.
		helper = new RemoteDatabaseHelper(context);
	}
	
	/**
	 * Must run before any other data method, since they all dereference database.
	 */
	public void openDatabase(){
		database = helper.getWritableDatabase();
	}

	
	/**
	 * Copies every field of the entry into its matching column. _id is not set here, and the
	 * method returns the row id SQLite assigns, or -1 if SQLiteDatabase.insert reports an error.
	 */
	public long insert(AppEntry entry){
		
		ContentValues values = new ContentValues();
		values.put("nomeremote", entry.name);
		values.put("i1", entry.icon1);
		values.put("b1", entry.sequence1);
		values.put("i2", entry.icon2);
		values.put("b2", entry.sequence2);
		values.put("i3", entry.icon3);
		values.put("b3", entry.sequence3);
		values.put("i4", entry.icon4);
		values.put("b4", entry.sequence4);
		values.put("i5", entry.icon5);
		values.put("b5", entry.sequence5);
		values.put("i6", entry.icon6);
		values.put("b6", entry.sequence6);
		values.put("i7", entry.icon7);
		values.put("b7", entry.sequence7);
		values.put("i8", entry.icon8);
		values.put("b8", entry.sequence8);
		values.put("i9", entry.icon9);
		values.put("b9", entry.sequence9);
		values.put("i10", entry.icon10);
		values.put("b10", entry.sequence10);
		values.put("i11", entry.icon11);
		values.put("b11", entry.sequence11);
		values.put("i12", entry.icon12);
		values.put("b12", entry.sequence12);
		values.put("i13", entry.icon13);
		values.put("b13", entry.sequence13);
		values.put("i14", entry.icon14);
		values.put("b14", entry.sequence14);
		values.put("i15", entry.icon15);
		values.put("b15", entry.sequence15);
		values.put("i16", entry.icon16);
		values.put("b16", entry.sequence16);
		values.put("i17", entry.icon17);
		values.put("b17", entry.sequence17);
		values.put("i18", entry.icon18);
		values.put("b18", entry.sequence18);
		values.put("i19", entry.icon19);
		values.put("b19", entry.sequence19);
		values.put("i20", entry.icon20);
		values.put("b20", entry.sequence20);
		values.put("descricao", entry.description);
		
		return database.insert("remotes", null, values);
	}
	
	/**
	 * Sets the icon column of one slot for the row with this _id. keysequence 1 to 20 picks column
	 * i1 to i20, so keysequence 3 writes i3. Returns the count of updated rows, which is 0 if no
	 * row has that id.
	 */
	public int updateIcon(int id, int keysequence , String imageaddress){
		Log.i("ENTROU NO ALTERAR Icone", "ACHOU");
		ContentValues values = new ContentValues();
		
		// A keysequence outside 1 to 20 matches no branch and leaves values without any column.
		if (keysequence == 1) {
			values.put("i1", imageaddress);
		}else if(keysequence == 2) {
			values.put("i2", imageaddress);
		}else if(keysequence == 3){
			values.put("i3", imageaddress);
		}else if(keysequence == 4){
			values.put("i4", imageaddress);
		}else if(keysequence == 5){
			values.put("i5", imageaddress);
		}else if(keysequence == 6){
			values.put("i6", imageaddress);
		}else if(keysequence == 7){
			values.put("i7", imageaddress);
		}else if(keysequence == 8){
			values.put("i8", imageaddress);
		}else if(keysequence == 9){
			values.put("i9", imageaddress);
		}else if(keysequence == 10){
			values.put("i10", imageaddress);
		}else if(keysequence == 11){
			values.put("i11", imageaddress);
		}else if(keysequence == 12){
			values.put("i12", imageaddress);
		}else if(keysequence == 13){
			values.put("i13", imageaddress);
		}else if(keysequence == 14){
			values.put("i14", imageaddress);
		}else if(keysequence == 15){
			values.put("i15", imageaddress);
		}else if(keysequence == 16){
			values.put("i16", imageaddress);
		}else if(keysequence == 17){
			values.put("i17", imageaddress);
		}else if(keysequence == 18){
			values.put("i18", imageaddress);
		}else if(keysequence == 19){
			values.put("i19", imageaddress);
		}else if(keysequence == 20){
			values.put("i20", imageaddress);
		}
		
		return database.update("remotes", values, "_id = "+id, null);
	}
	
	/**
	 * Uses the same slot mapping as updateIcon, but for the sequence columns: keysequence 12
	 * writes b12. Returns the number of rows changed.
	 */
	public int updateSequence(int id, int keysequence , String sequence){
		Log.i("ENTROU NO ALTERAR Sequencia "+sequence +" BOTAO "+keysequence, "ACHOU");
		ContentValues values = new ContentValues();
		
		if (keysequence == 1) {
			values.put("b1", sequence);
		}else if(keysequence == 2) {
			values.put("b2", sequence);
		}else if(keysequence == 3){
			values.put("b3", sequence);
		}else if(keysequence == 4){
			values.put("b4", sequence);
		}else if(keysequence == 5){
			values.put("b5", sequence);
		}else if(keysequence == 6){
			values.put("b6", sequence);
		}else if(keysequence == 7){
			values.put("b7", sequence);
		}else if(keysequence == 8){
			values.put("b8", sequence);
		}else if(keysequence == 9){
			values.put("b9", sequence);
		}else if(keysequence == 10){
			values.put("b10", sequence);
		}else if(keysequence == 11){
			values.put("b11", sequence);
		}else if(keysequence == 12){
			values.put("b12", sequence);
		}else if(keysequence == 13){
			values.put("b13", sequence);
		}else if(keysequence == 14){
			values.put("b14", sequence);
		}else if(keysequence == 15){
			values.put("b15", sequence);
		}else if(keysequence == 16){
			values.put("b16", sequence);
		}else if(keysequence == 17){
			values.put("b17", sequence);
		}else if(keysequence == 18){
			values.put("b18", sequence);
		}else if(keysequence == 19){
			values.put("b19", sequence);
		}else if(keysequence == 20){
			values.put("b20", sequence);
		}
		
		return database.update("remotes", values, "_id = "+id, null);
	}
	
	
	/**
	 * Returns the _id of the first row, in query order, whose name equals either argument, or -1
	 * if none does. The whole table is read into AppEntry objects first and then scanned.
	 */
	public long findIdByName(String name1, String name2) {
		List<AppEntry> entries = new ArrayList<AppEntry>();
		Cursor cursor = database.query("remotes", 
				columns, null, null, null, null, null);
		// On an empty table the cursor already sits after the last row, so the loop adds nothing
		// and the method returns -1.
		cursor.moveToFirst();
		int pos = 0;
		while (!cursor.isAfterLast()) {
			entries.add(readRow(cursor, pos));
			cursor.moveToNext();
			pos++;
		}
		for (int i = 0; i < entries.size(); i++) 
			if (entries.get(i).name.equals(name1) || entries.get(i).name.equals(name2)){
				// The cursor is closed on both the found and the not-found path.
				cursor.close();
				return entries.get(i).id;
			}
		cursor.close();
		return -1;
	}
	
	/**
	 * Looks a row up by _id in the same way, loading all rows and comparing each entry's long id
	 * with the int argument. Returns null when no row matches.
	 */
	public AppEntry findById(int id) {
		List<AppEntry> entries = new ArrayList<AppEntry>();
		Cursor cursor = database.query("remotes", 
				columns, null, null, null, null, null);
		cursor.moveToFirst();
		int pos = 0;
		while (!cursor.isAfterLast()) {
			entries.add(readRow(cursor, pos));
			cursor.moveToNext();
			pos++;
		}
		for (int i = 0; i < entries.size(); i++) 
			if (entries.get(i).id == id){
				cursor.close();
				return entries.get(i);
			}
		cursor.close();
		return null;
	}
	
	/**
	 * Returns every row as an AppEntry, in whatever order the unordered query yields. An empty
	 * table gives an empty list, not null.
	 */
	public List<AppEntry> getAll(){
		List<AppEntry> entries = new ArrayList<AppEntry>();
		Cursor cursor = database.query("remotes", 
				columns, null, null, null, null, null);
		
		cursor.moveToFirst();
		int pos = 0;
		while (!cursor.isAfterLast()) {
			entries.add(readRow(cursor, pos));
			cursor.moveToNext();
			pos++;
		}
		cursor.close();		
		return entries;
	}

	/**
	 * Reads one row by fixed column index, so it relies on the cursor having been built from the
	 * columns array in its present order. The cursor must already be positioned on a row.
	 */
	public final AppEntry readRow(Cursor cursor, int pos) {
		AppEntry entry = new AppEntry();
		entry.id = cursor.getLong(0);
		entry.name = cursor.getString(1);		
		entry.icon1 = cursor.getString(2);
		entry.sequence1 = cursor.getString(3);		
		entry.icon2 = cursor.getString(4);
		entry.sequence2 = cursor.getString(5);		
		entry.icon3 = cursor.getString(6);
		entry.sequence3 = cursor.getString(7);		
		entry.icon4 = cursor.getString(8);
		entry.sequence4 = cursor.getString(9);		
		entry.icon5 = cursor.getString(10);
		entry.sequence5 = cursor.getString(11);		
		entry.icon6 = cursor.getString(12);
		entry.sequence6 = cursor.getString(13);		
		entry.icon7 = cursor.getString(14);
		entry.sequence7 = cursor.getString(15);		
		entry.icon8 = cursor.getString(16);
		entry.sequence8 = cursor.getString(17);		
		entry.icon9 = cursor.getString(18);
		entry.sequence9 = cursor.getString(19);		
		entry.icon10 = cursor.getString(20);
		entry.sequence10 = cursor.getString(21);		
		entry.icon11 = cursor.getString(22);
		entry.sequence11 = cursor.getString(23);		
		entry.icon12 = cursor.getString(24);
		entry.sequence12 = cursor.getString(25);		
		entry.icon13 = cursor.getString(26);
		entry.sequence13 = cursor.getString(27);		
		entry.icon14 = cursor.getString(28);
		entry.sequence14 = cursor.getString(29);		
		entry.icon15 = cursor.getString(30);
		entry.sequence15 = cursor.getString(31);		
		entry.icon16 = cursor.getString(32);
		entry.sequence16 = cursor.getString(33);		
		entry.icon17 = cursor.getString(34);
		entry.sequence17 = cursor.getString(35);		
		entry.icon18 = cursor.getString(36);
		entry.sequence18 = cursor.getString(37);		
		entry.icon19 = cursor.getString(38);
		entry.sequence19 = cursor.getString(39);		
		entry.icon20 = cursor.getString(40);
		entry.sequence20 = cursor.getString(41);
		// Index 42 is the last entry of columns.
		entry.description = cursor.getString(42);
		return entry; 
	}
	
	
}
