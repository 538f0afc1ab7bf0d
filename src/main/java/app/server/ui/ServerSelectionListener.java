/*
 * Multi-choice dialog handler that writes each item's tick state into the checked array, indexed
 * like the server list, then logs every state. The array is changed in place, and
 * DeleteServersListener reads such an array to decide what to delete.
 */
package app.server.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrerio.maxremote.customadapter.MainServidores;

public class ServerSelectionListener implements DialogInterface.OnMultiChoiceClickListener {
	public final boolean[] checked;
	
	public ServerSelectionListener(MainServidores servers,boolean[] checked) {
		this.checked = checked;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		checked[which] = isChecked;
		for (int i = 0;i < checked.length;i++) {
			Log.d("Marcado","" + checked[i]);
		}
	}
}
