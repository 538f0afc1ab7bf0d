/*
 * Applies one search result to the search screen. A non-empty address is appended to the
 * found-servers list and hides the status view. An empty address clears the list and shows the
 * status view. The adapter is refreshed in both cases.
 */
package app.server.ui;

import android.view.View;

import com.fenrerio.maxremote.customadapter.ProcurarServidores;

public class ServerListRefresher implements Runnable{
	public final ProcurarServidores searchScreen;
	public final String address;
	
	public ServerListRefresher(ProcurarServidores searchScreen, String address){
		super();
		this.searchScreen = searchScreen;
		this.address = address;
	}

	@Override
	public void run(){
		if (!address.equals("")){
			searchScreen.statusView.setVisibility(View.GONE);
			ProcurarServidores.getServers(searchScreen).add(address);
		}else{
			searchScreen.statusView.setVisibility(View.VISIBLE);
			ProcurarServidores.getServers(searchScreen).clear();
		}
		searchScreen.adapter.notifyDataSetChanged();
	}

}
