/*
 * Shows a joystick-style remote screen and turns touches and phone tilt into key presses and
 * releases sent through a Comunica connection. onCreate loads 26 key bindings from KeyBindingDao
 * into commands and icons, then gives each image view a touch listener built from this activity,
 * the vibrator and one shared vibration pattern. onResume opens the connection on its own thread;
 * onDestroy closes it. While sensing is on, accelerometer events go through onSensorChanged into
 * handleTiltX and handleTiltY, which send "a"+key to press and "b"+key to release. The press and
 * release methods need onResume to have created comunica before they run.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.remote.listeners.Joystick8TouchListener;
import app.remote.listeners.VibratingJoystick8ButtonsTouch;
import app.remote.listeners.Joystick8ButtonsTouch;
import app.remote.listeners.Joystick8TouchListenerR17;
import app.remote.listeners.Joystick8TouchListenerK15;
import app.remote.listeners.Joystick8ButtonsTouchListener;
import app.remote.listeners.Joystick8BotoesTouchListener;
import app.remote.listeners.Joystick8BotoesPressTouchListener;
import app.remote.listeners.Joystick8BotoesButton11TouchListener;
import app.remote.listeners.Joystick8BotoesButton8TouchListener;
import app.remote.listeners.Joystick8BotoesTouchListener2;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.ads.DiceActivity;
import app.remote.listeners.Joystick8ButtonsTouchListener3;
import app.remote.listeners.Joystick8BotoesTouchListener7;
import app.remote.listeners.Joystick8BotoesTouchListener8;
import app.remote.listeners.Botoes8ButtonTouchListener;
import app.remote.listeners.Botoes8PressListener;

import java.util.List;

public class Joystick8Botoes extends Activity implements SensorEventListener {
	/**
	 * Filled by dao.getAll() in onCreate; loadRemotes reads only its first 26 entries.
	 */
	public List<Remote> remotes;
	/**
	 * Holds each binding's sequence by index; tilt uses indices 0 and 1 for X and 2 and 3 for Y.
	 */
	public String commands[] = new String[26];
	public String icons[] = new String[26];
	public KeyBindingDao dao;
	/**
	 * Created in onResume and set to null only in onDestroy, so every send call depends on
	 * onResume having run first.
	 */
	public Comunica comunica;
	public ImageView joystickImage, button2, button3, button4, button5, button6, button7,
			button8, button9, button10, button11, button12, button13, button14,
			button15, sensorButton, sensorIndicator;
	/**
	 * Changed only by toggleSensor; onPause and onResume unregister and re-register the listener
	 * without changing it, so tilt control comes back after a pause.
	 */
	public boolean sensing = false;
	public SensorManager sensorManager;
	public float accelX, accelY;

	/**
	 * Key held on each channel by pressDirection; the empty string means none, and keys are
	 * compared by string content.
	 */
	public String lastButtonA = "";
	public String lastButtonB = "";
	/**
	 * Key held on each channel by tilt, with the same empty-string rule.
	 */
	public String lastTiltY = "";
	public String lastTiltX = "";

	/**
	 * Load all remote controls to memory from database
	 */
	public void loadRemotes() {
		// The count is fixed at 26, so a list with fewer entries makes get throw
		// IndexOutOfBoundsException.
		for (int i = 0; i < 26; i++) {
			Remote r = remotes.get(i);
			icons[i] = remotes.get(i).icon;
			commands[i] = remotes.get(i).sequence;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fullscreen without title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.joystick8_botoes_topo);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		// The dao stays open for the activity's life; onDestroy closes its helper. remotes must be
		// set before loadRemotes reads it.
		dao = new KeyBindingDao(this);
		dao.open();
		remotes = dao.getAll();
		loadRemotes();

		joystickImage = (ImageView) findViewById(R.id.imageViewBotaoAUpBX);// vai ser
																		// botao
																		// A
		button2 = (ImageView) findViewById(R.id.imageView2);
		button3 = (ImageView) findViewById(R.id.imageView3);
		button4 = (ImageView) findViewById(R.id.imageView4);
		button5 = (ImageView) findViewById(R.id.imageView5);
		button6 = (ImageView) findViewById(R.id.imageView6);
		button7 = (ImageView) findViewById(R.id.imageViewBotaoB);// vai ser botao
																	// B
		button8 = (ImageView) findViewById(R.id.imageView19);// vai ser botao A
																// depois
		button9 = (ImageView) findViewById(R.id.imageButton18);// vai ser botao
																// B depois
		sensorButton = (ImageView) findViewById(R.id.imageButton20);// vai ser
																	// sensor
		button10 = (ImageView) findViewById(R.id.imageButton21);// joystick
		button11 = (ImageView) findViewById(R.id.imageButton22);// joystick
																// central
		sensorIndicator = (ImageView) findViewById(R.id.imageViewGiroInidcador);

		button12 = (ImageView) findViewById(R.id.imageButton19);// controle
		button13 = (ImageView) findViewById(R.id.imageViewBotaoABDownBX);
		button14 = (ImageView) findViewById(R.id.imageView);// controle
		button15 = (ImageView) findViewById(R.id.imageButton18Down);// botao
																	// espec

		String prefsName = "maxRemote";
		SharedPreferences mPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// The pattern alternates off and on times in milliseconds, starting with off. With
		// vibrar_joystick "40" it gives no wait, 40 on, 25 off, 40 on, 25 off. A stored value that
		// is not a number throws NumberFormatException here.
		long[] vibrar = { 0, Long.parseLong(mPrefs.getString("vibrar_joystick",
				"0")), 25, Long.parseLong(mPrefs.getString("vibrar_joystick",
				"0")), 25 };
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// Each view gets its own listener instance, but all of them share this activity, one
		// vibrator and the same pattern array.
		joystickImage.setOnTouchListener(new Joystick8ButtonsTouch(this, vibrator,
				vibrar));
		button2.setOnTouchListener(new Joystick8TouchListenerR17(this,
				vibrator, vibrar));
		button3.setOnTouchListener(new Joystick8TouchListenerK15(this,
				vibrator, vibrar));
		button4.setOnTouchListener(new Joystick8ButtonsTouchListener(this,
				vibrator, vibrar));
		button5.setOnTouchListener(new Joystick8BotoesTouchListener(this,
				vibrator, vibrar));
		button6.setOnTouchListener(new Joystick8BotoesPressTouchListener(this,
				vibrator, vibrar));
		button7.setOnTouchListener(new Joystick8BotoesButton11TouchListener(
				this, vibrator, vibrar));
		button12.setOnTouchListener(new Joystick8BotoesButton8TouchListener(
				this, vibrator, vibrar));
		button14.setOnTouchListener(new Joystick8BotoesTouchListener2(this,
				vibrator, vibrar));
		button15.setOnTouchListener(new Joystick8ButtonsTouchListener3(this,
				vibrator, vibrar));
		button13.setOnTouchListener(new Joystick8BotoesTouchListener7(this,
				vibrator, vibrar));
		button8.setOnTouchListener(new Joystick8BotoesTouchListener8(this,
				vibrator, vibrar));
		button9.setOnTouchListener(new Botoes8ButtonTouchListener(this,
				vibrator, vibrar));
		sensorButton.setOnTouchListener(new Botoes8PressListener(this,
				vibrator, vibrar));
		button10.setOnTouchListener(new Joystick8TouchListener(this, vibrator,
				vibrar));
		button11.setOnTouchListener(new VibratingJoystick8ButtonsTouch(this,
				vibrator, vibrar));

		// Each onCreate advances the ad counter once; rollDice runs only when shouldShowAd returns
		// true.
		if (shouldShowAd()) {
			DiceActivity.rollDice();
			int valorPropaganda = DiceActivity.value;
		}

	}

	public void toggleSensor() {
		// Turning the sensor off releases any held tilt keys, so nothing stays pressed once events
		// stop.
		if (sensing) {
			Toast.makeText(this, R.string.disconnect_sensor,
					Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			sensorButton.setImageResource(R.drawable.connect);
			sensorIndicator.setImageResource(R.drawable.centro);
			releaseTiltKeys();
			sensing = false;
		} else {
			if (!sensing) {
				Toast.makeText(this, R.string.connect_sensor, Toast.LENGTH_SHORT)
						.show();
				sensorManager.registerListener(this,
						sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_NORMAL);
				sensorButton.setImageResource(R.drawable.disconnect);
				sensing = true;
			}
		}
	}

	/**
	 * Holds at most one X key on the first channel, the same channel button A uses. At 2 or more
	 * it holds commands[0], at -2 or less commands[1], and in between it releases. When the
	 * direction flips, the old key is released before the new one is pressed.
	 */
	public void handleTiltX(float acelX) {
		// Trace with commands[0]="W": a reading of 2.5 sends "aW". A second reading of 2.8 sends
		// nothing, because the empty branch skips repeats while the key is held. A reading of -3
		// sends "bW" and then "a"+commands[1]. A reading of 0.5 releases that key and clears
		// lastTiltX.
		if (acelX >= 2) {
			if (lastTiltX.equals(commands[0])) {
			} else {
				if (!lastTiltX.equals("")) {
					comunica.setSeventhCommand("b" + lastTiltX);
				}
				comunica.setThirdCommand("a" + commands[0]);
				lastTiltX = commands[0];
			}
		} else if (acelX <= -2) {
			if (lastTiltX.equals(commands[1])) {
			} else {
				if (!lastTiltX.equals("")) {
					comunica.setSeventhCommand("b" + lastTiltX);
				}
				comunica.setThirdCommand("a" + commands[1]);
				lastTiltX = commands[1];
			}
		} else {
			if (!lastTiltX.equals("")) {
				comunica.setSeventhCommand("b" + lastTiltX);
				lastTiltX = "";
			}
		}
	}

	/**
	 * Takes one key for each channel, with "" meaning none, and keeps a key from being held on
	 * both channels at once. Trace with lastButtonA "W" and lastButtonB "":
	 * pressDirection("D","W") sends no release for W because it equals b, sends "aD" and sets A to
	 * "D". The B branch then sends "aW" through setFourthCommand and sets B to "W".
	 */
	public void pressDirection(String a, String b) {
		// Handle A pressing and releasing
		if (!a.equals(lastButtonA)) {
			// If the new A key is already held on B, channel A releases its own key instead of
			// pressing a duplicate.
			if (!a.equals(lastButtonB)) {
				if (!lastButtonA.equals("") && !lastButtonA.equals(b)) {
					comunica.setSeventhCommand("b" + lastButtonA);
				}
				comunica.setThirdCommand("a" + a);
				lastButtonA = a;
			} else {
				if (!lastButtonA.equals("")) {
					comunica.setSeventhCommand("b" + lastButtonA);
					lastButtonA = "";
				}
			}
		}

		// Handle B pressing and releasing
		if (!b.equals(lastButtonB)) {
			// Only an empty b sends a release. If b equals the key A now holds, nothing is sent
			// and lastButtonB keeps its value.
			if (b.equals(lastButtonA) || b.equals("")) {
				if (b.equals("") && !lastButtonB.equals("")) {
					comunica.setEighthCommand("b" + lastButtonB);
					lastButtonB = "";
				}
			} else {
				if (!lastButtonB.equals("")) {
					comunica.setEighthCommand("b" + lastButtonB);
				}
				comunica.setFourthCommand("a" + b);
				lastButtonB = b;
			}
		}
	}

	/**
	 * Same rule as the X axis, but on the second channel shared with button B. At 2 or more it
	 * holds commands[3] and at -2 or less commands[2].
	 */
	public void handleTiltY(float acelY) {
		if (acelY >= 2) {
			if (lastTiltY.equals(commands[3])) {
			} else {
				if (!lastTiltY.equals("")) {
					comunica.setEighthCommand("b" + lastTiltY);
				}
				comunica.setFourthCommand("a" + commands[3]);
				lastTiltY = commands[3];
			}
		} else if (acelY <= -2) {
			if (lastTiltY.equals(commands[2])) {
			} else {
				if (!lastTiltY.equals("")) {
					comunica.setEighthCommand("b" + lastTiltY);
				}
				comunica.setFourthCommand("a" + commands[2]);
				lastTiltY = commands[2];
			}
		} else {
			// Readings strictly between -2 and 2 release the held Y key once; later readings in
			// that band send nothing.
			if (!lastTiltY.equals("")) {
				comunica.setEighthCommand("b" + lastTiltY);
				lastTiltY = "";
			}
		}
	}

	/**
	 * Counts calls in propagandaContador against the target proximaPropaganda, which defaults to
	 * periodo_ads (20 if unset). On a fresh install, calls 1 to 20 raise the counter from 0 to 20
	 * and return false. The 21st call finds 20 equal to 20, sets the target to 40 and returns
	 * true. If the counter is 50 and the target 30, the target becomes 51; the next call moves the
	 * counter to 51 and returns false, and the call after that returns true.
	 */
	public boolean shouldShowAd() {
		SharedPreferences prefs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		if (prefs.getInt("propagandaContador", 0) > prefs.getInt(
				"proximaPropaganda", prefs.getInt("periodo_ads", 20))) {
			// Counter is past the target: the next ad comes right after it
			editor.putInt("proximaPropaganda",
					prefs.getInt("propagandaContador", 0) + 1);
			// commit writes synchronously, so the next call reads the updated values.
			editor.commit();
			return false;
		} else if (prefs.getInt("propagandaContador", 0) == prefs.getInt(
				"proximaPropaganda", prefs.getInt("periodo_ads", 20))) {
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
	public void onDestroy() {
		// Closes the sending thread's connection; the null check covers a destroy that comes
		// without any onResume.
		if (comunica != null) {
			comunica.close();
			comunica = null;
		}

		if (dao != null) dao.helper.close();
		DiceActivity.reset();
		super.onDestroy();
	}

	/**
	 * Required by SensorEventListener; accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onPause() {
		super.onPause();
		// Keeps sensing true so that onResume re-registers; held tilt keys are released while the
		// connection is still open.
		if (sensing) {
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		if (!lastTiltX.equals("")) {
			comunica.setSeventhCommand("b" + lastTiltX);
			lastTiltX = "";
		}
		if (!lastTiltY.equals("")) {
			comunica.setEighthCommand("b" + lastTiltY);
			lastTiltY = "";
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Cria a conexao.
		if (comunica == null) {
			SharedPreferences endereco = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

			String ip = endereco.getString("PrefEndereco", "");
			String porta = endereco.getString("PrefPorta", "");

			comunica = new Comunica(ip, porta);
			new Thread(comunica, "envio").start();
		}

		if (sensing) {
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent acel) {
		// values[0] and values[1] are the X and Y acceleration in m/s². The indicator image is
		// picked in 0.5-wide Y bands: 1.7 gives topo2, -2.2 gives baixo3 and 0.4 gives centro. The
		// indicator changes from |Y| ≥ 1, but keys are sent only from ±2.
		if (acel.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			accelX = acel.values[0];
			accelY = acel.values[1];

			if (accelY >= 1 && accelY <= 1.5f) {
				sensorIndicator.setImageResource(R.drawable.baixo);
			} else if (accelY > 1.5f && accelY <= 2.0f) {
				sensorIndicator.setImageResource(R.drawable.topo2);
			} else if (accelY > 2.0f && accelY <= 2.5f) {
				sensorIndicator.setImageResource(R.drawable.topo3);
			} else if (accelY > 2.5f) {
				sensorIndicator.setImageResource(R.drawable.topo4);
			} else if (accelY <= -1 && accelY >= -1.5f) {
				sensorIndicator.setImageResource(R.drawable.baixo);
			} else if (accelY < -1.5f && accelY >= -2.0f) {
				sensorIndicator.setImageResource(R.drawable.baixo2);
			} else if (accelY < -2.0f && accelY >= -2.5f) {
				sensorIndicator.setImageResource(R.drawable.baixo3);
			} else if (accelY < -2.5f) {
				sensorIndicator.setImageResource(R.drawable.baixo4);
			} else {
				sensorIndicator.setImageResource(R.drawable.centro);
			}
			// Each event updates X before Y, and each axis sends at most one release and one
			// press.
			handleTiltX(accelX);
			handleTiltY(accelY);
		}
	}

	/**
	 * Only defers to the superclass; the connection and sensor are handled in onResume and
	 * onPause.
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
