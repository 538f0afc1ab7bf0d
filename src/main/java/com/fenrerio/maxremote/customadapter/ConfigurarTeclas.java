/*
 * Shows 26 key bindings stored through KeyBindingDao, and fills the store from resources the first
 * time it is empty. onCreate opens the DAO and loads every entry. If none exist, it builds 26
 * Remote records from keyIcons plus three string-array resources and inserts them. Otherwise
 * fillSettings copies the stored entries into the parallel arrays. The list on screen is backed by
 * savedEntries, not entries. savedEntries is read from the database on a fresh start or restored
 * from the instance state, and onSaveInstanceState writes it back under the same key.
 */
package com.fenrerio.maxremote.customadapter;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import app.commands.KeyBindingDao;
import app.model.Remote;
import com.fenrerio.maxremote.R;
import app.server.ui.KeyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ConfigurarTeclas extends Activity {
	public List<Remote> entries;
	public Remote currentEntry;
	/**
	 * The four arrays are parallel and indexed 0 to 25, one slot per key. fillSettings and the
	 * seeding loop both walk exactly 26 slots.
	 */
	public String[]keyValues = new String[26];
	public String[]keyNames = new String[26];
	public String[]keyLabels = new String[26];
	/**
	 * Holds 26 drawables (4 play, 10 arrow, 4 pause, 8 bt). Each value seeds the id of a new
	 * Remote when the store is empty, and fillSettings overwrites it with the stored id otherwise.
	 */
	public int[]keyIcons = {
			R.drawable.ic_play,
			R.drawable.ic_play,
			R.drawable.ic_play,
			R.drawable.ic_play,
			R.drawable.ic_arrow,
			R.drawable.ic_arrow,
			R.drawable.ic_arrow,
			R.drawable.ic_arrow,
			R.drawable.ic_arrow,
			R.drawable.ic_arrow,
			R.drawable.ic_arrow,
			R.drawable.ic_arrow,
			R.drawable.ic_arrow,
			R.drawable.ic_arrow,
			R.drawable.ic_pause,
			R.drawable.ic_pause,
			R.drawable.ic_pause,
			R.drawable.ic_pause,
			R.drawable.ic_bt,
			R.drawable.ic_bt,
			R.drawable.ic_bt,
			R.drawable.ic_bt,
			R.drawable.ic_bt,
			R.drawable.ic_bt,
			R.drawable.ic_bt,
			R.drawable.ic_bt,
			};
	public Resources resources = null;
	public KeyBindingDao database;
	public List<Remote> savedEntries;
	public AdView adView;
	
	/**
	 * Copies entry x into slot x of each array, using the same field-to-array pairing as the
	 * seeding loop so values read back where they were written. Throws IndexOutOfBoundsException
	 * if entries holds fewer than 26 items.
	 */
	public void fillSettings(){
		Log.d("PREENCHE CONFIGURACOES", "");
		for(int x = 0; x < 26; x++){
			Remote aux = entries.get(x);
			keyIcons[x] = entries.get(x).id;
			keyLabels[x] = entries.get(x).name;
			keyNames[x] = entries.get(x).icon;
			keyValues[x] = entries.get(x).sequence;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    Log.d("EXAMPLE3", "onCreate");
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.configurar_teclas);
	    database = new KeyBindingDao(this);
	    database.open();
	    entries = database.getAll();
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	    
	    // An empty store means first run. Here the resource arrays replace the 26-slot arrays, so
	    // each of those resources must hold at least 26 items or the loop fails at index 26.
	    if(entries.isEmpty()){
			Log.d("CURSOR", "list state restores");
	    	resources = getResources();		
			keyLabels = resources.getStringArray(R.array.nome_teclas);
			keyNames = resources.getStringArray(R.array.imagem_teclas);
			keyValues = resources.getStringArray(R.array.comandos_teclas);
	    	for(int i = 0; i < 26; i++){
	    		currentEntry = new Remote();
	    		currentEntry.id = keyIcons[i];
	    		currentEntry.name = keyLabels[i];
	    		currentEntry.icon = keyNames[i];
	    		currentEntry.sequence = keyValues[i];
	    		database.insert(currentEntry);
	    		Log.i("Gravando no vetor", keyLabels[i] + " " + keyNames[i] + " " + keyValues[i]);
	    	}
	    }
	    else{
	    	fillSettings();
	    }
	    
	    
	    // On a fresh start the list is read after any seeding above, so newly inserted rows appear
	    // in the first display.
	    if (savedInstanceState == null) {
	        Log.d("EXAMPLE3", "getting the person list");
	        // new activity, create new item list
	        savedEntries = new ArrayList<Remote>();
	        savedEntries = database.getAll();
	    } else {
	        // the activity has been killed and recreated, restore the item list
	        savedEntries = (ArrayList<Remote>)savedInstanceState.getSerializable("SAVED_STATE_KEY");
	    }

	    KeyAdapter adapter = new KeyAdapter(this, R.layout.row_teclas, savedEntries);
	    
	    ListView list = (ListView) findViewById(R.id.listView);
	    list.setAdapter(adapter);
	}

	// save the listed items to the activity state
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
	    super.onSaveInstanceState(outState);
	    // Stores the list under the same key that onCreate reads back when the activity is
	    // recreated.
	    outState.putSerializable("SAVED_STATE_KEY", (ArrayList<Remote>)savedEntries);
	    Log.d("EXAMPLE3", "state saved");
	}

	@Override
	protected void onDestroy() {
	    // Closes the DAO's helper only if onCreate got far enough to create the DAO.
	    if (database != null) {
	        database.helper.close();
	    }
	    super.onDestroy();
	}
}
