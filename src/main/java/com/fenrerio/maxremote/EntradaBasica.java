/*
 * Android screen that turns keys typed on the device keyboard, recognized speech, taps, double
 * taps and long presses into short text commands. It hands them to one of two connection objects,
 * chosen by the "conexao_rapida" preference: a UdpClientActivity, whose pendingMessage fields are
 * assigned directly, or a Comunica, which receives calls to its set*Command methods. onResume
 * builds the chosen client and starts it on a thread named "envio", then queues a configuration
 * command. onPause stops the client and sets its field to null, so both client fields are null
 * between onPause and the next onResume. Voice text goes from startVoiceRecognition through
 * onActivityResult to SpeechSendThread, and text that cannot be handed over yet waits in
 * pendingText until onResume.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnDoubleTapListener;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import app.ads.DiceActivity;
import app.remote.listeners.CancelDialogListener3;
import app.remote.listeners.DialogCancelListener;
import app.remote.listeners.EntradaBasicaClickListener;
import app.remote.listeners.EntradaBasicaClickListener2;
import app.remote.listeners.EntradaBasicaMenuClickListener;
import app.remote.listeners.EntradaBasicaTouchListener;
import app.remote.listeners.EntradaBasicaTouchListener2;
import app.remote.listeners.EntradaBasicaTouchListener3;
import app.remote.listeners.EntradaKeyTouchListener;
import app.remote.listeners.EntradaTouchListener;
import app.remote.listeners.UdpClientActivity;
import app.remote.listeners.VibratingEntradaKeyboardListener;

/**
 * Besides being the screen, the activity is its own gesture listener, and other classes reach its
 * gesture detector and its fields through the static helpers at the end.
 */
public class EntradaBasica extends Activity implements
		OnGestureListener, OnDoubleTapListener{
	
	/** Classe usada para realizar a conexão com o servidor */
	public Comunica remote;
	/**
	 * Client used while conexao_rapida is true; each command is a string written into one of its
	 * numbered pendingMessage fields.
	 */
	public UdpClientActivity udpClient;
	/** Variavel usada para identificar se o usuário deseja envio rápido de dados */
	public boolean conexao_rapida = true;
	/**
	 * Voice text that could not be handed to a client yet; onResume starts a SpeechSendThread for
	 * it once a client exists. It is volatile because SpeechSendThread writes it from its own
	 * thread.
	 */
	private volatile String pendingText = null;
	/** Objeto que guarda as informações de escolha de usuário */
	public CharSequence[] aEntries = null;
	/** Objeto que guarda as informações de escolha de usuario */
	public CharSequence[] aEntryValues = null;
	/** Contem informações da aplicação e do sistema */
    public Resources res = null;
    
	/**
	 * All of these are looked up in onCreate; botao_sair is bound to R.id.mouse_up and botao_up to
	 * R.id.mouse_up2.
	 */
	public ImageView botao_mouse;
	/**
	 * Created in onCreate with this activity as the listener and exposed through
	 * getGestureDetector.
	 */
	public GestureDetector gesture;
	public ImageView botao_entrar;
	public ImageView botao_sair;
	public ImageView botao_voz;
	public ImageView botao_up;
	public ImageView botao_down;  
    public ImageView botao_zoom; 
       
    public LinearLayout mouse;
    public LinearLayout mouse2;
    
    public InputMethodManager inputMethodManager;

	/** Abre o aplicativo de reconhecimento de voz */
	public final void startVoiceRecognition() {
		// onActivityResult only handles a result whose request code is 999, the code used here,
		// and asks for at most one transcription.
		Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        i.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, EntradaBasica.class.getPackage().getName());
        i.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_prompt));
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        i.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        startActivityForResult(i, 999);      				
	}
	
	
    /** Chamado primeiro, quando for criado */
	@Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_keyboard);
       
       // Pega as referencias para os botões
       botao_mouse = (ImageView) findViewById(R.id.click);
       botao_voz = (ImageView) findViewById(R.id.microfone);
       botao_sair = (ImageView) findViewById(R.id.mouse_up);
       botao_entrar = (ImageView) findViewById(R.id.entrar);
       mouse = (LinearLayout) findViewById(R.id.mousepad);
       mouse2 = (LinearLayout) findViewById(R.id.mouse_pad);
       botao_down = (ImageView) findViewById(R.id.mouse_down);
       botao_up = (ImageView) findViewById(R.id.mouse_up2);
       botao_zoom = (ImageView) findViewById(R.id.mouse_zoom);

       // Obtem as configurações de usuário   
       SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
       // Vibrator pattern of alternating delay and on/off times in milliseconds: a 0 ms delay,
       // then on, 25 off, on, 25 off. Entries 1 and 3 come from "vibrar_remote", so "40" gives two
       // 40 ms buzzes 25 ms apart and the default "0" gives none. The stored string must parse as
       // a long.
       long[] padrao = { 0, 0, 25, 0, 25 };
       padrao[1] = Long.parseLong(settings.getString("vibrar_remote", "0"));
       padrao[3] = Long.parseLong(settings.getString("vibrar_remote", "0"));

       // This Vibrator and the pattern above are passed to every button listener set up below.
       Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
       
       final SharedPreferences SP = getSharedPreferences("IDEndereco", Activity.MODE_PRIVATE);
    		  SharedPreferences.Editor editor = SP.edit();

    		  // The dialog keeps appearing until the "exibirmensagemmouse2" int in "IDEndereco" is
    		  // nonzero; the neutral button's listener receives an editor for that same file.
    		  if(SP.getInt("exibirmensagemmouse2",0) == 0){
		    		AlertDialog.Builder builder = new AlertDialog.Builder(EntradaBasica.this);
		    		builder.setTitle(R.string.mensagem);
		    		builder.setMessage(R.string.informacao8);
		    		builder.setPositiveButton("Ok", new CancelDialogListener3(this));
		    		builder.setNeutralButton(R.string.naoexibir, new DialogCancelListener(EntradaBasica.this, editor));
		    		builder.show();
		    	  }
    		  
    	// Interpreta gestos de entradaBasica
    	gesture = new GestureDetector(this, this);
       mouse2.setOnTouchListener(new EntradaBasicaTouchListener3(this));
       mouse.setOnTouchListener(new EntradaTouchListener(this));
       // Seta os listeners de click e toque
       botao_mouse.setOnClickListener(new  VibratingEntradaKeyboardListener(this, v, padrao));

       // Checks that some installed activity answers the same action that startVoiceRecognition
       // launches. When none does, the microphone gets no click listener, is disabled and a toast
       // is shown.
       if(getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0){
    	   botao_voz.setOnClickListener(new EntradaBasicaClickListener(this, v, padrao));
   		}else{
   			botao_voz.setEnabled(false);
   			Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
   		}
       
       botao_sair.setOnClickListener(new EntradaBasicaClickListener2(this, v, padrao));
       botao_entrar.setOnClickListener(new EntradaBasicaMenuClickListener(this, v, padrao));
       botao_down.setOnTouchListener(new EntradaKeyTouchListener(this, v, padrao));
      botao_up.setOnTouchListener(new EntradaBasicaTouchListener(this, v, padrao));
      botao_zoom.setOnTouchListener(new EntradaBasicaTouchListener2(this, v, padrao));
    }
    
   @Override
   public void onDestroy(){
	   DiceActivity.reset();
	   
	   super.onDestroy();
   }

	/** Chamado quando a aplicação está visivel */
    @Override
   public void onStart(){
  	 super.onStart();

   }

    @Override
   public void onStop(){
  	 super.onStop();
   }
    
    /** Envia ao servidor o texto reconhecido por voz */
    private class SpeechSendThread extends Thread {

    	  public String texto = "";

    	  public void run() {
    	    // If the client is null by now, the text waits for onResume.
    	    try {
			if (texto != null) {
				// The "c" prefix is also used by onKeyDown for single characters; here the whole
				// text goes to slot two. Any exception thrown while handing it over leaves the
				// text in pendingText instead.
				if(conexao_rapida){
					udpClient.pendingMessage2 = "c" + texto;
				}else{
					remote.setSecondCommand(("c" + texto));
				}
			}
    	    } catch (Exception e) {
    	        pendingText = texto;
    	    }
    	  }

    	  public SpeechSendThread(String texto) {
    	    this.texto  = texto;
    	  }

    	}
    
    /** Chamado ao obter o retorno do aplicativo de reconhecimento de voz */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    	// 999 matches the request code passed by startVoiceRecognition; other results go straight to
    	// the superclass.
    	if (requestCode == 999 && resultCode == RESULT_OK) {
           	// For a single result "hello world", String.valueOf gives "[hello world]" and the
           	// replacements give "hello world ", with a trailing space. With several results their
           	// ", " separators would stay in the text.
           	ArrayList<String> localArrayList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
          	   String aux = String.valueOf(localArrayList).replace("[", "").replace("]", " ");
          	   // onPause has cleared the client when the result arrives before onResume, so the
          	   // text then waits for onResume.
          	   if ((conexao_rapida ? udpClient : remote) != null)
          	       new SpeechSendThread(aux).start();
          	   else
          	       pendingText = aux;
    	   }
    	// The superclass is called for every result, including the voice result handled above.
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    public int pinchCountA = 0, pinchStartY = 0, pinchStartX = 0, pinchCountB = 0;
    
    /** Envia ao servidor as teclas digitadas no teclado do aparelho */
    @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    	// Obtem AS TECLAS
        char cCode = (char) event.getUnicodeChar();
    	// Logs the raw key code of each key press under the tag "Tecla".
    	Log.d("Tecla", "" + event.getKeyCode());
        // Only printable ASCII after space (33 to 126) is sent as a "c" character command; space
        // and control keys are handled by the key code checks below.
        if (cCode > 32 && cCode <= 126){
        	// On the fast path the character replaces any value still held in pendingMessage1.
        	if(conexao_rapida){
        		udpClient.pendingMessage1 = "c" + cCode;
        	}else{
        		remote.setFirstCommand("c" + cCode);
        	}	  
          }
    	
    	// Envia o comando NEW LINE ao poiar o ENTER/ ENTRAR
    	 if(keyCode == event.KEYCODE_ENTER){
    		 // Enter, Backspace and Space each produce a pair of commands: an "a" command with the
    		 // character code (10, 08 or 32) in slot one and a "b" command with the same code in
    		 // slot five. Their Unicode values are all 32 or less, so none of them also produces a
    		 // "c" command above; Space is 32 and fails the > 32 test.
    		 if(!conexao_rapida){
    			remote.setFirstCommand("a10");
    			remote.setFifthCommand("b10");
    		}else{
    			udpClient.pendingMessage1 = "a10";
	    		udpClient.pendingMessage5 = "b10";
    		}
    	}
    	
    	// Envia o comando BACKSPACE para apagar o caractere anterior
    	else if(keyCode == event.KEYCODE_DEL){
    		if(!conexao_rapida){
    			remote.setFirstCommand("a08");
    			remote.setFifthCommand("b08");
    		}else{
    	   		udpClient.pendingMessage1 = "a08";
	    		udpClient.pendingMessage5 = "b08";
    		}
    	}
    	
    	// Envia o comando SPACE ao poiar o ESPAÇO
    	else if(keyCode == event.KEYCODE_SPACE){    		
    		if(!conexao_rapida){
    			remote.setFirstCommand("a32");
    			remote.setFifthCommand("b32");
    		}else{
    			udpClient.pendingMessage1 = "a32";
    			udpClient.pendingMessage5 = "b32";
    		}
    	}
     // The superclass still sees every key, so default handling such as Back keeps working.
     return super.onKeyDown(keyCode, event);
   }
 	

    /** Distancia entre os dois primeiros dedos na tela */
    public final float pointerDistance(MotionEvent paramMotionEvent)
    {
      // Straight-line distance between pointer indices 0 and 1, so the event must carry at least
      // two pointers. For example, pointers at (0,0) and (3,4) give 5.
      float f1 = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
      float f2 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
      return (float)Math.sqrt(f1 * f1 + f2 * f2);
    }
    
    /** Encerra a conexão com o servidor */
    @Override
    public void onPause(){
    	// Only the client that matches the current conexao_rapida is shut down. Setting it to null
    	// lets onResume and onActivityResult tell that no connection is open.
    	if(conexao_rapida){
            if(udpClient != null){
         	   udpClient.stop();
         	   udpClient = null;
            }
    	}else{
    		if(remote != null){
    			remote.close();
    			remote = null;
    		}
    	}
    	
    	super.onPause();
    }
    
	public float pinchScale = 1;

	@Override
	public boolean onDoubleTap(MotionEvent e) {
	    if(conexao_rapida){
	    	// A confirmed double tap sends "hh" in slot two. onSingleTapConfirmed is only called
	    	// when no second tap follows, so a double tap does not also send "he".
	    	udpClient.pendingMessage2 = "hh";
	    }else{
	    	remote.setSecondCommand(("hh"));
	    }
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}
	
	/**
	 * This class only reads the flag, in onLongPress; when it is true a long press sends nothing.
	 */
	public boolean longPressDisabled = false;
	@Override
	public boolean onDown(MotionEvent e) {
		// GestureDetector.onTouchEvent includes this return value in its result, so down events
		// count as handled.
		return true;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// A long press sends its command only while longPressDisabled is false.
		if(longPressDisabled == false){
			if(conexao_rapida){
				// A long press sends "hf" in slot five.
				udpClient.pendingMessage5 = "hf";
			}else{
				remote.setFifthCommand("hf");
			}
		}
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}
	
	@Override
	public void onShowPress(MotionEvent e) {
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
		
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if(conexao_rapida){
			// A single tap that the detector has confirmed is not part of a double tap sends "he"
			// in slot one.
			udpClient.pendingMessage1 = "he";
		}else{
			remote.setFirstCommand("he");
		}
		return true;
	}

	/** Abre a conexão com o servidor e envia a configuração de aceleração e precisão */
	@Override
	public void onResume() {
		super.onResume();
		// Update value passed to the new client. It defaults to 10, and the catch also turns a
		// stored value of another type, which makes getInt throw, into 10.
		int atualizacao;
		
		try{
			atualizacao = getSharedPreferences("maxRemote",Context.MODE_PRIVATE).getInt("atualizacao", 10); 
		}catch(Exception e){
			atualizacao = 10;
		}
		
		// The test passes when either field is null, and the block assigns only one of them, so it
		// normally runs on every resume. Each run also reloads conexao_rapida from the default
		// preferences.
		if((remote == null || udpClient == null)){
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(EntradaBasica.this);
	        SharedPreferences settings2 = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
	        
	        conexao_rapida = settings.getBoolean("conexao_rapida", true);
	        
	          if (conexao_rapida) {
	        	// Address and port strings come from the "IDEndereco" preferences.
	        	udpClient = new UdpClientActivity(settings2.getString("PrefEndereco", ""), settings2.getString("PrefPorta", ""), atualizacao);
	        	new Thread(udpClient, "envio").start();  	
	            SharedPreferences settings5 = getSharedPreferences("maxRemote",Context.MODE_PRIVATE);	   
	        	// Configuration command: "aceleracao" times 10 as a float, a fixed "0.5F", and
	        	// "precisao" times 5. With the defaults "5" and "4" this gives "x50.0,0.5F,20". A
	        	// non-numeric stored value makes the parse throw.
	        	udpClient.pendingMessage1 = "x" + (Float.parseFloat(settings5.getString("aceleracao", "5")) * 10) + ",0.5F," + (Integer.parseInt(settings5.getString("precisao", "4"))*5);
	        	
	          }else{
	        	remote = new Comunica(settings2.getString("PrefEndereco", ""), settings2.getString("PrefPorta", ""), atualizacao);
	        	new Thread(remote, "envio").start();	
	            SharedPreferences settings5 = getSharedPreferences("maxRemote",Context.MODE_PRIVATE);	   
	        	remote.setFirstCommand("x" + (Float.parseFloat(settings5.getString("aceleracao", "5")) * 10) + ",0.5F," + (Integer.parseInt(settings5.getString("precisao", "4"))*5));
	        	
	        }
	    }
		// This runs after the client is created, so parked voice text is sent through the new
		// connection.
		if (pendingText != null) {
			new SpeechSendThread(pendingText).start();
			pendingText = null;
		}
	}

	/** Envia o texto digitado de uma vez, ignorando a repetição do texto anterior */
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
	    // Multi-character text from a key event comes through getCharacters. When there is none,
	    // the call falls back to the superclass.
	    String str = event.getCharacters();
	    if(str == null){
	    	return super.onKeyMultiple(keyCode, repeatCount, event);
	    }
    
	    // Text is sent when nothing was recorded before, or when it does not contain the previous
	    // text. After "ab", "abc" is skipped but "xy" is sent. lastCharacters is updated in both
	    // cases.
	    if(lastCharacters.equals("")){
	    	if(!conexao_rapida){
				remote.setSecondCommand("c" + event.getCharacters());
			}else{
				udpClient.pendingMessage2 = "c" + event.getCharacters();
			}
		}else if(!str.contains(lastCharacters)){
	    	if(!conexao_rapida){
				remote.setSecondCommand("c" + event.getCharacters());
			}else{
				udpClient.pendingMessage2 = "c" + event.getCharacters();
			}
	    }
	    
	    lastCharacters = event.getCharacters();
		
		return true;
	}
	
	/**
	 * Text from the last onKeyMultiple call that carried characters, used to filter repeats.
	 */
	public String lastCharacters = ""; 

	// Static access used by the listeners
	public static Resources setResources(EntradaBasica a, Resources r) { return a.res = r; }
	/**
	 * Each static helper reads or writes one field, or calls one method, of the given instance;
	 * setters return the value they stored.
	 */
	public static Resources getResources(EntradaBasica a) { return a.res; }
	public static CharSequence[] setEntries(EntradaBasica a, CharSequence[] e) { return a.aEntries = e; }
	public static CharSequence[] getEntries(EntradaBasica a) { return a.aEntries; }
	public static CharSequence[] setEntryValues(EntradaBasica a, CharSequence[] e) { return a.aEntryValues = e; }
	public static CharSequence[] getEntryValues(EntradaBasica a) { return a.aEntryValues; }
	public static void launchVoiceRecognition(EntradaBasica a) { a.startVoiceRecognition(); }
	public static GestureDetector getGestureDetector(EntradaBasica a) { return a.gesture; }
	/**
	 * Has the same two-pointer requirement as pointerDistance.
	 */
	public static float calculatePinchDistance(EntradaBasica a, MotionEvent e) { return a.pointerDistance(e); }
		
}
