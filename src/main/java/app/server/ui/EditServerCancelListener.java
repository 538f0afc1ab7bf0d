/*
 * Negative-button handler of the edit dialog; it cancels the dialog and ignores any exception
 * thrown while doing so.
 */
package app.server.ui;

import android.content.DialogInterface;

public class EditServerCancelListener implements DialogInterface.OnClickListener {
	
	public EditServerCancelListener(ServerItemMenuListener dialog) {
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.cancel();
		} catch (Exception e) {
		}
	}
	
}
