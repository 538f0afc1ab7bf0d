/*
 * Turns the phone into a game controller: touch buttons and, when switched on, the accelerometer
 * tilt send key press and release commands to a remote host over a Comunica sender. Key bindings
 * are read from a KeyBindingDao into two arrays when the activity is created. Each touch listener
 * receives this activity and a shared vibration pattern. The sender is created in onResume and
 * closed in onDestroy, and keys held by the tilt are released whenever the sensor is switched off
 * or the activity pauses. Each launch also advances a counter kept in the "maxRemote" preferences.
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

import app.ads.DiceActivity;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.remote.listeners.JoystickSaturnbTouchListener;
import app.remote.listeners.JoystickSaturnbTouchListener2;
import app.remote.listeners.SaturnJoystickTouchListener;
import app.remote.listeners.SaturnButtonTouchListener3;
import app.remote.listeners.SaturnOtherButtonTouchListener;
import app.remote.listeners.JoystickSaturnTouchListener7;
import app.remote.listeners.JoystickSaturnButtonTouchListener4;
import app.remote.listeners.JoystickSaturnbTouchListener3;
import app.remote.listeners.JoystickSaturnbSecondaryTouchListener;
import app.remote.listeners.SaturnbButtonTouch;
import app.remote.listeners.SaturnbPressTouch;
import app.remote.listeners.SaturnJoystickButtonListener;
import app.remote.listeners.SaturnButtonTouchListener4;
import app.remote.listeners.JoystickSaturnbTouchListener4;
import app.commands.CommandSender;

import java.util.List;

public class JoystickSaturnb extends Activity implements SensorEventListener {

	public SensorManager sensorManager;
	public float tiltX;
	public float tiltY;
	public boolean sensorActive = false;
	/**
	 * Both arrays hold 26 slots, filled once by loadCommands; the tilt handlers use
	 * secondaryCommands slots 0 to 3 only.
	 */
	public String[] primaryCommands = new String[26], secondaryCommands = new String[26];
	/**
	 * An empty string means no key is held; each holder is compared with "" before a release is
	 * sent, so a key is never released twice.
	 */
	public String keyOne = "", keyTwo = "", tiltYCommand = "", tiltXCommand = "";

	public ImageView tiltIndicator, toggleButton;

	public ImageView touchButton1,touchButton2,touchButton3,touchButton4,touchButton5,
			touchButton6,touchButton7,touchButton8,touchButton9,touchButton10,
			touchButton11,touchButton12,touchButton13;

	public Comunica sender;

	public KeyBindingDao database;
    public List<Remote> items;

    /**
     * Copies each stored binding's icon into primaryCommands and its sequence into
     * secondaryCommands, by index. items must hold at least 26 entries, or List.get throws
     * IndexOutOfBoundsException.
     */
    public void loadCommands(){
        for (int i=0; i < 26; i++){
			int j=i;
			String commandItem = items.get(j).icon;
			primaryCommands[i] = commandItem;
			secondaryCommands[i] = items.get(j).sequence;
		}
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Runs before any view lookup; the layout resource is handed to this call rather than set
		// in this method.
		CommandSender.setupActivity(this, 1, 1024, 1024, R.layout.joystick_saturnb_layout);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		database = new KeyBindingDao( this );
		// The database is opened before getAll reads from it; its helper is closed in onDestroy.
		database.open();
		items = database.getAll();
		loadCommands();

		touchButton1 = (ImageView) findViewById(R.id.touch_button1);
		touchButton2 = (ImageView) findViewById(R.id.touch_button2);
		touchButton3 = (ImageView) findViewById(R.id.touch_button3);
		touchButton4 = (ImageView) findViewById(R.id.touch_button4);
		touchButton5 = (ImageView) findViewById(R.id.touch_button5);
		touchButton6 = (ImageView) findViewById(R.id.touch_button6);
		touchButton7 = (ImageView) findViewById(R.id.touch_button7);
		touchButton8 = (ImageView) findViewById(R.id.touch_button8);


		touchButton9 = (ImageView) findViewById(R.id.touch_button9);
		touchButton10 = (ImageView) findViewById(R.id.touch_button10);
		touchButton11 = (ImageView) findViewById(R.id.touch_button11);
		touchButton12 = (ImageView) findViewById(R.id.touch_button12);
		touchButton13 = (ImageView) findViewById(R.id.touch_button13);

		toggleButton = (ImageView) findViewById(R.id.toggle);
		tiltIndicator = (ImageView) findViewById(R.id.tilt_indicator);

		final SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);

		// Read as a Vibrator pattern: wait 0 ms, vibrate for the stored duration, pause 25 ms,
		// vibrate again, pause 25 ms. The stored value must parse as a long, or Long.parseLong
		// throws NumberFormatException; the default "0" gives pulses of zero length.
		long[] vibrationPattern = { 0, Long.parseLong(settings.getString("vibrar_joystick","0")), 25, Long.parseLong(settings.getString("vibrar_joystick", "0")), 25 };

		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		touchButton13.setOnTouchListener(new JoystickSaturnTouchListener7(JoystickSaturnb.this, vibrator, vibrationPattern));
		touchButton1.setOnTouchListener(new JoystickSaturnButtonTouchListener4(JoystickSaturnb.this, vibrator, vibrationPattern));
		touchButton2.setOnTouchListener(new JoystickSaturnbTouchListener3(JoystickSaturnb.this, vibrator, vibrationPattern));

		touchButton3.setOnTouchListener(new JoystickSaturnbSecondaryTouchListener(JoystickSaturnb.this, vibrator, vibrationPattern));
		touchButton4.setOnTouchListener(new SaturnbButtonTouch(JoystickSaturnb.this, vibrator, vibrationPattern));
		touchButton5.setOnTouchListener(new SaturnbPressTouch(JoystickSaturnb.this, vibrator, vibrationPattern));
		touchButton6.setOnTouchListener(new SaturnJoystickButtonListener(JoystickSaturnb.this, vibrator, vibrationPattern));
		touchButton8.setOnTouchListener(new SaturnButtonTouchListener4(JoystickSaturnb.this, vibrator, vibrationPattern));
		touchButton7.setOnTouchListener(new JoystickSaturnbTouchListener4(JoystickSaturnb.this, vibrator, vibrationPattern));

		touchButton9.setOnTouchListener(new JoystickSaturnbTouchListener(JoystickSaturnb.this, vibrator, vibrationPattern));

		touchButton10.setOnTouchListener(new JoystickSaturnbTouchListener2(JoystickSaturnb.this, vibrator, vibrationPattern));
		toggleButton.setOnTouchListener(new SaturnJoystickTouchListener(JoystickSaturnb.this, vibrator, vibrationPattern));
		touchButton11.setOnTouchListener(new SaturnButtonTouchListener3(JoystickSaturnb.this, vibrator, vibrationPattern));

		touchButton12.setOnTouchListener(new SaturnOtherButtonTouchListener(JoystickSaturnb.this, vibrator, vibrationPattern));

		// Called once per onCreate, so the stored counter advances each time the activity is
		// created.
		if(checkAdCounter()){
			DiceActivity.rollDice();
			int rollResult = DiceActivity.value;
		}

	}

	/**
	 * Flips sensorActive only after the work for the current state is done. Turning the sensor off
	 * also resets the indicator image and releases any held tilt keys, so no key stays pressed
	 * once the listener stops.
	 */
	public void toggleSensor() {
		if (sensorActive) {
			Toast.makeText(this, R.string.tilt_sensor_off, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			toggleButton.setImageResource(R.drawable.button_off);
			tiltIndicator.setImageResource(R.drawable.average);
			releaseTiltKeys();
		} else {
			if (sensorActive)
				return;
			Toast.makeText(this, R.string.tilt_sensor_on, Toast.LENGTH_SHORT).show();
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			toggleButton.setImageResource(R.drawable.button_on);
		}
		sensorActive = !sensorActive;
	}

	/**
	 * Gives the X axis a dead zone between -2.0 and 2.0. Example: x = 3.1 presses
	 * secondaryCommands[0]; a later x = 2.5 returns early because that key is already held; x =
	 * 0.4 releases it and clears tiltXCommand. Moving straight from one side to the other releases
	 * the old key before pressing the new one.
	 */
	public void handleTiltX(float x) {
		if (x >= 2.0) {
			if (tiltXCommand.equals(secondaryCommands[0]))
				return;
			if (!tiltXCommand.equals("")) {
				CommandSender.releaseKey(CommandSender.getPrefix( "b" ), tiltXCommand, sender);
			}
			// Presses are paired with the "a" prefix and releases with "b" throughout this class.
			CommandSender.sendKey(CommandSender.getPrefix( "a" ), secondaryCommands[0], sender);
			tiltXCommand = secondaryCommands[0];
		} else if (x <= -2.0) {
			if (tiltXCommand.equals(secondaryCommands[1]))
				return;
			if (!tiltXCommand.equals("")) {
				CommandSender.releaseKey(CommandSender.getPrefix( "b" ), tiltXCommand, sender);
			}
			CommandSender.sendKey(CommandSender.getPrefix( "a" ), secondaryCommands[1], sender);
			tiltXCommand = secondaryCommands[1];
		} else {
			if (!tiltXCommand.equals("")) {
				CommandSender.releaseKey(CommandSender.getPrefix( "b" ), tiltXCommand, sender);
				tiltXCommand = "";
			}
		}
	}

	/**
	 * Works like handleTiltX but uses the Alt send and release calls. Positive Y maps to slot 3
	 * and negative Y to slot 2, with the same dead zone from -2.0 to 2.0.
	 */
	public void handleTiltY(float y) {
		if (y >= 2.0) {
			if (tiltYCommand.equals(secondaryCommands[3]))
				return;
			if (!tiltYCommand.equals("")) {
				CommandSender.releaseKeyAlt(CommandSender.getPrefix( "b" ), tiltYCommand, sender);
			}
			CommandSender.sendKeyAlt(CommandSender.getPrefix( "a" ), secondaryCommands[3], sender);
			tiltYCommand = secondaryCommands[3];
		} else if (y <= -2.0) {
			if (tiltYCommand.equals(secondaryCommands[2]))
				return;
			if (!tiltYCommand.equals("")) {
				CommandSender.releaseKeyAlt(CommandSender.getPrefix( "b" ), tiltYCommand, sender);
			}
			CommandSender.sendKeyAlt(CommandSender.getPrefix( "a" ), secondaryCommands[2], sender);
			tiltYCommand = secondaryCommands[2];
		} else {
			if (!tiltYCommand.equals("")) {
				CommandSender.releaseKeyAlt(CommandSender.getPrefix( "b" ), tiltYCommand, sender);
				tiltYCommand = "";
			}
		}
	}

	/**
	 * Required by SensorEventListener; changes in accuracy are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onDestroy() {
		// Setting the sender to null lets onResume build a new one if this instance is resumed
		// again.
		if (sender != null) {
			sender.close();
			sender = null;
		}
		if (database != null) {
			database.helper.close();
		}
		DiceActivity.reset();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// sensorActive stays true here, so onResume registers the listener again and tilt control
		// comes back after the pause.
		if (sensorActive) {
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		if (!tiltXCommand.equals("")) {
			CommandSender.releaseKey(CommandSender.getPrefix("b"), tiltXCommand, sender);
			tiltXCommand = "";
		}
		if (!tiltYCommand.equals("")) {
			CommandSender.releaseKeyAlt(CommandSender.getPrefix("b"), tiltYCommand, sender);
			tiltYCommand = "";
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The sender is created only when none exists. It runs on its own thread named "envio",
		// using the address and port stored in the "IDEndereco" preferences, which default to
		// empty strings.
		if (sender == null) {
			SharedPreferences settings = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			String endereco = settings.getString("PrefEndereco", "");
			String porta = settings.getString("PrefPorta", "");
			sender = new Comunica(endereco, porta);
			new Thread(sender, "envio").start();
		}
		if (sensorActive)
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

			// values[0] and values[1] are the accelerometer's X and Y readings; Z is not used.
			tiltX = event.values[0];
			tiltY = event.values[1];

			// Indicator image follows the Y tilt
			if (tiltY >= 1.0 && tiltY <= 1.5)
				tiltIndicator.setImageResource(R.drawable.average_up1);
			else if (tiltY > 1.5 && tiltY <= 2.0)
				tiltIndicator.setImageResource(R.drawable.average_down1);
			else if (tiltY > 2.0 && tiltY <= 2.5)
				tiltIndicator.setImageResource(R.drawable.average_down2);
			else if (tiltY > 2.5)
				tiltIndicator.setImageResource(R.drawable.average_down3);
			else if (tiltY <= -1.0 && tiltY >= -1.5)
				tiltIndicator.setImageResource(R.drawable.average_up1);
			else if (tiltY < -1.5 && tiltY >= -2.0)
				tiltIndicator.setImageResource(R.drawable.average_up2);
			else if (tiltY < -2.0 && tiltY >= -2.5)
				tiltIndicator.setImageResource(R.drawable.average_up3);
			else if (tiltY < -2.5)
				tiltIndicator.setImageResource(R.drawable.full_up3);
			else
				tiltIndicator.setImageResource(R.drawable.average);

			// The indicator bands are 0.5 wide, and |y| below 1.0 shows the neutral image. The key
			// thresholds in the handlers are ±2.0, so the image changes before any key is sent.
			handleTiltX(tiltX);
			handleTiltY(tiltY);
		}
	}

	/**
	 * Keeps two held keys in sync with the wanted pair (k1, k2), sending only the differences. A
	 * key already held in the other slot is not pressed again. Example: with both slots empty,
	 * ("w","d") presses w and then d through the Alt call; a following ("w","") leaves w held and
	 * releases d.
	 */
	public void updateKeys(String k1, String k2) {
		if (!k1.equals(keyOne)) {
			if (k1.equals(keyTwo)) {
				if (!keyOne.equals("")) {
					CommandSender.releaseKey(CommandSender.getPrefix( "b" ), keyOne, sender);
					keyOne = "";
				}
			} else {
				// If the old first key equals the new second key, it is left held, because the
				// second block will treat it as the key already pressed.
				if (!keyOne.equals("") && !keyOne.equals(k2)) {
					CommandSender.releaseKey(CommandSender.getPrefix( "b" ), keyOne, sender);
				}
				CommandSender.sendKey("a", k1, sender);
				keyOne = k1;
			}
		}
		if (!k2.equals(keyTwo)) {
			// An empty k2 releases the second slot. A k2 equal to keyOne changes nothing, since
			// that key is already down.
			if (k2.equals(keyOne) || k2.equals("")) {
				if (k2.equals("") && !keyTwo.equals("")) {
					CommandSender.releaseKeyAlt(CommandSender.getPrefix( "b" ), keyTwo, sender);
					keyTwo = "";
				}
			} else {
				if (!keyTwo.equals("")) {
					CommandSender.releaseKeyAlt(CommandSender.getPrefix( "b" ), keyTwo, sender);
				}
				CommandSender.sendKeyAlt("a", k2, sender);
				keyTwo = k2;
			}
		}
	}

	// Returns true when the launch counter reaches the next ad threshold
	public boolean checkAdCounter(){
		String propagandaStr = "propagandaContador";
		String proximaPropagandaStr = "proximaPropaganda";
		String periodoPropagandaStr = "periodo_ads";
		int periodoPropaganda = 20;
		int baseNumber = 0;
		int adder = 1;

		SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		StringBuilder logLine = CommandSender.readCounter(settings, periodoPropagandaStr, 20, proximaPropagandaStr);
		CommandSender.logCounter(settings, propagandaStr, baseNumber, logLine, "  ");
		CommandSender.logNext(settings, proximaPropagandaStr, periodoPropaganda, logLine, "");
		// The next threshold falls back to the stored "periodo_ads" value and then to 20. Example:
		// on a first run the counter is 0 and the threshold is 20, so the method returns false;
		// the call that finds both values equal to 20 returns true.
		int contador = settings.getInt(propagandaStr, baseNumber);
		int proximaPropaganda = settings.getInt(proximaPropagandaStr, settings.getInt(periodoPropagandaStr, periodoPropaganda));
		// Past the threshold, the method records log lines before and after updateCounter and
		// returns false.
		if(contador > proximaPropaganda){
			StringBuilder logBefore = new StringBuilder();
			CommandSender.logCounter(settings, propagandaStr, baseNumber, logBefore, "  ");
			CommandSender.logNext(settings, proximaPropagandaStr, periodoPropaganda, logBefore, "Antes");
			StringBuilder logAfter = CommandSender.updateCounter(settings, propagandaStr, baseNumber, adder, editor, proximaPropagandaStr);
			CommandSender.logCounter(settings, propagandaStr, baseNumber, logAfter, "  ");
			CommandSender.logNext(settings, proximaPropagandaStr, periodoPropaganda, logAfter, "Depois");
		}else if(contador == proximaPropaganda){
			CommandSender.writeNext(settings, periodoPropagandaStr, periodoPropaganda, contador, editor, proximaPropagandaStr);
			CommandSender.incrementCounter(settings, propagandaStr, baseNumber, adder, editor,  propagandaStr);
			return true;
		}else{
			CommandSender.incrementCounter(settings, propagandaStr, baseNumber, adder, editor,  propagandaStr);
		}

		return false;
	}

	/**
	 * Only calls the superclass; the sensor and sender are handled in onResume and onPause
	 * instead.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Only calls the superclass; the sender stays open until onDestroy.
	 */
	@Override
	public void onStop() {
		super.onStop();
	}
}
