/*
 * Shows the servers saved in the "IDEndereco" shared preferences and offers menu actions to add or
 * delete them. onCreate binds an empty serverList to ResourceServerAdapter. Each onResume calls
 * loadServers, which splits the stored string into entries, refills the list, toggles emptyView
 * and notifies the adapter. The add action opens a list of connection types handled by
 * ServerMenuListener. The delete action opens a multi-choice dialog whose item and confirm
 * listeners share one array of checked flags. serverList and emptyView are static, so each new
 * instance's onCreate replaces the values held by earlier ones.
 */
package com.fenrerio.maxremote.customadapter;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.server.ui.CheckedItemListener;
import app.server.ui.CloseDialogListener;
import app.server.ui.DeleteSelectedListener;
import app.server.ui.ResourceServerAdapter;
import app.server.ui.ServerMenuListener;

import com.fenrerio.maxremote.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi") 
public class ListarServidores extends Activity {

    public CharSequence[] itemNames = null;
	public static List<String> serverList;
	public ArrayAdapter<String> adapter;
	public DatagramSocket socket = null;
	public Resources resources = null;
	/**
	 * Static and reassigned in every onCreate. onDestroy clears it only while it still belongs to
	 * the instance being destroyed, so a newer instance keeps its view.
	 */
	public static TextView emptyView;
	public AdView adView;
	
	int[]keyIcons = {R.drawable.ic_play};	

	/**
	 * Called when the activity is created.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listar_servidores);

		emptyView = (TextView) findViewById(R.id.statusView);
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		ViewGroup l = (ViewGroup) findViewById(R.id.statusLayout);

		// Create the list that will be used to display the saved servers on the screen
		serverList = new ArrayList<String>();

		// Create the adapter that shows the server list
		adapter = new ResourceServerAdapter(this, R.layout.server_row, serverList);

		ListView list = (ListView) findViewById(R.id.listView);

		//Criar Footer
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is inflated without a parent and added before setAdapter, which older Android
		// versions require for list headers and footers.
		View footerView = inflater.inflate(R.layout.list_footer_layout, null,false);//row vazia padrão
		list.addFooterView(footerView);

		list.setAdapter(adapter);

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		MenuItem item;
		int sdkVersion = Build.VERSION.SDK_INT;
		// Item ids 0 and 1 select the add and delete cases in onOptionsItemSelected.
		item = menu.add(Menu.NONE, 0, 0, R.string.menu_add).setIcon(R.drawable.ic_menu_add);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		item = menu.add(Menu.NONE, 1, 1, R.string.deletar).setIcon(R.drawable.ic_menu_deletar);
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
			builder.setItems(itemNames, new ServerMenuListener(this));

			AlertDialog alert = builder.create();
			alert.show();
			return true;

		case 1:			
			resources = getApplicationContext().getResources();
			// Labels and checked flags are sized to the current list. Each stored entry is split
			// on ",mx," and its first piece becomes the label, so "A,mx,B" is shown as "A".
			itemNames = new CharSequence[serverList.size()];
			AlertDialog.Builder selectListServerBuilder = new AlertDialog.Builder(this);
			selectListServerBuilder.setTitle(R.string.excluir_selecionados);

			// The same array goes to the dialog, CheckedItemListener and DeleteSelectedListener,
			// so all three see the same checked state. Every flag starts false.
			boolean[] checkedAuxItems = new boolean[serverList.size()];

			for(int i = 0; i < serverList.size(); i++){
				String[]respostaServidor = serverList.get(i).split(",mx,");	
				itemNames[i] = respostaServidor[0];
				checkedAuxItems[i] = false;
			}

			selectListServerBuilder.setMultiChoiceItems(itemNames, 
					checkedAuxItems, 
					new CheckedItemListener(this, checkedAuxItems)
					).setPositiveButton(getString(R.string.sim), new DeleteSelectedListener(this, checkedAuxItems)
					).setNegativeButton(R.string.cancel, new CloseDialogListener(this));

			AlertDialog deletarServidoresAlert = selectListServerBuilder.create();
			deletarServidoresAlert.show();
			return true;
		}
		// Unknown item ids are also reported as handled.
		return true;
	}

	/**
	 * Closes the socket if one is set; any exception is printed and not rethrown. Called from
	 * onPause.
	 */
	public void closeSocket() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadServers(){
		SharedPreferences prefs = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

		// Missing or empty preferences both yield "", which the check below treats as no saved
		// servers.
		String savedServers = prefs.getString("servidoresCadastrados", "");

		if(!savedServers.equals("")){
			// Entries are separated by ",rt,", so "A,rt,B" gives two list rows.
			String[]servidores = savedServers.split(",rt,");

			Log.d("Serv", "" + prefs.getString("servidoresCadastrados", "").split(",rt,"));

			serverList.clear();

			for(int i = 0; i < servidores.length; i++)
				serverList.add(servidores[i]);

			emptyView.setVisibility(View.GONE);
		}
		else{
			emptyView.setVisibility(View.VISIBLE);
			serverList.clear();
		}

		// Runs in both branches so the list view redraws after the list is refilled or cleared.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		closeSocket();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads from preferences every time the activity returns to the foreground, so the list
		// matches what is stored.
		loadServers();     
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		if (emptyView != null && emptyView.getContext() == this) {
			emptyView = null;
		}
		super.onDestroy();
	}
}
