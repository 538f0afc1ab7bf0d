/*
 * Click handler that calls showWifiDialog on the MainServidores screen it was given.
 */
package app.server.ui;

import android.view.View;

import com.fenrerio.maxremote.customadapter.MainServidores;

public class ServersButtonClickListener implements View.OnClickListener {
	public final MainServidores servers;
	
	public ServersButtonClickListener(MainServidores servers) {
		this.servers = servers;
	}
	
	@Override
	public void onClick(View v) {
		servers.showWifiDialog();
	}
}
