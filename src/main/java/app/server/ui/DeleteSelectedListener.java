/*
 * Removes every checked server from ListarServidores.serverList and rewrites the joined list into
 * the "servidoresCadastrados" preference. It then shows or hides the empty view and refreshes the
 * screen's adapter.
 */
package app.server.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.fenrerio.maxremote.customadapter.ListarServidores;

public class DeleteSelectedListener implements DialogInterface.OnClickListener{
	public final ListarServidores screen;
    public final boolean[] checked;

    public DeleteSelectedListener(ListarServidores screen, boolean[] checked){
        this.screen = screen;
        this.checked = checked;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// cont counts the rows already removed, because each removal shifts later items left. With
		// checked {true,false,true} on [a,b,c], i=0 removes index 0 to give [b,c], then i=2
		// removes index 2-1=1 to give [b].
		int cont = 0;
		for (int i=0; i<checked.length; i++){
			if (checked[i]){
				ListarServidores.serverList.remove((i-cont));
				cont++;
			}
		}
		String servers = "";
		if(ListarServidores.serverList.size()>0){
			for(int i=0;i<ListarServidores.serverList.size();i++){
				servers = servers+ListarServidores.serverList.get(i)+",rt,";
			}
			ListarServidores.emptyView.setVisibility(View.GONE);
		}else{
			ListarServidores.emptyView.setVisibility(View.VISIBLE);
			ListarServidores.serverList.clear();
		}
		// When no servers remain, servers is still "", so the stored list is cleared.
		SharedPreferences prefs = screen.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("servidoresCadastrados", servers );
		editor.commit();

		screen.adapter.notifyDataSetChanged();

	}

}
