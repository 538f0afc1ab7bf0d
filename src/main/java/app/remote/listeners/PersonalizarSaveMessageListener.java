/*
 * Dialog button handler that cancels the dialog and saves 1 under the "exibirmensagempersonalizar"
 * preference.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences.Editor;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarSaveMessageListener implements OnClickListener {
	public final Editor editor;

	public PersonalizarSaveMessageListener(PersonalizarRemote personalizarRemote, Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		editor.putInt("exibirmensagempersonalizar", 1);
		// commit() writes synchronously, so the flag is on disk as soon as the handler returns.
		editor.commit();
	}
}
