/*
 * Removes the long-pressed server entry from MainActivity's static list, rebuilds the saved string
 * and writes it to the "IDEndereco" preferences, then refreshes the adapter. It touches the
 * empty-list label and the adapter, so it is posted to the UI thread.
 */
package app.server.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.fenrerio.maxremote.MainActivity;

public class DeleteServerRunnable implements Runnable {
	
	public final ServerItemMenuListener owner;
	
	public DeleteServerRunnable(ServerItemMenuListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Log.d("Remover","pos: " + owner.owner.position);
		// The position was captured when the long-click listener was built for that row, so it
		// must still match the list index at this point.
		MainActivity.serverList.remove(owner.owner.position);
		String servidoresCadastrados = "";
		// Each entry is followed by ",rt,", so two entries A and B give "A,rt,B,rt,".
		if(MainActivity.serverList.size()>0){
			for(int i = 0;i < MainActivity.serverList.size();i++){
				servidoresCadastrados = servidoresCadastrados + MainActivity.serverList.get(i) + ",rt,";
			}
			MainActivity.emptyListLabel.setVisibility(View.GONE);
			SharedPreferences cacheIP = owner.owner.adapter.getContext().getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = cacheIP.edit();
			edit.putString("servidoresCadastrados",servidoresCadastrados);
			edit.commit();
			Log.d("Remover","Dados: " + servidoresCadastrados);
		} else {
			MainActivity.emptyListLabel.setVisibility(View.VISIBLE);
			MainActivity.serverList.clear();
			SharedPreferences cacheIP = owner.owner.adapter.getContext().getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = cacheIP.edit();
			edit.putString("servidoresCadastrados","");
			edit.commit();
		}
		owner.owner.adapter.notifyDataSetChanged();
	}
}
