/*
 * Runs a remote-control screen whose image buttons get click listeners built from this activity,
 * the system vibrator and one shared vibration pattern. Typed keys and recognized speech become
 * text commands handed to a Comunica connection. onResume builds that connection from the saved
 * address and port and starts it on its own thread, and onPause closes it and nulls it. Speech
 * that arrives while no connection can take it waits in pendingSpeech until the next onResume.
 * Every onCreate also advances a saved launch counter that decides when DiceActivity.rollDice
 * runs.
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

import app.remote.listeners.PowerClickListener;
import app.remote.listeners.PowerClickListener2;
import app.remote.listeners.PowerClickListener3;
import app.remote.listeners.PowerInputDialogClickListener;
import app.remote.listeners.PowerKeyboardClickListener;
import app.remote.listeners.PowerShutdownClickListener;
import app.remote.listeners.PowerShutdownListener;
import app.remote.listeners.PowerVibrateClickListener;
import app.remote.listeners.LockWorkstationListener;
import app.remote.listeners.ShutdownClickListener;
import app.remote.listeners.VibratingPowerListener;
import app.remote.listeners.VibratingPowerStartListener;
import app.ads.DiceActivity;

public class Power extends Activity {
	// Cria objeto para a classe Comunica
	public Comunica connection;
	/**
	 * Written from SpeechThread as well as from the UI thread, hence volatile; onResume sends it
	 * and clears it.
	 */
	private volatile String pendingSpeech = null;

	/**
	 * These three fields are only stored and read through the static helpers below.
	 */
	public CharSequence options[] = null;
	public CharSequence values[] = null;
	public Resources resources = null;

	/**
	 * Starts empty so the first onKeyMultiple string is always sent.
	 */
	public String lastText = "";

	public InputMethodManager inputMethodManager;
	/**
	 * Field names do not describe the views they hold: go by the IDs assigned in onCreate, e.g.
	 * upButton holds botao_mouse.
	 */
	public ImageView okButton;
	public ImageView backButton;
	public ImageView voiceButton;
	public ImageView enterButton;
	public ImageView upButton;
	public ImageView rightButton;
	public ImageView spaceButton;
	public ImageView downButton;
	public ImageView leftButton;
	public ImageView deleteButton;
	public ImageView volumeUpButton;
	public ImageView volumeDownButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power);
		
		backButton = (ImageView) this.findViewById(R.id.botao_teclado);
		voiceButton = (ImageView) findViewById(R.id.botao_voz);
		enterButton = (ImageView) this.findViewById(R.id.botao_modo);
		okButton = (ImageView) this
				.findViewById(R.id.botao_opcoes);
		upButton = (ImageView) this.findViewById(R.id.botao_mouse);
		rightButton = (ImageView) this.findViewById(R.id.power_desligar);
		spaceButton = (ImageView) this.findViewById(R.id.power_reiniciar);
		downButton = (ImageView) this.findViewById(R.id.power_logoff);
		leftButton = (ImageView) this.findViewById(R.id.power_bloquear);
		deleteButton = (ImageView) this.findViewById(R.id.power_hibernar);
		volumeUpButton = (ImageView) this.findViewById(R.id.power_cancelar_desligamento);
		volumeDownButton = (ImageView) this.findViewById(R.id.power_desligar_timer);

		SharedPreferences preferences = this.getSharedPreferences("maxRemote",
				MODE_PRIVATE);
		// Stored as a string, so it must parse as a long; a missing key gives 0.
		long vibrarDurationAtual = Long.parseLong(preferences.getString(
				"vibrar_remote", "0"));
		// The pattern runs wait, on, off, on, off in ms: with 40 stored it buzzes 40, pauses 25,
		// buzzes 40 and pauses 25; with 0 nothing buzzes.
		final long vibrarPattern[] = { 0, vibrarDurationAtual, 25,
				vibrarDurationAtual, 25 };
		final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		upButton.setOnClickListener(new VibratingPowerStartListener(this, vibrator, vibrarPattern));
		
		okButton.setOnClickListener(new VibratingPowerListener(this, vibrator, vibrarPattern));
		 
		rightButton.setOnClickListener(new PowerClickListener2(this, vibrator, vibrarPattern));
		
		spaceButton.setOnClickListener(new PowerClickListener3(this, vibrator, vibrarPattern));

		downButton.setOnClickListener(new PowerShutdownClickListener(this, vibrator, vibrarPattern));
		
		leftButton.setOnClickListener(new LockWorkstationListener(this, vibrator, vibrarPattern));

		deleteButton.setOnClickListener(new ShutdownClickListener(this, vibrator, vibrarPattern));
		
		volumeUpButton.setOnClickListener(new PowerShutdownListener(this, vibrator, vibrarPattern));
		
		volumeDownButton.setOnClickListener(new PowerInputDialogClickListener(this, vibrator, vibrarPattern));
		
		backButton.setOnClickListener(new PowerKeyboardClickListener(this, vibrator, vibrarPattern));
		
		enterButton.setOnClickListener(new PowerClickListener(this, vibrator, vibrarPattern));
		
		// Voice input only when a speech recognizer is installed
		PackageManager pm = getPackageManager();
		// With no activity handling the recognizer intent, startSpeechRecognition would have
		// nothing to launch, so the voice button gets no listener.
		List<ResolveInfo> activities = pm.queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) {
			voiceButton.setOnClickListener(new PowerVibrateClickListener(this, vibrator, vibrarPattern));
		} else {
			voiceButton.setEnabled(false);
			Toast.makeText(this, "Oops - Reconhecimento de voz não suportado",
					Toast.LENGTH_LONG).show();
		}

		// Rolar publicidade
		if (shouldShowAd()) {
			// shouldShowAd advances the counter on every launch, even when it returns false.
			DiceActivity.rollDice();
			int dice = DiceActivity.value;
		}
	}

	/**
	 * Each static helper stores into the given activity and returns the same value, so storing and
	 * using the value fit in one expression.
	 */
	public static Resources setResources(Power power, Resources resources) {
		power.resources = resources;
		return resources;
	}

	public static void launchSpeech(Power power) {
		power.startSpeechRecognition();
	}

	public static CharSequence[] setOptions(Power power, CharSequence[] options) {
		power.options = options;
		return options;
	}

	public static Resources getStoredResources(Power power) {
		return power.resources;
	}

	public static CharSequence[] setValues(Power power, CharSequence[] values) {
		power.values = values;
		return values;
	}

	public static CharSequence[] getOptions(Power power) {
		return power.options;
	}

	public static CharSequence[] getValues(Power power) {
		return power.values;
	}

	/**
	 * Request code 999 must match the check in onActivityResult, or the phrase is never sent.
	 */
	public final void startSpeechRecognition() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, Power.class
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

		// With p = periodo_ads (default 20) and the target defaulting to p until it is stored, a
		// fresh install returns false for counter values 0 to 19. It returns true at 20, which
		// moves the target to 40, and true again at 40: one roll every 20 launches.
		if (prefs.getInt("propagandaContador", 0) > prefs.getInt(
				"proximaPropaganda",
				prefs.getInt("periodo_ads", 20))) {
			// The counter is already past the target, e.g. periodo_ads lowered to 5 with the
			// counter at 10 and no target stored. The target becomes 11 without counting, so the
			// call after next returns true.
			editor.putInt(
					"proximaPropaganda",
					prefs.getInt("propagandaContador", 0) + 1);
			editor.commit();

			return false;
		} else if (prefs.getInt("propagandaContador", 0) == prefs.getInt(
				"proximaPropaganda",
				prefs.getInt("periodo_ads", 20))) {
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
		// Cancelled or unrelated results send nothing but still reach super.
		if (requestCode == 999 && resultCode == RESULT_OK) {
			ArrayList<String> speech = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// The list's string form "[hello world]" becomes "hello world ", keeping a trailing
			// space where the closing bracket was.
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

	private class SpeechThread extends Thread {

		public String text;

		public SpeechThread(String text) {
			this.text = text;
		}

		@Override
		public void run() {
			// If onPause has nulled connection by now, the phrase waits for onResume.
			try {
				if (text != null) {
					connection.setSecondCommand("c" + text);
				}
			} catch (Exception ex) {
				// Any exception from the send, not only a null connection, parks the text for the
				// next onResume.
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
		 // Enter yields a line feed, which fails the range test below, so Enter sends only its
		 // a10/b10 pair.
		 char unicodeChar = (char) event.getUnicodeChar();
		
		Log.d("KeyEvent",keyCode + "");
		// Printable ASCII after space up to tilde goes out as "c" plus the character. A space
		// sends only its "a32"/"b32" pair.
		if (unicodeChar > ' ' && unicodeChar <= '~') {
			Log.i("if", unicodeChar+"");
		connection.setFirstCommand("c" + unicodeChar);
		}
		
		// Special keys
			if (keyCode == KeyEvent.KEYCODE_ENTER) { //66
				// Each special key sends an a-prefixed code through setFirstCommand and then the
				// same digits with a b prefix through setFifthCommand.
				connection.setFirstCommand("a10");
				connection.setFifthCommand("b10");
			} else if (keyCode == KeyEvent.KEYCODE_DEL) { //67
				connection.setFirstCommand("a08");
				connection.setFifthCommand("b08");
			} else if (keyCode == KeyEvent.KEYCODE_SPACE) {//62
				connection.setFirstCommand("a32");
				connection.setFifthCommand("b32");
			}
	      // The superclass call keeps the default handling of keys such as Back after any command
	      // is sent.
	      return super.onKeyDown(keyCode, event);
	   }

	@Override
	public boolean onKeyMultiple(int arg0, int arg1, KeyEvent event) {
		// Characters are null unless the event carries a text string; such events are consumed
		// without sending.
		if (event.getCharacters() == null) {
			return true;
		}
		// A string that contains the previous one is not resent: after "hel", "hello" is skipped
		// but "world" is sent. lastText updates either way.
		if(lastText.equals("")){
			connection.setSecondCommand("c"+event.getCharacters());
			Log.d("PALAVRA 0"," "+lastText);
		}else if(!event.getCharacters().contains(lastText)){
			Log.d("PALAVRA"," "+lastText);
			connection.setSecondCommand("c"+event.getCharacters());
		}
		lastText = event.getCharacters();
		Log.d("KeyEvent M",""+event.getCharacters() +" "+ lastText);
		return true;
	}

	// When in standby, the socket can be closed
	@Override
	public void onPause() {
		// Nulling the field is what makes onResume build a fresh connection.
		if (connection != null) {
			connection.close();
			connection = null;
			Log.i("Life", "Destruiu " + connection);
		}
		super.onPause();
	}

	// Called when open again
	@Override
	public void onResume() {
		super.onResume();
		// Address and port are read as strings, defaulting to empty, and the Runnable Comunica is
		// started on a thread named envio.
		if (connection == null) {
			SharedPreferences prefs = getSharedPreferences("IDEndereco",
					MODE_PRIVATE);
			Log.d("try", "" + prefs.getString("PrefEndereco", ""));
			Log.d("try", "" + prefs.getString("PrefPorta", ""));
			connection = new Comunica(prefs.getString("PrefEndereco", ""),
					prefs.getString("PrefPorta", ""));
			new Thread(connection, "envio").start();
		}

		// Runs after the connection exists so the replayed phrase can be sent; the field is
		// cleared once the thread starts.
		if (pendingSpeech != null) {
			new SpeechThread(pendingSpeech).start();
			pendingSpeech = null;
		}
	}

	@Override
	public void onStart() {
		// Only delegates; connection setup and teardown happen in onResume and onPause.
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

}
