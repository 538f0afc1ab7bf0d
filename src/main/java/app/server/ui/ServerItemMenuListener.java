/*
 * Handles the choice made in a server row's long-press menu. Item 0 makes the row's address and
 * port the preferred ones. Item 1 opens an edit dialog filled from the stored record. Item 2 posts
 * a DeleteServerRunnable to the UI thread. The owning ServerLongClickListener supplies the row
 * position, views and adapter, and this listener is passed on to the edit and delete paths so they
 * can reach them.
 */
package app.server.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenrerio.maxremote.MainActivity;
import com.fenrerio.maxremote.R;

public class ServerItemMenuListener implements DialogInterface.OnClickListener {
	public final ServerLongClickListener owner;
	
	public ServerItemMenuListener(ServerLongClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		if (which == 0) { //Conectar
			SharedPreferences cacheIP = owner.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			String servidoresCadastrados = cacheIP.getString("servidoresCadastrados","");
			SharedPreferences.Editor edit = cacheIP.edit();
			String[] endPorta = owner.addressView.getText().toString().split(":");
			edit.putString("PrefEndereco", endPorta[0]);
			edit.putString("PrefPorta", endPorta[1]);
			Log.d("SALVA2", servidoresCadastrados + owner.nameView.getText() + ",mx," + endPorta[0] + ",mx," + endPorta[1] + ",mx,0,rt,");
			edit.commit();
		} else if (which == 1) { //Editar
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.adapter.getContext());
			builder.setTitle(R.string.menuEditarItem);
			LayoutInflater inflater = LayoutInflater.from(owner.adapter.getContext());
			View layout = inflater.inflate(R.layout.dialog_new_server, null);
			final EditText nameField = (EditText) layout.findViewById(R.id.formareaNome);
			EditText addressField = (EditText) layout.findViewById(R.id.formareaEndereco);
			EditText portField = (EditText) layout.findViewById(R.id.formareaPorta);
			// Splitting on ",mx," gives name, address, port and icon index. The edit assumes the
			// row position still indexes MainActivity's list.
			String[] posicao = MainActivity.serverList.get(owner.position).split(",mx,");
			nameField.setText(posicao[0]);
			addressField.setText(posicao[1]);
			portField.setText(posicao[2]);
			builder.setView(layout);
			builder.setPositiveButton(R.string.salvar,new EditServerPositiveListener(this, nameField, addressField, portField));
			builder.setNegativeButton(R.string.cancelar,new EditServerCancelListener(this));
			// Exceptions from show are ignored, so the Edit choice then has no visible effect.
			try {
				builder.show();
			} catch (Exception e) {
			}
		} else if (which == 2) { //Remover
			((Activity)owner.adapter.getContext()).runOnUiThread(new DeleteServerRunnable(this));
		}
	}
}
