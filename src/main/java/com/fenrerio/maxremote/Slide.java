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
import android.widget.ImageView;
import android.widget.Toast;

import java.util.List;

import app.remote.listeners.SlideAddButtonClickListener;
import app.remote.listeners.SlideBackClickListener;
import app.remote.listeners.SlideButtonClickListener;
import app.remote.listeners.SlideClickListener;
import app.remote.listeners.SlideClickListener2;
import app.remote.listeners.SlideClickListener3;
import app.remote.listeners.SlideCommandClickListener;
import app.remote.listeners.SlideKeyboardClickListener;
import app.remote.listeners.SlideMenuClickListener;
import app.remote.listeners.SlideOptionsClick;
import app.remote.listeners.SlideVibrateClickListener;
import app.remote.listeners.VibrateSlideClickListener;
import app.ads.DiceActivity;

/**
 * Remote-control screen that turns key presses and voice input into text commands on a Comunica
 * connection. The connection exists only between onResume and onPause, and is rebuilt from saved
 * preferences on every resume.
 */
public class Slide extends Activity {

    /**
     * Tags the recognizer request so onActivityResult can tell its result apart from any other.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 999;

    public CharSequence[] entries = null;
    public CharSequence[] entryValues = null;
    public Resources resources = null;
    public InputMethodManager inputMethodManager;
    public Comunica connection;
    public ImageView slideButtonB, micButton, slideButtonD, slideButtonE, slideButtonF,
            slideButtonG, slideButtonH, slideButtonI, slideButtonJ, slideButtonK, slideButtonL,
            slideButtonM;
    public String lastText = "";
    private volatile String pendingSpeech;

    /**
     * Método para tratar de manipular qualquer tecla que o usuário pressiona não importa qual seja ela
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys with no character mapping yield 0 here and fail the range check. Printable ASCII
        // after space, 33 to 126 (~), is sent as "c" plus the character; a space goes out only as
        // the a32/b32 pair below.
        char c = (char) event.getUnicodeChar();
        //Verifica se o caracter está delimitado entre o simbolo 'espaço' e o simbolo '~'
        if (c > 32 && c <= 126) {
            //Caso seja verdadeiro o caracter é enviado imediatamente para o servidor
            connection.setFirstCommand("c" + c);

        }

        //Caso o caracter pressionado seja o 'enter'
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            //Comandos para simular o enter
            connection.setFirstCommand("a10");
            // Each special key sends an "a" code through the first command and a "b" code through
            // the fifth, using the decimal ASCII value: 10 line feed, 08 backspace, 32 space.
            connection.setFifthCommand("b10");

            //Caso o caracter pressionando seja o backspace
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            //Comandos para simular o backspace
            connection.setFirstCommand("a08");
            connection.setFifthCommand("b08");

            //Caso o caracter pressionado seja o espaço
        } else if (keyCode == KeyEvent.KEYCODE_SPACE) {
            //Comandos para simular o espaço
            connection.setFirstCommand("a32");
            connection.setFifthCommand("b32");
        }

        // The event still goes to the default handling, so keys such as back keep working.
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
            connection.setSecondCommand("c" + keyEvent.getCharacters());
        } else if (!text.contains(lastText)) {
            //Caso o texto atual não contenha o texto anterior
            //Ele envia o texto atual para o servidor
            connection.setSecondCommand("c" + keyEvent.getCharacters());
        }
        //Atualiza o texto anterior
        lastText = keyEvent.getCharacters();
        //Manda informar o sistema operacional para que o evento não seja propagado na aplicação
        return true;

    }

    /*
     * Starts the voice recognition activity.
     */
    public final void startSpeech() {
        //Create a new intent that will start the voice recognition
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Specify the calling package to identify your application
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, Slide.class.getPackage().getName());
        // Phrase shown to the user while speaking into the microphone
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.vozFalarAgora));
        // Free-form model with at most one result, so the result list holds a single phrase.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Set the maximum number of results to return
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // Display an activity which allows the user to pick which speech recognition to use
        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
    }

    /**
     * The result list is flattened through its string form: "[open the file]" becomes "open the
     * file ", and the trailing space separates it from the next dictation. Cancelled or failed
     * recognition sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Check if the request_code matched the one used when the voice Recognition Started
        //Also make sure the activity was completed successfully
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
            // Put the text recognized into a string
            String textInput = String.valueOf(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)).replace("[", "").replace("]", " ");
            // Send the result to the computer on a separate thread, or keep it until onResume
            // has the connection ready.
            if (connection != null) {
                (new SpeechResultTask(textInput)).start();
            } else {
                pendingSpeech = textInput;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only sets up the buttons; the connection is created in onResume, which always follows
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set the view that will be presented to the user
        setContentView(R.layout.slide);

        //Find the views that will receive the actions
        slideButtonB = (ImageView) findViewById(R.id.slideButtonB);
        micButton = (ImageView) findViewById(R.id.micButton);
        slideButtonD = (ImageView) findViewById(R.id.slideButtonD);
        slideButtonE = (ImageView) findViewById(R.id.slideButtonE);
        slideButtonF = (ImageView) findViewById(R.id.slideButtonF);
        slideButtonG = (ImageView) findViewById(R.id.slideButtonG);
        slideButtonH = (ImageView) findViewById(R.id.slideButtonH);
        slideButtonI = (ImageView) findViewById(R.id.slideButtonI);
        slideButtonJ = (ImageView) findViewById(R.id.slideButtonJ);
        slideButtonK = (ImageView) findViewById(R.id.slideButtonK);
        slideButtonL = (ImageView) findViewById(R.id.slideButtonL);
        slideButtonM = (ImageView) findViewById(R.id.slideButtonM);

        //Load preferences with the specific value for vibration turning it in a array of longs so that the vibrator can
        //use it
        SharedPreferences values = getSharedPreferences("maxRemote", MODE_PRIVATE);

        //Set the time that the vibration must watch
        long pattern[] = {0, Long.parseLong(values.getString("vibrar_remote", "0")), 25, Long.parseLong(values.getString("vibrar_remote", "0")), 25};
        //This object will be used to create the vibration
        final Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Every listener shares one Vibrator and the pattern {0, d, 25, d, 25}: start at once,
        // vibrate d ms, pause 25 ms, vibrate d ms, pause 25 ms, where d is the "vibrar_remote"
        // value. With the default "0" the pulses have zero length. A non-numeric stored value
        // makes parseLong throw above, and onCreate fails.
        slideButtonF.setOnClickListener(new SlideBackClickListener(this, v2, pattern));
        slideButtonG.setOnClickListener(new SlideAddButtonClickListener(this, v2, pattern));
        slideButtonH.setOnClickListener(new SlideClickListener(this, v2, pattern));
        slideButtonI.setOnClickListener(new VibrateSlideClickListener(this, v2, pattern));
        slideButtonJ.setOnClickListener(new SlideClickListener2(this, v2, pattern));
        slideButtonK.setOnClickListener(new SlideCommandClickListener(this, v2, pattern));
        slideButtonL.setOnClickListener(new SlideButtonClickListener(this, v2, pattern));
        slideButtonM.setOnClickListener(new SlideClickListener3(this, v2, pattern));

        slideButtonB.setOnClickListener(new SlideKeyboardClickListener(this, v2, pattern));


        // Check to see if a recognition activity is present
        PackageManager pm = getPackageManager();
        // With no activity able to handle speech recognition, the mic button is disabled and a
        // toast explains why, instead of the button getting its listener.
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() != 0) {
            micButton.setOnClickListener(new SlideVibrateClickListener(this, v2, pattern));
        } else {
            micButton.setEnabled(false);
            Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
        }
        slideButtonD.setOnClickListener(new SlideMenuClickListener(this, v2, pattern));

        slideButtonE.setOnClickListener(new SlideOptionsClick(this, v2, pattern));


    }

    @Override
    public void onDestroy() {
        DiceActivity.reset();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Closing and clearing here makes onResume open a fresh connection. The log line runs
        // after clearing, so it prints null.
        if (connection != null) {
            //Close the connection.

            connection.close();
            connection = null;
            Log.i("Life", "Destruiu " + connection);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Address and port come from the "IDEndereco" preferences as strings, empty when never
        // saved. The Comunica runs on its own thread named "envio".
        if (connection == null) {
            SharedPreferences myEndereco = getSharedPreferences("IDEndereco", MODE_PRIVATE);

            connection = new Comunica(myEndereco.getString("PrefEndereco", ""), myEndereco.getString("PrefPorta", ""));
            Thread envioThread = new Thread(connection, "envio");
            envioThread.start();

        }
        if (pendingSpeech != null) {
            (new SpeechResultTask(pendingSpeech)).start();
            pendingSpeech = null;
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
     * Sends the recognized text from a background thread instead of the UI thread. The connection
     * is read when the thread runs. If onPause has cleared it by then, the exception is caught and
     * the text waits for onResume.
     */
    private class SpeechResultTask extends Thread {
        public String result;

        public SpeechResultTask(String value) {
            result = value;
        }

        @Override
        public void run() {
            try {
                if (result != null) {
                    connection.setSecondCommand("c" + result);
                }
            } catch (Exception e) {
                pendingSpeech = result;

            }


        }

    }

    // Static access used by the listeners
    public static Resources setResources(Slide s, Resources r) { return s.resources = r; }
    public static Resources readResources(Slide s) { return s.resources; }
    public static CharSequence[] setEntries(Slide s, CharSequence[] e) { return s.entries = e; }
    public static CharSequence[] getEntries(Slide s) { return s.entries; }
    public static CharSequence[] setEntryValues(Slide s, CharSequence[] e) { return s.entryValues = e; }
    public static CharSequence[] getEntryValues(Slide s) { return s.entryValues; }
    public static void launchSpeech(Slide s) { s.startSpeech(); }
}
