/*
 * Handles the save button of the add-server dialog. It closes the dialog, then hands its three
 * text fields to AddServerRunnable, which runs on the owning screen's UI thread.
 */
package app.server.ui;

import android.content.DialogInterface;
import android.widget.EditText;

public class AddServerDialogListener implements DialogInterface.OnClickListener{
	public final ServerMenuListener owner;
	public final EditText nameEdit, addressEdit, portEdit;

	public AddServerDialogListener(ServerMenuListener owner, EditText nameEdit, EditText addressEdit, EditText portEdit){
		this.owner = owner;
		this.nameEdit = nameEdit;
		this.addressEdit = addressEdit;
		this.portEdit = portEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.cancel();
		owner.screen.runOnUiThread(new AddServerRunnable(this));
		
	}

}
