/*
 * Tap handler for a server row. It splits the row's "address:port" text and stores the two parts
 * as PrefEndereco and PrefPorta. It then closes MainActivity's socket, ignoring any error.
 */
package app.server.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenrerio.maxremote.MainActivity;

public class SelectServerClickListener implements View.OnClickListener {
	public final TextView addressView;
	public final TextView nameView;
	public final ServerListAdapter adapter;
	
	public SelectServerClickListener(ServerListAdapter adapter,TextView addressView,TextView nameView) {
		this.adapter = adapter;
		this.addressView = addressView;
		this.nameView = nameView;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences cacheIP = adapter.getContext().getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
		// The saved list is read only so it can be logged next to the selected record.
		String servidoresCadastrados = cacheIP.getString("servidoresCadastrados","");
		SharedPreferences.Editor edit = cacheIP.edit();
		String[] endPorta = addressView.getText().toString().split(":");
		edit.putString("PrefEndereco",endPorta[0]);
		edit.putString("PrefPorta",endPorta[1]);
		Log.d("SALVA2",servidoresCadastrados + nameView.getText() + ",mx," + endPorta[0] + ",mx," + endPorta[1] + ",mx,0,rt,");
		edit.commit();
		try {
			MainActivity.closeSocket();
		} catch (Exception e) {
		}
	}
}
