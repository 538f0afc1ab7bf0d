/*
 * Save-button handler of the edit dialog. It cancels the dialog and posts an EditServerRunnable to
 * the UI thread. It casts the adapter's context to Activity, so that context must be an Activity.
 * The runnable reads the three fields kept here.
 */
package app.server.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

public class EditServerPositiveListener implements DialogInterface.OnClickListener {
	public final ServerItemMenuListener owner;
	public final EditText nameField;
	public final EditText addressField;
	public final EditText portField;
	
	public EditServerPositiveListener(ServerItemMenuListener owner, EditText nameField, EditText addressField, EditText portField) {
		this.owner = owner;
		this.nameField = nameField;
		this.addressField = addressField;
		this.portField = portField;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		((Activity)owner.owner.adapter.getContext()).runOnUiThread(new EditServerRunnable(this));
	}
	
}
