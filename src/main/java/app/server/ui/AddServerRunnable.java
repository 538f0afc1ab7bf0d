/*
 * Builds a server entry from the name, address and port fields, using string resources for any
 * field left empty. It inserts the entry at the top of the shared ListarServidores.serverList,
 * rewrites the whole list into the "IDEndereco" preferences and refreshes the screen's adapter.
 * The new host and port also become the saved "PrefEndereco" and "PrefPorta" values.
 */
package app.server.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.customadapter.ListarServidores;

public class AddServerRunnable implements Runnable {
	public final AddServerDialogListener owner;
	
	public AddServerRunnable(AddServerDialogListener owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		String servers = "";
		
		String name = owner.nameEdit.getText().toString();
		if (name.equals(""))
			name = owner.owner.screen.getString(R.string.name_placeholder);
		else
			name = owner.nameEdit.getText().toString();
		
		String host = owner.addressEdit.getText().toString();
		if (host.equals(""))
			host = owner.owner.screen.getString(R.string.address_placeholder);
		else
			host = owner.addressEdit.getText().toString();
		
		String port = owner.portEdit.getText().toString();
		if (port.equals(""))
			port = owner.owner.screen.getString(R.string.port_placeholder);
		else
			port = owner.portEdit.getText().toString();

		// Each entry is name, host, port and a fixed 0 joined by ",mx,", so name "pc", host "box"
		// and port "5000" give "pc,mx,box,mx,5000,mx,0". Index 0 puts the newest server first.
		ListarServidores.serverList.add(0, name+",mx,"+host+",mx,"+port+",mx,0");
		
		if(ListarServidores.serverList.size()>0){
			for(int i=0;i<ListarServidores.serverList.size();i++){
				// Every entry is followed by ",rt,", so two entries a and b are stored as
				// "a,rt,b,rt,".
				servers = servers+ListarServidores.serverList.get(i)+",rt,";
			}
			ListarServidores.emptyView.setVisibility(View.GONE);
			SharedPreferences prefs =owner.owner.screen.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("servidoresCadastrados", servers );
			editor.putString("PrefEndereco", host);
			editor.putString("PrefPorta",port);
			editor.commit();
			
			
			Log.d("Remover", "Dados: " +servers);
		}else{
			ListarServidores.emptyView.setVisibility(View.VISIBLE);
			ListarServidores.serverList.clear();
			SharedPreferences prefs = owner.owner.screen.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("servidoresCadastrados", "" );
			editor.commit();
		}

		owner.owner.screen.adapter.notifyDataSetChanged();
		
	}

}
