/*
 * Runs a media remote-control screen. onCreate wires each button of the media_classic layout to a
 * listener that receives this activity, and the key and speech handlers turn input into text
 * commands on a Comunica connection. That connection exists from onResume to onPause, where it is
 * closed and dropped, and it is rebuilt from the host and port saved in the "IDEndereco"
 * preferences. Speech flows from startSpeech to the recognizer's answer in onActivityResult and
 * then to a background SpeechResultSender, with pendingSpeech carrying the text across a pause.
 * Listeners share state with the activity through the public fields and the static accessors, and
 * each onCreate also advances an ad counter kept in the "maxRemote" preferences.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.commands.CommandSender;
import app.remote.listeners.ClassicCommandClickListener;
import app.remote.listeners.ClassicMediaClickListener;
import app.remote.listeners.MediaClassicAltClickListener;
import app.remote.listeners.MediaClassicClickListener;
import app.remote.listeners.MediaClassicClickListener2;
import app.remote.listeners.MediaClassicClickListener3;
import app.remote.listeners.MediaClassicClickListener4;
import app.remote.listeners.MediaClassicClickListener5;
import app.remote.listeners.MediaClassicClickListener22;
import app.remote.listeners.MediaClassicClickListener6;
import app.remote.listeners.MediaClassicClickListener7;
import app.remote.listeners.MediaClassicClickListener8;
import app.remote.listeners.MediaClassicKeyboardClickListener;
import app.remote.listeners.MediaClassicMenuClickListener;
import app.remote.listeners.MediaClassicMenuListener;
import app.remote.listeners.MediaClassicPairClick;
import app.remote.listeners.MediaClassicSecondClickListener;
import app.remote.listeners.OpenEntradaClickListener;
import app.remote.listeners.SendCommandClickListener;
import app.ads.DiceActivity;

public class MediaClassic extends Activity {
    /**
     * Built in onResume and set to null in onPause. The key handlers call it without a null check,
     * so they rely on the activity being resumed when a key arrives.
     */
    public Comunica connection;
    public InputMethodManager inputMethodManager;

    public ImageView allCommandsButton;
    public ImageView multiTextButton;
    public ImageView entradaButton;
    public ImageView comandoButton;
    public ImageView maximizarButton;
    public ImageView playButton;
    public ImageView stopButton;
    public ImageView avancarButton;
    public ImageView retrocederButton;
    public ImageView pararButton;
    public ImageView passarButton;
    public ImageView anteriorButton;
    public ImageView alternarJanelaButton;
    public ImageView dialogoButton;
    public ImageView audioButton;
    public ImageView legendaButton;
    public ImageView enviarTextoButton;
    public ImageView keyboardButton;
    public ImageView micButton;

    /**
     * These three are plain holders for the listeners, written and read only through the static
     * accessors below. onCreate never assigns them, so each stays null until a listener stores a
     * value.
     */
    public CharSequence[] choices = null;
    public CharSequence[] itens = null;
    public Resources rec = null;

    /**
     * Holds the text of the last multi-character key event, which onKeyMultiple uses to drop
     * repeats. It starts empty, so the first such event is always sent.
     */
    public String lastKeyText = "";

    /**
     * Recognized text received in onActivityResult, held until onResume has built connection.
     */
    private volatile String pendingSpeech = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        // Every id looked up below must exist in media_classic. findViewById returns null for a
        // missing id, and the setOnClickListener call on that view would then throw.
        setContentView(R.layout.media_classic);

        keyboardButton = (ImageView)findViewById(R.id.keyBoard);
        micButton     = (ImageView)findViewById(R.id.microfone);
        allCommandsButton = (ImageView)findViewById(R.id.allcomandos);
        multiTextButton = (ImageView)findViewById(R.id.multiTexto);
        entradaButton = (ImageView)findViewById(R.id.btnEntrada);
        comandoButton = (ImageView)findViewById(R.id.comando);
        maximizarButton = (ImageView)findViewById(R.id.maximizar);
        playButton = (ImageView)findViewById(R.id.play);
        stopButton = (ImageView)findViewById(R.id.stop);
        avancarButton = (ImageView)findViewById(R.id.avancar);
        retrocederButton = (ImageView)findViewById(R.id.retroceder);
        pararButton = (ImageView)findViewById(R.id.parar);
        passarButton = (ImageView)findViewById(R.id.passar);
        anteriorButton = (ImageView)findViewById(R.id.anterior);
        alternarJanelaButton = (ImageView)findViewById(R.id.alternarJanela);
        dialogoButton = (ImageView)findViewById(R.id.dialogo);
        audioButton = (ImageView)findViewById(R.id.audio);
        legendaButton = (ImageView)findViewById(R.id.legenda);
        enviarTextoButton = (ImageView)findViewById(R.id.enviarTexto);
        
        dialogoButton.setImageResource(R.drawable.ic_menu_preferences);
        audioButton.setImageResource(R.drawable.ic_media_volume);
//////////////////////////////////////////////////////////
// ENTRADA
//////////////////////////////////////////////////////////        
        entradaButton.setOnClickListener(new OpenEntradaClickListener(this));
//////////////////////////////////////////////////////////
// COMANDO
//////////////////////////////////////////////////////////        
        comandoButton.setOnClickListener(new SendCommandClickListener(this));
//////////////////////////////////////////////////////////
// MAXIMIZAR
//////////////////////////////////////////////////////////        
        maximizarButton.setOnClickListener(new MediaClassicClickListener4(this));
//////////////////////////////////////////////////////////
// REPRODUZIR
//////////////////////////////////////////////////////////        
        playButton.setOnClickListener(new MediaClassicClickListener5(this));
//////////////////////////////////////////////////////////
// STOP
//////////////////////////////////////////////////////////        
        stopButton.setOnClickListener(new MediaClassicClickListener22(this));    
//////////////////////////////////////////////////////////
// AVANCAR
//////////////////////////////////////////////////////////        
        avancarButton.setOnClickListener(new MediaClassicClickListener6(this));
//////////////////////////////////////////////////////////
// RETROCEDER
//////////////////////////////////////////////////////////        
        retrocederButton.setOnClickListener(new MediaClassicClickListener7(this));    
//////////////////////////////////////////////////////////
// PARAR
//////////////////////////////////////////////////////////        
        pararButton.setOnClickListener(new MediaClassicSecondClickListener(this));   
//////////////////////////////////////////////////////////
// PASSAR
//////////////////////////////////////////////////////////        
        passarButton.setOnClickListener(new MediaClassicClickListener8(this));      
//////////////////////////////////////////////////////////
// ANTERIOR
//////////////////////////////////////////////////////////        
        anteriorButton.setOnClickListener(new MediaClassicClickListener(this));
//////////////////////////////////////////////////////////        
// ALTERNAR ENTRE JANELAS
//////////////////////////////////////////////////////////        
        alternarJanelaButton.setOnClickListener(new MediaClassicPairClick(this));
//////////////////////////////////////////////////////////        
// MENU DE OPCOES
//////////////////////////////////////////////////////////        
        dialogoButton.setOnClickListener(new MediaClassicClickListener2(this));
//////////////////////////////////////////////////////////
// AUDIO
//////////////////////////////////////////////////////////        
        audioButton.setOnClickListener(new MediaClassicAltClickListener(this));
//////////////////////////////////////////////////////////
// LEGENDAS
//////////////////////////////////////////////////////////        
        legendaButton.setOnClickListener(new ClassicMediaClickListener(this));
//////////////////////////////////////////////////////////
// ENVIAR TEXTO
//////////////////////////////////////////////////////////        
        enviarTextoButton.setOnClickListener(new ClassicCommandClickListener(this));     
        
//////////////////////////////////////////////////////////
// TECLADO
//////////////////////////////////////////////////////////        
        keyboardButton.setOnClickListener(new MediaClassicKeyboardClickListener(this));
//////////////////////////////////////////////////////////
// RECONHECIMENTO DE VOZ (MICROFONE)
//////////////////////////////////////////////////////////        
        PackageManager pm = getPackageManager();
        // queryIntentActivities lists the activities that can handle a speech-recognition intent.
        // An empty list means nothing on the device can take the request, so the microphone button
        // is disabled with a toast instead of being wired to MediaClassicClickListener3.
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(
                    RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
      
        if (activities.size() != 0) {
            micButton.setOnClickListener(new MediaClassicClickListener3(this));
            
        } else {
            micButton.setEnabled(false);
            Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
        }
//////////////////////////////////////////////////////////
// ALL COMMANDS
//////////////////////////////////////////////////////////        
        allCommandsButton.setOnClickListener(new MediaClassicMenuListener(this));
//////////////////////////////////////////////////////////
// MULTI TEXTO
//////////////////////////////////////////////////////////
        multiTextButton.setOnClickListener(new MediaClassicMenuClickListener(this));

        // showAdsIfDue updates the counter on every creation, so a rotation or any other
        // recreation of the activity counts as well. DiceActivity.rollDice runs only when the
        // method reports that an ad is due.
        boolean show = this.showAdsIfDue();
        if (show) {
            DiceActivity.rollDice();
            int displayVal = DiceActivity.value;
        }

		
	}

    // Acessos estáticos usados pelos listeners.
    public static Resources setResources(MediaClassic activity, Resources rec) {
        // Each setter here stores its argument on the given activity and returns that same object,
        // so a listener can assign and use it in one expression.
        activity.rec = rec;
        return rec;
    }

    public static void handleClick(MediaClassic activity) {
        // Lets a listener start recognition without calling the instance method directly. The text
        // comes back later through onActivityResult under request code 999.
        activity.startSpeech();
    }

    public static CharSequence[] setChoices(MediaClassic activity, CharSequence[] choices) {
        activity.choices = choices;
        return choices;
    }

    public static Resources getResources(MediaClassic activity) {
        // Returns the rec field stored by setResources, which is null until a listener sets it.
        // This static overload is separate from the activity's own getResources().
        return activity.rec;
    }

    public static CharSequence[] setItems(MediaClassic activity, CharSequence[] itens) {
        activity.itens = itens;
        return itens;
    }

    public static CharSequence[] getChoices(MediaClassic activity) {
        return activity.choices;
    }

    public static CharSequence[] getItems(MediaClassic activity) {
        return activity.itens;
    }

    /**
     * Sends the recognized text off the main thread, prefixed with "c", the same prefix typed
     * characters use. If onPause has nulled the connection by then, the text waits for onResume.
     */
    private class SpeechResultSender extends Thread {
        public String result;
        public SpeechResultSender(String arg) {
            result = arg;
        }
        @Override
        public void run() {
            try {
                    // connection is read when the thread runs, not when it was created. A pause in
                    // between leaves it null, and the resulting NullPointerException lands in the
                    // catch below.
                    if(result != null)
                        connection.setSecondCommand("c"+result);

            } catch (Exception erro) {
                // pendingSpeech is volatile, so the main thread sees this value when onResume next
                // checks it.
                pendingSpeech = result;
            }
          }
        }
    public final void startSpeech() {
        Intent intent = new Intent(
        RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Identifies the caller to the recognizer by the Java package name of this class.
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
             MediaClassic.class
                                   .getPackage()
                             .getName());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.aguardandoFala));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
             RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for a single hypothesis, so the joined text built in onActivityResult normally
        // holds one phrase.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // 999 must match the case in onActivityResult; a result under any other code is passed
        // straight to super.
        startActivityForResult(intent, 999);
    }

    // Atualiza o contador de propagandas e indica se chegou a vez de mostrar uma.
    public boolean showAdsIfDue(){
        // Period, counter and target all live in the "maxRemote" preferences. The editor is handed
        // to the CommandSender helpers, so any writes they make go through it.
        SharedPreferences pref = MediaClassic.this.getSharedPreferences(
                "maxRemote", Context.MODE_PRIVATE);

        SharedPreferences.Editor config = pref.edit();

        // These three calls only take the current values and a StringBuilder. Their line plays no
        // part in the decision below, which reads the values again.
        StringBuilder logLine = CommandSender.beginPrefLine(pref, "periodo_ads", 20, "proximaPropaganda");
        CommandSender.appendPrefValue(pref, "propagandaContador", 0, logLine, "  ");
        CommandSender.finishPrefLine(pref, "proximaPropaganda", 20, logLine, "");

        int ads_period = pref.getInt("periodo_ads", 20);

        int ads_counter = pref.getInt("propagandaContador", 0);

        // The target defaults to the period, so with nothing stored the first ad is due when the
        // counter reads 20.
        int next_ads = pref.getInt("proximaPropaganda", ads_period);

        // A counter already past the target goes to updatePrefAndBeginLine with the editor,
        // between lines labelled "Antes" and "Depois". This branch never reports an ad.
        if (ads_counter > next_ads) {
            StringBuilder beforeLine = new StringBuilder();
            CommandSender.appendPrefValue(pref, "propagandaContador", 0, beforeLine, "  ");
            CommandSender.finishPrefLine(pref, "proximaPropaganda", 20, beforeLine, "Antes");
            StringBuilder afterLine = CommandSender.updatePrefAndBeginLine(pref, "propagandaContador", 0, 1, config,
                    "proximaPropaganda");
            CommandSender.appendPrefValue(pref, "propagandaContador", 0, afterLine, "  ");
            CommandSender.finishPrefLine(pref, "proximaPropaganda", 20, afterLine, "Depois");
            return(false);
        }
        else if (ads_counter == next_ads) {
            // On an exact match, storeSum gets the period key with default 20, the current counter
            // and the editor for "proximaPropaganda", and then the counter is stepped. This is the
            // only branch that returns true; with the defaults it is reached when both values read
            // 20.
            CommandSender.storeSum(pref, "periodo_ads", 20, pref.getInt("propagandaContador", 0), config,
                    "proximaPropaganda");
            CommandSender.storeIncrement(pref, "propagandaContador", 0, 1, config, "propagandaContador");
            return(true);
        }
        else {
            // Below the target, for example counter 0 against 20 on a first run, only the counter
            // is stepped and no ad is shown.
            CommandSender.storeIncrement(pref, "propagandaContador", 0, 1, config, "propagandaContador");
            return(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 999:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> thingsYouSaid =
                    data.getStringArrayListExtra(RecognizerIntent.
                            EXTRA_RESULTS);
                    // String.valueOf gives the list's bracketed form, for instance "[play next]".
                    // The two replaces turn that into "play next " with a trailing space; any ", "
                    // separators between several entries would remain.
                    String result = String.valueOf(thingsYouSaid);
                    result = result.replace("[","");
                    result = result.replace("]"," ");
                    // Android calls onActivityResult just before onResume, and onPause normally
                    // dropped the connection when the recognizer opened. So the text is usually
                    // parked in pendingSpeech and sent from onResume.
                    if(this.connection != null) {
                        new SpeechResultSender(result).start();
                    } else {
                        pendingSpeech = result;
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Dispara quando a activity é pausada. Fecha a
	 * conexão do client/sender.
	 * 
	 */
	@Override
	public void onPause() {
		// Closing and nulling the field here makes the next onResume build a new Comunica and a
		// new "envio" thread.
		if(this.connection != null) {
			connection.close();
			connection = null;
			
			Log.i("Life","Destruiu "+connection);
		}
		
		super.onPause();
	}

	
	/**
	 * Dispara quando a activity é retomada. Inicia a
	 * conexão do client/sender e a thread de envio.
	 * 
	 */
	@Override
	public void onResume() {
        super.onResume();

        // Builds a connection only when none exists. Host and port are read as strings, with ""
        // for either when nothing has been saved yet.
        if(this.connection == null) {
            SharedPreferences preferences   = getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
            this.connection    = new Comunica(preferences.getString("PrefEndereco",""), preferences.getString("PrefPorta",""));
            // Comunica runs on its own thread named "envio", while the set*Command calls come from
            // the main thread or a sender thread.
            new Thread(this.connection,"envio").start();
        }

        // Flushes text that arrived while no connection existed. The field is cleared before the
        // sender starts, so a send that fails can park the text again for the next resume.
        if(pendingSpeech != null) {
            SpeechResultSender sp = new SpeechResultSender(
            pendingSpeech);
            pendingSpeech = null;
            sp.start();
        }
        
	
	}

    @Override
    public void onDestroy() {
        // Resets DiceActivity's static state when this screen goes away, pairing with the rollDice
        // call in onCreate.
        DiceActivity.reset();
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // getUnicodeChar returns 0 for keys that produce no character, and Enter yields 10, so
        // neither passes the printable check below.
        char letter = (char) keyEvent.getUnicodeChar();

        // 33 to 126 is printable ASCII after space. Space (32) sends only "a32"/"b32" below.
        if((letter > 32) && (letter <= 126)) {
            Log.i("if",letter +"");
            // Each printable character goes out as "c" plus the character through setFirstCommand.
            connection.setFirstCommand("c"+letter);

        }

        // KEYCODE_ENTER (66), KEYCODE_DEL (67) and KEYCODE_SPACE (62) send their ASCII code, 10,
        // 08 or 32, twice: as an "a" command through setFirstCommand and as a "b" command through
        // setFifthCommand.
        if(keyCode == 66) {

            connection.setFirstCommand("a10");
            connection.setFifthCommand("b10");
        } else if(keyCode == 67) {

            connection.setFirstCommand("a08");
            connection.setFifthCommand("b08");
        } else if(keyCode == 62) {

            connection.setFirstCommand("a32");
            connection.setFifthCommand("b32");
        }

        // Passes the event on so the framework's default key handling still runs.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent keyEvent) {
        // getCharacters returns text only for events that carry a character string. Any other
        // event is left to the default handler.
        String s = keyEvent.getCharacters();
        if(s == null) {
            return super.onKeyMultiple(keyCode, repeatCount, keyEvent);
        }

        // A new string is sent unless it contains the previous one. After "ab", an event with
        // "abc" is dropped, while "xy" goes out as "cxy". lastKeyText is updated either way, and
        // returning true consumes the event.
        if(lastKeyText.equals("")) {
            connection.setSecondCommand("c" + keyEvent.getCharacters());
        } else if(!s.contains(lastKeyText)){
            connection.setSecondCommand("c"+keyEvent.getCharacters());
        }
        
        lastKeyText  = keyEvent.getCharacters();

        return true;
        
    }
}
