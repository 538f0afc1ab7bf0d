/*
 * Lists the servers saved in the "IDEndereco" shared preferences, and on each resume starts
 * ServerConnectTask on a background thread. onResume first refills serverList through loadServers,
 * then sets searching and starts the task. onPause closes the shared socket and clears both flags.
 * The add button and the add and delete menu items hand this activity to their listeners. The
 * delete dialog shares one checked-flag array between its item and confirm listeners.
 * showWifiDialog offers Ok, cancel and Wi-Fi buttons, each with its own listener. statusView,
 * serverList and socket are static, which lets closeSocket be static too.
 */
package com.fenrerio.maxremote.customadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.server.ui.CancelDialogListener;
import app.server.ui.CancelDialogListener2;
import app.server.ui.CancelOnlyDialogListener;
import app.server.ui.DeleteServersListener;
import app.server.ui.ServerConnectTask;
import app.server.ui.ServerListAdapter;
import app.server.ui.ServerOptionsListener;
import app.server.ui.ServerSelectionListener;
import app.server.ui.ServersButtonClickListener;
import app.server.ui.WifiSettingsListener;

import com.fenrerio.maxremote.R;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

public class MainServidores extends Activity {

    public String lastAddress;
	public String lastMessage;
	public Button addButton;
	/**
	 * Static and replaced in each onCreate. onDestroy nulls it only while it belongs to the
	 * destroyed instance.
	 */
	public static TextView statusView;
	/**
	 * Both start true. stopSearch clears both, and onResume sets only searching back to true.
	 */
	public boolean searching = true, listening = true;
	public static List<String> serverList;
	public ArrayAdapter<String> adapter;
	/**
	 * Shared by all instances, so stopSearch and the static closeSocket act on the same socket.
	 */
	public static DatagramSocket socket = null;
	public CharSequence[] itemNames = null;
	public int timeout = 3000;
	public Resources resources = null;
	
	int[]keyIcons = {R.drawable.ic_play};	

	/**
	 * Called when the activity is created.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listar_todos_servidores);

		statusView = (TextView) findViewById(R.id.statusView);

		// Create the list that will be used to display the servers on the screen
		serverList = new ArrayList<String>();

		// Create the adapter that shows the server list
		adapter = new ServerListAdapter(this, R.layout.server_row, serverList);

		ListView list = (ListView) findViewById(R.id.listView);

		//Criar Footer
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and added before setAdapter, as older Android versions require
		// for list footers.
		View footerView = inflater.inflate(R.layout.list_footer_layout, null,false);//row vazia padrão
		list.addFooterView(footerView);

		list.setAdapter(adapter);

		addButton = (Button) findViewById(R.id.button1);

		// The listener receives the activity, so it can reach the public fields and methods here.
		addButton.setOnClickListener(new ServersButtonClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		MenuItem item;
		int sdkVersion = Build.VERSION.SDK_INT;
		// Ids 0 and 1 choose between the add and delete cases in onOptionsItemSelected.
		item = menu.add(Menu.NONE, 0, 0, R.string.menu_add).setIcon(R.drawable.ic_launcher);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		item = menu.add(Menu.NONE, 1, 1, R.string.deletar).setIcon(R.drawable.ic_launcher);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Take action depending on the selected menu item
		switch(item.getItemId()) {
		case 0:
			// Add server to the list
			resources = getApplicationContext().getResources();
			itemNames = resources.getStringArray(R.array.tipos_conexoes);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.dialog_title);
			// Each connection type from the tipos_conexoes array becomes a dialog row handled by
			// ServerOptionsListener.
			builder.setItems(itemNames, new ServerOptionsListener(this));

			AlertDialog alert = builder.create();
			alert.show();
			return true;

		case 1:			
			resources = getApplicationContext().getResources();
			// Labels are the part of each entry before ",mx,", so "A,mx,B" is listed as "A". Each
			// checked flag starts false and is shared by both listeners.
			itemNames = new CharSequence[serverList.size()];
			AlertDialog.Builder selectListServerBuilder = new AlertDialog.Builder(this);
			selectListServerBuilder.setTitle(R.string.menu_deletar);

			boolean[] checkedAuxItems = new boolean[serverList.size()];

			for(int i = 0; i < serverList.size(); i++){
				String[]respostaServidor = serverList.get(i).split(",mx,");	
				itemNames[i] = respostaServidor[0];
				checkedAuxItems[i] = false;
			}

			selectListServerBuilder.setMultiChoiceItems(itemNames, 
					checkedAuxItems, 
					new ServerSelectionListener(this, checkedAuxItems)
					).setPositiveButton(getString(R.string.sim), new DeleteServersListener(this, checkedAuxItems)
					).setNegativeButton(R.string.cancel, new CancelDialogListener(this));

			AlertDialog deletarServidoresAlert = selectListServerBuilder.create();
			deletarServidoresAlert.show();
			return true;
		}
		// Any other item id is also reported as handled.
		return true;
	}	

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

	/**
	 * Static because socket is static. It closes the socket if set and prints any exception
	 * instead of throwing it.
	 */
	public static void closeSocket() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startSearch(){    	
		new Thread(new ServerConnectTask(this)).start();    	
	}

	/**
	 * Any exception while building or showing the dialog is discarded, and nothing is shown.
	 */
	public void showWifiDialog() {

		try{

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.wi_fi_desativado);
			builder.setMessage(R.string.Ativar_wi_fi_para_procurar_servidores);
			builder.setPositiveButton("Ok", new CancelOnlyDialogListener(this));
			builder.setNegativeButton(R.string.cancel, new CancelDialogListener2(this));
			builder.setNeutralButton("Wi-Fi", new WifiSettingsListener(this));

			AlertDialog alert = builder.create();
			alert.show();
		}
		catch(Exception e){
		}
	}
	
	public void loadServers(){
		SharedPreferences prefs = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

		// An absent key and a stored empty string both give "", which selects the empty branch.
		String savedServers = prefs.getString("servidoresCadastrados", "");

		if(!savedServers.equals("")){
			// Entries are separated by ",rt,", so "A,rt,B" fills two rows, replacing whatever the
			// list held.
			String[]servidores = savedServers.split(",rt,");

			Log.d("Serv", "" + prefs.getString("servidoresCadastrados", "").split(",rt,"));

			serverList.clear();

			for(int i = 0; i < servidores.length; i++)
				serverList.add(servidores[i]);

			statusView.setVisibility(View.GONE);
		}
		else{
			statusView.setVisibility(View.VISIBLE);
			serverList.clear();
		}

		// Called after either branch so the list view redraws.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d("ON", "PAUSE");
		stopSearch();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();	

		// Runs before the thread starts, so serverList already holds the saved entries when the
		// task begins.
		loadServers();
		Log.d("ON", "RESUME");
		this.searching = true;
		startSearch();      
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Leaves the static view alone if a newer instance has already replaced it.
		if (statusView != null && statusView.getContext() == this) {
			statusView = null;
		}
		super.onDestroy();
	}
}
