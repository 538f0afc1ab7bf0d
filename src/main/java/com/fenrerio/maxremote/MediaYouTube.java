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

import app.remote.listeners.MediaYouTubeClickListener;
import app.remote.listeners.MediaYouTubeKeyClickListener;
import app.remote.listeners.MediaYouTubeListener;
import app.remote.listeners.MediaYouTubeClickListener2;
import app.remote.listeners.MediaYouTubeKeyboardClickListener;
import app.remote.listeners.MediaYouTubeClickListener3;
import app.remote.listeners.MediaYouTubeMenuClick;
import app.remote.listeners.YouTubeMenuClickListener;
import app.remote.listeners.YouTubeOpenEntradaClickListener;
import app.remote.listeners.MediaYouTubeClickListener4;
import app.remote.listeners.MediaYouTubeClickListener5;
import app.remote.listeners.YouTubeClickListener;
import app.remote.listeners.VibratingYouTubeListener;
import app.remote.listeners.VibratingYouTubeKeyListener;
import app.remote.listeners.YouTubeA35ClickListener;
import app.remote.listeners.YouTubeA37ClickListener;
import app.remote.listeners.MediaYouTubeClickListener6;
import app.ads.DiceActivity;

import java.util.ArrayList;

/**
 * Remote screen that sends button taps, hardware keys and voice text to the server through
 * comunica. comunica exists only between onResume and onPause, so it can be null.
 */
public class MediaYouTube extends Activity {
    public volatile Comunica comunica;
    public CharSequence[] optionLabels = null;
    public CharSequence[] optionValues = null;
    public Resources res = null;
    public String lastCharacters = "";
    private volatile SpeechResultThread pendingSpeech = null;
    
    public ImageView buttonB;
    public ImageView buttonD;
    public ImageView buttonE;
    public ImageView buttonF;
    public ImageView buttonG;
    public ImageView buttonH;
    public ImageView buttonI;
    public ImageView buttonJ;
    public ImageView buttonK;
    public ImageView buttonL;
    public ImageView buttonM;
    public ImageView buttonN;    
    public ImageView buttonO;
    public ImageView buttonP;
    public ImageView buttonQ;
    public ImageView buttonR;
    public ImageView voiceButton;
    public InputMethodManager inputMethodManager;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_you_tube);
		
		//Acha o button B na view	
		buttonB = (ImageView)findViewById(R.id.buttonB);
		
		//Acha o button F na view	
		buttonF = (ImageView)findViewById(R.id.buttonF);
		
		//Acha o button D na view	
		buttonD = (ImageView)findViewById(R.id.buttonD);
		
		//Acha o button E na view	
		buttonE = (ImageView)findViewById(R.id.buttonE);
		
		//Acha o button G na view	
		buttonG = (ImageView)findViewById(R.id.buttonG);
		
		//Acha o button H na view	
    	buttonH = (ImageView)findViewById(R.id.buttonH);
    	
    	//Acha o button O na view	
    	buttonO = (ImageView)findViewById(R.id.buttonO);
    	
    	//Acha o button P na view	
    	buttonP = (ImageView)findViewById(R.id.buttonP);
    	
    	//Acha o button Q na view	
    	buttonQ = (ImageView)findViewById(R.id.buttonQ);
    	
    	//Acha o button R na view	
    	buttonR = (ImageView)findViewById(R.id.buttonR);
    	
		//Acha o button I na view	
		buttonI = (ImageView)findViewById(R.id.buttonI);
		
		//Acha o button J na view	
		buttonJ = (ImageView)findViewById(R.id.buttonJ);
		
		//Acha o button K na view	
		buttonK = (ImageView)findViewById(R.id.buttonK);
		
		//Acha o button L na view	
		buttonL = (ImageView)findViewById(R.id.buttonL);
		
		//Acha o button M na view	
    	buttonM = (ImageView)findViewById(R.id.buttonM);
		
		//Acha o button N na view	
    	buttonN = (ImageView)findViewById(R.id.buttonN);
    	
        //Acha o button de voz na view
        voiceButton = (ImageView) findViewById(R.id.buttonVoice);
		
		//Mostra a mensagem Toast
		Toast.makeText(this, R.string.yt_message, Toast.LENGTH_LONG).show();
		
	    // vibrar_remote is stored as a string, so a non-numeric value makes Long.parseLong throw
	    // here. The pattern alternates off and on times in ms: {0, v, 25, v, 25} with "40" gives
	    // two 40 ms pulses with 25 ms gaps.
	    SharedPreferences ep = getSharedPreferences("maxRemote", MODE_PRIVATE);
        //configuracao do tempo de vibrar
        long pattern[] = {0,Long.parseLong(ep.getString("vibrar_remote", "0")),25,Long.parseLong(ep.getString("vibrar_remote", "0")),25}; 
 
		//Buttons Listeners Section---------------------------------------------------------------------------------------------------

    	//Servindo para vibrar
    	Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
    	//Vamos escutar quando for clicado
    	buttonB.setOnClickListener(new MediaYouTubeKeyboardClickListener(this,vibrator,pattern));
    	
        //Botao de voz desabilitado quando nao ha reconhecimento de voz no dispositivo
        if(getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size() != 0)
        {
        	// Attached only when some activity handles ACTION_RECOGNIZE_SPEECH. Starting that
        	// intent with no handler would throw ActivityNotFoundException.
        	voiceButton.setOnClickListener(new MediaYouTubeClickListener3(this, vibrator, pattern));
        }
        else
        {
            //nao tem suporte a fala entao desabilita
            voiceButton.setEnabled(false);
            Toast.makeText(MediaYouTube.this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
        }
        
    	buttonF.setOnClickListener(new YouTubeOpenEntradaClickListener(this,vibrator,pattern));
    	
    	buttonG.setOnClickListener(new MediaYouTubeClickListener4(this,vibrator,pattern));
    	
    	buttonH.setOnClickListener(new MediaYouTubeClickListener5(this,vibrator,pattern));
    	
    	buttonI.setOnClickListener(new YouTubeClickListener(this,vibrator,pattern));
    	
    	buttonJ.setOnClickListener(new VibratingYouTubeListener(this,vibrator,pattern));
    	
    	buttonK.setOnClickListener(new VibratingYouTubeKeyListener(this, vibrator, pattern));
    	
    	buttonL.setOnClickListener(new YouTubeA35ClickListener(this, vibrator, pattern));
    	
    	buttonM.setOnClickListener(new YouTubeA37ClickListener(this, vibrator, pattern));
    	
    	buttonN.setOnClickListener(new MediaYouTubeClickListener6(this, vibrator, pattern));
    	
    	buttonO.setOnClickListener(new MediaYouTubeClickListener(this, vibrator, pattern));
    	
    	buttonP.setOnClickListener(new MediaYouTubeKeyClickListener(this, vibrator, pattern));
    	
    	buttonQ.setOnClickListener(new MediaYouTubeListener(this, vibrator, pattern));
       	
    	buttonR.setOnClickListener(new MediaYouTubeClickListener2(this, vibrator, pattern));

        //Click no botão D
        buttonD.setOnClickListener(new MediaYouTubeMenuClick(this, vibrator, pattern));
        
        //Click no botão E
    	buttonE.setOnClickListener(new YouTubeMenuClickListener(this, vibrator, pattern));   
    	
    	// Runs on every onCreate and always writes the counter, so each opening counts toward the
    	// ad period.
    	if(checkAdCounter()){
    		DiceActivity.rollDice();
    		int tentativas = DiceActivity.value;
		}
    }

    /**
     * Static accessors take the activity explicitly. Setters return the value they stored.
     */
    public static Resources setResources(MediaYouTube tube, Resources res) {
        tube.res = res;
        return res;
    }

    public static void startRecognition(MediaYouTube tube) {
        tube.launchSpeechRecognizer();
    }

    public static CharSequence[] setOptionLabels(MediaYouTube tube, CharSequence[] optionLabels) {
        tube.optionLabels = optionLabels;
        return optionLabels;
    }

    public static Resources getResources(MediaYouTube tube) {
        return tube.res;
    }

    public static CharSequence[] setOptionValues(MediaYouTube tube, CharSequence[] optionValues) {
        tube.optionValues = optionValues;
        return optionValues;
    }

    public static CharSequence[] getOptionLabels(MediaYouTube tube) {
        return tube.optionLabels;
    }

    public static CharSequence[] getOptionValues(MediaYouTube tube) {
        return tube.optionValues;
    }

	/**
	 * Counts openings of this screen in "maxRemote" and returns true on the one where the ad is
	 * due. proximaPropaganda falls back to periodo_ads (20). With nothing saved, calls 1 to 20
	 * raise the counter from 0 to 20 and return false. Call 21 finds 20 == 20, schedules 40, sets
	 * the counter to 21 and returns true.
	 */
	public boolean checkAdCounter() {
		
		//Manipulador de SharedPreferences
		SharedPreferences ads = getSharedPreferences("maxRemote", MODE_PRIVATE);
		SharedPreferences.Editor editor = ads.edit();
		
		// If the schedule is behind the counter (counter 30, next 25), next becomes 31 and the
		// counter stays. The following call moves the counter to 31, and the call after that shows
		// the ad.
		if ((ads.getInt("proximaPropaganda",ads.getInt("periodo_ads", 20)) < ads.getInt("propagandaContador", 0) )) { // Verifica se o contador
			//é maior que o tempo de proxima propaganda.
			
			//Agenda a proxima propaganda para o toque seguinte
			editor.putInt  ("proximaPropaganda", ads.getInt("propagandaContador", 0) + 1);
			editor.commit();
			
			return false;
		}
		else if ((ads.getInt("proximaPropaganda",ads.getInt("periodo_ads", 20)) == ads.getInt("propagandaContador", 0) )) { // Verifica se o contador
			//chegou ao toque da proxima propaganda
			
			//Agenda a proxima propaganda depois de mais um periodo e avanca o contador
			editor.putInt  ("proximaPropaganda", ads.getInt("periodo_ads", 20) + ads.getInt("propagandaContador", 0));
			editor.putInt  ("propagandaContador", ads.getInt("propagandaContador", 0) + 1);
			editor.commit();

			//Retorna que a propaganda deve ser exibida
			return true;
		}
		else{
			//Atualiza a contagem de toques
			editor.putInt  ("propagandaContador", ads.getInt("propagandaContador", 0) + 1);
			editor.commit();
			
			return false;
		}
		
	}

	//Para falar
    public final void launchSpeechRecognizer()
    {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, MediaYouTube.class.getPackage().getName());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_prompt));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM); 
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
    }
    
    private class SpeechResultThread extends Thread{
    	public String text;
    	
    	public SpeechResultThread(String text){
    		this.text = text;
    	}
    	
		@Override
		public void run() {
			try{
	            // If onPause has already set comunica to null, the text waits for onResume.
	            Comunica c = comunica;
	            if (text != null && c != null)
	            {
	                //Envia o texto falado para o servidor
	            	c.setSecondCommand("c" + text);
	            }
	            else if (text != null) pendingSpeech = new SpeechResultThread(text);
	                
			} catch(Exception e){
				
			}
		}
    	
    }
    
    //Processa os resultados da entrada de voz e envia os resultados para o servidor
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Strips the brackets that String.valueOf adds: ["play music"] becomes "play music "
            // with a trailing space. A null list becomes "null".
            String textToDisplay = String.valueOf(matches).replace("[", "");
            textToDisplay = textToDisplay.replace("]", " ");
            SpeechResultThread mytask = new SpeechResultThread(textToDisplay);
            if (comunica == null) pendingSpeech = mytask;
            else mytask.start();
            
        }
       
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Must match both the startActivityForResult call and the check in onActivityResult.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 999;
    

    @Override
    public void onDestroy()
    {
        DiceActivity.reset();
        super.onDestroy();
    }
    
    //Pega informacoes do teclado do celular
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getUnicodeChar returns 0 for keys without a character, so the 0x21..0x7e range passes
        // only printable ASCII after space. 'a' is sent as "ca", and Enter (10) is filtered out.
        char pressedKey = (char) event.getUnicodeChar();
        if((pressedKey > 0x20 && pressedKey <= 0x7e))
        {
        	Log.i("if", pressedKey + "");
        	comunica.setFirstCommand("c"+pressedKey);
        }
        // Enter, Delete and Space send their decimal ASCII codes as an "a"/"b" pair.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
        	
        		comunica.setFirstCommand("a10");   
        		comunica.setFifthCommand("b10");
        		

        }
        else if (keyCode == KeyEvent.KEYCODE_DEL) {
        	
        		comunica.setFirstCommand("a08");   
        		comunica.setFifthCommand("b08");     		
         }
        else if(keyCode == KeyEvent.KEYCODE_SPACE){
        	
    		comunica.setFirstCommand("a32");   
    		comunica.setFifthCommand("b32");

        }
        
        return super.onKeyDown(keyCode, event);
    }

	/**
	 * A new string that contains the previous one ("ab" then "abc") is not sent. The event is
	 * always consumed.
	 */
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		if(event.getCharacters() == null) return true;
		//Envia os caracteres quando forem diferentes dos ultimos recebidos
		if(lastCharacters.equals("")) comunica.setSecondCommand("c"+event.getCharacters());
		else if(!event.getCharacters().contains(lastCharacters)) comunica.setSecondCommand("c"+event.getCharacters());
		lastCharacters = event.getCharacters();
		return true;
	}
	
	//Finaliza a conexao com o servidor quando a janela fica inativa
	@Override
	public void onPause() {
		//Fecha a conexao com o servidor
		if(comunica!=null){			
			// Clearing comunica makes onResume open a fresh connection and thread.
			comunica.close();
			comunica = null;
			
			Log.i("Life", "Destruiu " + comunica);
		}
		
		super.onPause();
	}
	
    //Reconecta ao servidor quando a janela volta a ficar ativa
    @Override
    public void onResume()
    {
    	
    	super.onResume();
    	
		if(comunica==null){
			SharedPreferences ep1 = getSharedPreferences("IDEndereco", MODE_PRIVATE);
			// Address and port are read as strings from "IDEndereco" and default to empty.
			comunica = new Comunica(ep1.getString("PrefEndereco", ""),ep1.getString("PrefPorta", ""));
			new Thread(comunica, "envio").start();
		}
		if(pendingSpeech!=null){
			pendingSpeech.start();
			pendingSpeech = null;
		}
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
}
