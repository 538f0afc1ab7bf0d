/*
 * Turns the phone into a SNES-style gamepad that sends key presses and releases to a remote host
 * through a Comunica connection. onCreate loads the key bindings from KeyBindingDao into keyNames,
 * gives each on-screen button its own touch listener, and advances an ad counter. onResume opens
 * the connection on its own thread and re-registers the accelerometer when tilt control is on.
 * Each accelerometer event sets a direction image from the Y reading, then passes X and Y to
 * updateHorizontal and updateVertical, which press or release bound keys when a reading crosses
 * ±2. An empty string marks "no key held" in the four key-tracking fields, and releaseTiltKeys
 * clears the tilt pair on pause and when tilt is switched off.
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
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.DiceActivity;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.remote.listeners.JoystickSnesTouchListener;
import app.remote.listeners.JoystickSnesTouchListener2;
import app.remote.listeners.JoystickSnesTouchListener4;
import app.remote.listeners.JoystickSnesTouchListener5;
import app.remote.listeners.JoystickSnesTouchListenerL16;
import app.remote.listeners.JoystickSnesPressTouchListener;
import app.remote.listeners.JoystickSnesTouch;
import app.remote.listeners.SnesButtonTouchListener;
import app.remote.listeners.SnesButtonTouchListener2;
import app.remote.listeners.SnesJoystickTouchListener;
import app.remote.listeners.SnesJoystickTouchListener2;
import app.remote.listeners.VibratingJoystickSnesTouch;
import app.commands.CommandSender;

import java.util.List;

public class JoystickSnes extends Activity implements SensorEventListener {

	/**
	 * sensorToggle's image shows whether tilt control is on, and directionIndicator's image shows
	 * the current Y tilt band.
	 */
	public ImageView buttonL,buttonUp, buttonDown, buttonLeft, buttonRight, buttonSelect, buttonStart, buttonA, buttonB, sensorToggle, buttonX, buttonY, directionIndicator;
	public KeyBindingDao dataSource;
	public Comunica connection;
	public List<Remote> keyEntries;
	/**
	 * Filled by position from keyEntries: keyNames takes each entry's sequence and keyValues its
	 * icon. The tilt methods use keyNames 0 (X ≥ 2), 1 (X ≤ -2), 3 (Y ≥ 2) and 2 (Y ≤ -2).
	 */
	public String[] keyNames = new String[26];
	public String[] keyValues = new String[26];
	public float tiltX,tiltY;
	public SensorManager sensorManager;
	/**
	 * Stays true across onPause, so onResume can register the accelerometer again; only
	 * toggleSensing changes it.
	 */
	public boolean sensing = false;
	/**
	 * horizontalKey and verticalKey are tracked by updateKeys, and currentHorizontal and
	 * currentVertical by the tilt methods; in each, "" means no key is held.
	 */
	public String horizontalKey = "", verticalKey = "", currentVertical = "", currentHorizontal = "";
	
	/**
	 * Needs keyEntries to hold at least 26 entries, or List.get throws; any entries past 26 are
	 * ignored.
	 */
	public void loadKeys() {
		for (int i = 0; i < this.keyNames.length; i++) {
			keyValues[i] = keyEntries.get(i).icon;
			keyNames[i] = keyEntries.get(i).sequence;
		}		
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        
        CommandSender.configureActionBar(this,1,1024,1024,R.layout.joystick_snes);        
        sensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
        
        // The DAO stays open for the activity's lifetime, and onDestroy closes its helper;
        // loadKeys must run after getAll has filled keyEntries.
        dataSource = new KeyBindingDao(this);
        dataSource.open();
        keyEntries = dataSource.getAll();
        loadKeys();
        
        buttonL = (ImageView) findViewById(R.id.snesl);
        buttonUp = (ImageView) findViewById(R.id.snesUp);
        buttonDown = (ImageView) findViewById(R.id.snesDown);
        buttonLeft = (ImageView) findViewById(R.id.snesLeft);
        buttonRight = (ImageView) findViewById(R.id.snesRight);
        buttonSelect = (ImageView) findViewById(R.id.snesSelect);
        buttonStart = (ImageView) findViewById(R.id.snesStart);
        buttonA = (ImageView) findViewById(R.id.snesA);
        buttonB = (ImageView) findViewById(R.id.snesB);
        sensorToggle = (ImageView) findViewById(R.id.sensorButton);
        buttonX = (ImageView) findViewById(R.id.snesX);
        buttonY = (ImageView) findViewById(R.id.snesY);
        directionIndicator = (ImageView) findViewById(R.id.joystickSnesDirectionIndicator);
        
        SharedPreferences SP = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
        // A Vibrator pattern alternates off and on durations: no delay, a buzz lasting the
        // "vibrar_joystick" milliseconds, a 25 ms pause, the same buzz again, then 25 ms. A
        // non-numeric preference string makes parseLong throw here.
        long pattern[] = new long[] {0, Long.parseLong(SP.getString("vibrar_joystick", "0")), 25, Long.parseLong(SP.getString("vibrar_joystick", "0")), 25 }; 
        Vibrator vibr = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        
        // Each button gets its own listener instance, and every listener shares this activity, the
        // vibrator and the one pattern array.
        buttonL.setOnTouchListener(new SnesJoystickTouchListener(this,vibr,pattern));
        buttonUp.setOnTouchListener(new VibratingJoystickSnesTouch(this,vibr,pattern));
        buttonDown.setOnTouchListener(new JoystickSnesTouch(this,vibr,pattern));
        buttonLeft.setOnTouchListener(new JoystickSnesTouchListenerL16(this,vibr,pattern));
        buttonRight.setOnTouchListener(new SnesJoystickTouchListener2(this,vibr,pattern));
        buttonSelect.setOnTouchListener(new SnesButtonTouchListener(this,vibr,pattern));
        buttonStart.setOnTouchListener(new JoystickSnesTouchListener(this,vibr,pattern));
        buttonA.setOnTouchListener(new JoystickSnesPressTouchListener(this,vibr,pattern));
        buttonB.setOnTouchListener(new JoystickSnesTouchListener2(this,vibr,pattern));
        sensorToggle.setOnTouchListener(new JoystickSnesTouchListener4(this,vibr,pattern));
        buttonX.setOnTouchListener(new SnesButtonTouchListener2(this,vibr,pattern));
        buttonY.setOnTouchListener(new JoystickSnesTouchListener5(this,vibr,pattern));
        
    	       // Runs once per onCreate, so each creation of this screen moves the ad counter
    	       // forward or restarts it.
    	       if (showAdsIfDue()){
    		   DiceActivity.rollDice();
    		   int diceValue = DiceActivity.value;
     	}	    	
	}	
	
    @Override
	public void onDestroy() {
		// Unregisters only while tilt is on, matching the registration made in toggleSensing or
		// onResume.
		if (sensing)
			sensorManager.unregisterListener(this);
		if (connection != null) {
			// The connection is closed only here, so it survives pause and resume cycles.
			connection.close();
			connection = null;
		}
		DiceActivity.reset();
		dataSource.helper.close();
		super.onDestroy();
	}
    
    @Override
	public void onPause() {
		super.onPause();
		if (sensing) {
			sensorManager.unregisterListener(this);
			Log.i("Life","Destruiu pause"+sensing);
			// Without this, a key held by the tilt would stay pressed on the host while no sensor
			// events arrive to release it.
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		if (!currentHorizontal.equals("")) {
			CommandSender.releaseHorizontal(CommandSender.commandType("b"), currentHorizontal, connection);
			currentHorizontal = "";
		}
		if (!currentVertical.equals("")) {
			CommandSender.releaseVertical(CommandSender.commandType("b"), currentVertical, connection);
			currentVertical = "";
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A connection is built only when none exists, with the address and port from "IDEndereco"
		// (both default to ""). Its run method executes on a thread named "envio".
		if (this.connection == null) {
			SharedPreferences idEnd = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			connection = new Comunica(idEnd.getString("PrefEndereco", ""),idEnd.getString("PrefPorta", ""));
			new Thread(connection,"envio").start();
		}
		if (sensing) {
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    	
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    	// Only the accelerometer is registered, but the type check keeps other sensor events out
    	// of the key logic.
    	if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
    		tiltX = (event.values[0]);
   		tiltY = (event.values[1]);
    		// Y readings pick an image by band: from 1.0 to 1.5 and from -1.5 to -1.0 both show
    		// joystick_snes_d, higher positive values show the l45, l90 and l135 images, and lower
    		// negative values show the r45, r90 and r135 images. Anything between -1 and 1 shows
    		// the neutral image. For example, tiltY = 2.2 fails the first two tests and matches
    		// (2, 2.5], which gives l90.
    		if (tiltY <= 1.5 && tiltY >= 1.0)
    			directionIndicator.setImageResource(R.drawable.joystick_snes_d);
    		else {
    			if (tiltY > 1.5 && tiltY <= 2)
    				directionIndicator.setImageResource(R.drawable.joystick_snes_d_l45);
    			else {
    				if (tiltY > 2 && tiltY <= 2.5)
    					directionIndicator.setImageResource(R.drawable.joystick_snes_d_l90);
    				else {
    					if (tiltY > 2.5)
    						directionIndicator.setImageResource(R.drawable.joystick_snes_d_l135);	
    					else {
    						if (tiltY >= -1.5 && tiltY<= -1)
    							directionIndicator.setImageResource(R.drawable.joystick_snes_d);
    						else {
    							if (tiltY < -1.5 && tiltY >= -2)
    								directionIndicator.setImageResource(R.drawable.joystick_snes_u_r45);
    							else {
    								if (tiltY < -2 && tiltY >= -2.5)
    									directionIndicator.setImageResource(R.drawable.joystick_snes_u_r90);
    								else {
    									if (tiltY < -2.5) 
    										directionIndicator.setImageResource(R.drawable.joystick_snes_u_r135);
    									else
    										directionIndicator.setImageResource(R.drawable.joystick_snes_nethral);
    									}    							
    								}    						
    							}    					
    						}    				
    					}    			
    				}    		
    			}
    		
    		// Key handling uses fixed ±2 thresholds, separate from the image bands above, so the
    		// image can change while no key changes.
    		updateHorizontal(tiltX);
    		updateVertical(tiltY);
    	}
    }
	
    public void toggleSensing() {
    	// Switching off unregisters the sensor, resets the indicator and releases any tilt keys
    	// before clearing the flag, so no key is left down.
    	if (sensing) {
    		Toast.makeText(this, R.string.joystick_sensors_deactivation, Toast.LENGTH_SHORT).show();
    		sensorManager.unregisterListener(this);
    		sensorToggle.setImageResource(R.drawable.sensors_off);

    		directionIndicator.setImageResource(R.drawable.joystick_snes_nethral);

    		releaseTiltKeys();
    		sensing = false;
    	}
    	else {
    		if (!sensing) {
	    		Toast.makeText(this, R.string.joystick_sensors_activation, Toast.LENGTH_SHORT).show();
	    		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);  
	    		sensorToggle.setImageResource(R.drawable.sensors_on);
	    		sensing = true;
    		}
    	}
    }
    
    public void updateHorizontal(float offset) {
    	// Each axis keeps at most one key down. For example, with currentHorizontal "", X = 2.5
    	// presses keyNames[0]; a later 2.7 returns early, so nothing is sent again; a later 0.5
    	// releases that key and clears the field. Going straight from 2.5 to -3 releases
    	// keyNames[0] before pressing keyNames[1].
    	if (offset >=2){
			if (this.currentHorizontal.equals(keyNames[0]))
				return;
			if (!this.currentHorizontal.equals("")) {
				CommandSender.releaseHorizontal(CommandSender.commandType("b"), this.currentHorizontal, connection);
			}
			// Presses use commandType("a") and releases use commandType("b") throughout the tilt
			// methods.
			CommandSender.pressHorizontal(CommandSender.commandType("a"), keyNames[0], connection);
			this.currentHorizontal = keyNames[0];		
		}
		else {
			if (offset <= -2) {
				if (this.currentHorizontal.equals(keyNames[1]))
					return;
				if (!this.currentHorizontal.equals("")) {
					CommandSender.releaseHorizontal(CommandSender.commandType("b"), this.currentHorizontal, connection);
				}
				CommandSender.pressHorizontal(CommandSender.commandType("a"), keyNames[1], connection);
				this.currentHorizontal = keyNames[1];			
			}
			else {
				if (!this.currentHorizontal.equals("")) {
					CommandSender.releaseHorizontal(CommandSender.commandType("b"), this.currentHorizontal, connection);
					currentHorizontal = "";
				}
			}				
		}
    }
    
    public void updateVertical(float offset) {
    	// The same scheme as updateHorizontal, but Y ≥ 2 maps to keyNames[3] and Y ≤ -2 maps to
    	// keyNames[2].
    	if (offset >= 2) {
			if (this.currentVertical.equals(keyNames[3]))
				return;
			if (!this.currentVertical.equals("")) {
				CommandSender.releaseVertical(CommandSender.commandType("b"), this.currentVertical, connection);
			}
			CommandSender.pressVertical(CommandSender.commandType("a"), keyNames[3], connection);
			this.currentVertical = keyNames[3];		
		}
		else {
			if (offset <= -2) {
				if (this.currentVertical.equals(keyNames[2]))
					return;
				if (!this.currentVertical.equals("")) {
					CommandSender.releaseVertical(CommandSender.commandType("b"), this.currentVertical, connection);
				}
				CommandSender.pressVertical(CommandSender.commandType("a"), keyNames[2], connection);
				this.currentVertical = keyNames[2];			
			}
			else {
				if (!this.currentVertical.equals("")) {
					CommandSender.releaseVertical(CommandSender.commandType("b"), this.currentVertical, connection);
					currentVertical = "";
				}
			}				
		}    	
    }
    
    /**
     * Both arguments must be non-null, because equals is called on them. A new horizontal key is
     * pressed only if it is non-empty and not already the held vertical key, and the previous one
     * is released unless it equals the new vertical value. A horizontal value that is "" or equal
     * to verticalKey releases the held horizontal key. The vertical key is released only when the
     * new vertical value is "".
     */
    public void updateKeys(String horizontal, String vertical) {
    	//HORIZONTAL
		if (!horizontal.equals(this.horizontalKey)) {
			if (!horizontal.equals(this.verticalKey) && !horizontal.equals("")) {
				if (!this.horizontalKey.equals("") && !this.horizontalKey.equals(vertical))	{
					CommandSender.releaseHorizontal(CommandSender.commandType("b"), this.horizontalKey, connection);			
				}		
				CommandSender.pressHorizontal("a", horizontal, connection);
				this.horizontalKey = horizontal;			
			}
			else if (!this.horizontalKey.equals("")) {
				CommandSender.releaseHorizontal(CommandSender.commandType("b"), this.horizontalKey, connection);
				this.horizontalKey = "";
			}	
		}
		
		//VERTICAL
		if (!vertical.equals(this.verticalKey)) {		
			if (!vertical.equals(this.horizontalKey) && !vertical.equals("")) {
				if (!this.verticalKey.equals("")) {
					CommandSender.releaseVertical(CommandSender.commandType("b"), this.verticalKey, connection);			
				}
				CommandSender.pressVertical("a", vertical, connection);
				this.verticalKey = vertical;;			
			}
			else if (vertical.equals("") && !this.verticalKey.equals("")) {
				CommandSender.releaseVertical(CommandSender.commandType("b"), this.verticalKey, connection);
				this.verticalKey = "";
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
    
    // Advances the ad counter kept in preferences and tells whether an ad is due now.
    public boolean showAdsIfDue() {
		// The StringBuilders gather preference values through CommandSender helpers; the result
		// depends only on how "propagandaContador" compares with "proximaPropaganda", whose
		// default is "periodo_ads" (itself defaulting to 20).
		SharedPreferences prefs=getSharedPreferences("maxRemote",MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		StringBuilder info = CommandSender.intLog(prefs, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendInt(prefs, "propagandaContador", 0, info, "  ");
		CommandSender.appendIntWithLabel(prefs, "proximaPropaganda", 20, info, "");
		
 	// With the defaults, counters 0 to 19 just increment and return false, and counter 20
 	// schedules the next target, increments and returns true. Only a counter above the target
 	// restarts through restartCounter, also returning false.
 	if (prefs.getInt("propagandaContador", 0) > prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20))) {
 		StringBuilder before = new StringBuilder();
 		CommandSender.appendInt(prefs, "propagandaContador", 0, before, "  ");
 		CommandSender.appendIntWithLabel(prefs, "proximaPropaganda", 20, before, "Antes");
 		StringBuilder after = CommandSender.restartCounter(prefs, "propagandaContador", 0, 1, ed, "proximaPropaganda");
 		CommandSender.appendInt(prefs, "propagandaContador", 0, after, "  ");
 		CommandSender.appendIntWithLabel(prefs, "proximaPropaganda", 20, after, "Depois");
 		return false;
 	}
 	else {
 		if (prefs.getInt("propagandaContador", 0) == prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20))) {
         	CommandSender.scheduleNext(prefs, "periodo_ads", 20, prefs.getInt("propagandaContador", 0), ed, "proximaPropaganda");
         	CommandSender.incrementInt(prefs, "propagandaContador", 0, 1, ed, "propagandaContador");
			return true;
 		}
 		else {	
			CommandSender.incrementInt(prefs, "propagandaContador", 0, 1, ed, "propagandaContador");
			return false;
 		}
 	}	
 }
    
}
