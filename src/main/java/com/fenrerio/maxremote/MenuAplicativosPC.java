package com.fenrerio.maxremote;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.remote.listeners.MenuAplicativosPCItemClickListener;
import c.d.b.b.a.d_2;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixed list of PC operations built only from resources, with no database read.
 */
public class MenuAplicativosPC extends Activity
{
   	//Referencia da classe responsavel por enviar os dados do server
	public Comunica comunica; 
	
	//Opcoes definidas para a apresentacao do menu
    public CharSequence[] labels = null;
    
    //Array dos nomes e descricoes das operacoes
	public String[] names;
	public String[] descriptions;
	
	//Adview
	public AdView adView;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        
    	ListView listagem = (ListView) findViewById(R.id.MenuListView);
    	
	    // Look up the AdView as a resource and load a request.
		adView = (AdView)this.findViewById(R.id.adView);
	    d_2 request = new d_2.a_2().a();
	    adView.a(request);
	    
	    //container
	    ViewGroup container = (ViewGroup)findViewById(R.id.native_ad_container);
	    
        //Obtem as opcoes os comandos e as descricoes
    	labels = getResources().getStringArray(R.array.pcAppText);
    	// names and descriptions are indexed together, so pcAppDescriptions needs at least as many
    	// entries as pcAppLabels. Rows follow the order of names.
    	names = getResources().getStringArray(R.array.pcAppLabels);
    	descriptions = getResources().getStringArray(R.array.pcAppDescriptions);        
        //Mapa das operacoes do PC - Construcao da tabmela utilizando lista
		List<Map<String,String>> table = new ArrayList<Map<String, String>>();
		Map<String, String>          row;
		//Array das relacoes
		String mapKeys[] = new String[] {"Aplicativo", "Descricao"};
		
		//Ids das views de texto de cada item
		int[] mapViewIds = new int[] { android.R.id.text1, android.R.id.text2};
		
		// Populacao dos dados das keys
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
		SimpleAdapter sa = new SimpleAdapter(
				this,
				table,
				android.R.layout.simple_list_item_2,
				mapKeys,
				mapViewIds);
		
        //Define o adapter para a activity
		listagem.setAdapter(sa);
		
		//Verifica o evento de click na lista
		listagem.setOnItemClickListener(new MenuAplicativosPCItemClickListener(this));
		
    }
    
    //Conecta ao servidor quando a janela fica ativa
    @Override
    public void onResume()
    {
    	super.onResume();
    	//Le os dados do aplicativo
        SharedPreferences ep = getSharedPreferences("IDEndereco", MODE_PRIVATE);
        String ipEndereco = ep.getString("PrefEndereco", "");
        String port = ep.getString("PrefPorta", "");
        
        
        //Conecta ao servidor
        if(comunica==null){
        	// Connects only when comunica is null; onStop closes and clears it. When nothing is
        	// saved, the empty address and port are passed on as they are.
        	comunica = new Comunica(ipEndereco,port);
			new Thread(comunica, "envio").start();
        }
    	
    }
    
    //Obtem as opcoes
    public static CharSequence[] getLabels(MenuAplicativosPC atividade){
    	// Static accessor for the pcAppText labels. It returns null before onCreate has run.
    	return atividade.labels;
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    }

    @Override
    public void onStop() {
    	if(comunica!=null){
    		comunica.close();
    		comunica=null;
    	}
    	super.onStop();
    }
}
