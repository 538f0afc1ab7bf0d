/*
 * Runs ServerDiscoveryTask on a fresh background thread on each resume, and lists what it reports
 * in servers through ServerAdapter. The task holds this activity. showMessage hands a message to a
 * ServerListRefresher run on the UI thread. onPause calls stopSearch, which closes the socket and
 * sets both flags false. onResume sets only searching back to true before starting the next
 * thread. The single menu item closes the socket and empties the list.
 */
package com.fenrerio.maxremote.customadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.server.ui.ServerAdapter;
import app.server.ui.ServerDiscoveryTask;
import app.server.ui.ServerListRefresher;

import com.fenrerio.maxremote.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

public class ProcurarServidores extends Activity {

    public String lastAddress;
	public String lastMessage;
	public int timeout = 3000;
	public TextView statusView;
	public List<String> servers;
	public ArrayAdapter<String> adapter;
	public DatagramSocket socket = null;
	/**
	 * Both begin true. Once a pause has run, listening remains false, because onResume restores
	 * only searching.
	 */
	public boolean searching = true, listening = true;
	public AdView adView;
	int[]keyIcons = {R.drawable.ic_play};

	/**
	 * Called when the activity is created.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listar_procurar_servidores);

		statusView = (TextView) findViewById(R.id.statusView);
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		ViewGroup l = (ViewGroup) findViewById(R.id.statusLayout);

		// Create the list that will be used to display the results of the discovery
		// task on the screen
		servers = new ArrayList<String>();

		// Create the adapter that shows the server list
		adapter = new ServerAdapter(this, R.layout.server_row, servers);

		ListView list = (ListView) findViewById(R.id.listView);

		//Criar Footer
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The parentless footer is added before setAdapter, which older Android versions require.
		View footerView = inflater.inflate(R.layout.list_footer_layout, null,false);// row vazia padrão
		list.addFooterView(footerView);

		list.setAdapter(adapter);

	}

	@Override
	@SuppressLint("NewApi")
	public boolean onCreateOptionsMenu(final Menu menu) {
		MenuItem item;
		int sdkVersion = Build.VERSION.SDK_INT;
		item = menu.add(Menu.NONE, 0, 0, R.string.excluir_todos).setIcon(R.drawable.ic_menu_clear);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Take action depending on the selected menu item
		switch(item.getItemId()) {
		// Closes the socket and clears the shown list; the search flags keep their values.
		case 0:
			// This outer catch never receives anything, since closeSocket catches and prints its
			// own exceptions.
			try {
				closeSocket();
			} catch (Exception e) {
			}
			servers.clear();
			adapter.notifyDataSetChanged();
			return true;

		}
		return true;
	}

	/**
	 * Same socket handling as closeSocket, plus resetting both flags. onPause relies on it.
	 */
	public void stopSearch(){
		// Close the socket and clear the search flags
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		searching = false;
		listening = false;
	}

	public void closeSocket() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startSearch(){    	
		// Each resume starts a new thread, with this activity passed to the task.
		new Thread(new ServerDiscoveryTask(this)).start();    	
	}

	public final void showMessage(final String message) {
		// Posts the message, wrapped in a ServerListRefresher, to the UI thread, so callers on
		// other threads can use it.
		runOnUiThread(new ServerListRefresher(this, message));
	}

	@Override
	public void onPause() {
		super.onPause();
		stopSearch();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		searching = true;
		startSearch();      
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Gives back the live list, not a copy, so edits show up in the adapter after it is notified.
	 */
	public static List getServers(ProcurarServidores pv){
		return pv.servers;
	}

	public static void showMessageOn(ProcurarServidores pv, String message){
		pv.showMessage(message);
	}
}
