package app.commands;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database: teclas (the 26 key bindings), remotes (custom remotes, see RemoteDao)
 * and joysticks (custom joystick layouts, see JoystickDao).
 */
public class RemoteDatabaseHelper extends SQLiteOpenHelper {

	public RemoteDatabaseHelper(Context context) {
		super(context, "maxremote.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE teclas (_id INTEGER PRIMARY KEY AUTOINCREMENT, nomebotao TEXT, tecla TEXT, codigo TEXT)");
		// i1, b1 ... i20, b20 in RemoteDao.columns order
		StringBuilder remotes = new StringBuilder("CREATE TABLE remotes (_id INTEGER PRIMARY KEY AUTOINCREMENT, nomeremote TEXT");
		for (int n = 1; n <= 20; n++) {
			remotes.append(", i").append(n).append(" TEXT, b").append(n).append(" TEXT");
		}
		db.execSQL(remotes.append(", descricao TEXT)").toString());
		// an x and a y column for each control key, e.g. dr_x, dr_y
		StringBuilder joysticks = new StringBuilder("CREATE TABLE joysticks (_id INTEGER PRIMARY KEY AUTOINCREMENT, nomejoystick TEXT, descricao TEXT");
		for (String key : JoystickDao.keys) {
			joysticks.append(", ").append(key).append("_x INTEGER, ").append(key).append("_y INTEGER");
		}
		db.execSQL(joysticks.append(")").toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
