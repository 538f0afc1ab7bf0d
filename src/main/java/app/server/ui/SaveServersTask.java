/*
 * Builds a server record from the add-server dialog fields, puts it at the top of MainServidores'
 * static list and saves the whole list in the "IDEndereco" preferences. The new address and port
 * are also stored as PrefEndereco and PrefPorta, and the shared socket is closed.
 * ServerConnectTask rereads those two preferences on each pass.
 */
package app.server.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.customadapter.MainServidores;

public class SaveServersTask implements Runnable {
	public final AddServerPositiveListener dialog;
	
	public SaveServersTask(AddServerPositiveListener dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		String servidoresCadastrados = "";
		
		String nome;
		// Empty fields take the predefined name, address or port string resources.
		if (dialog.nameField.getText().toString().equals("")) {
			nome = dialog.owner.servers.getString(R.string.predefinedName);
		} else {
			nome = dialog.nameField.getText().toString();
		}
		
		String endereco;
		if (dialog.addressField.getText().toString().equals("")) {
			endereco = dialog.owner.servers.getString(R.string.predefinedAddress);
		} else {
			endereco = dialog.addressField.getText().toString();
		}
		
		String porta;
		if (dialog.portField.getText().toString().equals("")) {
			porta = dialog.owner.servers.getString(R.string.predefinedPort);
		} else {
			porta = dialog.portField.getText().toString();
		}
		
		// Index 0 puts the new server first in the list and so first in the saved string; the
		// record has the form name,mx,address,mx,port,mx,0.
		MainServidores.serverList.add(0, nome + ",mx," + endereco + ",mx," + porta + ",mx,0");
		if (MainServidores.serverList.size() > 0) {
			
			for (int i = 0;i < MainServidores.serverList.size();i++) {
				servidoresCadastrados = servidoresCadastrados + MainServidores.serverList.get(i) + ",rt,";
			}
			
			MainServidores.statusView.setVisibility(View.GONE);
			SharedPreferences cacheIP = dialog.owner.servers.getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = cacheIP.edit();
			edit.putString("servidoresCadastrados",servidoresCadastrados);
			edit.putString("PrefEndereco",endereco);
			edit.putString("PrefPorta",porta);
			edit.commit();
			dialog.owner.servers.adapter.notifyDataSetChanged();
			// Any exception from closing the socket is ignored, so the save itself still stands.
			try {
				MainServidores.closeSocket();
			} catch (Exception e) {
			}
		} else {
			MainServidores.statusView.setVisibility(View.VISIBLE);
			MainServidores.serverList.clear();
			SharedPreferences cacheIP = dialog.owner.servers.getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = cacheIP.edit();
			edit.putString("servidoresCadastrados","");
			edit.commit();
			dialog.owner.servers.adapter.notifyDataSetChanged();
		}
	}
}
