/*
 * Dialog button handler that only cancels the dialog. Unlike dismiss, cancel also runs any cancel
 * listener set on the dialog.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarCancelListener implements OnClickListener {
	public PersonalizarCancelListener(PersonalizarRemote personalizarRemote) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

	}
}
