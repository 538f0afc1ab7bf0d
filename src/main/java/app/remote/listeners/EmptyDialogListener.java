/*
 * Dialog button handler whose click does nothing; the constructor ignores its argument.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class EmptyDialogListener implements DialogInterface.OnClickListener {

	public EmptyDialogListener(AccelerationPreferenceListener accelerationPreferenceListener) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Does nothing
	}
}
