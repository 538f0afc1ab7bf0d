/*
 * Long-press handler for a server row. It loads the R.array.servidores strings into the adapter
 * and shows them as a menu, and the choice goes to a ServerItemMenuListener bound to this row. It
 * keeps the row's position and views for that listener.
 */
package app.server.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.fenrerio.maxremote.R;

public class ServerLongClickListener implements View.OnLongClickListener {
	public final int position;
	public final TextView addressView;
	public final TextView nameView;
	public final ServerListAdapter adapter;
	
	public ServerLongClickListener(ServerListAdapter adapter,TextView addressView,TextView nameView,int position) {
		this.adapter = adapter;
		this.addressView = addressView;
		this.nameView = nameView;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View v) {
		ServerListAdapter.setResources(adapter, adapter.getContext().getResources());
		ServerListAdapter.setItems(adapter, ServerListAdapter.getResources(adapter).getStringArray(R.array.servidores));
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.getContext());
		builder.setItems(ServerListAdapter.getItems(adapter), new ServerItemMenuListener(this));
		AlertDialog alert = builder.create();
		alert.show();
		
		// Returning true marks the long press as handled.
		return true;
	}
}
