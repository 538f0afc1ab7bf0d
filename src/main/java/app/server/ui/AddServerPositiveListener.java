/*
 * Positive-button handler of the add-server dialog. It closes the dialog and posts a
 * SaveServersTask to the UI thread of the activity held by the owning ServerOptionsListener. That
 * task reads the three fields kept here.
 */
package app.server.ui;

import android.content.DialogInterface;
import android.widget.EditText;

public class AddServerPositiveListener implements DialogInterface.OnClickListener {
	public final ServerOptionsListener owner;
	public final EditText nameField;
	public final EditText addressField;
	public final EditText portField;
	
	public AddServerPositiveListener(ServerOptionsListener owner, EditText nameField, EditText addressField, EditText portField) {
		this.owner = owner;
		this.nameField = nameField;
		this.addressField = addressField;
		this.portField = portField;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		owner.servers.runOnUiThread(new SaveServersTask(this));
	}
}
