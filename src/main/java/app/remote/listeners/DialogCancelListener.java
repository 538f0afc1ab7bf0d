/*
 * Handles a dialog button by cancelling the dialog and storing 1 under the key
 * "exibirmensagemmouse2" through the supplied preferences editor.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences.Editor;

import com.fenrerio.maxremote.EntradaBasica;

public class DialogCancelListener implements DialogInterface.OnClickListener{

	public final Editor editor;
	public DialogCancelListener(EntradaBasica entradaBasica,Editor editor)
	{
		super();
		this.editor = editor;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		editor.putInt("exibirmensagemmouse2", 1);
		// Without commit the putInt stays only in the editor and never reaches the stored
		// preferences.
		editor.commit();
	}
	
}
