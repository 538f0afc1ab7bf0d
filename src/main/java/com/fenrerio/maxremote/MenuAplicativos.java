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

import app.commands.RemoteDao;
import app.model.AppEntry;
import app.remote.listeners.CancelDialogListener4;
import app.remote.listeners.SavePreferenceClickListener;
import app.remote.listeners.MenuAplicativosLongClickListener;
import app.remote.listeners.MenuAplicativosItemClickListener;
import app.remote.listeners.MenuAppConfirmListener;
import app.remote.listeners.MenuAplicativosCancelListener;
import c.d.b.b.a.d_2;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the user's saved apps from RemoteDao, followed by the built-in entries from appsNames.
 */
@SuppressLint("NewApi")
public class MenuAplicativos extends Activity {
	/**
	 * Static, so every instance shares one value while the process lives. It starts at -2.
	 */
	public static long selectedId = -2;
	public SimpleAdapter adapter = null;
	
	//Array dos nomes e descricoes dos aplicativos
	public String[] names;
	public String[] descriptions;
	//Nomes e descricoes padroes
	public String[] baseNames;
	public String[] baseDescriptions;
    
    //Referência para a ListView
	public ListView listView;
	
	//Adview
	public AdView adView;
    
	//Array das relacoes dos nomes e descricoes
	public String mapKeys[] = new String[] {"Aplicativo", "Descricao"};
	
	//Ids das views de texto de cada item
	public int[] mapViewIds = new int[] { android.R.id.text1, android.R.id.text2};
	
	//Aplicativos do usuario
	public List<AppEntry> apps = null;
	public AppEntry emptyApp = new AppEntry();

	
	
	//Carrega os aplicativos a partir da base de dados interna
	public void loadApps(){
		//Insere os aplicativos do usuario e os padroes no menu
			RemoteDao joyDao = new RemoteDao(this);
			// The helper is closed right after reading. apps keeps the rows for later lookup by
			// list position.
			joyDao.openDatabase();
			this.apps = joyDao.getAll();
			joyDao.helper.close();
			
			baseNames = getResources().getStringArray(R.array.appsNames);
			baseDescriptions = getResources().getStringArray(R.array.appDescriptions);

			// Saved apps take positions 0 to apps.size()-1, and the built-ins follow. For example,
			// 3 saved and 5 built-ins give 8 rows, with built-in index 0 at row 3. appDescriptions
			// must be at least as long as appsNames, or the copy throws
			// ArrayIndexOutOfBoundsException.
			names = new String[baseNames.length + apps.size()];
			descriptions = new String[baseNames.length + apps.size()];

			int baseCount = 0;
            for (int i = 0; i < names.length; i++) {
                if(i < apps.size()){
                	names[i] = apps.get(i).name;
                	descriptions[i] = apps.get(i).description;
                }
                else if( baseCount < baseNames.length){
                	names[i] = baseNames[baseCount];
                	descriptions[i] = baseDescriptions[baseCount];
                	baseCount++;
                }
            }

			
			//Faz a associacao dos labels com os valores
			
			//Caso seja a lista de aplicativos
			List<Map<String, String>> table = new ArrayList<Map<String, String>>();
			Map<String, String>          row;
	
			
			// Row keys must match the mapKeys given to the adapter, and rows keep the order of
			// names.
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
		
		//Carrega a lista de aplicativos
		loadApps();
		
	    //Preferencias
	    SharedPreferences ep = getSharedPreferences("maxremote", MODE_PRIVATE);
	    // "maxremote" in lower case is a different preferences file from "maxRemote" in
	    // MediaYouTube. The tutorial shows while the flag is 0, which is also its value when
	    // unset. The editor goes to the neutral-button listener.
	    SharedPreferences.Editor editor = ep.edit();
		
		//Exibe uma mensagem pedindo para o usuario configurar comando personalizado
	    if (ep.getInt("exibirmensagemremotepersonalizado",0) == 0){
			new AlertDialog.Builder(this).setTitle(R.string.ios_remoto)
				.setMessage(R.string.ios_remoto_usuario_tutorial)
				.setPositiveButton("Ok", new CancelDialogListener4(this))	
				.setNeutralButton(R.string.ok_nao_exibir, new SavePreferenceClickListener(this, editor))
				.show();					
		}			

				
		//Verifica o clique longo na lista
		listView.setOnItemLongClickListener(new MenuAplicativosLongClickListener(this));

		//Verifica o evento de click na lista
		listView.setOnItemClickListener(new MenuAplicativosItemClickListener(this));
		

	}

    //Botao de adicionar sub menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    	// Single item with id 0. onOptionsItemSelected does not check the id, so any item opens
    	// the dialog.
    	menu.add(0, 0, 0, R.string.menu_add).setIcon(R.drawable.ic_content_new).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    	
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// New EditTexts are built on every selection and passed to the Ok listener, which reads
    	// them when pressed.
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);
    	final EditText name = new EditText(this);
    	final EditText description = new EditText(this);
  		//Layout utilizando como container para o nome e a descricao
  		LinearLayout myLayout = new LinearLayout(this);
  		myLayout.setOrientation(LinearLayout.VERTICAL);
  		name.setHint(R.string.name_title);
  		alert.setTitle(R.string.app);
  		description.setHint(R.string.description_title);
  		name.setPadding(5, 10, 5, 15);
  		description.setPadding(5, 10, 5, 15);
  		myLayout.addView(name);
  		myLayout.addView(description);
  		alert.setView(myLayout);
  		alert.setPositiveButton("Ok", new MenuAppConfirmListener(this, name, description));
  		alert.setNegativeButton(R.string.cancel, new MenuAplicativosCancelListener(this));
  		alert.show();
  		
        return true;
    }

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
