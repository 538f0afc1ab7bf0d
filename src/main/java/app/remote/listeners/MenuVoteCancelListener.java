/*
 * Negative button of the vote prompt: it stores 1 under "votar" and commits, the same flag the
 * accept handler sets, then cancels the dialog.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences.Editor;

import com.fenrerio.maxremote.MenuPrincipal;

public class MenuVoteCancelListener implements DialogInterface.OnClickListener {
	public final Editor editor;
	public MenuVoteCancelListener(MenuPrincipal menu, Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog2, int which) {
		editor.putInt("votar", 1);
		editor.commit();
		dialog2.cancel();
	}
}
