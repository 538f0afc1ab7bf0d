/*
 * Runnable that applies one discovery message to the activity's list. Non-empty text is appended
 * as a row and hides the status view. Empty text clears every row and shows the status view again.
 * The adapter is refreshed in both cases.
 */
package app.server.ui;

import android.util.Log;
import android.view.View;

import com.fenrerio.maxremote.customadapter.MainProcurarServidores;

public class ServerListUpdater implements Runnable {

	public final String message;
	public final MainProcurarServidores servers;

	public ServerListUpdater(MainProcurarServidores serv, String data) {

		servers = serv;
		message = data;
	}

	@Override
	public void run() {
		
		if (!message.equals("")) {
			servers.statusView.setVisibility(View.GONE);
			MainProcurarServidores.getServers(servers).add(message);
		} else {
			servers.statusView.setVisibility(View.VISIBLE);
			MainProcurarServidores.getServers(servers).clear();
		}
		servers.adapter.notifyDataSetChanged();

		Log.d("DADOS", message);

	}

	
}
