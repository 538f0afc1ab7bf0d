/*
 * Dialog button handler that only dismisses its dialog; the constructor argument is not kept.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.RemotePersonalizado;

public class DismissDialogListener9 implements DialogInterface.OnClickListener {

	public DismissDialogListener9(RemotePersonalizado remotePersonalizado) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
