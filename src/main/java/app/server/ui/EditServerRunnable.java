/*
 * Replaces the edited entry in MainActivity's static list in place. It removes the record at the
 * long-pressed row, builds a new record from the dialog fields and inserts it at the same index.
 * It then saves the whole list to preferences and refreshes the adapter.
 */
package app.server.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.fenrerio.maxremote.MainActivity;
import com.fenrerio.maxremote.R;

public class EditServerRunnable implements Runnable {
	public final EditServerPositiveListener dialogListener;
	
	public EditServerRunnable(EditServerPositiveListener dialog) {
		dialogListener = dialog;
	}
	
	@Override
	public void run() {
		Log.d("Remover", "pos: " + dialogListener.owner.owner.position);
		// Removing first lets the insert at the same position keep the entry's place and leave the
		// list size unchanged.
		MainActivity.serverList.remove(dialogListener.owner.owner.position);
		String servidoresCadastrados = "";
		
		String nome;
		// An empty field falls back to a string resource default; the address and port below
		// follow the same rule.
		if (dialogListener.nameField.getText().toString().equals("")) {
			nome = dialogListener.owner.owner.adapter.getContext().getString(R.string.predefinedName);
		} else {
			nome = dialogListener.nameField.getText().toString();
		}
		
		String endereco;
		if (dialogListener.addressField.getText().toString().equals("")) {
			endereco = dialogListener.owner.owner.adapter.getContext().getString(R.string.predefinedAddress);
		} else {
			endereco = dialogListener.addressField.getText().toString();
		}
		
		String porta;
		if (dialogListener.portField.getText().toString().equals("")) {
			porta = dialogListener.owner.owner.adapter.getContext().getString(R.string.predefinedPort);
		} else {
			porta = dialogListener.portField.getText().toString();
		}
		
		MainActivity.serverList.add(dialogListener.owner.owner.position, nome + ",mx," + endereco + ",mx," + porta + ",mx,0");
		// The list has just gained an entry, so this branch is the one taken. Its entries are
		// joined with ",rt," after each one.
		if (MainActivity.serverList.size() > 0) {
			
			for (int i = 0;i < MainActivity.serverList.size();i++) {
				servidoresCadastrados = servidoresCadastrados + MainActivity.serverList.get(i) + ",rt,";
			}
			
			MainActivity.emptyListLabel.setVisibility(View.GONE);
			SharedPreferences cacheIP = dialogListener.owner.owner.adapter.getContext().getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = cacheIP.edit();
			edit.putString("servidoresCadastrados",servidoresCadastrados);
			edit.commit();
			Log.d("Remover","Dados: " + servidoresCadastrados);
		} else {
			MainActivity.emptyListLabel.setVisibility(View.VISIBLE);
			MainActivity.serverList.clear();
			SharedPreferences cacheIP = dialogListener.owner.owner.adapter.getContext().getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = cacheIP.edit();
			edit.putString("servidoresCadastrados","");
			edit.commit();
		}
		dialogListener.owner.owner.adapter.notifyDataSetChanged();
	}
}
