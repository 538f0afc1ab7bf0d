/*
 * Remote-control screen that turns touch gestures, key presses and recognized speech into short
 * text commands for a host whose address and port come from the "IDEndereco" preferences. Each
 * resume builds one of two transports, picked by the "conexao_rapida" default preference, and
 * starts it on a thread named "envio". The fast UdpClientActivity takes commands through its
 * fields pendingMessage1, 2 and 3. Comunica takes them through setFirstCommand, setSecondCommand
 * and setFifthCommand, the same three slots in that order. onPause stops and nulls the live
 * transport, so the next onResume makes a new one. Static helpers let listener classes read and
 * write this activity's fields. Speech text that finds no transport waits in pendingVoiceText for
 * the next resume.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

import app.ads.DiceActivity;
import app.remote.listeners.UdpClientActivity;
import app.remote.listeners.NavegadorE50Click;
import app.remote.listeners.NavegadorE52Click;
import app.remote.listeners.NavegadorVibrateClickListener;
import app.remote.listeners.NavegadorAltVibrateClickListener;
import app.remote.listeners.NavegadorTouchListener;
import app.remote.listeners.NavegadorTouchListener2;
import app.remote.listeners.NavegadorButtonTouchListener;
import app.remote.listeners.NavegadorTouchListener3;
import app.remote.listeners.NavegadorTouchListener4;
import app.remote.listeners.VibratingKeyboardListener;
import app.remote.listeners.NavegadorCancelListener;
import app.remote.listeners.NavegadorClickListener;
import app.remote.listeners.NavegadorClickListener2;
import app.remote.listeners.NavegadorMenuClickListener;
import app.remote.listeners.NavegadorMessageDialogListener;
import app.remote.listeners.EditDialogClickListener;
import app.remote.listeners.NavigatorClickListener;
import app.remote.listeners.NavegadorClickListener3;
import app.remote.listeners.NavegadorClickListener4;
import app.remote.listeners.NavegadorSecondaryClickListener;
import app.remote.listeners.NavegadorClickListener5;
import app.remote.listeners.NavegadorClickListener47;

public class Navegador extends Activity implements GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener {
	/**
	 * Reloaded in onResume, and every sender branches on it. Only the chosen transport is created,
	 * so the field of the other one is normally null.
	 */
	public boolean fastConnectionEnabled = true;
	public ImageView voiceButton;
	public ImageView textButton;
	public ImageView windowsButton;
	public ImageView homeButton;
	public LinearLayout scrollArea;
	public LinearLayout mouseArea;
	public ImageView downButton;
	public ImageView upButton;
	public ImageView leftButton;
	public ImageView rightButton;
	public ImageView enterButton;
	public ImageView escButton;
	public ImageView tabButton;
	public ImageView backspaceButton;
	public ImageView ctrlButton;
	public ImageView altButton;
	public ImageView shiftButton;
	public ImageView rightClickButton;
	public ImageView leftClickButton;
	public ImageView middleClickButton;
	public Comunica connection;
	public InputMethodManager inputMethodManager;
	public GestureDetector gestureDetector;
	public float pinchSpan = 1.0f;
	public CharSequence entries[] = null;
	public CharSequence entryValues[] = null;
	public Resources resources = null;
	public int pressCount = 0;
	public int lastEventCount = 0;
	public int mouseButtonState = 0;
	public boolean voiceRunning = false;
	/**
	 * Characters of the previous onKeyMultiple event, empty until the first one; used to avoid
	 * resending text already sent.
	 */
	public String lastKeyText = "";
	/**
	 * Volatile because TextSender threads write it and the UI thread reads it in onResume and
	 * onActivityResult.
	 */
	private volatile String pendingVoiceText = null;
	public UdpClientActivity fastConnection;

	/**
	 * A double tap sends "hh" on the second slot.
	 */
	public boolean onDoubleTap(MotionEvent arg0) {
		if (fastConnectionEnabled) {
			fastConnection.pendingMessage2 = "hh";
		} else
			connection.setSecondCommand("hh");
		return true;
	}

	public boolean onKeyDown(int cod, KeyEvent e) {
		// getUnicodeChar gives 0 for keys with no printable character, so such keys fail the range
		// test below; pressing 'a' (97) queues "ca".
		char code = (char) e.getUnicodeChar();
		Log.d("KeyEvent", "" + cod);
		// Printable ASCII after space up to tilde is sent as "c" followed by the character.
		if (code > ' ' & code <= '~') {
			Log.i("if", "" + code);
			if (fastConnectionEnabled) {
				fastConnection.pendingMessage1 = "c" + String.valueOf(code);
			} else
				connection.setFirstCommand("c" + String.valueOf(code));
		}
		// 66, 67 and 62 are KeyEvent.KEYCODE_ENTER, KEYCODE_DEL and KEYCODE_SPACE. Each sends an
		// "a" and a "b" command carrying the decimal ASCII code of newline, backspace or space.
		if (cod == 66) {
			// Enter queues "a10" on the first slot and "b10" on the fifth slot, which is
			// pendingMessage3 in fast mode.
			if (!fastConnectionEnabled) {
				connection.setFirstCommand("a10");
				connection.setFifthCommand("b10");
			} else {
				fastConnection.pendingMessage1 = "a10";
				fastConnection.pendingMessage3 = "b10";
			}
		} else if (cod == 67) {
			if (!fastConnectionEnabled) {
				connection.setFirstCommand("a08");
				connection.setFifthCommand("b08");
			} else {
				fastConnection.pendingMessage1 = "a08";
				fastConnection.pendingMessage3 = "b08";
			}
		} else if (cod == 62) {
			// The space key's unicode char is ' ', which fails the strict greater-than test above,
			// so space is sent only as this a32/b32 pair.
			if (!fastConnectionEnabled) {
				connection.setFirstCommand("a32");
				connection.setFifthCommand("b32");
			} else {
				fastConnection.pendingMessage1 = "a32";
				fastConnection.pendingMessage3 = "b32";
			}
		}

		// Returning the superclass result keeps default handling, such as the back key, working.
		return super.onKeyDown(cod, e);
	}

	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {

		// getCharacters is null for ordinary repeated keys; those events are consumed without
		// sending anything.
		String keyChar = event.getCharacters();
		if (keyChar == null)
			return true;
		// The first multi-character event is always sent. Later ones are sent only when the new
		// text does not contain the previous text. After "hel", the text "hello" is skipped, and
		// then "world" is sent as "cworld".
		if (lastKeyText.equals("")) {
			if (fastConnectionEnabled) {
				fastConnection.pendingMessage2 = "c" + event.getCharacters();
			} else
				connection.setSecondCommand("c" + event.getCharacters());
			Log.d("PALAVRA 0", " " + lastKeyText);
		} else {
			if (!keyChar.contains(lastKeyText)) {
				Log.d("PALAVRA", " " + lastKeyText);

				if (fastConnectionEnabled) {
					fastConnection.pendingMessage2 = "c"
							+ event.getCharacters();
				} else
					connection.setSecondCommand("c" + event.getCharacters());
			}
		}
		// Updated whether or not anything was sent, so a skipped event still becomes the reference
		// for the next one.
		lastKeyText = event.getCharacters();
		Log.d("KeyEvent M", "" + event.getCharacters() + " " + lastKeyText);

		return true;
	}

	/**
	 * A long press sends "hf" on the fifth slot.
	 */
	public void onLongPress(MotionEvent e) {
		if (fastConnectionEnabled) {
			fastConnection.pendingMessage3 = "hf";
		} else
			connection.setFifthCommand("hf");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Default update value passed to either transport. The empty catch keeps 10 if reading
		// fails, for example a ClassCastException when the key was stored as another type.
		int atualizacao = 10;
		try {
			SharedPreferences prefsCheck = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
			atualizacao = prefsCheck.getInt("atualizacao", 10);
		} catch (Exception ex) {
		}
		// Usually true on every resume, because only one transport field is ever filled and
		// onPause clears it.
		if (connection == null | fastConnection == null) {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(this);
			SharedPreferences prefMgr = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			// Read from the default preference file, unlike the address, port and mouse settings,
			// which come from named files.
			fastConnectionEnabled = settings.getBoolean("conexao_rapida", true);

			if (fastConnectionEnabled) {
				// Address and port are passed as strings and default to "" when they were never
				// saved.
				fastConnection = new UdpClientActivity(prefMgr.getString(
						"PrefEndereco", ""), prefMgr.getString(
						"PrefPorta", ""), atualizacao);
				new Thread(fastConnection, "envio").start();

				SharedPreferences prefs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
				// The first queued command sets mouse parameters: "aceleracao" is parsed as a
				// float and multiplied by 10, so the default "5" gives "x50.0,0.5F,4". A
				// non-numeric stored value makes parseFloat throw and aborts onResume.
				fastConnection.pendingMessage1 = "x"
						+ (Float.parseFloat(prefs.getString("aceleracao", "5")) * 10F)
						+ ",0.5F,"
						+ prefs.getString("precisao", "4");
			} else {
				connection = new Comunica(prefMgr.getString(
						"PrefEndereco", ""), prefMgr.getString(
						"PrefPorta", ""), atualizacao);
				new Thread(connection, "envio").start();

				SharedPreferences prefs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
				connection.setFirstCommand("x"
						+ (Float.parseFloat(prefs.getString("aceleracao", "5")) * 10F)
						+ ",0.5F,"
						+ prefs.getString("precisao", "4"));
			}
		}
		// Speech text that arrived while no transport existed is sent once the new transport is
		// running, then cleared so it is sent only once.
		if (pendingVoiceText != null) {
			new TextSender(pendingVoiceText).start();
			pendingVoiceText = null;
		}
	}

	/**
	 * Fires only after the detector has ruled out a double tap; it sends "he" on the first slot.
	 */
	public boolean onSingleTapConfirmed(MotionEvent arg0) {
		if (fastConnectionEnabled) {
			fastConnection.pendingMessage1 = "he";
		} else
			connection.setFirstCommand("he");
		return true;
	}

	// Static helpers used by the listener classes
	public static float getPinchSpan(Navegador navegador, MotionEvent event) {
		return navegador.computePinchSpan(event);
	}

	/**
	 * The setters return the value they store, so a listener can assign and use it in one
	 * expression.
	 */
	public static Resources setResources(Navegador navegador, Resources res) {
		navegador.resources = res;
		return res;
	}

	public static GestureDetector getGestureDetector(Navegador navegador) {
		return navegador.gestureDetector;
	}

	public static CharSequence[] setEntries(Navegador navegador,
			CharSequence[] values) {
		navegador.entries = values;
		return values;
	}

	public static void launchVoiceRecognition(Navegador navegador) {
		navegador.startVoiceRecognition();
	}

	public static CharSequence[] setEntryValues(Navegador navegador,
			CharSequence[] values) {
		navegador.entryValues = values;
		return values;
	}

	public static Resources getResources(Navegador navegador) {
		return navegador.resources;
	}

	public static CharSequence[] getEntries(Navegador navegador) {
		return navegador.entries;
	}

	public static CharSequence[] getEntryValues(Navegador navegador) {
		return navegador.entryValues;
	}

	/**
	 * Euclidean distance between the first two pointers: points (0,0) and (3,4) give 5. The event
	 * must carry at least two pointers.
	 */
	public final float computePinchSpan(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		float span = (float) Math.sqrt(x * x + y * y);
		return span;
	}

	/**
	 * Sends text off the UI thread. Null text is skipped; with no transport the text waits for
	 * onResume.
	 */
	private class TextSender extends Thread {
		public String text = "";

		public TextSender(String commands_text) {
			this.text = commands_text;
		}

		/**
		 * The text goes on the second slot with a "c" prefix. If the transport field is null
		 * because onPause cleared it, the resulting exception is caught and the text is kept for
		 * onResume.
		 */
		public void run() {
			try {
				if (text != null) {

					if (fastConnectionEnabled) {
						fastConnection.pendingMessage2 = "c" + text;
					} else
						connection.setSecondCommand("c" + text);
				}
			} catch (Exception e) {
				pendingVoiceText = text;
			}
		}
	}

	/**
	 * Asks for a single free-form result; the request code 999 is matched in onActivityResult.
	 */
	public final void startVoiceRecognition() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, Navegador.class
				.getPackage().getName());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
				getString(R.string.text_voice_prompt));

		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		startActivityForResult(intent, 999);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 999 && resultCode == RESULT_OK) {
			// String.valueOf on the result list gives "[hello world]", which becomes "hello world
			// " with a trailing space, since "]" is replaced by a space.
			String words = String.valueOf(data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS))
					.replace("[", "").replace("]", " ");
			// The flag picks which transport to check; with none running, the text is kept for the
			// next onResume.
			if ((fastConnectionEnabled ? fastConnection : connection) != null)
				new TextSender(words).start();
			else
				pendingVoiceText = words;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navegador);

		voiceButton = (ImageView) findViewById(R.id.btnNavegadorVoz);
		textButton = (ImageView) findViewById(R.id.btnNavegadorTexto);
		windowsButton = (ImageView) findViewById(R.id.btnNavegadorWindows);
		homeButton = (ImageView) findViewById(R.id.btnNavegadormaxRemote);
		scrollArea = (LinearLayout) findViewById(R.id.layoutScroll);
		mouseArea = (LinearLayout) findViewById(R.id.layoutmaxRemote);
		downButton = (ImageView) findViewById(R.id.imageNavegadorDown);
		leftButton = (ImageView) findViewById(R.id.imageNavegadorLeft);
		rightButton = (ImageView) findViewById(R.id.imageNavegadorRight);
		enterButton = (ImageView) findViewById(R.id.imageNavegadorEnter);
		escButton = (ImageView) findViewById(R.id.imageNavegadorEsc);
		tabButton = (ImageView) findViewById(R.id.imageNavegadorTab);
		backspaceButton = (ImageView) findViewById(R.id.btnNavegadorBackspace);
		ctrlButton = (ImageView) findViewById(R.id.btnNavegadorCtrl);
		altButton = (ImageView) findViewById(R.id.btnNavegadorAlt);
		shiftButton = (ImageView) findViewById(R.id.btnNavegadorShift);
		upButton = (ImageView) findViewById(R.id.btnNavegadorUp);

		leftClickButton = (ImageView) findViewById(R.id.imageLeftClick);
		rightClickButton = (ImageView) findViewById(R.id.imageRightClick);
		middleClickButton = (ImageView) findViewById(R.id.imageMiddleClick);

		SharedPreferences prefs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		long[] pattern = { 0,
				Long.parseLong(prefs.getString("vibrar_remote", "0")), 25,
				Long.parseLong(prefs.getString("vibrar_remote", "0")), 25

		};
		Object service = this.getSystemService(VIBRATOR_SERVICE);
		final Vibrator vibrator = (Vibrator) service;

		SharedPreferences prefManager = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

		final SharedPreferences.Editor editPref = prefManager.edit();

		// The mouse warning shows until "exibirmensagemmouse2" is nonzero; only the neutral
		// button's listener receives the editor that could change it.
		int exibir = prefManager.getInt("exibirmensagemmouse2", 0);
		if (exibir == 0) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(R.string.lblWarning);
			builder.setMessage(R.string.wndMessageMouse);
			builder.setPositiveButton("Ok", new NavegadorCancelListener(this));
			builder.setNeutralButton(R.string.btnno,
					new NavegadorMessageDialogListener(this, editPref));
			builder.show();
		}

		// Created before any touch listener is attached, so it is already set when a listener
		// reaches it through getGestureDetector.
		gestureDetector = new GestureDetector(this, this);
		upButton.setOnClickListener(new EditDialogClickListener(this, vibrator,
				pattern));

		downButton.setOnClickListener(new NavigatorClickListener(this, vibrator,
				pattern));

		leftButton.setOnClickListener(new NavegadorClickListener3(this,
				vibrator, pattern));

		rightButton.setOnClickListener(new NavegadorClickListener4(this,
				vibrator, pattern));

		enterButton.setOnClickListener(new NavegadorSecondaryClickListener(this,
				vibrator, pattern));

		escButton.setOnClickListener(new NavegadorClickListener5(this,
				vibrator, pattern));

		tabButton.setOnClickListener(new NavegadorClickListener47(this,
				vibrator, pattern));

		backspaceButton.setOnClickListener(new NavegadorE50Click(this,
				vibrator, pattern));

		ctrlButton.setOnClickListener(new NavegadorE52Click(this, vibrator,
				pattern));

		altButton.setOnClickListener(new NavegadorVibrateClickListener(this,
				vibrator, pattern));
		shiftButton.setOnClickListener(new NavegadorAltVibrateClickListener(this,
				vibrator, pattern));

		// The two touch areas get listeners that take only the activity; through it they reach the
		// gesture detector and the static helpers.
		scrollArea.setOnTouchListener(new NavegadorTouchListener(this));

		mouseArea.setOnTouchListener(new NavegadorTouchListener2(this)

		);

		leftClickButton.setOnTouchListener(new NavegadorButtonTouchListener(this,
				vibrator, pattern)

		);

		rightClickButton.setOnTouchListener(new NavegadorTouchListener3(this,
				vibrator, pattern));

		middleClickButton.setOnTouchListener(new NavegadorTouchListener4(this,
				vibrator, pattern));

		voiceButton.setOnClickListener(new VibratingKeyboardListener(this,
				vibrator, pattern));

		// Checks whether any installed activity handles speech recognition. If none does, the text
		// button is disabled and a toast is shown instead of attaching its listener.
		PackageManager packManager = getPackageManager();
		List<ResolveInfo> intActivities = packManager.queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

		if (intActivities.size() != 0) {

			textButton.setOnClickListener(new NavegadorClickListener(this,
					vibrator, pattern));
		} else {
			textButton.setEnabled(false);
			Toast.makeText(this, "Oops - Reconhecimento de voz n\u00e3o suportado",
					Toast.LENGTH_LONG).show();
		}

		windowsButton.setOnClickListener(new NavegadorClickListener2(this,
				vibrator, pattern));

		homeButton.setOnClickListener(new NavegadorMenuClickListener(this,
				vibrator, pattern));
	}

	@Override
	public void onDestroy() {

		// Resets DiceActivity before the activity is torn down.
		DiceActivity.reset();
		super.onDestroy();
	}

	public boolean onDoubleTapEvent(MotionEvent arg0) {
		return true;
	}

	/**
	 * The true returned here is what gestureDetector.onTouchEvent reports for a down event.
	 */
	public boolean onDown(MotionEvent arg0) {

		return true;
	}

	/**
	 * Flings and scrolls are consumed here without sending anything.
	 */
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {

		return true;
	}

	@Override
	public void onPause() {
		// Stops whichever transport the flag selects and nulls it, so the null test in onResume
		// builds a new one.
		if (fastConnectionEnabled) {
			if (fastConnection != null) {
				fastConnection.stop();
				fastConnection = null;
			}
		} else if (connection != null) {
			connection.close();
			connection = null;
		}

		super.onPause();
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distX,
			float distY) {

		return true;

	}

	/**
	 * Press feedback is not used.
	 */
	public void onShowPress(MotionEvent arg0) {

	}

	public boolean onSingleTapUp(MotionEvent arg0) {

		return true;
	}

	/**
	 * onStart and onStop only call the superclass.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
