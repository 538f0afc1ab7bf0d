/*
 * Dialog button handler that cancels the dialog and nothing else; the constructor argument is
 * accepted but never stored.
 */
package app.server.ui;

import android.content.DialogInterface;

import com.fenrerio.maxremote.customadapter.MainServidores;

public class CancelOnlyDialogListener implements DialogInterface.OnClickListener {
	public CancelOnlyDialogListener(MainServidores servers) {
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
