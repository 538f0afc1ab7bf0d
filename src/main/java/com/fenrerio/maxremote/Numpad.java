/*
 * Runs a keypad screen that turns button taps, hardware keys, typed text and speech results into
 * command strings for a Comunica connection. onCreate binds each ImageView to a listener built
 * from this activity, one Vibrator and one shared vibration pattern, and gives the mic button a
 * listener only when a speech recognizer is installed. The connection exists from onResume, which
 * builds it from the "IDEndereco" preferences and starts it on its own thread, until onPause,
 * which closes it and sets it to null. Recognized text that arrives while the connection is null
 * is kept in pendingText and sent on the next onResume. checkAdsDue compares an ad counter kept in
 * the "maxRemote" preferences with its next threshold once per creation.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.commands.CommandSender;
import app.remote.listeners.NumpadClickListener;
import app.remote.listeners.VibratingNumpadClick;
import app.remote.listeners.NumpadSendA48Listener;
import app.remote.listeners.NumpadSendA44Listener;
import app.remote.listeners.NumpadEntryClickListener;
import app.remote.listeners.NumpadKeyboardClickListener;
import app.remote.listeners.NumpadClickListener2;
import app.remote.listeners.NumpadOptionsClickListener;
import app.remote.listeners.NumpadClickListener3;
import app.remote.listeners.NumpadKeyPressListener;
import app.remote.listeners.NumpadAltKeyPressListener;
import app.remote.listeners.NumpadClickListener4;
import app.remote.listeners.NumpadClick45Listener;
import app.remote.listeners.NumpadClickListener5;
import app.remote.listeners.NumpadClickListener6;
import app.remote.listeners.NumpadPairOneClick;
import app.remote.listeners.NumpadPairTwoClick;
import app.remote.listeners.NumpadClickListener7;
import app.remote.listeners.NumpadVibrateClickListener;
import app.remote.listeners.NumpadVibrate52ClickListener;
import app.remote.listeners.NumpadVibrate53ClickListener;
import app.remote.listeners.NumpadClickListener8;
import app.remote.listeners.NumpadClickListener9;
import app.ads.DiceActivity;

/**
 * Listeners get this activity as their first argument, so the public fields and static accessors
 * below are the state they can reach.
 */
public class Numpad extends Activity {
	
	//Image View's:

	public ImageView buttonX,
	buttonMic,buttonQ,buttonF,
	buttonG,buttonH,buttonJ,buttonK,buttonL,buttonM,
	buttonI,buttonU,buttonO,buttonR,buttonS,buttonT,
	buttonP,buttonN,buttonV,buttonW,buttonTop,buttonBackspace,buttonEnter;
		
	/**
	 * Null from onPause until onResume builds a new one. onKeyDown and onKeyMultiple call it with
	 * no null check, so they assume key events only come while the activity is resumed.
	 */
	public Comunica comunica;
	/**
	 * Written on a SpeechResultThread and read on the UI thread in onResume, so volatile makes the
	 * write visible across threads. It holds at most one text, and a newer text replaces an older
	 * one.
	 */
	private volatile String pendingText = null;
	
	public InputMethodManager inputMethodManager;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numpad);

					buttonTop=(ImageView)findViewById(R.id.buttonTop);
					buttonMic=(ImageView)findViewById(R.id.buttonMic);

					buttonEnter=(ImageView)findViewById(R.id.buttonEnter);
					buttonBackspace=(ImageView)findViewById(R.id.buttonBackspace);
					
					 buttonF=(ImageView) findViewById(R.id.buttonF);
					 buttonG=(ImageView) findViewById(R.id.buttonG);
					 buttonH=(ImageView) findViewById(R.id.buttonH);
					 buttonI=(ImageView) findViewById(R.id.buttonI);
					 buttonJ=(ImageView) findViewById(R.id.buttonJ);
					 buttonK=(ImageView) findViewById(R.id.buttonK);
					 buttonL=(ImageView) findViewById(R.id.buttonL);
					 buttonM=(ImageView) findViewById(R.id.buttonM);
					 buttonN=(ImageView) findViewById(R.id.buttonN);
					 buttonO=(ImageView) findViewById(R.id.buttonO);
					 buttonP=(ImageView) findViewById(R.id.buttonP);
					 buttonQ=(ImageView) findViewById(R.id.buttonQ);
					 buttonR=(ImageView) findViewById(R.id.buttonR);
					 buttonS=(ImageView) findViewById(R.id.buttonS);
					 buttonT=(ImageView) findViewById(R.id.buttonT);
					 buttonU=(ImageView) findViewById(R.id.buttonU);
					 buttonV=(ImageView) findViewById(R.id.buttonV);
					 buttonW=(ImageView) findViewById(R.id.buttonW);
					 buttonX=(ImageView) findViewById(R.id.buttonX);
					
					SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
					
					// The vibration length is stored as a string. Long.parseLong throws
					// NumberFormatException for a non-numeric value, which ends onCreate before
					// any listener is set.
					String VibrateInfo =prefs.getString("vibrar_remote", "0");
					
					long Vibration=Long.parseLong(VibrateInfo);
					// Vibrator patterns alternate off and on times in ms, starting with off. For
					// "vibrar_remote" = "40" this gives no delay, 40 ms on, 25 ms off, 40 ms on,
					// 25 ms off. The default "0" gives pulses of zero length.
					long [] Pattern={0, Vibration, 25, Vibration, 25};
					final Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
					
					// Every listener gets the same Vibrator and the same Pattern array instance.
					buttonF.setOnClickListener(new NumpadEntryClickListener(this,vibrator,Pattern));
					buttonG.setOnClickListener(new NumpadKeyPressListener(this,vibrator,Pattern));
					buttonH.setOnClickListener(new NumpadAltKeyPressListener(this,vibrator,Pattern));
					buttonI.setOnClickListener(new NumpadClickListener4(this,vibrator,Pattern));
					buttonJ.setOnClickListener(new NumpadClick45Listener(this,vibrator,Pattern));
					buttonQ.setOnClickListener(new NumpadClickListener5(this,vibrator,Pattern));
					
					buttonK.setOnClickListener(new NumpadClickListener6(this,vibrator,Pattern));
					buttonL.setOnClickListener(new NumpadPairOneClick(this,vibrator,Pattern));
					buttonM.setOnClickListener(new NumpadPairTwoClick(this,vibrator,Pattern));
					buttonN.setOnClickListener(new NumpadClickListener7(this,vibrator,Pattern));
					buttonU.setOnClickListener(new NumpadVibrateClickListener(this,vibrator,Pattern));
					buttonO.setOnClickListener(new NumpadVibrate52ClickListener(this,vibrator,Pattern));
					buttonP.setOnClickListener(new NumpadVibrate53ClickListener(this,vibrator,Pattern));
					buttonR.setOnClickListener(new NumpadClickListener8(this,vibrator,Pattern));
					buttonS.setOnClickListener(new NumpadClickListener9(this,vibrator,Pattern));
					buttonT.setOnClickListener(new NumpadClickListener(this,vibrator,Pattern));
					
					
					buttonX.setOnClickListener(new VibratingNumpadClick(this,vibrator,Pattern));
					buttonV.setOnClickListener(new NumpadSendA48Listener(this,vibrator,Pattern));
					
					buttonW.setOnClickListener(new NumpadSendA44Listener(this,vibrator,Pattern));
					
					buttonTop.setOnClickListener(new NumpadKeyboardClickListener(this,vibrator,Pattern));
					
					//Inicio do reconhecimento de voz
					if (getPackageManager().queryIntentActivities(  
							new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size() == 0)
					{  
						// No activity answers ACTION_RECOGNIZE_SPEECH, so the mic is disabled and
						// never gets a listener. The toast appears on every creation of this
						// screen.
						buttonMic.setEnabled(false);
						Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
					}
					else
						buttonMic.setOnClickListener(new NumpadClickListener2(this,vibrator,Pattern));
					
					//Fim  do reconhecimento de voz
					
					buttonEnter.setOnClickListener(new NumpadOptionsClickListener(this,vibrator,Pattern));
					buttonBackspace.setOnClickListener(new NumpadClickListener3(this,vibrator,Pattern));					
				
					// Carregar propaganda se for devida:
					if(checkAdsDue())
					{
						//Propaganda do numpad
						DiceActivity.rollDice();
						
						int numero= DiceActivity.value;
					}
	}
	@Override
	public void onDestroy()
	{
		// Runs on every destruction, whether or not checkAdsDue returned true in onCreate.
		DiceActivity.reset();
		super.onDestroy();
	}
	/**
	 * onActivityResult uses this code to pick out results from the recognizer started in
	 * startSpeechRecognition.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 999;
	public CharSequence[] items = null;
	public CharSequence[] labels=null;
	/**
	 * A static entry point that takes the activity as an argument, in the same style as the
	 * accessors below.
	 */
	public static void launchSpeechRecognition(Numpad main){
		main.startSpeechRecognition();
	}
	/**
	 * The result comes back later in onActivityResult under VOICE_RECOGNITION_REQUEST_CODE.
	 * EXTRA_MAX_RESULTS 1 asks for a single result, so the list there holds one phrase.
	 */
	public final void startSpeechRecognition() {

		//Abrir tela de seleção do speech
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		//Específico para pedir comandos ao app
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, 
				Numpad.class.getPackage().getName());

		//Mensagem de prompt
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.info_voice_recognizer));

		//Modelo de linguagem
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		//Limitar número de resultados
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		//Iniciar activity
		startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	}

	public Resources  resources=null;
	/**
	 * Each static setter stores the value in the given instance and returns it. setItems(main,
	 * arr), for example, returns arr.
	 */
	public static Resources setResources(Numpad main,Resources recursos) 
	{
		return main.resources=recursos;

	}

	public static CharSequence[] getItems(Numpad main) {
		return main.items;
	}

	public static CharSequence[] getLabels(Numpad main) {
		return main.labels;
	}

	public static Resources getResources(Numpad main) {
		return main.resources;
	}
	

	public static CharSequence[] setItems(Numpad main,CharSequence[] Itens)
	{
		return main.items=Itens;
		
	}
	public static CharSequence[] setLabels(Numpad main,CharSequence[] Names)
	{
		return main.labels=Names;
		
	}

	/**
	 * Sends recognized text off the UI thread. If comunica was nulled by onPause before run, the
	 * exception is caught and the text waits for onResume.
	 */
	private class SpeechResultThread extends Thread {

		public String text;

		public SpeechResultThread(String text){
			this.text = text;
		}

		public void run(){
			try{
				//Enviar o texto reconhecido
				if(text != null)
				{
					// Uses the same "c" prefix that onKeyDown puts before single typed characters.
					// If onPause has set comunica to null, the NullPointerException is caught
					// below.
					comunica.setSecondCommand("c"+text);
				}
			}
			catch(Exception ex)
			{
				pendingText = text;

			}
		}
		
	};
	/**
	 * Returns true only on the call where the counter equals the threshold. With no keys saved,
	 * the threshold defaults to 20, so a counter of 20 returns true. A counter of 5 takes the last
	 * branch, and a counter of 25 against 20 takes the middle branch. Both of those return false.
	 */
	public boolean checkAdsDue()
	{
		SharedPreferences offerPWSH=getSharedPreferences("maxRemote", MODE_PRIVATE);
		SharedPreferences.Editor offerPWSHE=offerPWSH.edit();
		StringBuilder logLine=CommandSender.startLine(offerPWSH, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendInt(offerPWSH, "propagandaContador", 0, logLine, "  ");
		CommandSender.appendIntAndLog(offerPWSH, "proximaPropaganda", 20, logLine, "");
		
		
		// The threshold is "proximaPropaganda". If it is missing, "periodo_ads" is used, and if
		// that is missing too, 20.
		if(offerPWSH.getInt("propagandaContador", 0)==offerPWSH.getInt("proximaPropaganda", offerPWSH.getInt("periodo_ads", 20)))
		{
			
			// The CommandSender calls get the editor and the key to write, so the new threshold is
			// based on the period plus the counter that matched.
			CommandSender.putSum(offerPWSH, "periodo_ads", 20, offerPWSH.getInt("propagandaContador", 0), offerPWSHE, "proximaPropaganda");
			CommandSender.putIncrement(offerPWSH, "propagandaContador", 0, 1, offerPWSHE, "propagandaContador");
			
			return true;
		}
		else if(offerPWSH.getInt("propagandaContador", 0)>offerPWSH.getInt("proximaPropaganda", offerPWSH.getInt("periodo_ads", 20)))
		{
			// The counter is already past the threshold. This branch logs the values before and
			// after the CommandSender update and never shows an ad.
			StringBuilder beforeLine=new StringBuilder();
			CommandSender.appendInt(offerPWSH, "propagandaContador", 0, beforeLine, "  ");
			CommandSender.appendIntAndLog(offerPWSH, "proximaPropaganda", 20, beforeLine, "Antes");
			StringBuilder afterLine=CommandSender.putSumAndStartLine(offerPWSH, "propagandaContador", 0, 1, offerPWSHE, "proximaPropaganda");
			CommandSender.appendInt(offerPWSH, "propagandaContador", 0, afterLine, "  ");
			CommandSender.appendIntAndLog(offerPWSH, "proximaPropaganda", 20, afterLine, "Depois");
			return false;
		}
		else
		{
			// Below the threshold, the only work is the CommandSender call on "propagandaContador"
			// with a step of 1.
			CommandSender.putIncrement(offerPWSH, "propagandaContador", 0, 1, offerPWSHE, "propagandaContador");
			return false;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Other request codes, and cancelled recognition, go straight to super.
		if(requestCode == VOICE_RECOGNITION_REQUEST_CODE){
			if(resultCode == RESULT_OK){

				//Recupera os resultados
				String text=String.valueOf(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
				
				// "[ligar tv]" becomes "ligar tv " here. The closing bracket turns into a trailing
				// space, and that space is sent with the text.
				text=text.replace("[", "");
				text=text.replace("]", " ");
				
				// Each recognition starts a new thread, so onActivityResult returns without
				// waiting on the send.
				// Before onResume the connection is still null, so the text waits for it.
				if(comunica != null)
				{
					SpeechResultThread speechResultThread = new SpeechResultThread(text);
					speechResultThread.start();
				}
				else
					pendingText = text;
			}
		}


		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}
	@Override
	public void onStop()
	{
		super.onStop();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // getUnicodeChar returns 0 for keys that produce no character, such as arrow keys, so
	    // those keys fail the range test below.
	    char pressedKey = (char) event.getUnicodeChar();

	    String a3a = "";
		// Printable ASCII 33..126 is sent as "c" plus the character. Space (32) is left to
		// KEYCODE_SPACE below, so it is sent once.
		if (pressedKey > 32 && pressedKey <= 126) {  
			Log.i("if",""+pressedKey);
			
	       
	        comunica.setFirstCommand("c"+pressedKey);
	}

	    	// Enter, Delete and Space produce no character in 33..126, so they only send the a/b
	    	// pairs below. A letter key such as 'a' only sends "ca".
	    	if(keyCode==KeyEvent.KEYCODE_ENTER)
	    	{
	    		// The digits match the ASCII codes of line feed (10), backspace (08) and space
	    		// (32). Each key sends an "a" code as the first command and a "b" code as the
	    		// fifth command.
	    		a3a="a10";
	    		comunica.setFirstCommand(a3a);
	    		
	    		comunica.setFifthCommand("b10");
	    	}
	    	else if(keyCode==KeyEvent.KEYCODE_DEL)
	    	{
	    		a3a="a08";
	    		comunica.setFirstCommand(a3a);
	    		
	    		comunica.setFifthCommand("b08");
	    	}
	    	else if(keyCode==KeyEvent.KEYCODE_SPACE)
	    	{
	    		a3a="a32";
	    		comunica.setFirstCommand(a3a);
	    		
	    		comunica.setFifthCommand("b32");
	    		
	    	}
	   
	    // Passing the event to super keeps default handling, such as Back, after the commands are
	    // sent.
	    return super.onKeyDown(keyCode, event);
	}
	/**
	 * The last string sent through onKeyMultiple. It starts as "", so the first multi-character
	 * event is always sent.
	 */
	public String lastCharacters="";
	@Override
	public boolean onKeyMultiple (int keyCode, int repeatCount, KeyEvent event)
	{
		
		    String newCharacter = event.getCharacters();
		if(newCharacter == null)
			return true;
		    
		if(lastCharacters.equals(""))
		{
			// The whole string is sent as one command with the "c" prefix.
			comunica.setSecondCommand("c" + event.getCharacters());
		}
		else
		{
			
			// A new string that contains the last one is not sent. With last "ab" and new "abc",
			// nothing is sent, but lastCharacters still becomes "abc".
			if(!newCharacter.contains(lastCharacters))
			{
				

				comunica.setSecondCommand("c" + event.getCharacters());
				
			}
			
		}
		
		
		
		lastCharacters=event.getCharacters();
		
		
		
		return true;
    }
	
	
	@Override
	public void onPause() {
		
		// Closing and dropping the connection here is why onResume builds a new one each time.
		if(comunica!=null)
		{
			comunica.close();
			comunica=null;
			Log.i("Life",CommandSender.newBuilder("Destruiu ").append(comunica).toString());
		}
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if(comunica ==null)
		{
			// If nothing was saved yet, the address and port are passed as empty strings.
			SharedPreferences prefsEND = getSharedPreferences("IDEndereco", MODE_PRIVATE);
			String prefEndereco = prefsEND.getString("PrefEndereco", "");// getString retorna o
																		// endereço salvo, caso não
																		// ache, retorna "", vazio.
			String prefPorta = prefsEND.getString("PrefPorta", "");
			
			
				comunica =new Comunica(prefEndereco,prefPorta);
			
			
			// Comunica is a Runnable. It runs on its own thread named "envio", so onResume returns
			// without waiting for it.
			Thread thread = new Thread(comunica,"envio");
			thread.start();
		}

		// The held text is sent only after the new connection is assigned, so SpeechResultThread
		// finds comunica set when it runs.
		if(pendingText != null)
		{
			new SpeechResultThread(pendingText).start();
			pendingText = null;
		}
	}
	
	

}
