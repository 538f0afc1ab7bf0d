/*
 * Handles the save button of the edit-server dialog. It cancels the dialog and runs
 * EditServerRunnable2 on the UI thread of the activity behind the owner's holder adapter. That
 * adapter's context must be an Activity, because it is cast to one.
 */
package app.server.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

public class EditServerDialogListener implements DialogInterface.OnClickListener{
	public final ServerDialogListener owner;
	public final EditText nameEdit, addressEdit, portEdit;

	public EditServerDialogListener(ServerDialogListener owner, EditText nameEdit, EditText addressEdit, EditText portEdit){
		this.owner = owner;
		this.nameEdit = nameEdit;
		this.addressEdit = addressEdit;
		this.portEdit = portEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.cancel();
		
		((Activity) this.owner.holder.adapter.getContext()).runOnUiThread(new EditServerRunnable2(this));
		
	}

}
