/*
 * Runs a remote screen whose image buttons, fourteen of them pspad_atalho views, are wired to
 * click listeners that share this activity, the system vibrator and one pattern built from
 * vibrar_remote. Key presses, multi-character key events and speech results become text commands
 * on a Comunica connection that exists only between onResume and onPause. A phrase recognized
 * while that connection is missing or failing is held in pendingSpeech and replayed on resume.
 * onCreate also feeds a saved launch counter that decides when DiceActivity.rollDice is called.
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

import app.remote.listeners.PsPadButtonClickListener;
import app.remote.listeners.PsPadClickListener;
import app.remote.listeners.PsPadClickListener2;
import app.remote.listeners.PsPadClickListener3;
import app.remote.listeners.PsPadClickListener4;
import app.remote.listeners.PsPadClickListener5;
import app.remote.listeners.PsPadClickListener6;
import app.remote.listeners.PsPadClickListener7;
import app.remote.listeners.PsPadCommandClickListener;
import app.remote.listeners.PsPadEntradaClickListener;
import app.remote.listeners.PsPadKeyListener;
import app.remote.listeners.PsPadKeyboardClickListener;
import app.remote.listeners.PsPadOptionsClickListener;
import app.remote.listeners.PsPadOptionsClickListener2;
import app.remote.listeners.PsPadSecondKeyListener;
import app.remote.listeners.PsPadVibrateClickListener;
import app.remote.listeners.PsPadVibrateClickListener2;
import app.remote.listeners.PsPadVibrateClickListener22;
import app.remote.listeners.PadClickListener;
import app.ads.DiceActivity;

public class PsPad extends Activity {

	// Cria objeto para a classe Comunica
	public Comunica connection;
	/**
	 * Holds a phrase that is waiting for a usable connection. It is volatile because SpeechThread
	 * may set it off the UI thread, while onResume reads and clears it.
	 */
	private volatile String pendingSpeech = null;

	public InputMethodManager inputMethodManager;
	// Views
	public ImageView backButton;
	public ImageView voiceButton;
	public ImageView enterButton;
	public ImageView okButton;
	public ImageView upButton;
	/**
	 * q1 to q14 do not follow the ID suffixes in order: q1 is e15, q3 is e16 and q13 is e18. Match
	 * buttons to listeners by the assignments in onCreate.
	 */
	public ImageView q1Button;
	public ImageView q2Button;
	public ImageView q3Button;
	public ImageView q4Button;
	public ImageView q5Button;
	public ImageView q6Button;
	public ImageView q7Button;
	public ImageView q8Button;
	public ImageView q9Button;
	public ImageView q10Button;
	public ImageView q11Button;
	public ImageView q12Button;
	public ImageView q13Button;
	public ImageView q14Button;

	/**
	 * Set and read only through the static helpers; no instance method here touches them.
	 */
	public CharSequence options[] = null;
	public CharSequence values[] = null;
	public Resources resources = null;

	/**
	 * Last string seen by onKeyMultiple; while it is empty, the next string is sent
	 * unconditionally.
	 */
	public String lastText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ps3adapter);

		backButton = (ImageView) findViewById(R.id.botao_teclado);
		voiceButton = (ImageView) findViewById(R.id.botao_voz);
		enterButton = (ImageView) findViewById(R.id.botao_modo);
		okButton = (ImageView) findViewById(R.id.botao_opcoes);
		upButton = (ImageView) findViewById(R.id.botao_mouse);
		q1Button = (ImageView) findViewById(R.id.pspad_atalho_e15);
		q2Button = (ImageView) findViewById(R.id.pspad_atalho_e19);
		q3Button = (ImageView) findViewById(R.id.pspad_atalho_e16);
		q4Button = (ImageView) findViewById(R.id.pspad_atalho_e20);
		q5Button = (ImageView) findViewById(R.id.pspad_atalho_e21);
		q6Button = (ImageView) findViewById(R.id.pspad_atalho_e17);
		q7Button = (ImageView) findViewById(R.id.pspad_atalho_e23);
		q8Button = (ImageView) findViewById(R.id.pspad_atalho_e24);
		q9Button = (ImageView) findViewById(R.id.pspad_atalho_e25);
		q10Button = (ImageView) findViewById(R.id.pspad_atalho_e26);
		q11Button = (ImageView) findViewById(R.id.pspad_atalho_e27);
		q12Button = (ImageView) findViewById(R.id.pspad_atalho_e28);
		q13Button = (ImageView) findViewById(R.id.pspad_atalho_e18);
		q14Button = (ImageView) findViewById(R.id.pspad_atalho_e29);

		SharedPreferences preferences = this.getSharedPreferences("maxRemote",
				MODE_PRIVATE);
		// vibrar_remote must hold a numeric string, because Long.parseLong throws
		// NumberFormatException on anything else. The "0" default applies only when the key is
		// absent.
		long vibrarDurationAtual = Long.parseLong(preferences.getString(
				"vibrar_remote", "0"));
		// Two pulses of the stored length, 25 ms apart, with no initial delay: a value of 30 gives
		// on 30, off 25, on 30, off 25.
		final long vibrarPattern[] = { 0, vibrarDurationAtual, 25,
				vibrarDurationAtual, 25 };
		final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		upButton.setOnClickListener(new PsPadEntradaClickListener(this, vibrator, vibrarPattern));
		
		q1Button.setOnClickListener(new PsPadClickListener2(this, vibrator, vibrarPattern));
		
		q2Button.setOnClickListener(new PsPadCommandClickListener(this, vibrator, vibrarPattern));
		
		q3Button.setOnClickListener(new PsPadButtonClickListener(this, vibrator, vibrarPattern));
		
		q4Button.setOnClickListener(new PsPadClickListener3(this, vibrator, vibrarPattern));
		
		q5Button.setOnClickListener(new PsPadClickListener4(this, vibrator, vibrarPattern));
		 

		q6Button.setOnClickListener(new PsPadKeyListener(this, vibrator, vibrarPattern));
		
		q7Button.setOnClickListener(new PsPadSecondKeyListener(this, vibrator, vibrarPattern));
		
		q8Button.setOnClickListener(new PsPadClickListener5(this, vibrator, vibrarPattern));
		
		q9Button.setOnClickListener(new PsPadClickListener6(this, vibrator, vibrarPattern));
		
		q10Button.setOnClickListener(new PadClickListener(this, vibrator, vibrarPattern));

		q11Button.setOnClickListener(new PsPadVibrateClickListener(this, vibrator, vibrarPattern));
		
		q12Button.setOnClickListener(new PsPadVibrateClickListener2(this, vibrator, vibrarPattern));
		
		q13Button.setOnClickListener(new PsPadVibrateClickListener22(this, vibrator, vibrarPattern));
		
		q14Button.setOnClickListener(new PsPadClickListener7(this, vibrator, vibrarPattern));

		backButton.setOnClickListener(new PsPadKeyboardClickListener(this, vibrator, vibrarPattern));
		
		// Voice input only when a speech recognizer is installed
		PackageManager pm = getPackageManager();
		// queryIntentActivities returns an empty list when nothing resolves
		// ACTION_RECOGNIZE_SPEECH. In that case the voice button stays disabled with no listener,
		// and a toast is shown.
		List<ResolveInfo> activities = pm.queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) {
			voiceButton.setOnClickListener(new PsPadClickListener(this, vibrator, vibrarPattern));
		} else {
			voiceButton.setEnabled(false);
			Toast.makeText(this, "Oops - Reconhecimento de voz não suportado",
					Toast.LENGTH_LONG).show();
		}

		enterButton.setOnClickListener(new PsPadOptionsClickListener(this, vibrator, vibrarPattern));      
		
		okButton.setOnClickListener(new PsPadOptionsClickListener2(this, vibrator, vibrarPattern)); 
		
		// Rolar publicidade
		if (shouldShowAd()) {
			// shouldShowAd must run exactly once per onCreate. It both decides the result and
			// advances the stored counter, so an extra call would shift the schedule.
			DiceActivity.rollDice();
			int dice = DiceActivity.value;
		}
	}

	/**
	 * Static helpers write to or read from the activity passed in; the setters return their
	 * argument unchanged.
	 */
	public static Resources setResources(PsPad pad, Resources resources) {
		pad.resources = resources;
		return resources;
	}

	public static void launchSpeech(PsPad pad) {
		pad.startSpeechRecognition();
	}

	public static CharSequence[] setOptions(PsPad pad, CharSequence[] options) {
		pad.options = options;
		return options;
	}

	public static Resources getStoredResources(PsPad pad) {
		return pad.resources;
	}

	public static CharSequence[] setValues(PsPad pad, CharSequence[] values) {
		pad.values = values;
		return values;
	}

	public static CharSequence[] getOptions(PsPad pad) {
		return pad.options;
	}

	public static CharSequence[] getValues(PsPad pad) {
		return pad.values;
	}

	/**
	 * Only one free-form result is requested. 999 is the request code that onActivityResult
	 * checks, so the two must change together.
	 */
	public final void startSpeechRecognition() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, PsPad.class
				.getPackage().getName());
		// Message to be displayed when recording
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speechIntent));

		// Specifying language model
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// Number of desired results
		int mMaxVoiceResults = 1;
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, mMaxVoiceResults);

		startActivityForResult(intent, 999);
	}

	/*
	 * Propaganda a cada X lançamento
	 */
	public boolean shouldShowAd() {
		SharedPreferences prefs = this.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		// propagandaContador counts calls (default 0), proximaPropaganda is the count that fires
		// (default periodo_ads), and periodo_ads is the spacing (default 20). With the defaults,
		// counts 0 to 19 return false and increment. Count 20 returns true and sets the target to
		// 40, so the next true comes at 40.
		if (prefs.getInt("propagandaContador", 0) > prefs.getInt(
				"proximaPropaganda",
				prefs.getInt("periodo_ads", 20))) {
			// Reached when the counter is beyond the target, e.g. periodo_ads set to 8 at count 12
			// before any target is stored. The target becomes 13 without counting; the next call
			// raises the count to 13 and returns false, and the one after returns true.
			editor.putInt(
					"proximaPropaganda",
					prefs.getInt("propagandaContador", 0) + 1);
			editor.commit();

			return false;
		} else if (prefs.getInt("propagandaContador", 0) == prefs.getInt(
				"proximaPropaganda",
				prefs.getInt("periodo_ads", 20))) {
			// The next target is this count plus the current period, so a changed periodo_ads
			// alters the spacing from the next roll onward.
			editor.putInt(
					"proximaPropaganda",
					prefs.getInt("propagandaContador", 0)
							+ prefs.getInt("periodo_ads", 20));
			editor.putInt("propagandaContador",
					prefs.getInt("propagandaContador", 0) + 1);
			editor.commit();
			return true;
		} else {
			editor.putInt("propagandaContador",
					prefs.getInt("propagandaContador", 0) + 1);
			editor.commit();
			return false;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent intent) {
		// Requests other than 999, and recognitions that did not finish with RESULT_OK, send
		// nothing; all of them still go to super.
		if (requestCode == 999 && resultCode == RESULT_OK) {
			ArrayList<String> speech = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Strips the list brackets: a result [turn left] becomes "turn left ", with the
			// closing bracket turned into a trailing space.
			String strSpeech = String.valueOf(speech).replace("[", "").replace("]", " ");

			// Before onResume the connection is still null, so the text waits for it.
			if (connection != null) {
				SpeechThread speechThread = new SpeechThread(strSpeech);
				speechThread.start();
			} else {
				pendingSpeech = strSpeech;
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Speech thread
	 *
	 */
	private class SpeechThread extends Thread {

		public String text;

		public SpeechThread(String text) {
			this.text = text;
		}

		@Override
		public void run() {
			// If onPause has nulled connection by now, the text waits for onResume.
			try {
				if (text != null) {
					connection.setSecondCommand("c" + text);
				}
			} catch (Exception ex) {
				// Any exception during the send, not just a null connection, requeues the whole
				// phrase for the next onResume.
				pendingSpeech = text;
			}
		}
	}


	/**
	 * On Destroy
	 */
	@Override
	public void onDestroy() {
		DiceActivity.reset();
		super.onDestroy();
	}

	/**
	 * Key Listener
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Enter produces a line feed, which is below space, so it reaches only its special-key
		 // pair.
		 char unicodeChar = (char) event.getUnicodeChar();
		
		
		// Printable ASCII after space up to tilde is sent as "c" plus the character. Space sends
		// only "a32"/"b32".
		if (unicodeChar > ' ' && unicodeChar <= '~') {
			Log.i("if", unicodeChar+"");
		connection.setFirstCommand("c" + unicodeChar);
		}
		
		// Special keys
			if (keyCode == KeyEvent.KEYCODE_ENTER) { //66
				// Special keys send two commands with the same digits: an a-prefixed one through
				// setFirstCommand, then a b-prefixed one through setFifthCommand. All three keys
				// keep this order.
				connection.setFirstCommand("a10");
				connection.setFifthCommand("b10");
			} else if (keyCode == KeyEvent.KEYCODE_DEL) { //67
				connection.setFirstCommand("a08");
				connection.setFifthCommand("b08");
			} else if (keyCode == KeyEvent.KEYCODE_SPACE) {//62
				connection.setFirstCommand("a32");
				connection.setFifthCommand("b32");
			}
	      return super.onKeyDown(keyCode, event);
	   }
	 
	
	@Override
	public boolean onKeyMultiple(int arg0, int arg1, KeyEvent event) {
		// getCharacters is non-null only for events that carry a string; other events are consumed
		// with no command sent and lastText unchanged.
		if (event.getCharacters() == null) {
			return true;
		}
		// Only strings that do not contain the previous one are sent: "ab" then "abc" sends just
		// "ab", while "ab" then "xy" sends both. lastText is replaced each time, so each event is
		// compared with the one just before it.
		if(lastText.equals("")){
			connection.setSecondCommand("c"+event.getCharacters());
		}else if(!event.getCharacters().contains(lastText)){
			connection.setSecondCommand("c"+event.getCharacters());
		}
		lastText = event.getCharacters();
		return true;
	}

	/**
	 * End Key Listener
	 */

	/**
	 * OnPause
	 */
	// When in standby, the socket can be closed
	@Override
	public void onPause() {
		// After close, the field is nulled so that onResume opens a new connection instead of
		// reusing the closed one.
		if (connection != null) {
			connection.close();
			connection = null;
			Log.i("Life", "Destruiu " + connection);
		}
		super.onPause();
	}

	/**
	 * Called when open again
	 */
	@Override
	public void onResume() {
		super.onResume();
		// A new Comunica is built from the IDEndereco address and port strings, which are empty by
		// default, and is started as a Runnable on a thread named envio.
		if (connection == null) {
			SharedPreferences prefs = getSharedPreferences("IDEndereco",
					MODE_PRIVATE);
			connection = new Comunica(prefs.getString("PrefEndereco", ""),
					prefs.getString("PrefPorta", ""));
			new Thread(connection, "envio").start();
		}

		// Runs only after the connection above exists, so the replayed phrase has something to be
		// sent on.
		if (pendingSpeech != null) {
			new SpeechThread(pendingSpeech).start();
			pendingSpeech = null;
		}
	}

	@Override
	public void onStart() {
		// Delegates only; the connection lifecycle is tied to onResume and onPause.
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

}
