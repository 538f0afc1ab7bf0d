package com.fenrerio.maxremote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.remote.listeners.CancelDialogListener;
import app.commands.JoystickDao;
import app.model.JoystickEntry;
import app.remote.listeners.MenuJoysticksCancelListener;
import app.remote.listeners.MenuJoysticksDialogListener;
import app.remote.listeners.MenuJoysticksLongClickListener;
import app.remote.listeners.JoystickMenuItemClickListener;
import app.remote.listeners.JoystickSaveClickListener;
import c.d.b.b.a.d_2;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the user's joysticks from JoystickDao, followed by the built-in ones from joystickNames.
 */
@SuppressLint("NewApi")
public class MenuJoysticks extends Activity {
    //Referência para a View do Ad
	public AdView adView;
	
	//Referência para a ListView
	public ListView listView;
	
	public List<JoystickEntry> joysticks = null;
	public SimpleAdapter adapter = null;
	
	//Array dos nomes dos joysticks e componentes
	public String[] names;
	public String[] descriptions;
	//Nomes e componentes padroes
	public String[] baseNames;
	public String[] baseDescriptions;
	
	//Array das relacoes dos nomes e descricoes
	public String mapKeys[] = new String[] {"Joystick", "Componentes"};
	
	//Ids das views de texto de cada item
	public int[] mapViewIds = new int[] { android.R.id.text1, android.R.id.text2};
	
	/**
	 * Static, so every instance shares one value. It starts at -1, unlike -2 in MenuAplicativos.
	 */
	public static long selectedId = -1;
	
	//Carrega os joysticks a partir da base de dados interna
	public void loadJoysticks(){
	    //Insere os joysticks do usuario e os padroes no menu
		JoystickDao joyDao = new JoystickDao(this);
		// The helper is closed right after getAll. joysticks keeps the entries for lookup by list
		// position.
		joyDao.open();
		this.joysticks = joyDao.getAll();
		joyDao.helper.close();
		
		baseNames = getResources().getStringArray(R.array.joystickNames);
		baseDescriptions = getResources().getStringArray(R.array.joystickDescriptions);

		// Saved joysticks come first. For example, 2 saved and 4 built-in give 6 rows, with
		// built-in index 0 at row 2. joystickDescriptions must be at least as long as
		// joystickNames, or the copy throws ArrayIndexOutOfBoundsException.
		names = new String[baseNames.length + joysticks.size()];
		descriptions = new String[baseNames.length + joysticks.size()];

		int baseCount = 0;
        for (int i = 0; i < names.length; i++) {
            if(i < joysticks.size()){
            	names[i] = joysticks.get(i).name;
				descriptions[i] = joysticks.get(i).description;
            }
            else if( baseCount < baseNames.length){
            	names[i] = baseNames[baseCount];
				descriptions[i] = baseDescriptions[baseCount];
        		baseCount++;
            }
        }

		
		//Faz a associacao dos labels com os valores
		List<Map<String, String>> table = new ArrayList<Map<String, String>>();
		Map<String, String> row;

		// Keys must match the mapKeys given to the adapter ("Joystick", "Componentes").
		for (int i = 0; i < names.length; i++) {
			row = new HashMap<String, String>();
			row.put(mapKeys[0], names[i]);
			row.put(mapKeys[1], descriptions[i]);
			table.add(row);
		}   

		//Vincula o list map com a ListView para exibir as informacoes
		//             this,
		//             data map - associations between name and element
		//             Layout - layout used to draw the elements
		//             mapKeys - map keys to show
		//             mapViewIds - Ids of elements to put the values in
		adapter = new SimpleAdapter(
				this,
				table,
				android.R.layout.simple_list_item_2,
				mapKeys,
				mapViewIds);

		//Define o adapter para a activity
		listView.setAdapter(adapter);
	}

	// Called when the activity is first created.
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		//Inicializacao do lista de informacoes
		listView = (ListView)findViewById(R.id.MenuListView);
		
	    // Look up the AdView as a resource and load a request.
		adView = (AdView)this.findViewById(R.id.adView);
	    d_2 request = new d_2.a_2().a();
	    adView.a(request);
	    
	    //container
	    ViewGroup container = (ViewGroup)findViewById(R.id.native_ad_container);
		
		
		// Must run after listView is assigned, since loadJoysticks sets its adapter.
		loadJoysticks();
		
	    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    
	    //Preferencias
	    SharedPreferences ep = getSharedPreferences("maxremote", MODE_PRIVATE);
	    // Uses "maxremote" in lower case. The tutorial shows while
	    // exibirmensagemjoystickpersonalizado is 0 or unset, and the editor is handed to the
	    // neutral-button listener.
	    SharedPreferences.Editor editor = ep.edit();
		
		//Exibe uma mensagem pedindo para o usuario configurar comando personalizado
	    if (ep.getInt("exibirmensagemjoystickpersonalizado",0) == 0){
			new AlertDialog.Builder(this).setTitle(R.string.ios_joystick)
				.setMessage(R.string.joystick_usuario_tutorial)
				.setPositiveButton("Ok", new MenuJoysticksCancelListener(this))	
				.setNeutralButton(R.string.ok_nao_exibir, new MenuJoysticksDialogListener(this, editor))
				.show();					
		}

		//Verifica o clique longo na lista
		listView.setOnItemLongClickListener(new MenuJoysticksLongClickListener(this));

		//Verifica o evento de clicar
		listView.setOnItemClickListener(new JoystickMenuItemClickListener(this));

	    int sdkVersion = Build.VERSION.SDK_INT;
	}
		
	//Cria o botao de adicionar joystick
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			// One always-visible item with id 0. onOptionsItemSelected opens the add dialog for
			// any item without checking the id.
			menu.add(0, 0, 0, R.string.add_joystick).setIcon(R.drawable.ic_content_new).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			return true;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Fresh EditTexts are built on each selection. JoystickSaveClickListener receives them
			// and reads their text on Ok.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
	  		final EditText name = new EditText(this);
	  		final EditText description = new EditText(this);
	  		//Layout utilizando como container para o nome e a descricao
	  		LinearLayout myLayout = new LinearLayout(this);
	  		myLayout.setOrientation(LinearLayout.VERTICAL);
	  		name.setHint(R.string.name_title);
	  		alert.setTitle(R.string.joystick);
	  		description.setHint(R.string.description_title);
	  		name.setPadding(5, 10, 5, 15);
	  		description.setPadding(5, 10, 5, 15);
	  		myLayout.addView(name);
	  		myLayout.addView(description);
	  		alert.setView(myLayout);
	  		alert.setPositiveButton("Ok", new JoystickSaveClickListener(this, name, description));
	  		alert.setNegativeButton(R.string.cancel, new CancelDialogListener(this));
	  		alert.show();
	  		
			return true;
		}
		
		@Override
		public void onStart(){
			super.onStart();
			
		}
		
		@Override
		public void onStop(){
			super.onStop();
		}

}
