/*
 * Runs a gamepad-style remote screen that turns button touches and, when switched on, phone tilt
 * into key commands sent over a network connection. onCreate loads 26 key bindings from
 * KeyBindingDao into commands. It then gives each control a touch listener that shares one
 * vibrator and vibration pattern, and rolls DiceActivity after an ad counter check. onResume opens
 * the Comunica connection on its own thread and onDestroy closes it; the CommandSender calls here
 * pass that connection. With tilt on, accelerometer events flow through onSensorChanged into
 * handleXAxis and handleYAxis, which press and release keys and record what each axis holds, so
 * toggleSensor and onPause can release it.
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

import app.remote.listeners.JoystickSnesTouchListener3;
import app.remote.listeners.JoystickSnesbButtonTouchListener;
import app.remote.listeners.JoystickSnesbPressListener;
import app.remote.listeners.JoystickSnesbTouch;
import app.remote.listeners.JoystickSnesbTouch2;
import app.remote.listeners.JoystickSnesbVibrateTouch;
import app.remote.listeners.SnesButton14TouchListener;
import app.remote.listeners.SnesJoystickTouchListener3;
import app.remote.listeners.SnesPadTouchListener;
import app.remote.listeners.SnesTouchListener;
import app.remote.listeners.SnesbButtonTouchListener;
import app.remote.listeners.SnesbButtonTouchListener2;
import app.ads.DiceActivity;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.commands.CommandSender;

import java.util.List;

public class JoystickSnesb extends Activity implements SensorEventListener {

	public ImageView buttonL;
	public ImageView buttonUp;
	public ImageView buttonDown;
	public ImageView buttonLeft;
	public ImageView buttonRight;
	public ImageView buttonSelect;
	public ImageView buttonStart;
	public ImageView buttonA;
	public ImageView buttonB;
	public ImageView buttonX;
	public ImageView buttonY;
	public ImageView toggleImage;
	public ImageView tiltImage;
	public SensorManager sensorManager;
	public float tiltX;
	public float tiltY;
	public List<Remote> items;
	public KeyBindingDao database;
	public Comunica comunica;
	/**
	 * Both arrays are indexed by binding slot. loadCommands fills all 26. Slots 0 and 1 are the X
	 * tilt keys and slots 2 and 3 the Y tilt keys.
	 */
	public String[] commands = new String[26];
	public String[] commandCodes = new String[26];

	/**
	 * True while tilt input is on. onPause leaves it set, so onResume can register the
	 * accelerometer again.
	 */
	public boolean enabled = false;
	
	/**
	 * Keys held by updateDirections for each direction; an empty string means none is held.
	 */
	public String currentX = "";
	public String currentY = "";
	/**
	 * Keys currently held by the tilt axes. Each handler compares its target with this record, so
	 * a held key is not sent again on every sensor event; an empty string means nothing is held.
	 */
	public String currentPendingY = "";
	public String currentPendingX = "";

	public void loadCommands() {
		// items must hold at least 26 entries, otherwise get throws IndexOutOfBoundsException and
		// onCreate fails.
		for (int i=0;i<26;i++){
			Remote item = items.get(i);
			commandCodes[i] = items.get(i).icon;
			commands[i] = items.get(i).sequence;
		}
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	        CommandSender.setup(this, 1, 1024, 1024, R.layout.snesb);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		database = new KeyBindingDao(this);
		database.open();
		items = database.getAll();
	    // Must follow getAll, since loadCommands reads items.
	    loadCommands();
			
		
		buttonUp = (ImageView) this.findViewById(R.id.up);
		buttonDown = (ImageView) this.findViewById(R.id.down);
		buttonLeft = (ImageView) this.findViewById(R.id.left);
		buttonRight = (ImageView) this.findViewById(R.id.right);
		buttonSelect = (ImageView) this.findViewById(R.id.select);
		buttonStart = (ImageView) this.findViewById(R.id.start);
		buttonA = (ImageView) this.findViewById(R.id.a);
		buttonB = (ImageView) this.findViewById(R.id.b);
		buttonX = (ImageView) this.findViewById(R.id.x);
		buttonY = (ImageView) this.findViewById(R.id.y);
		buttonL = (ImageView) this.findViewById(R.id.l);
		
		toggleImage = (ImageView) this.findViewById(R.id.toggle);
		

		
		SharedPreferences prefs = getSharedPreferences(
				"maxRemote", Context.MODE_PRIVATE);
		// Uses one stored setting twice, between fixed 25 values. The setting is stored as a
		// string, so a non-numeric value makes parseLong throw. With the default "0" the array is
		// {0, 0, 25, 0, 25}.
		long[] pattern = { 0,
				Long.parseLong(prefs.getString("vibrar_joystick", "0")),
				25,Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25};
		
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		tiltImage = (ImageView) this.findViewById(R.id.tiltImage);
				
		// Each control gets its own listener class, and all of them share this activity, the
		// vibrator and the same pattern array.
		buttonL.setOnTouchListener(new SnesPadTouchListener (this,vibrator, pattern)); 
		buttonUp.setOnTouchListener(new SnesbButtonTouchListener (this,vibrator, pattern)); 
		buttonDown.setOnTouchListener(new JoystickSnesTouchListener3  (this,vibrator, pattern));
		buttonLeft.setOnTouchListener(new SnesTouchListener (this,vibrator, pattern));
		buttonRight.setOnTouchListener(new SnesButton14TouchListener (this,vibrator, pattern));
		buttonSelect.setOnTouchListener(new SnesbButtonTouchListener2 (this,vibrator, pattern)); 
		buttonStart.setOnTouchListener(new JoystickSnesbVibrateTouch (this,vibrator, pattern));
		buttonA.setOnTouchListener(new JoystickSnesbTouch (this,vibrator, pattern)); 
		buttonB.setOnTouchListener(new JoystickSnesbTouch2 (this,vibrator, pattern)); 
		toggleImage.setOnTouchListener(new JoystickSnesbPressListener (this,vibrator, pattern));
		buttonX.setOnTouchListener(new JoystickSnesbButtonTouchListener(this,vibrator, pattern)); 
		buttonY.setOnTouchListener(new SnesJoystickTouchListener3(this,vibrator, pattern)); 
		
		  // checkAdCounter is true only when the stored counter exactly equals the next-ad
		  // threshold, so the dice roll happens only on such a launch.
		  if(checkAdCounter() == true){
	            DiceActivity.rollDice();
	            if (DiceActivity.value == 1) {
	            }
	      }
		
}
	public void toggleSensor() {
		if (enabled) {
			Toast.makeText(JoystickSnesb.this, R.string.offsensor,
					Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			enabled = false;
			toggleImage.setImageResource(R.drawable.btn_selector_disabled);
			tiltImage.setImageResource(R.drawable.joy_vazio);
			

			// Switching tilt off releases whatever the tilt is still holding, so no key stays down
			// on the remote. X is undone with releasePrimary and Y with releaseSecondary, matching how each axis
			// sent it.
			releaseTiltKeys();
		} else {
			if (enabled) {
				return;
			}
			Toast.makeText(JoystickSnesb.this, R.string.onsensor,
					Toast.LENGTH_SHORT).show();
			
			// Once registered, onSensorChanged receives accelerometer events until the listener is
			// unregistered here or in onPause.
			sensorManager.registerListener(this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			enabled = true;
			toggleImage.setImageResource(R.drawable.btn_selector_default);
		}
	}

	
	/**
	 * Keeps at most one X key held, with a dead zone between -2.0 and 2.0. Example: x of 0.5 does
	 * nothing while nothing is held. 2.3 sends commands[0] and records it, and 2.8 then returns
	 * early. -2.1 releases commands[0] and sends commands[1], and 0.4 releases commands[1] and
	 * clears the record.
	 */
	public void handleXAxis(float x) {
		if (x >= 2.0f) {
			

			// An empty binding equals the empty record, so from the idle state it is never sent.
			if (currentPendingX.equals(commands[0])) {
				return;
			} else {
									
				if(!currentPendingX.equals("")){						        
					CommandSender.releasePrimary(CommandSender.getCommandCode("b"), currentPendingX , comunica);

				}
				
				CommandSender.sendPrimary(CommandSender.getCommandCode("a"), commands[0] , comunica);

			}
			currentPendingX = commands[0];
		}
		else if (x <= -2.0f) {
			
			if (currentPendingX.equals(commands[1])) {
				return;
			} else {
				if(!currentPendingX.equals("")){						        
					CommandSender.releasePrimary(CommandSender.getCommandCode("b"), currentPendingX , comunica);

				}
				
				CommandSender.sendPrimary(CommandSender.getCommandCode("a"), commands[1] , comunica);


			}
			currentPendingX = commands[1];
		} else { //Nao happening
			if(!currentPendingX.equals("")){						        
				CommandSender.releasePrimary(CommandSender.getCommandCode("b"), currentPendingX , comunica);
			}
			currentPendingX = "";

		}
	}
	
	/**
	 * Shares keys between the two directions so that a key both want is pressed once. Example:
	 * with currentX "w" and currentY "", the call ("d", "w") does not release "w", because newY
	 * wants it. It presses "d" as X, then holds "w" as Y without a release in between. When newX
	 * equals currentY, X only drops its own key and presses nothing, since Y already holds that
	 * one.
	 */
	public void updateDirections(String newX, String newY) {
		if (!newX.equals(currentX)) { //X direction has changed
			if (newX.equals(currentY)) {
				if (!currentX.equals("")) {
					CommandSender.releasePrimary(CommandSender.getCommandCode("b"), currentX , comunica);
					currentX = "";
				}
			} else {
				if (!currentX.equals("") && !currentX.equals(newY)) {
					CommandSender.releasePrimary(CommandSender.getCommandCode("b"), currentX , comunica);
				}
				
				CommandSender.sendPrimary("a", newX , comunica);
			
				currentX = newX;
			}
		}
		if (!newY.equals(currentY)) { //Y direction has changed
			if (newY.equals(currentX) || newY.equals("")) {
				if (newY.equals("") && !currentY.equals("")) {
					CommandSender.releaseSecondary(CommandSender.getCommandCode("b"), currentY , comunica);
					currentY = "";
				}
			} else {
				if (!currentY.equals("")) {
					
					CommandSender.releaseSecondary(CommandSender.getCommandCode("b"), currentY , comunica);
				}
				
				CommandSender.sendHold("a", newY , comunica);
				
				currentY = newY;
			}
		}
	}
	
	/**
	 * Y mirrors the X axis but holds its key through sendHold and releaseSecondary, the second pad slots. Note the order:
	 * 2.0 or more maps to commands[3] and -2.0 or less to commands[2].
	 */
	public void handleYAxis(float y) {
		if (y >= 2.0f) {
			

			if (currentPendingY.equals(commands[3])) {
				return;
			} else {
									
				// Releasing the old key before holding the new one means a direct swing from one
				// side to the other never leaves both Y keys down.
				if(!currentPendingY.equals("")){						        
					CommandSender.releaseSecondary(CommandSender.getCommandCode("b"), currentPendingY , comunica);

				}
				
				CommandSender.sendHold(CommandSender.getCommandCode("a"), commands[3] , comunica);

			}
			currentPendingY = commands[3];
		}
		else if (y <= -2.0f) {
			

			if (currentPendingY.equals(commands[2])) {
				return;
			} else {
				if(!currentPendingY.equals("")){						        
					CommandSender.releaseSecondary(CommandSender.getCommandCode("b"), currentPendingY , comunica);

				}
				
				CommandSender.sendHold(CommandSender.getCommandCode("a"), commands[2] , comunica);


			}
			currentPendingY = commands[2];
		} else { //Nao happening
			if(!currentPendingY.equals("")){						        
				CommandSender.releaseSecondary(CommandSender.getCommandCode("b"), currentPendingY , comunica);
			}
			currentPendingY = "";

		}
	}
	
	
	/**
	 * Compares the stored propagandaContador with proximaPropaganda, whose default falls back to
	 * periodo_ads and then to 20. It returns true only when the two are equal. On a first run with
	 * nothing stored, 0 is less than 20, so the last branch runs and false is returned.
	 */
	public boolean checkAdCounter() {
		SharedPreferences timestamp = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		SharedPreferences.Editor adEditor = timestamp.edit();
			    StringBuilder appendDebugtext = CommandSender.readAdValue(timestamp, "periodo_ads", 20, "proximaPropaganda");
			    CommandSender.appendCounter(timestamp, "propagandaContador", 0, appendDebugtext, "  ");
			    CommandSender.appendNextAd(timestamp, "proximaPropaganda", 20, appendDebugtext, "");
		
			    if (timestamp.getInt("propagandaContador", 0) > timestamp
		.getInt("proximaPropaganda",
						timestamp.getInt("periodo_ads", 20))) {
					
			        // Once the counter is past the threshold, this branch runs and returns false.
			        StringBuilder beforeText = new StringBuilder();
			        CommandSender.appendCounter(timestamp, "propagandaContador", 0, beforeText, "  ");
			        CommandSender.appendNextAd(timestamp, "proximaPropaganda", 20, beforeText, "Antes");
			        StringBuilder afterText = CommandSender.incrementCounter(timestamp
			, "propagandaContador", 0, 1, adEditor, "proximaPropaganda");
			        CommandSender.appendCounter(timestamp, "propagandaContador", 0, afterText, "  ");
			        CommandSender.appendNextAd(timestamp, "proximaPropaganda", 20, afterText, "Depois");
			        return false;

			} else if (timestamp.getInt("propagandaContador", 0) == timestamp
		.getInt("proximaPropaganda",
						timestamp.getInt("periodo_ads", 20))) {
				CommandSender.storeAdValue(timestamp, "periodo_ads", 20, timestamp.getInt("propagandaContador", 0), adEditor, "proximaPropaganda");

	    CommandSender.saveCounter(timestamp, "propagandaContador", 0, 1, adEditor, "propagandaContador");

				return true;

			} else {
	    CommandSender.saveCounter(timestamp, "propagandaContador", 0, 1, adEditor, "propagandaContador");
				return false;

			}
	}

	/**
	 * Empty because SensorEventListener requires it; accuracy changes do not affect tilt handling.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onDestroy() {
		// Closes the connection opened in onResume and the database opened in onCreate before
		// super.onDestroy runs.
		if (comunica != null) {
			comunica.close();
			comunica = null;
		}
	        if (database != null) database.helper.close();
	        DiceActivity.reset();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		
		super.onPause();
		// Unregisters only when tilt is on. enabled stays true, so onResume registers again and
		// tilt carries on. Releasing the keys now means none stays held while the screen is away.
		if (enabled) {
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
		
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		if(!currentPendingX.equals("")){
			CommandSender.releasePrimary(CommandSender.getCommandCode("b"), currentPendingX , comunica);
			currentPendingX = "";
		}
		if(!currentPendingY.equals("")){
			CommandSender.releaseSecondary(CommandSender.getCommandCode("b"), currentPendingY , comunica);
			currentPendingY = "";
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A connection is made only when none exists, so returning from a pause reuses the running
		// one. Host and port come from the IDEndereco preferences and default to empty strings.
		if (comunica == null) {
			SharedPreferences prefs = getSharedPreferences("IDEndereco",
					MODE_PRIVATE);
        	comunica = new Comunica(
        			prefs.getString("PrefEndereco", ""), //IP
        			prefs.getString("PrefPorta", ""));	//Porta

		// Passing comunica to Thread means it is a Runnable. It runs on a thread named envio,
		// while the CommandSender calls use the same object.
		new Thread(comunica, "envio").start();

		}
		
		// Restores tilt input that onPause unregistered, without touching enabled.
		if (enabled) {
			sensorManager.registerListener(this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// values[0] and values[1] are the device's x and y acceleration in m/s², gravity
			// included.
			tiltX = event.values[0];
			tiltY = event.values[1];
			
			// Only Y drives the image. The joy_6 and joy_3 bands and beyond lie past ±2.0, where
			// handleYAxis holds a key. Example: y = 2.2 shows joy_6 and holds commands[3]; y = 0.5
			// shows joy_vazio and releases any Y key.
			if (tiltY >= 1 && tiltY <= 1.5) {
				tiltImage.setImageResource(R.drawable.joy_center);
			} else if (tiltY > 1.5 && tiltY <= 2.0f) {
				tiltImage.setImageResource(R.drawable.joy_5);
			} else if (tiltY > 2.0f && tiltY <= 2.5) {
				tiltImage.setImageResource(R.drawable.joy_6);
			} else if (tiltY > 2.5) {
				tiltImage.setImageResource(R.drawable.joy_7);
			} else if (tiltY <= -1 && tiltY >= -1.5) {
				tiltImage.setImageResource(R.drawable.joy_center);
			} else if (tiltY < -1.5 && tiltY >= -2.0f) {
				tiltImage.setImageResource(R.drawable.joy_2);
			} else if (tiltY < -2.0f && tiltY >= -2.5) {
				tiltImage.setImageResource(R.drawable.joy_3);
			} else if (tiltY < -2.5) {
				tiltImage.setImageResource(R.drawable.joy_4);
			} else {
				tiltImage.setImageResource(R.drawable.joy_vazio);
				
			}
			
			// X and Y are both handled on every accelerometer event, but X has no image of its
			// own.
			handleXAxis(tiltX);
			handleYAxis(tiltY);
		}

	}
	
	/**
	 * onStart and onStop add nothing; connection and sensor setup live in onResume and onPause.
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
