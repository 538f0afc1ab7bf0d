/*
 * Turns the phone into a remote gamepad whose presses go out through a Comunica connection run on
 * its own thread, from on-screen buttons and from accelerometer tilt. onCreate loads 26 key
 * bindings into the label arrays and gives each button image a touch listener that receives this
 * activity, a vibrator and a vibration pattern. onResume opens the connection once and
 * re-registers the sensor if tilt is on. Each accelerometer reading moves the indicator image and
 * feeds updateHorizontal and updateVertical, which track one held key per axis so each key is
 * pressed once and released before another replaces it.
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
import android.widget.ImageView;
import android.widget.Toast;

import app.commands.KeyBindingDao;
import app.model.Remote;
import app.remote.listeners.JoystickSaturnTouchListener;
import app.remote.listeners.SaturnButtonTouchListener;
import app.remote.listeners.SaturnPressTouchListener;
import app.remote.listeners.JoystickSaturnTouchListener2;
import app.remote.listeners.JoystickSaturnTouchListener3;
import app.remote.listeners.SaturnJoystickListener;
import app.remote.listeners.JoystickSaturnButtonTouchListener;
import app.remote.listeners.SaturnButtonTouchListener2;
import app.remote.listeners.JoystickSaturnTouchListener4;
import app.remote.listeners.SaturnButton14TouchListener;
import app.remote.listeners.JoystickSaturnTouchListener5;
import app.remote.listeners.JoystickSaturnButtonTouchListener2;
import app.remote.listeners.JoystickSaturnTouchListener6;
import app.remote.listeners.JoystickSaturnButtonTouchListener3;
import app.commands.CommandSender;

import java.util.List;

public class JoystickSaturn extends Activity implements SensorEventListener {
	public Comunica keyboardConnection;// Thread para comunicação via socket
	public SensorManager sensorManager; // Classe do sensor
	//Dados para construção dos Labels primários e secundários //
	public KeyBindingDao buttonDatabase;
	/**
	 * Bindings read from KeyBindingDao in onCreate; loadButtonLabels copies the first 26 entries
	 * by index.
	 */
	public List<Remote> buttonEntries;
	/**
	 * Holds each entry's sequence, indexed like buttonEntries; the tilt code uses indexes 0 to 3
	 * as the right, left, down and up keys.
	 */
	public String[] secondaryLabels = new String[26];
	public String[] primaryLabels  = new String[26];
	public ImageView buttonTopLeft;
	public ImageView buttonTop;
	public ImageView buttonTopRight;
	public ImageView buttonRight;
	public ImageView buttonBottomRight;
	public ImageView buttonBottom;
	public ImageView buttonBottomLeft;
	public ImageView buttonLeft;
	public ImageView buttonX;
	
	public ImageView buttonStart;
	public ImageView buttonSelect;
	public ImageView toggleImage;
	public ImageView buttonL;
	public ImageView buttonR;
	
	/**
	 * Stays true across onPause, so onResume can register the sensor again; only toggleListening
	 * changes it.
	 */
	public boolean listening = false;// Status do sensor.
	
	public ImageView joystickIndicator;
	
	// Valores do sensor
	public float accelX;
	public float accelY;
	
	// Teclas Ativas
	public String currentKeyOne = "";
	/**
	 * The two keys held through updateKeys, one per slot; an empty string means that slot holds
	 * nothing.
	 */
	public String currentKeyTwo = "";
	public String verticalKey = "";
	/**
	 * Keys currently held by tilt, one per axis; an empty string means none, and releaseTiltKeys
	 * clears both.
	 */
	public String horizontalKey = "";
	
	// retorna em qual valor passado, vai mudar de imagem na bolinha do joystick//
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only accelerometer events are handled; other sensor types fall through the switch and
		// are ignored.
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:	
			accelX = event.values[0];
			accelY = event.values[1];
			
			// Readings between -1 and 1 fall to the final else and show the centred ball; for
			// example accelY 1.8 picks ball_1_5 and accelY -2.7 picks ball_m2_5.
			if (accelY >= 1 && accelY <= 1.5) {
        		joystickIndicator.setImageResource(R.drawable.ball_1_0);  // aqui muda a imagem                                   
        	} else if (accelY > 1.5 && accelY <= 2) {
        		joystickIndicator.setImageResource(R.drawable.ball_1_5); // aqui muda a imagem
        	} else if (accelY > 2 && accelY <= 2.5) {
        		joystickIndicator.setImageResource(R.drawable.ball_2_0); // aqui muda a imagem
        	} else if (accelY > 2.5) {
        		joystickIndicator.setImageResource(R.drawable.ball_2_5); // aqui muda a imagem
        	} else if (accelY <= -1 && accelY >= -1.5) {
        		joystickIndicator.setImageResource(R.drawable.ball_1_0); // aqui muda a imagem
        	} else if(accelY < -1.5 && accelY >= -2) {
        		joystickIndicator.setImageResource(R.drawable.ball_m1_5); // aqui muda a imagem
        	} else if(accelY < -2 && accelY >= -2.5) {
        		joystickIndicator.setImageResource(R.drawable.ball_m2_0); // aqui muda a imagem
        	} else if(accelY < -2.5) {
        		joystickIndicator.setImageResource(R.drawable.ball_m2_5); // aqui muda a imagem
        	}else{
        		joystickIndicator.setImageResource(R.drawable.ball); // aqui muda a imagem;
        	}
			
			// Both axes are updated on every reading, so a key held on one axis is not affected by
			// the other.
			updateHorizontal(accelX);
			updateVertical(accelY);
	
			break;
		}
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	@Override
	public void onDestroy() {
		// The connection is closed only here and nulled, so it outlives pause and resume and is
		// rebuilt only when the activity is created again.
		if (keyboardConnection != null) {
			keyboardConnection.close();
			keyboardConnection = null;
		}
		// Closes the helper the DAO opened in onCreate; the null check covers a destroy before
		// onCreate reached the DAO.
		if (buttonDatabase != null) buttonDatabase.helper.close();
		app.ads.DiceActivity.reset();
		super.onDestroy();
	}
	
	public void loadButtonLabels() {
		// buttonEntries must hold at least 26 entries, otherwise get throws
		// IndexOutOfBoundsException and onCreate fails.
		for (int i = 0; i < 26; i++) {
			buttonEntries.get(i);
			primaryLabels[i] = buttonEntries.get(i).icon;
			secondaryLabels[i] = buttonEntries.get(i).sequence;
		}
	}
	// inicial a classe e conta o toque dos botões//
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommandSender.setup(this, 1, 1024, 1024, R.layout.stick);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		buttonDatabase = new KeyBindingDao(this);
		// The DAO must be open before getAll reads the bindings on the next step.
		buttonDatabase.open();
		
		buttonEntries = buttonDatabase.getAll();
		loadButtonLabels();
		buttonTopLeft = (ImageView) findViewById(R.id.ux);
		buttonTop = (ImageView) findViewById(R.id.uy);
		buttonTopRight = (ImageView) findViewById(R.id.uz);
		buttonLeft = (ImageView) findViewById(R.id.zx);
		buttonRight = (ImageView) findViewById(R.id.zz);
		buttonBottomLeft = (ImageView) findViewById(R.id.dx);
		buttonX = (ImageView) findViewById(R.id.keypad_imagejoystick);
		buttonStart = (ImageView)findViewById(R.id.start);
		buttonSelect = (ImageView)findViewById(R.id.select);
		toggleImage = (ImageView)this.findViewById(R.id.toggle);
		buttonL = (ImageView)this.findViewById(R.id.up_left);
		buttonR = (ImageView)this.findViewById(R.id.up_right);
		joystickIndicator = (ImageView) findViewById(R.id.joystick_indicator);
		buttonBottom = (ImageView) findViewById(R.id.dy);
		buttonBottomRight = (ImageView) findViewById(R.id.dz);
		
		SharedPreferences sp = getSharedPreferences("maxRemote", MODE_PRIVATE);
		Vibrator vibe; // Vibrador
		vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrator patterns alternate wait and vibrate times starting with a wait: no delay, the
		// stored time, 25 ms pause, the stored time, 25 ms pause. Long.parseLong throws
		// NumberFormatException if the stored value is not a whole number; the default "0" gives
		// zero-length pulses.
		long[] pattern = {0,Long.parseLong(sp.getString("vibrar_joystick", "0")),25,Long.parseLong(sp.getString("vibrar_joystick", "0")),25};
		buttonTopLeft.setOnTouchListener(new JoystickSaturnButtonTouchListener(this, vibe, pattern));
		buttonTop.setOnTouchListener(new JoystickSaturnTouchListener4(this, vibe, pattern));
		buttonTopRight.setOnTouchListener(new SaturnButtonTouchListener2(this, vibe, pattern));
		buttonLeft.setOnTouchListener(new SaturnButton14TouchListener(this, vibe, pattern));
		buttonRight.setOnTouchListener(new JoystickSaturnTouchListener5(this, vibe, pattern));
		buttonBottomLeft.setOnTouchListener(new JoystickSaturnButtonTouchListener2(this, vibe, pattern));
		buttonBottom.setOnTouchListener(new JoystickSaturnTouchListener6(this, vibe, pattern));
		buttonBottomRight.setOnTouchListener(new JoystickSaturnButtonTouchListener3(this, vibe, pattern));
		buttonX.setOnTouchListener(new SaturnJoystickListener(this, vibe, pattern));
		buttonStart.setOnTouchListener(new JoystickSaturnTouchListener(this, vibe, pattern));
		buttonSelect.setOnTouchListener(new SaturnButtonTouchListener(this, vibe, pattern));
		toggleImage.setOnTouchListener(new SaturnPressTouchListener(this, vibe, pattern));
		buttonL.setOnTouchListener(new JoystickSaturnTouchListener2(this, vibe, pattern));
		buttonR.setOnTouchListener(new JoystickSaturnTouchListener3(this, vibe, pattern));	
		
		// AD - Inicializa o ads////
		if (shouldShowAd())
		{
			app.ads.DiceActivity.rollDice();
			int sorteio = app.ads.DiceActivity.value;
		}
		
	}
	
	// Liga ou desliga o acelerômetro //
	public void toggleListening() {
		// Turning tilt off also resets the indicator and releases held tilt keys, since no more
		// readings will arrive to release them.
		if (listening) {
			Toast.makeText(this, R.string.acelerometro_desativado, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			toggleImage.setImageResource(R.drawable.on);
			joystickIndicator.setImageResource(R.drawable.ball); // aqui muda a imagem;
			releaseTiltKeys();
			listening = false;
		} else {
			if (listening) return;
			Toast.makeText(this, R.string.acelerometro_ativado, Toast.LENGTH_SHORT).show();
			// SENSOR_DELAY_NORMAL sets how often onSensorChanged is called; each call may send key
			// commands.
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
			toggleImage.setImageResource(R.drawable.off);
			listening = true;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// The sensor is unregistered while paused but listening stays true; held tilt keys are
		// released now because no reading will come to release them until resume.
		if(listening) {
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// Horizontal keys go through the primary release call and vertical keys through the
		// second, matching how they were pressed in updateHorizontal and updateVertical.
		if (!horizontalKey.equals("")) {
			CommandSender.releasePrimary(CommandSender.command("b"), horizontalKey, keyboardConnection);
			horizontalKey = "";
		}
		if (!verticalKey.equals("")) {
			CommandSender.releaseSecond(CommandSender.command("b"), verticalKey, keyboardConnection);
			verticalKey = "";
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		
		// The address and port come from the "IDEndereco" preferences, both defaulting to an empty
		// string; the thread named "envio" runs the connection.
		if (keyboardConnection == null) {
    		SharedPreferences prefs = getSharedPreferences("IDEndereco", MODE_PRIVATE);
    		String ip = prefs.getString("PrefEndereco", "");
    		String porta = prefs.getString("PrefPorta", "");
    		
            keyboardConnection = new Comunica(ip,porta);
            new Thread(keyboardConnection,"envio").start();
		}
		
		// Only re-registers if tilt was on before the pause, mirroring onPause.
		if(listening) sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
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
	 * Tilt of 2 or more presses secondaryLabels[0], -2 or less presses secondaryLabels[1], and
	 * anything between is a dead zone that releases. Example: readings 3.1, 2.5, 0.4 press label
	 * 0, return early, then release it and clear horizontalKey.
	 */
	public void updateHorizontal(float axisX) {
		if (axisX >= 2) {
			if (horizontalKey.equals(secondaryLabels[0])) return; // Check for redundant broadcasts
			
			// The previous key is released before the new one is pressed, so a swing straight from
			// one side to the other never leaves both held.
			if (!horizontalKey.equals("")) {
				CommandSender.releasePrimary(CommandSender.command("b"), horizontalKey, keyboardConnection);
			}
			
			CommandSender.sendPrimary(CommandSender.command("a"), secondaryLabels[0], keyboardConnection);
			horizontalKey = secondaryLabels[0];
		} else if (axisX <= -2) {
			if (horizontalKey.equals(secondaryLabels[1])) return; // Check for redundant broadcasts

			if (!horizontalKey.equals("")) {
				CommandSender.releasePrimary(CommandSender.command("b"), horizontalKey, keyboardConnection);
			}
			
			CommandSender.sendPrimary(CommandSender.command("a"), secondaryLabels[1], keyboardConnection);
			horizontalKey = secondaryLabels[1];
		} else {
			if (!horizontalKey.equals("")) {
				CommandSender.releasePrimary(CommandSender.command("b"), horizontalKey, keyboardConnection);
				horizontalKey = "";
			}
		}
	}

	/**
	 * Same scheme as updateHorizontal but on the second channel: 2 or more presses
	 * secondaryLabels[3], -2 or less presses secondaryLabels[2], and the dead zone between
	 * releases.
	 */
	public void updateVertical(float axisY) {
		if (axisY >= 2) {
			if (verticalKey.equals(secondaryLabels[3])) return; // Redundant broadcast

			if (!verticalKey.equals("")) {
				CommandSender.releaseSecond(CommandSender.command("b"), verticalKey, keyboardConnection);
			}
			
			CommandSender.pressSecond(CommandSender.command("a"), secondaryLabels[3], keyboardConnection);
			verticalKey = secondaryLabels[3];
		} else if (axisY <= -2) {
			if (verticalKey.equals(secondaryLabels[2])) return; // Redundant broadcast

			if (!verticalKey.equals("")) {
				CommandSender.releaseSecond(CommandSender.command("b"), verticalKey, keyboardConnection);
			}
			
			CommandSender.pressSecond(CommandSender.command("a"), secondaryLabels[2], keyboardConnection);
			verticalKey = secondaryLabels[2];
		} else {
			
			if (!verticalKey.equals("")) {
				CommandSender.releaseSecond(CommandSender.command("b"), verticalKey, keyboardConnection);
				verticalKey = "";
			}
		}
	}
	
	/**
	 * Keeps at most one key in each slot and only sends when a slot changes. Example from both
	 * slots empty: ("X", "Y") presses X as primary and Y as second; a later ("X", "") leaves X
	 * held, releases Y and empties slot two.
	 */
	public void updateKeys(String primaryKey, String secondaryKey) {
		if (!primaryKey.equals(currentKeyOne)) {
			// A key already held in slot two is not pressed again as primary; only the old primary
			// is released.
			if (primaryKey.equals(currentKeyTwo)) {
				if (!currentKeyOne.equals("")) {
					CommandSender.releasePrimary(CommandSender.command("b"), currentKeyOne, keyboardConnection);
					currentKeyOne = "";
				}
			} else {
				// The old primary is not released when it equals the new secondary key, since that
				// key is about to be kept in slot two.
				if (!(currentKeyOne.equals("") || currentKeyOne.equals(secondaryKey))) 
					CommandSender.releasePrimary(CommandSender.command("b"), currentKeyOne, keyboardConnection);
				CommandSender.sendPrimary("a", primaryKey, keyboardConnection);
				currentKeyOne = primaryKey;
			}
		}
		
		if (!secondaryKey.equals(currentKeyTwo)) {
			// An empty secondaryKey releases slot two; a secondaryKey equal to the held primary
			// sends nothing, leaving that key to slot one.
			if (secondaryKey.equals(currentKeyOne) || secondaryKey.equals("")) {
				if (secondaryKey.equals("") && !currentKeyTwo.equals("")) {
					CommandSender.releaseSecond(CommandSender.command("b"), currentKeyTwo, keyboardConnection);
					currentKeyTwo = "";
				}
			} else {
				if (!currentKeyTwo.equals("")) 
					CommandSender.releaseSecond(CommandSender.command("b"), currentKeyTwo, keyboardConnection);
				CommandSender.pressSecond("a", secondaryKey, keyboardConnection);
				currentKeyTwo = secondaryKey;
			}
		}
	}
	
	/**
	 * Returns true only when the stored "propagandaContador" equals the threshold in
	 * "proximaPropaganda", which defaults to "periodo_ads" and then to 20. Example: counter 5 and
	 * threshold 20 take the last branch and return false.
	 */
	public boolean shouldShowAd()
	{
		SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		
		StringBuilder log = CommandSender.startLog(prefs, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendLog(prefs, "propagandaContador", 0, log, "  ");
		CommandSender.appendLabel(prefs, "proximaPropaganda", 20, log, "");

		// Se a quantidade de entradas no remote atingiu a quantidade para ser mostrado um dado
		if (prefs.getInt("propagandaContador", 0) > (prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20))))
		{
				StringBuilder beforeLog = new StringBuilder();
				CommandSender.appendLog(prefs, "propagandaContador", 0, beforeLog, "  ");
				CommandSender.appendLabel(prefs, "proximaPropaganda", 20, beforeLog, "Antes");
				
				StringBuilder afterLog = CommandSender.startCounterLog(prefs, "propagandaContador", 0, 1, editor, "proximaPropaganda");
				CommandSender.appendLog(prefs, "propagandaContador", 0, afterLog, "  ");
				CommandSender.appendLabel(prefs, "proximaPropaganda", 20, afterLog, "Depois");
				
				return false;
		}
		else if (prefs.getInt("propagandaContador", 0) == (prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20))))
		{
			CommandSender.saveCounter(prefs, "periodo_ads", 20, prefs.getInt("propagandaContador", 0) , editor, "proximaPropaganda");
			CommandSender.incrementCounter(prefs, "propagandaContador", 0, 1 , editor, "propagandaContador");
			return true;
		}
		else
		{
			CommandSender.incrementCounter(prefs, "propagandaContador", 0, 1 , editor, "propagandaContador");
			return false;
		}
	}

}
