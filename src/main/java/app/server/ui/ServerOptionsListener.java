/*
 * Handles the add-server options menu of MainServidores. Choice 0 opens the MainProcurarServidores
 * search screen. Choice 1 shows a dialog with name, address and port fields, and its save button
 * hands them to an AddServerPositiveListener. Any other choice only dismisses the menu.
 */
package app.server.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.customadapter.MainProcurarServidores;
import com.fenrerio.maxremote.customadapter.MainServidores;

public class ServerOptionsListener implements DialogInterface.OnClickListener {
	public final MainServidores servers;
	
	public ServerOptionsListener(MainServidores servers) {
		this.servers = servers;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		if (which == 0) { //Procurar
			servers.startActivity(new Intent(servers.getApplicationContext(),MainProcurarServidores.class));
		} else if (which == 1) { //Digitar
			AlertDialog.Builder builder = new AlertDialog.Builder(servers);
			builder.setTitle(R.string.addNewServer);
			LayoutInflater inflater = LayoutInflater.from(servers);
			View layout = inflater.inflate(R.layout.dialog_new_server,null);
			EditText nameField = (EditText)layout.findViewById(R.id.formareaNome);
			EditText addressField = (EditText)layout.findViewById(R.id.formareaEndereco);
			EditText portField = (EditText)layout.findViewById(R.id.formareaPorta);
			// Only the port field gets a hint here. The fields start empty, so any left blank
			// later take the predefined defaults.
			portField.setHint(R.string.porta_hint);
			builder.setView(layout);
			builder.setPositiveButton(R.string.salvar,new AddServerPositiveListener(this, nameField, addressField, portField));
			builder.setNegativeButton(R.string.cancelar,new SafeCancelListener(this));
			// If the dialog cannot be shown, the exception is ignored and nothing is added.
			try {
				builder.show();
			} catch (Exception e) {
			}
		}
	}
}
