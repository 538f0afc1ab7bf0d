/*
 * Negative-button handler of the add-server dialog; it cancels the dialog and swallows any
 * exception.
 */
package app.server.ui;

import android.content.DialogInterface;

public class SafeCancelListener implements DialogInterface.OnClickListener {
	public SafeCancelListener(ServerOptionsListener owner) {
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.cancel();
		} catch (Exception e) {
		}
	}
	
}
