/*
 * Cancels its dialog on any button press; the screen passed to the constructor is not used.
 */
package app.server.ui;

import android.content.DialogInterface;

import com.fenrerio.maxremote.customadapter.ListarServidores;

public class CloseDialogListener implements DialogInterface.OnClickListener{

	public CloseDialogListener(ListarServidores screen) {
		super();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
