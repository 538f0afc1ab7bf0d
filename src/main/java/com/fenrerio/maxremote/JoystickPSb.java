/*
 * Activity for a gamepad-style remote screen that loads 26 stored bindings into label and code
 * arrays, attaches one touch listener to each button image, and can turn phone tilt into held
 * commands. onResume opens a Comunica connection on its own thread; sendHorizontal, sendVertical
 * and sendButtons pass commands through it with CommandSender. Those methods share the last*
 * strings, which record what each slot currently holds, so a command is started once and stopped
 * once. toggleSensor turns the accelerometer on and off, and onPause and onResume pause and
 * restore it. onDestroy closes the connection and the database helper.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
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
import app.remote.listeners.JoystickPSbTouchListener;
import app.remote.listeners.JoystickPSbSecondaryTouchListener;
import app.remote.listeners.JoystickPSbTouchListener2;
import app.remote.listeners.JoystickPSbTouchListener3;
import app.remote.listeners.JoystickPSbTouchListenerB11;
import app.remote.listeners.JoystickPSbTouch;
import app.remote.listeners.JoystickPSbDpadTouchListener;
import app.remote.listeners.VibratingJoystickPSbTouch;
import app.remote.listeners.PsJoystickTouchListener;
import app.remote.listeners.PsJoystickTouchListener3;
import app.remote.listeners.PsJoystickButtonListener;
import app.remote.listeners.PsbButtonTouchListener;
import app.remote.listeners.PSbPressTouch;
import app.remote.listeners.PSbButtonTouch;
import app.commands.CommandSender;

import java.util.List;

public class JoystickPSb extends Activity implements SensorEventListener
{
	public KeyBindingDao repository;
	public List<Remote> entries;
	/**
	 * Sized to match the 26 entries copied by loadCommands; the tilt methods read labels 0 to 3.
	 */
	public String[] commandLabels = new String[26];
	public String[] commandCodes = new String[26];
	public ImageView imageW, imageX, imageY, imageZ, buttonA, indicator,toggleButton,buttonG, buttonH, buttonB, buttonC, buttonD, buttonF, buttonJ,buttonK, buttonM,buttonL;

	public Comunica connection;
	public SensorManager sensorManager;
	/**
	 * Tells onPause and onResume whether the accelerometer listener should be registered.
	 */
	public boolean sensorActive = false;
	public float accelX, accelY;
	public float stick2StartY, stickStartY, stick2StartX, stickStartX;
	public int touchX, touchY, slotF, slotG, slotH, slotI, lastTouchY, lastTouchX;
	public boolean initialized = false;
	/**
	 * Each string holds the command currently started for one slot, and the empty string means
	 * nothing is held; a command is stopped only when its slot is non-empty.
	 */
	public String lastPrimary = "", lastSecondary = "", lastThird = "", lastFourth = "", lastVertical = "", lastHorizontal = "";

	public void loadCommands()
	{
		
		// Needs at least 26 entries in the list, or List.get throws IndexOutOfBoundsException; any
		// entries past 26 are ignored.
		for (int i = 0; i < 26; i++) {
		    Remote cmd = entries.get(i);
		    commandCodes[i] = cmd.icon;
		    commandLabels[i] = cmd.sequence;
		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	
		super.onCreate(savedInstanceState);
		CommandSender.setupScreen(this, 1, 1024, 1024,
                R.layout.control_joystick_psb);

		sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		int systemVersion = android.os.Build.VERSION.SDK_INT;
		
		initialized = true;

		// The DAO must be opened before getAll, and loadCommands must run after entries is set.
		repository = new KeyBindingDao(this);
		repository.open();
        entries = repository.getAll();
        

        loadCommands();

		buttonH = (ImageView)findViewById(R.id.imageViewPS);
		
		imageW = (ImageView)findViewById(R.id.imageViewAlphaPS);
		imageX = (ImageView)findViewById(R.id.imageViewBetaPS);
		imageY = (ImageView)findViewById(R.id.imageViewGammaPS);
		imageZ = (ImageView)findViewById(R.id.imageViewDeltaPS);
		buttonA = (ImageView)findViewById(R.id.imageViewFunction);
		buttonB = (ImageView)findViewById(R.id.imageViewEPS);
		buttonC = (ImageView)findViewById(R.id.imageViewRPS);
		buttonD = (ImageView)findViewById(R.id.imageViewQPS);
		toggleButton = (ImageView)findViewById(R.id.imageViewTPS);
		buttonF = (ImageView)findViewById(R.id.imageViewUPS);
		buttonG = (ImageView)findViewById(R.id.imageViewPausePS);
		indicator = (ImageView)findViewById(R.id.imageViewPadSelector);
		buttonJ = (ImageView)findViewById(R.id.imageViewL1PS);
		buttonK = (ImageView)findViewById(R.id.imageViewStart);
		buttonL = (ImageView)findViewById(R.id.imageViewSelectPS);
		buttonM = (ImageView)findViewById(R.id.imageViewR1PS);
		
		SharedPreferences sp = this.getSharedPreferences("maxRemote",MODE_PRIVATE);
		// A Vibrator pattern alternates off and on durations: no delay, then the stored duration,
		// a 25 ms pause, the duration again, and a final 25 ms. The value is stored as a string,
		// so a non-numeric value makes parseLong throw during onCreate.
		long[] pattern = { 0, Long.parseLong(sp.getString("vibrar_joystick", "0")), 25, Long.parseLong(sp.getString("vibrar_joystick", "0")), 25 };
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	
		// Every listener gets this activity, the same vibrator and the same pattern, so they can
		// call back into the send methods and share its state.
		buttonK.setOnTouchListener(new PsJoystickTouchListener3(this, vibrator, pattern));
		buttonM.setOnTouchListener(new JoystickPSbTouchListener2(this, vibrator, pattern));
		buttonH.setOnTouchListener(new JoystickPSbDpadTouchListener(this, vibrator, pattern));
		imageW.setOnTouchListener(new PsbButtonTouchListener(this, vibrator, pattern));
		imageX.setOnTouchListener(new JoystickPSbTouchListener3(this, vibrator, pattern));
		imageY.setOnTouchListener(new PsJoystickTouchListener(this, vibrator, pattern));
		imageZ.setOnTouchListener(new VibratingJoystickPSbTouch(this, vibrator, pattern));
		buttonA.setOnTouchListener(new JoystickPSbTouch(this, vibrator, pattern));
		buttonB.setOnTouchListener(new JoystickPSbTouchListenerB11(this, vibrator, pattern));
		buttonC.setOnTouchListener(new JoystickPSbTouchListener(this, vibrator, pattern));
		buttonD.setOnTouchListener(new JoystickPSbSecondaryTouchListener(this, vibrator, pattern));
		toggleButton.setOnTouchListener(new PSbPressTouch(this, vibrator, pattern));
		buttonF.setOnTouchListener(new PSbButtonTouch(this, vibrator, pattern));
		buttonG.setOnTouchListener(new PsJoystickButtonListener(this, vibrator, pattern));
		
		// checkAds runs on each creation; the dice roll happens only on the call where it returns
		// true.
		if(checkAds())
		{
			DiceActivity.rollDice();
			int i = DiceActivity.value;
			
		}
	}
	
	public void toggleSensor()
	{
		// The listener is unregistered before releaseTiltKeys, so no late sensor event can start a
		// key again after it is released.
		if (sensorActive) {
			Toast.makeText(this, R.string.mouse_deactivating, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			toggleButton.setImageResource(R.drawable.botao_start);
			indicator.setImageResource(R.drawable.joy_ps_half_0);

			releaseTiltKeys();
		} else {
			if (sensorActive) return;
			Toast.makeText(this, R.string.mouse_activating, Toast.LENGTH_SHORT).show();
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
			toggleButton.setImageResource(R.drawable.botao_stop);
		}
		// The flag flips after either branch, so each call alternates between registering and
		// unregistering.
		sensorActive = !sensorActive;
	}

	public void sendHorizontal(float tilt)
	{
		// Readings between -2 and 2 are a dead zone that releases the key. Example: 2.3 starts
		// label 0; 2.6 then returns early with no repeat; -2.1 stops label 0 and starts label 1;
		// 0.4 stops label 1 and clears the slot.
		if (tilt >= 2.0f) {
			if (lastHorizontal.equals(commandLabels[0])) return;
			if (!lastHorizontal.equals("")) CommandSender.stopCommand(CommandSender.getCode("b"), lastHorizontal, connection);
			CommandSender.startCommand(CommandSender.getCode("a"), commandLabels[0], connection);
			lastHorizontal = commandLabels[0];
		} else if (tilt <= -2.0f) {
			if (lastHorizontal.equals(commandLabels[1])) return;
			if (!lastHorizontal.equals("")) CommandSender.stopCommand(CommandSender.getCode("b"), lastHorizontal, connection);
			CommandSender.startCommand(CommandSender.getCode("a"), commandLabels[1], connection);
			lastHorizontal = commandLabels[1];
		} else {
			if (lastHorizontal.equals("")) return;
			CommandSender.stopCommand(CommandSender.getCode("b"), lastHorizontal, connection);
			lastHorizontal = "";
		}
	}

	/**
	 * Keeps two independent slots. The primary uses start/stopCommand and the secondary uses
	 * start/stopAltCommand, and a command is not started in one slot while the other holds it.
	 */
	public void sendButtons(String primary, String secondary)
	{
		boolean primaryChanged = !primary.equals(lastPrimary);
		boolean secondaryChanged = !secondary.equals(lastSecondary);
		// Primary unchanged: nothing is sent for it.
		if (!primaryChanged) {
		} else if (primary.equals(lastSecondary)) {
			if (!lastPrimary.equals("")) {
				CommandSender.stopCommand(CommandSender.getCode("b"), lastPrimary, connection);
				lastPrimary = "";
			}
		} else {
			// The old primary is left running when it is the new secondary. Example: lastPrimary
			// "X" and call ("Y","X") starts Y without stopping X.
			if (!lastPrimary.equals("") && !lastPrimary.equals(secondary)) {
				CommandSender.stopCommand(CommandSender.getCode("b"), lastPrimary, connection);
			}
			CommandSender.startCommand(CommandSender.getCode("a"), primary, connection);
			lastPrimary = primary;
		}

		if (!secondaryChanged) return;
		// A secondary that equals the primary just set is not started twice. Example: after
		// ("X","Y"), a call with ("X","") leaves the primary alone and stops Y through
		// stopAltCommand.
		if (secondary.equals(lastPrimary) || secondary.equals("")) {
			if (secondary.equals("") && !lastSecondary.equals("")) {
				CommandSender.stopAltCommand(CommandSender.getCode("b"), lastSecondary, connection);
				lastSecondary = "";
			}
		} else {
			if (!lastSecondary.equals("")) CommandSender.stopAltCommand(CommandSender.getCode("b"), lastSecondary, connection);
			CommandSender.startAltCommand(CommandSender.getCode("a"), secondary, connection);
			lastSecondary = secondary;
		}
	}

	public void sendVertical(float tilt)
	{
		// Mirrors sendHorizontal on the alt channel: 2.0 or more selects label 3, -2.0 or less
		// selects label 2, and values in between release.
		if (tilt >= 2.0f) {
			if (lastVertical.equals(commandLabels[3])) return;
			if (!lastVertical.equals("")) CommandSender.stopAltCommand(CommandSender.getCode("b"), lastVertical, connection);
			CommandSender.startAltCommand(CommandSender.getCode("a"), commandLabels[3], connection);
			lastVertical = commandLabels[3];
		} else if (tilt <= -2.0f) {
			if (lastVertical.equals(commandLabels[2])) return;
			if (!lastVertical.equals("")) CommandSender.stopAltCommand(CommandSender.getCode("b"), lastVertical, connection);
			CommandSender.startAltCommand(CommandSender.getCode("a"), commandLabels[2], connection);
			lastVertical = commandLabels[2];
		} else {
			if (lastVertical.equals("")) return;
			CommandSender.stopAltCommand(CommandSender.getCode("b"), lastVertical, connection);
			lastVertical = "";
		}
	}
		
	// Advances the ad counter; returns true when the counter reaches the next ad slot
	public boolean checkAds() {
	    
	    SharedPreferences sp = getSharedPreferences("maxRemote", MODE_PRIVATE);
	    SharedPreferences.Editor e = sp.edit();
	    
	    StringBuilder logLine = CommandSender.readCounter(sp, "periodo_ads", 20, "proximaPropaganda");
	    CommandSender.appendCounter(sp, "propagandaContador", 0, logLine, "  ");
	    CommandSender.readNext(sp, "proximaPropaganda", 20, logLine, "");


	    // proximaPropaganda defaults to periodo_ads, which defaults to 20. With nothing stored,
	    // the counter 0 is below 20 and the last branch runs.
	    if (sp.getInt("propagandaContador", 0) > sp.getInt("proximaPropaganda", sp.getInt("periodo_ads", 20))) {
	        StringBuilder beforeLine = new StringBuilder();
	        CommandSender.appendCounter(sp, "propagandaContador", 0, beforeLine, "  ");
	        CommandSender.readNext(sp, "proximaPropaganda", 20, beforeLine, "Antes");
	        StringBuilder afterLine = CommandSender.incrementCounter(sp, "propagandaContador", 0, 1, e, "proximaPropaganda");
	        CommandSender.appendCounter(sp, "propagandaContador", 0, afterLine, "  ");
	        CommandSender.readNext(sp, "proximaPropaganda", 20, afterLine, "Depois");
	        return false;
	    } else if (sp.getInt("propagandaContador", 0) == sp.getInt("proximaPropaganda", sp.getInt("periodo_ads", 20))) {
	        CommandSender.storeNext(sp, "periodo_ads", 20, sp.getInt("propagandaContador", 0), e, "proximaPropaganda");
	        CommandSender.storeCounter(sp, "propagandaContador", 0, 1, e, "propagandaContador");
	        return true;
	    } else {
	        CommandSender.storeCounter(sp, "propagandaContador", 0, 1, e, "propagandaContador");
	        return false;
	    }
	}


	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	@Override
	public void onDestroy()
	{
		// The connection is nulled so onResume would create a new one instead of reusing a closed
		// one.
		if (connection != null) {
			connection.close();
			connection = null;
		}

		if (repository != null) repository.helper.close();
		DiceActivity.reset();
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The listener is dropped and held tilt commands are released while paused; sensorActive
		// stays true so onResume can register it again.
		if (sensorActive) {
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// Horizontal keys were started with startCommand and vertical ones with startAltCommand,
		// so each is stopped on its matching channel.
		if (!lastHorizontal.equals("")) {
			CommandSender.stopCommand(CommandSender.getCode("b"), lastHorizontal, connection);
			lastHorizontal = "";
		}
		if (!lastVertical.equals("")) {
			CommandSender.stopAltCommand(CommandSender.getCode("b"), lastVertical, connection);
			lastVertical = "";
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The connection is created only when none exists, so a pause and resume keeps the same
		// one. Address and port come from the IDEndereco preferences, with empty strings as
		// defaults, and Comunica runs on a thread named "envio".
		if (connection == null) {
			SharedPreferences sp = getSharedPreferences("IDEndereco", MODE_PRIVATE);
			connection = new Comunica(sp.getString("PrefEndereco", ""), sp.getString("PrefPorta", ""));
			Thread thread = new Thread(connection, "envio");
			thread.start();
		}
		if (sensorActive) sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// The Y reading picks the indicator image in 0.5-wide bands from 1.0 to 2.5 on each side.
		// Example: 2.2 shows joy_ps_half_2, and sendVertical starts label 3. Readings between -1
		// and 1 show joy_ps_half_0. The X reading does not change the image and only drives
		// sendHorizontal.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			accelX = event.values[0];
			accelY = event.values[1];

			float ny = event.values[1];
			if (ny >= 1.0f && ny <= 1.5) {
				indicator.setImageResource(R.drawable.inclinacao_leve);
			} else if (ny > 1.5 && ny <= 2.0f) {
				indicator.setImageResource(R.drawable.joy_ps_half_1);
			} else if (ny > 2.0f && ny <= 2.5) {
				indicator.setImageResource(R.drawable.joy_ps_half_2);
			} else if (ny > 2.5) {
				indicator.setImageResource(R.drawable.joy_ps_half_3);
			} else if (ny <= -1.0f && ny >= -1.5) {
				indicator.setImageResource(R.drawable.inclinacao_leve);
			} else if (ny < -1.5 && ny >= -2.0f) {
				indicator.setImageResource(R.drawable.joy_ps_half_4);
			} else if (ny < -2.0f && ny >= -2.5) {
				indicator.setImageResource(R.drawable.joy_ps_half_5);
			} else if (ny < -2.5) {
				indicator.setImageResource(R.drawable.joy_ps_half_6);
			} else {
				indicator.setImageResource(R.drawable.joy_ps_half_0);
			}
			sendHorizontal(accelX);
			sendVertical(accelY);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
	
	}

	@Override
	public void onStop()
	{
		super.onStop();
	
	}
}
