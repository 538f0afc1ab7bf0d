/*
 * Closes the Corel pad's list dialog and sets the pad connection's second command to "d" followed
 * by the value of the tapped entry.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.CorelPad;
import app.commands.CommandSender;

public class CorelPadItemClickListener implements DialogInterface.OnClickListener {
	public final CorelPadClickListener activity;

	public CorelPadItemClickListener(CorelPadClickListener activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// `which` is the tapped item's index into CorelPad.getEntryValues, so that array must keep
		// the same order as the dialog's items.
		activity.pad.connection.setSecondCommand(CommandSender.startCommand("d")
							.append((Object) CorelPad.getEntryValues(activity.pad)[which]).toString());
	}
}
