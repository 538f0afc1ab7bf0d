/*
 * Deletes the server at the holder's position from ListarServidores.serverList and rewrites the
 * remaining entries into the "servidoresCadastrados" preference of "IDEndereco". It then refreshes
 * the adapter. If the list ends up empty, it shows the empty view and stores "" instead.
 */
package app.server.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.fenrerio.maxremote.customadapter.ListarServidores;

public class RemoveServerRunnable implements Runnable{
	public final ServerDialogListener owner;

	public RemoveServerRunnable(ServerDialogListener owner){
		this.owner = owner;
	}

	@Override
	public void run(){
		Log.d("Remover", "pos: "+owner.holder.position);
		ListarServidores.serverList.remove((owner.holder.position));

		String servers = "";
		// Entries are joined in list order, so [a,b] is saved as "a,rt,b,rt,".
		if(ListarServidores.serverList.size()>0){
			for(int i=0;i<ListarServidores.serverList.size();i++){
				servers = servers+ListarServidores.serverList.get(i)+",rt,";
			}
			ListarServidores.emptyView.setVisibility(View.GONE);
			SharedPreferences prefs = owner.holder.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("servidoresCadastrados", servers );
			editor.commit();
			
			
			Log.d("Remover", "Dados: " +servers);
		}else{
			ListarServidores.emptyView.setVisibility(View.VISIBLE);
			ListarServidores.serverList.clear();
			SharedPreferences prefs = owner.holder.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("servidoresCadastrados", "" );
			editor.commit();
		}
		owner.holder.adapter.notifyDataSetChanged();
	}

}
