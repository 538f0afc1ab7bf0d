/*
 * Remote keyboard and media-control screen. onCreate binds its ImageViews, builds a vibration
 * pattern from a preference, and gives one click listener per button the activity, the Vibrator
 * and that pattern; the microphone is enabled only if a speech-recognition activity can be
 * resolved. onResume creates a Comunica connection from the saved address and port and runs it on
 * its own thread, and onPause closes it and sets it to null. Key events and recognized speech
 * become "c", "a" and "b" commands sent through that connection. checkAdCounter advances a
 * persisted counter that decides when DiceActivity.rollDice runs.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.List;

import app.ads.DiceActivity;
import app.remote.listeners.MediaClickListener;
import app.remote.listeners.VibratingMediaClick;
import app.remote.listeners.MediaKeyboardClick;
import app.remote.listeners.MediaActionClickListener;
import app.remote.listeners.MediaOptionsClickListener;
import app.remote.listeners.MediaOptionsClickListener2;
import app.remote.listeners.MediaStartActivityClickListener;
import app.remote.listeners.MediaClickListener2;
import app.remote.listeners.MediaKeyClickListener;
import app.remote.listeners.MediaKeyThreeClickListener;
import app.remote.listeners.MediaKeyListener;
import app.remote.listeners.MediaClickListener3;
import app.remote.listeners.MediaE6ClickListener;
import app.remote.listeners.MediaClickListener4;
import app.remote.listeners.MediaClickListener5;
import app.remote.listeners.MediaVibrateClickListener;
import app.remote.listeners.MediaVibrateClickListener2;
import app.remote.listeners.MediaClickListener6;
import app.remote.listeners.MediaClickListener7;

public class Media extends Activity {
	/**
	 * Null between onPause and the next onResume; onKeyDown and onKeyMultiple call it without a
	 * null check.
	 */
	public Comunica con;
	public ImageView 	micButtonLeft, 
	micButton,
	keyButtonD,
	keyButtonE,
	keyButtonF,
	keyButtonG,
	keyButtonH,
	keyButtonI,
	keyButtonJ,
	keyButtonK,
	keyButtonL,
	keyButtonM,
	keyButtonN,
	keyButtonO,
	keyButtonP,
	keyButtonQ,
	keyButtonR,
	keyButtonS,
	keyButtonT;
	
	/**
	 * optionItemsA and optionItemsB are filled and read by listeners through the static accessors
	 * at the end of the class.
	 */
	public CharSequence[] optionItemsA = null;
	public CharSequence [] optionItemsB = null;
	public Resources recursos = null;
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		
		
		//Views
		super.setContentView(R.layout.activity_media);
		

		
		// Every id must exist in activity_media; a missing one gives null and the
		// setOnClickListener call below throws.
		keyButtonK = (ImageView) findViewById(R.id.botaotecladomediak);
		keyButtonL = (ImageView) findViewById(R.id.botaotecladoLK6);
		keyButtonM = (ImageView) findViewById(R.id.botaotecladoMK5);
		keyButtonN = (ImageView) findViewById(R.id.botaotecladoN_K7);
		keyButtonO = (ImageView) findViewById(R.id.botaotecladoK2);
		keyButtonP = (ImageView) findViewById(R.id.botaotecladoPK3);
		keyButtonQ = (ImageView) findViewById(R.id.botaotecladoQK4);
		keyButtonR = (ImageView) findViewById(R.id.botaotecladoR);
		keyButtonS = (ImageView) findViewById(R.id.botaoteclado2_k);
		micButtonLeft = (ImageView) findViewById(R.id.button_microfone_k);
		micButton = (ImageView) findViewById(R.id.botaoMicrofonemedia);
		keyButtonE = (ImageView) findViewById(R.id.botaoopcoeskA);
		keyButtonD = (ImageView) findViewById(R.id.botaoopcoeskB);
		keyButtonF = (ImageView) findViewById(R.id.botaoteclado3k);
		keyButtonG = (ImageView) findViewById(R.id.botaotecladoB2k);
		keyButtonH = (ImageView) findViewById(R.id.botaoteclado2m);
		keyButtonI = (ImageView) findViewById(R.id.botaoteclado3m);
		keyButtonJ = (ImageView) findViewById(R.id.botaoteclado1m);
		keyButtonT = (ImageView) findViewById(R.id.button_voltarA);
		
		SharedPreferences sharedPref = getSharedPreferences("maxRemote",Context.MODE_PRIVATE);
		// Vibrator patterns alternate off and on durations in milliseconds, starting with off. For
		// a stored "40" this means no delay, buzz 40, pause 25, buzz 40, pause 25. A value that is
		// not a number throws NumberFormatException and aborts onCreate.
		final long[] PATTON_VIB = {0,
				Long.parseLong(sharedPref.getString("vibrar_remote", "0")),
				25,
				Long.parseLong(sharedPref.getString("vibrar_remote", "0")),
				25};
		final Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		
		keyButtonF.setOnClickListener(new MediaStartActivityClickListener(this,v, PATTON_VIB));
		keyButtonG.setOnClickListener(new MediaClickListener2(this,v, PATTON_VIB));
		keyButtonH.setOnClickListener(new MediaKeyClickListener(this,v, PATTON_VIB));
		keyButtonI.setOnClickListener(new MediaKeyThreeClickListener(this,v, PATTON_VIB));
		keyButtonJ.setOnClickListener(new MediaKeyListener(this,v, PATTON_VIB));
		keyButtonK.setOnClickListener(new MediaClickListener3(this,v, PATTON_VIB));
		keyButtonL.setOnClickListener(new MediaE6ClickListener(this,v, PATTON_VIB));
		keyButtonM.setOnClickListener(new MediaClickListener4(this,v, PATTON_VIB));
		keyButtonN.setOnClickListener(new MediaClickListener5(this,v, PATTON_VIB));
		keyButtonO.setOnClickListener(new MediaVibrateClickListener(this,v, PATTON_VIB));
		keyButtonP.setOnClickListener(new MediaVibrateClickListener2(this,v, PATTON_VIB));
		keyButtonQ.setOnClickListener(new MediaClickListener6(this,v, PATTON_VIB));
		keyButtonR.setOnClickListener(new MediaClickListener7(this,v, PATTON_VIB));
		keyButtonS.setOnClickListener(new MediaClickListener(this,v, PATTON_VIB));
		keyButtonT.setOnClickListener(new VibratingMediaClick(this,v, PATTON_VIB));
		
		micButtonLeft.setOnClickListener(new MediaKeyboardClick(this,v, PATTON_VIB));
        PackageManager pm = getPackageManager();
        // queryIntentActivities returns an empty list when no activity handles speech recognition,
        // which disables the microphone.
        List activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() != 0) {
            micButton.setOnClickListener(new MediaActionClickListener(this,v, PATTON_VIB));
        } else {
        	micButton.setEnabled(false);
            Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
        }
        
        keyButtonD.setOnClickListener(new MediaOptionsClickListener(this,v, PATTON_VIB));
        keyButtonE.setOnClickListener(new MediaOptionsClickListener2(this,v, PATTON_VIB));
        
        
        //Chamar Anuncio
        if(checkAdCounter()){
        	// Runs only when checkAdCounter returns true for this creation.
        	DiceActivity.rollDice();
        	int value = DiceActivity.value;
        }
        
	} 
	
	
    // Fire an intent to start the speech recognition activity.
    private void startSpeechRecognition(){
        // Request code 999 is the one onActivityResult checks; the intent asks for a single
        // free-form result and shows the dizer prompt.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, Media.class.getPackage().getName());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.dizer));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

        startActivityForResult(intent, 999);
    }    

    public InputMethodManager inputMethodManager;
    
    //Check ADS Info
    public boolean checkAdCounter(){

		// c is propagandaContador and n is proximaPropaganda, whose default is periodo_ads or, if
		// that is missing, 20. With the defaults each call from c=0 to 19 returns false and adds
		// 1; at c=20=n it returns true, sets n to 40 and c to 21. The next true result comes at
		// c=40.
		SharedPreferences sharedPref = getSharedPreferences("maxRemote",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		final int PROPAGANDA = 20;
		
		int proximaPropagandaReceiver = sharedPref.getInt("proximaPropaganda",sharedPref.getInt("periodo_ads", PROPAGANDA));
		String status = "", status2 = "";
		status += sharedPref.getInt("periodo_ads", 20)+"proximaPropaganda";
		int propagConta = sharedPref.getInt("propagandaContador", 0);
		status += propagConta+"  ";
		status += sharedPref.getInt("proximaPropaganda", PROPAGANDA)+"";
		Log.d("", status);
		// If periodo_ads was lowered so that c is already past n, n becomes c+1 without counting
		// this call. The next call then raises c to n, and the call after that returns true.
		if(propagConta > proximaPropagandaReceiver){
			status2 += sharedPref.getInt("propagandaContador", 0)+"  ";
			status2 += sharedPref.getInt("proximaPropaganda", PROPAGANDA)+"";
			Log.d("Antes", status2);
			editor.putInt("proximaPropaganda", sharedPref.getInt("propagandaContador", 0)+1);
			editor.commit();
			status2 = "";
			status2 += sharedPref.getInt("propagandaContador", 0)+"  ";
			status2 += sharedPref.getInt("proximaPropaganda", PROPAGANDA)+"";
			Log.d("Depois", status2);
			return false;
		}else if(propagConta == proximaPropagandaReceiver){
			editor.putInt("proximaPropaganda", sharedPref.getInt("periodo_ads", PROPAGANDA) + sharedPref.getInt("propagandaContador", 0));
			editor.commit();
			editor.putInt("propagandaContador", sharedPref.getInt("propagandaContador", 0)+1);
			editor.commit();
			return true;
		}else{	
		
			editor.putInt("propagandaContador", sharedPref.getInt("propagandaContador", 0)+1);
			editor.commit();
			
			return false;
		}
	}

    /**
     * Volatile because a SendTextTask thread may write it after a failure while onResume reads it
     * on the UI thread.
     */
    private volatile String pendingText = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        //If Voice recognition is successful then it returns RESULT_OK
        if(requestCode == 999 && resultCode == RESULT_OK) {
        	// The result list's text form looks like "[hello world]"; the two replacements turn it
        	// into "hello world " with a trailing space.
        	String palavra = String.valueOf(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
        	
        	palavra = palavra.replace("[", "");
			palavra = palavra.replace("]", " ");
			
        	
			// Sent on its own thread, not the UI thread, once onResume has a connection.
			if(con != null){
				SendTextTask connection = new SendTextTask(palavra);
	    		connection.start();
			}else{
				pendingText = palavra;
			}
  
        	
        }

	    super.onActivityResult(requestCode, resultCode, data);
    	
    }
    
    //Add prefix and send the text to the server
    private class SendTextTask extends Thread{
    	
    	/**
    	 * Sends one text as a "c" command off the UI thread.
    	 */
    	public String text = "";
    	public SendTextTask(String text){
    		this.text = text;
    	}
		@Override
		public void run() {
			// If onPause has nulled con by now, the text waits for onResume.
			try{
				if(text != null){
					// The "c" prefix matches the one onKeyDown uses for typed characters. Any
					// exception, including a NullPointerException when con is null, puts the text
					// back into pendingText for the next onResume.
					con.setSecondCommand("c"+text);
				}
			}catch(Exception e){
				pendingText = text;
			}
		}
    }
   
    public void onDestroy(){
    	// Resets DiceActivity's shared state when this screen is destroyed.
    	DiceActivity.reset();
    	super.onDestroy();
    }
    
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Printable ASCII from 32 to 126 is sent as "c" plus the character. The space key is
    	// left to the KEYCODE_SPACE branch, so only one command is sent for it.
    	char c = (char) event.getUnicodeChar();
		if(c >= ' ' && c <= '~' && keyCode != KeyEvent.KEYCODE_SPACE){
	    	Log.i("if","" + c);
			con.setFirstCommand("c" + c);
		}
    	
    	
    	// Enter, Delete and Space each send a pair of commands, an "a" code through the first
    	// command and a "b" code through the fifth.
    	if(keyCode == KeyEvent.KEYCODE_ENTER){
    		con.setFirstCommand("a10");
    		con.setFifthCommand("b10");
    	}else if(keyCode == KeyEvent.KEYCODE_DEL){
    		con.setFirstCommand("a08");
    		con.setFifthCommand("b08");
    	}else if(keyCode == KeyEvent.KEYCODE_SPACE){
    		con.setFirstCommand("a32");
    		con.setFifthCommand("b32");
    	}
    	
    	
	    // The event is passed on afterwards, so default handling such as the back key still runs.
	    return super.onKeyDown(keyCode, event);
	}
    
    public String lastText = "";
    /**
     * getCharacters is non-null for multi-character events, such as committed input text. The text
     * is sent unless it contains the text sent last time: after "ab", an "abc" event is not sent
     * but "xy" is. lastText is updated in every case after the null check, and returning true
     * consumes the event.
     */
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		 	
		 	String c = event.getCharacters();
		 	if(c == null){
		 		return true;
		 	}
		 	if(lastText.equals("")){
		 		con.setSecondCommand("c"+event.getCharacters());
		 	}else if(!c.contains(lastText)){
		 		con.setSecondCommand("c"+event.getCharacters());
		 	}
		 	lastText = event.getCharacters();
	        return true; // always eat it!
	 }
    
    @Override
    public void onPause(){
    	// Closing and nulling the connection here makes onResume build a new one on the next
    	// resume.
    	if(con != null){
    		con.close();
    		con = null;
    		Log.i("Life","Destruiu "+con);
    	}
    	super.onPause();
    }
   
    @Override
    public void onResume(){
    	super.onResume();
    	// Address and port come from the "IDEndereco" preferences with empty defaults and are
    	// passed to Comunica as strings; the connection runs on a thread named "envio".
    	if(con == null){
    		SharedPreferences PrefServ = getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
    		String enderecoIP = PrefServ.getString("PrefEndereco", "");
    		String enderecoPorta = PrefServ.getString("PrefPorta", "");
    		con = new Comunica(enderecoIP,enderecoPorta);
    		new Thread(con,"envio").start();
    	}
    	// Runs after con exists, so text stored while paused or after a failed send is retried;
    	// pendingText is cleared at once while the task sends in the background.
    	if(pendingText != null){
    		new SendTextTask(pendingText).start();
    		pendingText = null;
    	}
    }
    
    @Override
    public void onStart(){
    	super.onStart();
    	
    
    }
    
    @Override
    public void onStop(){
    	super.onStop();
    }
    
	// Static access used by the listeners
	public static Resources setResources(Media m, Resources r) { return m.recursos = r; }
	public static Resources getResources(Media m) { return m.recursos; }
	public static CharSequence[] setItemsPrimary(Media m, CharSequence[] i) { return m.optionItemsA = i; }
	public static CharSequence[] getItemsPrimary(Media m) { return m.optionItemsA; }
	public static CharSequence[] setItemsSecondary(Media m, CharSequence[] i) { return m.optionItemsB = i; }
	public static CharSequence[] getItemsSecondary(Media m) { return m.optionItemsB; }
	/**
	 * Calls startActivityForResult on m, so the recognition result comes back to that Media's
	 * onActivityResult.
	 */
	public static void startSpeechRecognitionFor(Media m) { m.startSpeechRecognition(); }
}
