/*
 * Deletes every server whose box is ticked in the multi-choice dialog, then saves the remaining
 * list under "servidoresCadastrados" and refreshes the status label and adapter. The checked array
 * is indexed like the list as it was before any removal.
 */
package app.server.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.fenrerio.maxremote.customadapter.MainServidores;

public class DeleteServersListener implements DialogInterface.OnClickListener {
	public final boolean[] checked;
	public final MainServidores servers;
	
	public DeleteServersListener(MainServidores servers,boolean[] checked) {
		this.servers = servers;
		this.checked = checked;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		String servidoresCadastrados = "";
		// Each removal shifts later entries down by one, so the original index is offset by the
		// count already removed. For example, ticks at 0 and 2 remove index 0, then index 1.
		int removedFromList = 0;
		
		for (int i = 0;i < checked.length;i++) {
			if (checked[i]) {
				MainServidores.serverList.remove(i - removedFromList);
				removedFromList++;
			}
		}
		
		// With entries left, the label is hidden and the joined string is saved. With none, the
		// label is shown and an empty string is stored.
		if (MainServidores.serverList.size() > 0) {
			for (int i = 0;i < MainServidores.serverList.size();i++) {
				servidoresCadastrados = servidoresCadastrados + MainServidores.serverList.get(i) + ",rt,";
			}
			MainServidores.statusView.setVisibility(View.GONE);
			SharedPreferences cacheIP = servers.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = cacheIP.edit();
			edit.putString("servidoresCadastrados",servidoresCadastrados);
			edit.commit();
			Log.d("Remover","Dados: " + servidoresCadastrados);
		} else {
			MainServidores.statusView.setVisibility(View.VISIBLE);
			MainServidores.serverList.clear();
			SharedPreferences cacheIP = servers.getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = cacheIP.edit();
			edit.putString("servidoresCadastrados","");
			edit.commit();
		}
		servers.adapter.notifyDataSetChanged();
	}
}
