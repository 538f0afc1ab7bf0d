/*
 * Handles the server menu on ListarServidores. Choice 0 opens the ProcurarServidores search
 * screen. Choice 1 builds an add-server dialog from R.layout.edit_server_dialog, whose save button
 * goes to AddServerDialogListener with the three edit fields and whose cancel button goes to
 * CancelClickListener. Any other index only dismisses the menu.
 */
package app.server.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.customadapter.ListarServidores;
import com.fenrerio.maxremote.customadapter.ProcurarServidores;

public class ServerMenuListener implements DialogInterface.OnClickListener{
	public final ListarServidores screen;
	
	public ServerMenuListener(ListarServidores screen){
		this.screen = screen;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int item){
		dialog.dismiss();
		
		if (item == 0){
			screen.startActivity(new Intent(screen.getApplicationContext(), ProcurarServidores.class));
		}else if (item == 1){
			AlertDialog.Builder addServerDialog = new AlertDialog.Builder(screen);
			addServerDialog.setTitle(R.string.addServer);
			
			// Inflated with a null parent because the view is attached to the dialog through
			// setView.
			View rootView = LayoutInflater.from(screen).inflate(R.layout.edit_server_dialog, null);
			EditText nameEdit = (EditText)rootView.findViewById(R.id.nomeEdit);
			EditText addressEdit = (EditText)rootView.findViewById(R.id.addressEdit);
			EditText portEdit = (EditText)rootView.findViewById(R.id.portEdit);
			portEdit.setHint(R.string.port);
			
			addServerDialog.setView(rootView);
			addServerDialog.setPositiveButton(R.string.save, new AddServerDialogListener(this, nameEdit, addressEdit, portEdit));
			addServerDialog.setNegativeButton(R.string.cancel, new CancelClickListener(this));
			// Any exception from show() is swallowed, leaving no dialog on screen.
			try{
				addServerDialog.show();
			}catch(Exception ex){}
			
		}
	}

}
