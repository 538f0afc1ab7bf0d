/*
 * Replaces one entry of ListarServidores.serverList in place. It removes the item at the holder's
 * position, builds a new entry from the edit fields (empty fields fall back to string resources)
 * and inserts it back at the same index. The full list is then joined into the
 * "servidoresCadastrados" preference and the adapter is refreshed. Unlike adding, editing leaves
 * "PrefEndereco" and "PrefPorta" untouched.
 */
package app.server.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.customadapter.ListarServidores;

public class EditServerRunnable2 implements Runnable{

	public final EditServerDialogListener owner;

	public EditServerRunnable2(EditServerDialogListener owner){
		this.owner = owner;
	}

	@Override
	public void run(){
		Log.d("Remover", "pos: "+owner.owner.holder.position);
		// Removing first and re-adding at the same index keeps the order: with [a,b,c] and
		// position 1, the list becomes [a,c] and then [a,new,c].
		ListarServidores.serverList.remove((owner.owner.holder.position));
		
		String name = owner.nameEdit.getText().toString();
		if (name.equals(""))
			name = owner.owner.holder.adapter.getContext().getString(R.string.name_placeholder);
		else
			name = owner.nameEdit.getText().toString();
		
		String host = owner.addressEdit.getText().toString();
		if (host.equals(""))
			host = owner.owner.holder.adapter.getContext().getString(R.string.address_placeholder);
		else
			host = owner.addressEdit.getText().toString();

		String port = owner.portEdit.getText().toString();
		if (port.equals(""))
			port = owner.owner.holder.adapter.getContext().getString(R.string.port_placeholder);
		else
			port = owner.portEdit.getText().toString();
		
		// Uses the same ",mx," format as a new server, with the last field fixed at 0.
		ListarServidores.serverList.add((owner.owner.holder.position), name+",mx,"+host+",mx,"+port+",mx,0");
		String servers = "";
		if(ListarServidores.serverList.size()>0){
			for(int i=0;i<ListarServidores.serverList.size();i++){
				servers = servers+ListarServidores.serverList.get(i)+",rt,";
			}
			ListarServidores.emptyView.setVisibility(View.GONE);
			SharedPreferences prefs = owner.owner.holder.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("servidoresCadastrados", servers );
			editor.commit();
			
			
			Log.d("Remover", "Dados: " +servers);
		}else{
			ListarServidores.emptyView.setVisibility(View.VISIBLE);
			ListarServidores.serverList.clear();
			SharedPreferences prefs = owner.owner.holder.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("servidoresCadastrados", "" );
			editor.commit();
		}
		owner.owner.holder.adapter.notifyDataSetChanged();
	}

}
