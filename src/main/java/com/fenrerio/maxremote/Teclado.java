package com.fenrerio.maxremote;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.remote.listeners.KeyboardToggleClickListener;
import app.remote.listeners.TecladoClearListener;
import app.remote.listeners.TecladoClickListener;
import app.remote.listeners.TecladoClickListener2;
import app.remote.listeners.TecladoMenuClick;
import app.remote.listeners.TecladoMenuClickListener;
import app.remote.listeners.TecladoSendListener;
import app.ads.DiceActivity;

/**
 * Text-input screen with the same key, voice and connection handling as Slide, plus an ad counter
 * that is advanced on each onCreate.
 */
public class Teclado extends Activity {


    public CharSequence[] entries = null;
    public CharSequence[] entryValues = null;
    public Resources resources = null;
    public ImageView keyboardButtonE, micButton, keyboardButtonG, keyboardButtonH, keyboardButtonI;
    public EditText textInput;
    public Comunica comunica;
    public String lastText = "";
    public InputMethodManager inputMethodManager;
    public Button buttonC, buttonD;
    private volatile String pendingSpeech = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set the view that will be presented to the user
        setContentView(R.layout.teclado);

        //Find the views that will receive the actions
        keyboardButtonE = (ImageView) findViewById(R.id.slideButtonB);
        micButton = (ImageView) findViewById(R.id.micButton);
        keyboardButtonG = (ImageView) findViewById(R.id.slideButtonD);
        keyboardButtonH = (ImageView) findViewById(R.id.slideButtonE);
        keyboardButtonI = (ImageView) findViewById(R.id.slideButtonF);
        textInput = (EditText) findViewById(R.id.textInput);

        buttonC = (Button) findViewById(R.id.buttonC);
        buttonD = (Button) findViewById(R.id.buttonD);


        //Load preferences with the specific value for vibration turning it in a array of longs so that the vibrator can
        //use it
        SharedPreferences values = getSharedPreferences("maxRemote", MODE_PRIVATE);

        //Set the time that the vibration must watch
        long pattern[] = {0, Long.parseLong(values.getString("vibrar_remote", "0")), 25, Long.parseLong(values.getString("vibrar_remote", "0")), 25};
        //This object will be used to create the vibration
        final Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // All listeners share one Vibrator and the pattern {0, d, 25, d, 25} built from
        // "vibrar_remote". A non-numeric stored value makes parseLong throw, and onCreate fails.
        buttonC.setOnClickListener(new TecladoClearListener(this, v2, pattern));
        buttonD.setOnClickListener(new TecladoSendListener(this, v2, pattern));
        keyboardButtonI.setOnClickListener(new TecladoClickListener(this, v2, pattern));


        keyboardButtonE.setOnClickListener(new KeyboardToggleClickListener(this, v2, pattern));
        // Check to see if a recognition activity is present
        PackageManager pm = getPackageManager();
        // If no speech recognizer is installed, the mic is disabled instead of getting its
        // listener.
        java.util.List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() != 0) {
            micButton.setOnClickListener(new TecladoClickListener2(this, v2, pattern));
        } else {
            micButton.setEnabled(false);
            Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
        }
        keyboardButtonG.setOnClickListener(new TecladoMenuClick(this, v2, pattern));
        keyboardButtonH.setOnClickListener(new TecladoMenuClickListener(this, v2, pattern));

        //Check the advertisement counter
        if (shouldShowAd()) {
            // Reached only when shouldShowAd returns true; the counter has already been updated by
            // then.
            DiceActivity.rollDice();
            int value = DiceActivity.value;
        }

    }

    /*
     * Starts the voice recognition activity.
     */
    public final void startSpeech() {
        //Create a new intent that will start the voice recognition
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Specify the calling package to identify your application
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, Teclado.class.getPackage().getName());
        // Phrase shown to the user while speaking into the microphone
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.vozFalarAgora));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Set the maximum number of results to return
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);


        // Display an activity which allows the user to pick which speech recognition to use
        startActivityForResult(intent, 999);
    }

    /**
     * Counts calls in "propagandaContador" against the target "proximaPropaganda", which defaults
     * to "periodo_ads" (default 20). Below the target, the counter just grows. At the target, the
     * result is true, the target moves one period ahead and the counter still grows. With period
     * 20 from a fresh store, calls with counter 0 to 19 return false. The call with counter 20
     * returns true and sets the target to 40, so every 20th call after that returns true.
     */
    public boolean shouldShowAd() {

        SharedPreferences mSharedPreferences = getSharedPreferences("maxRemote", MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Log.i("", mSharedPreferences.getInt("propagandaContador", 0) + "  " + mSharedPreferences.getInt("proximaPropaganda", mSharedPreferences.getInt("periodo_ads", 20)) + "");

        // A counter already past the target, for example after the period was lowered, gets a
        // target one above it without being incremented. Counter 30 with target 25 sets the target
        // to 31; the next call raises the counter to 31, and the call after that returns true.
        if (mSharedPreferences.getInt("propagandaContador", 0) > mSharedPreferences.getInt("proximaPropaganda", mSharedPreferences.getInt("periodo_ads", 20))) {
            Log.i("Antes", mSharedPreferences.getInt("propagandaContador", 0) + "  " + mSharedPreferences.getInt("proximaPropaganda", mSharedPreferences.getInt("periodo_ads", 20)) + "");
            editor.putInt("proximaPropaganda", mSharedPreferences.getInt("propagandaContador", 0) + 1).commit();
            Log.i("Depois", mSharedPreferences.getInt("propagandaContador", 0) + "  " + mSharedPreferences.getInt("proximaPropaganda", mSharedPreferences.getInt("periodo_ads", 20)) + "");


            return false;
        } else if (mSharedPreferences.getInt("propagandaContador", 0) == mSharedPreferences.getInt("proximaPropaganda", mSharedPreferences.getInt("periodo_ads", 20))) {
            // The target is computed from the counter before it is incremented, so the next true
            // comes exactly one period after this one. Each commit writes to disk synchronously.
            editor.putInt("proximaPropaganda", mSharedPreferences.getInt("propagandaContador", 0) + mSharedPreferences.getInt("periodo_ads", 20)).commit();
            editor.putInt("propagandaContador", mSharedPreferences.getInt("propagandaContador", 0) + 1).commit();

            return true;
        } else {
            editor.putInt("propagandaContador", mSharedPreferences.getInt("propagandaContador", 0) + 1).commit();

            return false;
        }


    }


    /**
     * Método para tratar de manipular qualquer tecla que o usuário pressiona não importa qual seja ela
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Printable ASCII 33 to 126 is sent as "c" plus the character. Keys with no mapping give 0
        // and are skipped. A space goes out only as a32/b32.
        char c = (char) event.getUnicodeChar();
        //Verifica se o caracter está delimitado entre o simbolo 'espaço' e o simbolo '~'
        if (c > 32 && c <= 126) {
            //Caso seja verdadeiro o caracter é enviado imediatamente para o servidor
            comunica.setFirstCommand("c" + c);

        }

        //Caso o caracter pressionado seja o 'enter'
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            //Comandos para simular o enter
            comunica.setFirstCommand("a10");
            // The "a" code goes through the first command and the "b" code through the fifth,
            // carrying the decimal ASCII value of the key.
            comunica.setFifthCommand("b10");

            //Caso o caracter pressionando seja o backspace
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            //Comandos para simular o backspace
            comunica.setFirstCommand("a08");
            comunica.setFifthCommand("b08");

            //Caso o caracter pressionado seja o espaço
        } else if (keyCode == KeyEvent.KEYCODE_SPACE) {
            //Comandos para simular o espaço
            comunica.setFirstCommand("a32");
            comunica.setFifthCommand("b32");
        }

        // Default handling of the key still runs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Método usado para tratar os eventos de texto que o teclado do Android manda.
     * O texto do evento só é enviado para o servidor quando ainda não há texto anterior
     * ou quando ele não contém o texto anterior.
     */
    @Override
    public boolean onKeyMultiple(int i, int i1, KeyEvent keyEvent) {
        //Converte o evento em palavra
        String text = keyEvent.getCharacters();
        if (text == null) {
            return super.onKeyMultiple(i, i1, keyEvent);
        }
        //Verifica se ainda não há texto anterior
        if (lastText.equals("")) {
            //Envia o texto atual para o servidor
            comunica.setSecondCommand("c" + keyEvent.getCharacters());
        } else if (!text.contains(lastText)) {
            //Caso o texto atual não contenha o texto anterior
            //Ele envia o texto atual para o servidor
            comunica.setSecondCommand("c" + keyEvent.getCharacters());
        }
        //Atualiza o texto anterior
        lastText = keyEvent.getCharacters();
        //Manda informar o sistema operacional para que o evento não seja propagado na aplicação
        return true;

    }

    /**
     * Request code 999 must match the one in startSpeech. The single result "[hello]" is sent as
     * "hello " with a trailing space. Cancelled recognition sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Check if the request_code matched the one used when the voice Recognition Started
        //Also make sure the activity was completed successfully
        if (requestCode == 999 && resultCode == RESULT_OK) {
            // Put the text recognized into a string
            String textInput = String.valueOf(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)).replace("[", "").replace("]", " ");

            // Send the result to the computer on a separate thread.

            SpeechResultTask speechResultAsyncTask = new SpeechResultTask(textInput);
            // Sent on its own thread, off the UI thread, or on resume if there is no connection
            // yet.
            if (comunica == null) {
                pendingSpeech = textInput;
            } else {
                speechResultAsyncTask.start();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        DiceActivity.reset();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cleared so onResume opens a new connection. The log prints null because it runs after
        // clearing.
        if (comunica != null) {
            comunica.close();
            comunica = null;
            Log.i("Life", "Destruiu " + comunica);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Address and port strings come from "IDEndereco", empty if never saved. The Comunica runs
        // on a thread named "envio".
        if (comunica == null) {
            SharedPreferences myEndereco = getSharedPreferences("IDEndereco", MODE_PRIVATE);

            comunica = new Comunica(myEndereco.getString("PrefEndereco", ""), myEndereco.getString("PrefPorta", ""));
            Thread envioThread = new Thread(comunica, "envio");
            envioThread.start();
            if (pendingSpeech != null) {
                new SpeechResultTask(pendingSpeech).start();
                pendingSpeech = null;
            }
        }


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
     * Reads comunica when it runs. If onPause cleared it first, the exception is caught and the
     * text waits for onResume.
     */
    private class SpeechResultTask extends Thread {
        public String text = "";

        public SpeechResultTask(String result) {
            text = result;
        }

        @Override
        public void run() {
            try {
                if (text != null) {
                    comunica.setSecondCommand("c" + text);
                }
            } catch (Exception e) {
                pendingSpeech = text;

            }

        }
    }


    // Static access used by the listeners
    public static Resources setResources(Teclado t, Resources r) { return t.resources = r; }
    public static Resources readResources(Teclado t) { return t.resources; }
    public static CharSequence[] setEntries(Teclado t, CharSequence[] e) { return t.entries = e; }
    public static CharSequence[] getEntries(Teclado t) { return t.entries; }
    public static CharSequence[] setEntryValues(Teclado t, CharSequence[] e) { return t.entryValues = e; }
    public static CharSequence[] getEntryValues(Teclado t) { return t.entryValues; }
    public static void launchSpeech(Teclado t) { t.startSpeech(); }
}
