/*
 * Dialog button handler that only dismisses the dialog; it does not keep the listener passed to
 * its constructor.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

public class DismissDialogListener4 implements OnClickListener {
	public DismissDialogListener4(CorelPadClickListener activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
