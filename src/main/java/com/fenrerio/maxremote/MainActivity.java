/*
 * Main screen that lists saved servers and manages their connection. onCreate bumps a launch
 * counter in the "IDEndereco" preferences. On the first count it shows a progress dialog while
 * DatabaseSeedTask inserts 26 default rows into the "teclas" table on its own thread, and then it
 * builds the list view over the static serverList. onResume either takes the one-shot isFirstRun
 * branch, which ends by finishing the activity, or checks the license flag: when it is set,
 * servers are reloaded from preferences and a ServerConnectTask thread is started, and otherwise
 * Tutorial is opened. onPause closes the shared socket and clears rodar and connected, so every
 * pause and resume pair stops and restarts the connection work.
 */
package com.fenrerio.maxremote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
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

import c.b.e_2;
import c.b.a.Ca;
import c.b.a.Kb;
import c.b.a.oc;
import c.b.c.m;
import app.commands.RemoteDatabaseHelper;
import app.remote.listeners.MainActivityCancelListener;
import app.remote.listeners.MainActivityCancelListener2;
import app.remote.listeners.WifiSettingsClickListener;
import app.remote.listeners.MainActivityCallbackListener;
import app.remote.listeners.MainActivityClickListener;
import app.remote.listeners.MainActivityOptionsListener;
import app.remote.listeners.CancelDialogListener7;
import app.remote.listeners.RemoveServersDialogListener;
import app.remote.listeners.CheckedItemListener;
import app.remote.listeners.ServerConnectTask;
import app.server.ui.ServerListAdapter;
import c.d.b.b.e.a.QZ;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	
	/**
	 * Rebuilt every time options item 0 or 1 is selected, so it holds only the labels of the most
	 * recent dialog.
	 */
	public CharSequence[] optionItems = null;
	/**
	 * Set only on the first-launch path of onCreate and dismissed by DatabaseSeedTask after
	 * seeding; on any other launch it stays null.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Backed by serverList; loadServers changes that list in place and then notifies this adapter.
	 */
	public ArrayAdapter<String> serverAdapter;

	/**
	 * Static, so closeSocket can close it without an instance. The socket, list and empty-view
	 * fields are shared by every instance and rebound on each onCreate.
	 */
	public static DatagramSocket socket;
	public static TextView emptyListLabel;
	public static List<String> serverList;
	public Button botaoAdicionar;
	public String currentServer, lastCommand;
	
	/**
	 * Read here only for logging in onResume.
	 */
	public static boolean appActive = true;

			
	/**
	 * Set true in onResume just before startServerThread and false in pararConexao on every pause.
	 */
	public boolean rodar = true;
    public boolean connected = true;

	public int timeoutMs = 3000;

	public Resources recursos = null;

	public MainActivity() {
		int[] icones = {R.drawable.m_cima_esquerda};
	}
	
	public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
    	 
            m.a( new e_2( this ) );
        	final SharedPreferences sharedPref = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        	
        	
        	sharedPref.edit().putInt("QtdExecucoesNovo", sharedPref.getInt("QtdExecucoesNovo", 0)+1).commit();	
        	Log.d("QtdExecucoesNovo", ""+sharedPref.getInt("QtdExecucoesNovo", 0));
        	if(sharedPref.getInt("QtdExecucoesNovo", 1) == 1){
        		// The dialog is shown before the thread starts, so DatabaseSeedTask always has a
        		// non-null dialog to dismiss.
        		progressDialog = ProgressDialog.show(MainActivity.this, "", getResources().getString(R.string.alertadespensa));
        		DatabaseSeedTask task = new DatabaseSeedTask();
        		task.start();  
        		Log.d("passou", ""+sharedPref.getInt("passou", 0));
        	}
		
        super.setContentView(R.layout.activity_main);
        
        MainActivityCallbackListener callbackListener = new MainActivityCallbackListener(this);		
		QZ.a().a(this, null, null, callbackListener);
		
        {	
        	// These lookups depend on the setContentView call above; without it findViewById would
        	// return null.
        	emptyListLabel = (TextView)findViewById(R.id.emptyElement);
        	// A new list is created on every onCreate, replacing the static reference that the
        	// removal dialog and loadServers read.
        	serverList = new ArrayList<String>();
	        serverAdapter = new ServerListAdapter(this, R.layout.servidor_lista, serverList);
	        ListView lista = (ListView)findViewById(R.id.listaRemoto);

	    	LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
	    	// The footer is added before setAdapter, which older ListView versions require for
	    	// footer views.
	    	lista.addFooterView(inflater.inflate( R.layout.linha_footer_list, null, false ));
	    	
	        lista.setAdapter(serverAdapter);
	        
	                
			botaoAdicionar = (Button) findViewById(R.id.botaoadicionarlista);
			botaoAdicionar.setOnClickListener(new MainActivityClickListener(this));
		}
    }
    
    //Called when the activity is resumed
    public static boolean isFirstRun;
	/**
	 * isFirstRun is static and starts false, and this branch resets it, so the branch runs at most
	 * once each time isFirstRun is set to true. The else branch runs on ordinary resumes.
	 */
	@Override
	public void onResume(){
	    super.onResume();
		SharedPreferences sharedPref = getSharedPreferences("maxRemote",Context.MODE_PRIVATE);
	    if(isFirstRun){
	    	isFirstRun = false;
	    	
	    	Log.d("Dados", ""+sharedPref.getInt("exibirPropaganda", 3));
	    	
	    	boolean exibir = true;
	    	// A missing counter reads 3, so the code below always runs. Below 3, nextInt(50)
	    	// yields 0..49, and only 0, 1 or 2 (3 chances in 50) let it run; any other roll adds 1
	    	// to the counter. After at most three skipped rolls the counter reaches 3 and the next
	    	// pass always runs.
	    	if(sharedPref.getInt("exibirPropaganda", 3) < 3){
				Random gerador = new Random();
				int numeroPropaganda = gerador.nextInt(50);
				Log.d("propaganda",""+numeroPropaganda);
				if(numeroPropaganda < 0 || numeroPropaganda > 2){
					sharedPref.edit().putInt("exibirPropaganda", sharedPref.getInt("exibirPropaganda", 3)+1).commit();
					exibir = false;
				}
			}
			if(exibir){
				{
					if ( oc.a.b() ) {
						Kb.a.a( this );
						
					} else {
						new Ca().a( this );
					}
				}
				// Resetting to 0 means the next pass through this branch rolls again.
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putInt("exibirPropaganda", 0);
				editor.commit();
			}
			// The activity finishes whether or not the block above ran.
			finish();	    	
	    }else{
			if(sharedPref.getBoolean("aceito_licenca", false)){
		    	loadServers();
		    	Log.d("ON", "RESUME");
		    	// rodar is restored here because onPause cleared it through pararConexao.
		    	rodar = true;  
				startServerThread();
			}
			else{
				Intent n = new Intent(getApplicationContext(), Tutorial.class);
			    startActivity(n);
			}
	    }
    	Log.d("Saindo", ""+isFirstRun);
		Log.d("abrir validador", ""+appActive);
	}
    
    //Close Socket On OnDisconnection
	public static void closeSocket(){
		try{
			if(socket != null){
				socket.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//Server Connection Handler
	public void startServerThread(){
		// A new thread starts on each call; it is paired with pararConexao in onPause, which
		// closes the socket and clears the flags.
		new Thread(new ServerConnectTask(this)).start();
	}

	
	// Stop connection thread
	public void pararConexao(){
	    // The socket is static, so this also closes a socket opened for any other instance.
	    try{
	    	if(socket != null){
				socket.close();
			}
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
		// The flags are cleared even if close threw.
		rodar = false;
		connected = false;
	}
	
	// Show network is close Dialog
	public void avisoRede(){
		// Any exception while building or showing the dialog is caught, so the dialog simply does
		// not appear.
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.avisodesconectado);
			builder.setMessage(R.string.mensagenaodesconectado);
			
			builder.setPositiveButton("Ok", new MainActivityCancelListener(this));
			builder.setNegativeButton(R.string.cancelar, new MainActivityCancelListener2(this));
			
			builder.setNeutralButton("Wi-Fi",new WifiSettingsClickListener(this));
			
			builder.show();
		}
		catch(Exception e){
		}
	}
	
	// Load servers configurated
	public void loadServers(){
		// All servers are stored as one string joined by ",rt,". For example "A,mx,1,rt,B,mx,2"
		// yields the two entries "A,mx,1" and "B,mx,2"; the text before ",mx," is what the removal
		// dialog shows as the name.
		SharedPreferences sharedPref = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE); 
		String dadosServidor = sharedPref.getString("servidoresCadastrados", "");
		// An empty or missing value shows the empty label and clears the list; otherwise the list
		// is replaced entry by entry.
		if(!dadosServidor.equals("")){
			String[] servidoresCadastrado = dadosServidor.split(",rt,");
			Log.d("Serv", ""+sharedPref.getString("servidoresCadastrados", "").split(",rt,"));
			serverList.clear();
			for(int i=0;i<servidoresCadastrado.length;i++){
				serverList.add(servidoresCadastrado[i]);
			}
			emptyListLabel.setVisibility(View.GONE);
		}else{
			emptyListLabel.setVisibility(View.VISIBLE);
			serverList.clear();
		}
		// Runs in both branches so the ListView always reflects the cleared or refilled list.
		serverAdapter.notifyDataSetChanged();
	}
	
	
	public boolean onCreateOptionsMenu(Menu menu) {
		int versao = Build.VERSION.SDK_INT;
		// Add the optins
        MenuItem item0 = menu.add(0,0,0, R.string.gerenciaraplic);
        item0.setIcon(R.drawable.config_hd);
        item0.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                
        MenuItem item1 = menu.add(0,1,1, R.string.exibir_remover_servidor);
        item1.setIcon(R.drawable.icon_list);
        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        
        return true;
	}		
	
	
	// Called When a option is clicked
	public boolean onOptionsItemSelected(MenuItem item) {
		
		
		// Both dialog branches assign builder; any other id returns before builder is used.
		AlertDialog.Builder builder;
		
		if(item.getItemId() == 0){
			//Options Dialog
			recursos = getApplicationContext().getResources();			
			optionItems = recursos.getStringArray(R.array.granciarapp_opcoes);
			builder = new AlertDialog.Builder(MainActivity.this);
							
			builder.setTitle(R.string.gerenciar);
			
			builder.setItems(optionItems, new MainActivityOptionsListener(this));
			
		}
		else if(item.getItemId() == 1){

			recursos = getApplicationContext().getResources();			
			// Each entry is split on ",mx," and only the first part, the name, is shown. Positions
			// stay aligned with serverList.
			optionItems = new CharSequence[MainActivity.serverList.size()];
			
			builder = new AlertDialog.Builder(MainActivity.this);
			builder.setTitle(R.string.alert_remover_servidor);
			
			// The same array goes to CheckedItemListener and to RemoveServersDialogListener, so
			// the boxes ticked in the dialog are exactly what the remove button sees. With 3
			// servers it starts as three false entries.
			final boolean[] selected = new boolean[MainActivity.serverList.size()];
			
			for (int i = 0; i < MainActivity.serverList.size(); i++) {
				// An entry with no ",mx," gives the whole entry as nomes[0].
				String[] nomes = MainActivity.serverList.get(i).split(",mx,");
				optionItems[i] = nomes[0];
				selected[i] = false;
			}
			
			builder.setMultiChoiceItems(optionItems, selected, new CheckedItemListener(this, selected)).setPositiveButton(getResources().getString(R.string.remover), new RemoveServersDialogListener(this, selected)).setNegativeButton(R.string.cancelar, new CancelDialogListener7(this));
			
		}
		else{
			return true;
		}
		
		AlertDialog alert = builder.create();
		alert.show();
				
		return true;
	}
	
	//Called when the activity is paused
	public void onPause(){
		super.onPause();
		Log.d("ON", "PAUSE");
		// Runs on every pause, so onResume must start a new connection thread.
		pararConexao();
	}
	
	//Called when the activity will start
	public void onStart(){
		super.onStart();
	}

	public void onStop(){
		super.onStop();
	}



	// Seeds the keys table with the default buttons
	private class DatabaseSeedTask extends Thread {
		
		@Override
		public void run() {
			// Runs off the UI thread so that the 26 inserts do not block the screen; it uses the
			// activity as its Context.
			Resources resources = MainActivity.this.getResources();
			// The three arrays are read in parallel by index and each needs at least 26 items; a
			// shorter array throws inside the loop, which ends the thread before the dismiss call.
			String [] nomes = resources.getStringArray(R.array.nome_teclas);
			String [] teclas = resources.getStringArray(R.array.imagem_teclas);
			String [] codigos = resources.getStringArray(R.array.comandos_teclas);
			int [] icones ={R.drawable.m_cima_esquerda,
					R.drawable.m_cima_esquerda,
					R.drawable.m_cima_esquerda, 
					R.drawable.m_cima_esquerda, 
					R.drawable.m_cima_direita, 
					R.drawable.m_cima_direita, 
					R.drawable.m_cima_direita, 
					R.drawable.m_cima_direita, 
					R.drawable.m_cima_direita, 
					R.drawable.m_cima_direita, 
					R.drawable.m_cima_direita, 
					R.drawable.m_cima_direita, 
					R.drawable.m_cima_direita, 
					R.drawable.m_cima_direita, 
					R.drawable.m_baixo_direita, 
					R.drawable.m_baixo_direita, 
					R.drawable.m_baixo_direita, 
					R.drawable.m_baixo_direita, 
					R.drawable.m_baixo_esquerda, 
					R.drawable.m_baixo_esquerda, 
					R.drawable.m_baixo_esquerda, 
					R.drawable.m_baixo_esquerda, 
					R.drawable.m_baixo_esquerda, 
					R.drawable.m_baixo_esquerda, 
					R.drawable.m_baixo_esquerda, 
					R.drawable.m_baixo_esquerda};
			
			
			String[] projection = {
					"_id",
				    "nomebotao",
				    "tecla",
				    "codigo"
				    };
			
			
			int [] icones2 ={R.drawable.m_cima_esquerda,
							R.drawable.m_cima_esquerda,
							R.drawable.m_cima_esquerda, 
							R.drawable.m_cima_esquerda, 
							R.drawable.m_cima_direita, 
							R.drawable.m_cima_direita, 
							R.drawable.m_cima_direita, 
							R.drawable.m_cima_direita, 
							R.drawable.m_cima_direita, 
							R.drawable.m_cima_direita, 
							R.drawable.m_cima_direita, 
							R.drawable.m_cima_direita, 
							R.drawable.m_cima_direita, 
							R.drawable.m_cima_direita, 
							R.drawable.m_baixo_direita, 
							R.drawable.m_baixo_direita, 
							R.drawable.m_baixo_direita, 
							R.drawable.m_baixo_direita, 
							R.drawable.m_baixo_esquerda, 
							R.drawable.m_baixo_esquerda, 
							R.drawable.m_baixo_esquerda, 
							R.drawable.m_baixo_esquerda, 
							R.drawable.m_baixo_esquerda, 
							R.drawable.m_baixo_esquerda, 
							R.drawable.m_baixo_esquerda, 
							R.drawable.m_baixo_esquerda};
			
			RemoteDatabaseHelper mDbHelper = new RemoteDatabaseHelper((Context)MainActivity.this);
			// Opening the writable database lets the helper create the schema the first time it is
			// needed.
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			
			for(int i = 0;i<26;i++){
				int icone = icones[i];
				String nome = nomes[i];
				String tecla = teclas[i];
				String codigo = codigos[i];
				
				ContentValues values = new ContentValues();
				values.put("nomebotao", nome);
	 			values.put("tecla",tecla);
	 			values.put("codigo",codigo);
				// A failed insert returns -1 without throwing, so the loop goes on with the next
				// key.
				db.insert("teclas", null, values);
			}
			// Closing the helper also closes db.
			mDbHelper.close();
			
			// Dialog.dismiss can be called off the UI thread; it posts the work to the dialog's
			// own handler.
			progressDialog.dismiss();
		}

	}

	@Override
	public void onDestroy() {
		// The label is cleared only if it belongs to this instance, so a newer instance's view
		// stays in place.
		if (emptyListLabel != null && emptyListLabel.getContext() == this) {
			emptyListLabel = null;
		}
		super.onDestroy();
	}
}
