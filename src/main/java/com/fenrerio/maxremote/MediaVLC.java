/*
 * Runs the VLC version of the remote screen. It reuses the media_classic layout but wires each
 * button to a VLC listener that also receives a Vibrator and a pulse pattern built from the
 * "vibrar_remote" setting. Key presses and recognized speech become text commands on a Comunica
 * connection, which onResume opens from the saved host and port and onPause closes. A speech
 * result that arrives with no connection opens one on the spot, so onResume finds the field
 * already set and only flushes pendingSpeech. onCreate also steps the ad counter in the
 * "maxRemote" preferences and rolls DiceActivity when an ad is due.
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
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.commands.CommandSender;
import app.remote.listeners.MediaVlcBackClickListener;
import app.remote.listeners.VlcCommandClickListener;
import app.remote.listeners.MediaVlcButtonsClickListener;
import app.remote.listeners.MediaVlcPlayClickListener;
import app.remote.listeners.MediaVlcStopClickListener;
import app.remote.listeners.MediaVlcForwardClickListener;
import app.remote.listeners.MediaVlcPlayClickListener2;
import app.remote.listeners.MediaVlcStopClickListener2;
import app.remote.listeners.MediaVlcClickListener;
import app.remote.listeners.MediaVlcClickListener2;
import app.remote.listeners.MediaVlcSendClickListener;
import app.remote.listeners.MediaVlcSecondarySendClickListener;
import app.remote.listeners.MediaVlcClickListener3;
import app.remote.listeners.MediaVlcClickListener70;
import app.remote.listeners.VlcButtonClickListener;
import app.remote.listeners.VlcSoftKeyboardClickListener;
import app.remote.listeners.MediaVLCVibrateClickListener;
import app.remote.listeners.MediaVlcOptionsClickListener;
import app.remote.listeners.VlcOptionsClickListener;
import app.ads.DiceActivity;

public class MediaVLC extends Activity {
    /**
     * Non-null only between onResume (or an earlier speech result) and onPause. Each resume builds
     * a new Comunica with its own "envio" thread, and the key handlers call it without a null check.
     */
    public Comunica connection;

    /**
     * Declared for the listeners; nothing in this class assigns it.
     */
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
     * Holders written and read only through the static accessors. onCreate leaves them null until
     * a listener stores values.
     */
    public CharSequence[] choices = null;
    public CharSequence[] itens = null;
    public Resources rec = null;
    /**
     * Speech text waiting for a connection. It is volatile because a SpeechResultSender thread
     * writes it and onResume on the main thread reads it.
     */
    private volatile String pendingSpeech = null;

    /**
     * Last multi-character key text, compared in onKeyMultiple. It starts empty so the first such
     * event is always sent.
     */
    public String lastKeyText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        // Uses the same layout as MediaClassic, so the same view ids are looked up and each must
        // exist there.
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
        
        // Only the enviarTexto view gets an icon in code. It is wired below under the
        // CONFIGURACOES header rather than used for sending text.
        enviarTextoButton.setImageResource(R.drawable.ic_settings);
//////////////////////////////////////////////////////////
// VIBRACAO
////////////////////////////////////////////////////////// 
        SharedPreferences pref = MediaVLC.this.getSharedPreferences(
                "maxRemote", Context.MODE_PRIVATE);
        
        // A Vibrator pattern starts with a wait and then alternates on and off times in
        // milliseconds: 0 wait, the stored time on, 25 off, the stored time on, 25 off. With
        // "vibrar_remote" set to "40" that gives two 40 ms pulses 25 ms apart; the default "0"
        // makes both pulses zero long. The setting is stored as a string and parsed with
        // Long.parseLong.
        long[] pattern = {0,Long.parseLong(pref.getString("vibrar_remote", "0")),25,Long.parseLong(pref.getString("vibrar_remote", "0")),25};
        // Every listener below gets this same Vibrator and array, so a changed vibration setting
        // takes effect only when the activity is created again.
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
//////////////////////////////////////////////////////////
// ENTRADA
//////////////////////////////////////////////////////////        
        entradaButton.setOnClickListener(new MediaVlcBackClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// COMANDO
//////////////////////////////////////////////////////////        
        comandoButton.setOnClickListener(new VlcCommandClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// MAXIMIZAR
//////////////////////////////////////////////////////////        
        maximizarButton.setOnClickListener(new MediaVlcButtonsClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// REPRODUZIR
//////////////////////////////////////////////////////////        
        playButton.setOnClickListener(new MediaVlcPlayClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// STOP
//////////////////////////////////////////////////////////        
        stopButton.setOnClickListener(new MediaVlcStopClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// AVANCAR
//////////////////////////////////////////////////////////        
        avancarButton.setOnClickListener(new MediaVlcForwardClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// RETROCEDER
//////////////////////////////////////////////////////////        
        retrocederButton.setOnClickListener(new MediaVlcPlayClickListener2(this, v, pattern));
//////////////////////////////////////////////////////////
// PARAR
//////////////////////////////////////////////////////////        
        pararButton.setOnClickListener(new MediaVlcStopClickListener2(this, v, pattern));
//////////////////////////////////////////////////////////
// PASSAR
//////////////////////////////////////////////////////////        
        passarButton.setOnClickListener(new MediaVlcClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// ANTERIOR
//////////////////////////////////////////////////////////        
        anteriorButton.setOnClickListener(new MediaVlcClickListener2(this, v, pattern));
//////////////////////////////////////////////////////////
// ALTERNAR ENTRE JANELAS
//////////////////////////////////////////////////////////        
        alternarJanelaButton.setOnClickListener(new MediaVlcSendClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// MENU DE OPCOES
//////////////////////////////////////////////////////////        
        dialogoButton.setOnClickListener(new MediaVlcSecondarySendClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// AUDIO
//////////////////////////////////////////////////////////        
        audioButton.setOnClickListener(new MediaVlcClickListener3(this, v, pattern));
//////////////////////////////////////////////////////////
// LEGENDAS
//////////////////////////////////////////////////////////        
        legendaButton.setOnClickListener(new MediaVlcClickListener70(this, v, pattern));
//////////////////////////////////////////////////////////
// CONFIGURACOES
//////////////////////////////////////////////////////////        
        enviarTextoButton.setOnClickListener(new VlcButtonClickListener(this, v, pattern));
        
//////////////////////////////////////////////////////////
// TECLADO
//////////////////////////////////////////////////////////        
        keyboardButton.setOnClickListener(new VlcSoftKeyboardClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// RECONHECIMENTO DE VOZ (MICROFONE)
//////////////////////////////////////////////////////////        
        PackageManager pm = getPackageManager();
        // An empty list from queryIntentActivities means no activity can handle speech
        // recognition. The microphone button is then disabled and a toast explains why, instead of
        // it being wired to MediaVLCVibrateClickListener.
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(
                    RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
      
        if (activities.size() != 0) {
            micButton.setOnClickListener(new MediaVLCVibrateClickListener(this, v, pattern));
            
        } else {
            micButton.setEnabled(false);
            Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
        }
//////////////////////////////////////////////////////////
// ALL COMMANDS
//////////////////////////////////////////////////////////        
        allCommandsButton.setOnClickListener(new MediaVlcOptionsClickListener(this, v, pattern));
//////////////////////////////////////////////////////////
// MULTI TEXTO
//////////////////////////////////////////////////////////
        multiTextButton.setOnClickListener(new VlcOptionsClickListener(this, v, pattern));

        // The counter is stepped on every onCreate, recreations included. DiceActivity is rolled
        // only when showAdsIfDue reports an ad is due.
        final boolean show = this.showAdsIfDue();
        if (show) {
            DiceActivity.rollDice();
            final int displayVal = DiceActivity.value;
        }

		
	}

    // Acessos estáticos usados pelos listeners.
    public static Resources setResources(MediaVLC activity, Resources rec) {
        // The setters store their argument on the activity and return that same object, so a
        // listener can assign and use it in one expression.
        activity.rec = rec;
        return rec;
    }

    public static void launchSpeech(MediaVLC activity) {
        // Static entry point for listeners. The recognizer's answer comes back in onActivityResult
        // under code 999.
        activity.startSpeech();
    }

    public static CharSequence[] setChoices(MediaVLC activity, CharSequence[] choices) {
        activity.choices = choices;
        return choices;
    }

    public static Resources getStoredResources(MediaVLC activity) {
        // Returns the rec field stored by setResources, not the activity's own Resources, and
        // gives null until a listener has set it.
        return activity.rec;
    }

    public static CharSequence[] setItems(MediaVLC activity, CharSequence[] itens) {
        activity.itens = itens;
        return itens;
    }

    public static CharSequence[] getChoices(MediaVLC activity) {
        return activity.choices;
    }

    public static CharSequence[] getItems(MediaVLC activity) {
        return activity.itens;
    }

    /**
     * Sends recognized text off the main thread with the "c" prefix typed characters use. If
     * onPause has nulled the connection by then, the text waits for onResume.
     */
    private class SpeechResultSender extends Thread {
        public String result;
        public SpeechResultSender(String arg) {
            result = arg;
        }
        @Override
        public void run() {
            try {
                    // connection is read when the thread runs. If onPause has nulled it by then,
                    // the call throws a NullPointerException, which the catch handles.
                    if(result != null)
                        connection.setSecondCommand("c"+result);

            } catch (Exception erro) {
                // The text is kept for the next onResume, which starts a new sender for it.
                pendingSpeech = result;
            }
        }
    }
    public final void startSpeech() {
        Intent intent = new Intent(
        RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Names the caller by the Java package of this class.
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
             MediaVLC.class
                                   .getPackage()
                             .getName());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.aguardandoFala));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
             RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // A single hypothesis keeps the text joined in onActivityResult to one phrase.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // The request code must equal the case in onActivityResult, or the result is passed
        // straight to super.
        startActivityForResult(intent, 999);
    }

    // Atualiza o contador de propagandas e indica se chegou a vez de mostrar uma.
    public boolean showAdsIfDue(){
        // The counters are in the "maxRemote" preferences, and the editor goes to the
        // CommandSender helpers so their writes go through it.
        final SharedPreferences pref = MediaVLC.this.getSharedPreferences(
                "maxRemote", Context.MODE_PRIVATE);

        final SharedPreferences.Editor config = pref.edit();

        // These calls take the current values and a StringBuilder. The decision below reads the
        // values again and does not depend on this line.
        final StringBuilder logLine = CommandSender.beginPrefLine(pref, "periodo_ads", 20, "proximaPropaganda");
        CommandSender.appendPrefValue(pref, "propagandaContador", 0, logLine, "  ");
        CommandSender.finishPrefLine(pref, "proximaPropaganda", 20, logLine, "");

        final int ads_period = pref.getInt("periodo_ads", 20);

        final int ads_counter = pref.getInt("propagandaContador", 0);

        // The target falls back to the period, so with nothing stored an ad is due once the
        // counter reads 20.
        final int next_ads = pref.getInt("proximaPropaganda", ads_period);

        // Past the target, updatePrefAndBeginLine gets the editor and is bracketed by lines
        // labelled "Antes" and "Depois". No ad is shown in this branch.
        if (ads_counter > next_ads) {
            final StringBuilder beforeLine = new StringBuilder();
            CommandSender.appendPrefValue(pref, "propagandaContador", 0, beforeLine, "  ");
            CommandSender.finishPrefLine(pref, "proximaPropaganda", 20, beforeLine, "Antes");
            final StringBuilder afterLine = CommandSender.updatePrefAndBeginLine(pref, "propagandaContador", 0, 1,
                    config, "proximaPropaganda");
            CommandSender.appendPrefValue(pref, "propagandaContador", 0, afterLine, "  ");
            CommandSender.finishPrefLine(pref, "proximaPropaganda", 20, afterLine, "Depois");
            return(false);
        }
        else if (ads_counter == next_ads) {
            // An exact match hands the period key with default 20, the current counter and the
            // editor to storeSum for "proximaPropaganda", then steps the counter. This is the only
            // branch that returns true.
            CommandSender.storeSum(pref, "periodo_ads", 20, pref.getInt("propagandaContador", 0), config,
                    "proximaPropaganda");
            CommandSender.storeIncrement(pref, "propagandaContador", 0, 1, config, "propagandaContador");
            return(true);
        }
        else {
            // Under the target, such as counter 5 against 20, only the counter is stepped.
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
                    // The list's text form, for example "[next track]", becomes "next track "
                    // after the brackets are replaced, including the trailing space.
                    String result = String.valueOf(thingsYouSaid);
                    result = result.replace("[","");
                    result = result.replace("]"," ");
                    // Android delivers this just before onResume, and onPause normally closed the
                    // connection when the recognizer opened. So a connection and its "envio"
                    // thread are built here, and onResume then skips its own build because the
                    // field is already set.
                    if(this.connection == null) {
                        final SharedPreferences preferences   = getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
                        this.connection    = new Comunica(preferences.getString("PrefEndereco",""), preferences.getString("PrefPorta",""));
                        new Thread(this.connection,"envio").start();
                    }
                    // The sender can still find connection null if a pause happens first. Its
                    // catch then parks the text for the next onResume.
                    final SpeechResultSender sp = new SpeechResultSender(
                    result);
                    sp.start();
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
		// Closing and clearing the field makes the next onResume, or the next speech result,
		// create a new Comunica and thread.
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

        // Builds only when no connection exists. An empty string stands in for the address or port
        // if neither has been saved.
        if(this.connection == null) {
            final SharedPreferences preferences   = getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
            this.connection    = new Comunica(preferences.getString("PrefEndereco",""), preferences.getString("PrefPorta",""));
            new Thread(this.connection,"envio").start();
        }
        // Sends text parked by a sender whose connection had gone.
        if(pendingSpeech != null) {
            new SpeechResultSender(pendingSpeech).start();
            pendingSpeech = null;
        }
	
	}

    @Override
    public void onDestroy() {
        // Clears DiceActivity's static state, the counterpart of the rollDice call in onCreate.
        DiceActivity.reset();
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // getUnicodeChar returns 0 for keys with no character, so those fail the printable ASCII
        // check (33 to 126). Space is left to KEYCODE_SPACE below.
        char letter = (char) keyEvent.getUnicodeChar();

        // Each printable character is sent as "c" plus the character, for example "cA", through
        // setFirstCommand.
        if((letter > 32) && (letter <= 126)) {
            Log.i("if",letter +"");
            connection.setFirstCommand("c"+letter);

        }

        // KEYCODE_ENTER (66), KEYCODE_DEL (67) and KEYCODE_SPACE (62) map to ASCII 10, 08 and 32,
        // sent as both an "a" and a "b" command.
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

        // The event still goes to the superclass so the framework's default key handling runs.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent keyEvent) {
        // Only events that carry a character string return text here; any other event gets default
        // handling.
        String s = keyEvent.getCharacters();
        if(s == null) {
            return super.onKeyMultiple(keyCode, repeatCount, keyEvent);
        }

        // A string goes out unless it contains the previous one. After "ok", an event with "okay"
        // is skipped while "hi" is sent as "chi". lastKeyText is replaced every time, and the
        // event is reported as handled.
        if(lastKeyText.equals("")) {
            connection.setSecondCommand("c" + keyEvent.getCharacters());
        } else if(!s.contains(lastKeyText)){
            connection.setSecondCommand("c"+keyEvent.getCharacters());
        }
        
        lastKeyText  = keyEvent.getCharacters();

        return true;
        
    }
}
