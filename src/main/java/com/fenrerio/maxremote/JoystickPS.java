/*
 * Runs a gamepad-style remote screen that turns button touches and phone tilt into key commands
 * sent over a Comunica connection. onCreate loads 26 key bindings from KeyBindingDao and gives
 * each button a touch listener that receives this activity, a Vibrator and a buzz pattern, and
 * onResume opens the connection on its own thread. While tilt is on, accelerometer events drive
 * updateXAxis and updateYAxis, which press and release keys so that each axis holds at most one
 * key, recorded in xAxisCommand and yAxisCommand. updateCommandPairA and updateCommandPairB track
 * two held keys each in the same way, and pausing the screen or turning tilt off releases the tilt
 * keys.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.Toast;

import app.commands.CommandSender;
import app.remote.listeners.JoystickPSTouchListener;
import app.remote.listeners.JoystickPsButtonTouchListener;
import app.remote.listeners.JoystickPsButtonTouchListener2;
import app.remote.listeners.JoystickPsTouchListener;
import app.remote.listeners.JoystickPsTouchListener2;
import app.remote.listeners.JoystickPsTouchListener22;
import app.remote.listeners.JoystickPsTouchListener3;
import app.remote.listeners.JoystickPsTouchListener4;
import app.remote.listeners.JoystickPsTouchListener5;
import app.remote.listeners.PsButtonTouchListener;
import app.remote.listeners.PsButtonTouchListener2;
import app.remote.listeners.PsJoystickTouchListener2;
import app.remote.listeners.PsOtherButtonTouchListener;
import app.remote.listeners.PsPressTouchListener;
import app.ads.DiceActivity;
import app.commands.KeyBindingDao;
import app.model.Remote;

import java.util.List;

public class JoystickPS extends Activity implements SensorEventListener {
	/**
	 * Stays null from onCreate until the first onResume builds it, and is set back to null in
	 * onDestroy, so a CommandSender call before onResume receives null.
	 */
	public Comunica connection;
	public List<Remote> commandEntries;
	public KeyBindingDao commandDatabase;  
	public SensorManager sensorManager ;
	/**
	 * Key sequences of the first 26 stored bindings, in the order getAll returns them; tilt uses
	 * only indexes 0 to 3: 0 for x at 2 or more, 1 for x at -2 or less, 3 for y at 2 or more, 2
	 * for y at -2 or less.
	 */
	public String[] commandKeys = new String[26];	
	/**
	 * Icon of each binding, at the same index as its sequence in commandKeys.
	 */
	public String[] commandValues = new String[26];
	
	/**
	 * Raw accelerometer x and y from the latest event, copied before the indicator and the axis
	 * updates run.
	 */
	public float xAxisValue;
	public float yAxisValue;

	/**
	 * Touch and stick coordinates are never read or written in this class; they are public state
	 * on the activity object each listener is given.
	 */
	public int touchX;
	public int touchY;
	public int touch2X;
	public int touch2Y;
	public int lastTouch2Y;
	public int lastTouch2X;
	public int lastTouchY;
	public int lastTouchX;
	
	public float stickStartX;
	public float stickStartY;
	public float stick2StartX;
	public float stick2StartY;

	public ImageView controlButtonA;
	public ImageView controlButtonB;
	public ImageView controlButtonC;
	public ImageView controlButtonD;
	public ImageView sensorToggleButton;
	public ImageView controlButtonF;
	public ImageView controlButtonG;
	public ImageView controlButtonH;
	public ImageView joystickIndicator;
	public ImageView controlButtonJ;
	public ImageView controlButtonK;
	public ImageView controlButtonL;
	public ImageView controlButtonM;
	public ImageView dpadUp, dpadRight, dpadDown, dpadLeft;
	
	/**
	 * Also decides whether onPause unregisters the sensor and onResume registers it again, so tilt
	 * survives a pause only if it was on.
	 */
	public boolean sensorListening = false;
	public boolean commandsLoaded = false;

	/**
	 * Keys held for updateCommandPairA (pairA) and updateCommandPairB (pairB); an empty string
	 * means no key is held in that slot.
	 */
	public String pairACommandOne = "";
	public String pairACommandTwo = "";
	public String pairBCommandOne = "";
	public String pairBCommandTwo = "";
	/**
	 * Key each tilt axis holds right now, or empty; every press stores it here so the matching
	 * release can be sent later.
	 */
	public String yAxisCommand = "";
	public String xAxisCommand = "";
	
	public void loadCommands() {
		// Reads entries 0 to 25 by index, so a list shorter than 26 makes get throw
		// IndexOutOfBoundsException and onCreate fails.
		for(int i = 0; i < 26; i++) {
			commandEntries.get(i);
		  commandValues[i] = commandEntries.get(i).icon;
		  commandKeys[i] = commandEntries.get(i).sequence;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommandSender.configureWindow(this, 1, 1024, 1024, R.layout.joystick_ps);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);  
		commandDatabase = new KeyBindingDao(this);
		// The DAO must be open before getAll reads the bindings that loadCommands copies.
		commandDatabase.open();
		int sdk = Build.VERSION.SDK_INT;	        
        commandsLoaded = true;
        commandEntries = commandDatabase.getAll();
        loadCommands();
        joystickIndicator = (ImageView)findViewById(R.id.joystickIndicator);
        dpadUp = (ImageView)findViewById(R.id.dpadUp);
        dpadRight = (ImageView)findViewById(R.id.dpadRight);
        dpadDown = (ImageView)findViewById(R.id.dpadDown);
        dpadLeft = (ImageView)findViewById(R.id.dpadLeft);
        controlButtonA = (ImageView)findViewById(R.id.controlButtonA);
        controlButtonB = (ImageView)findViewById(R.id.controlButtonB);
        controlButtonC = (ImageView)findViewById(R.id.controlButtonC);
        controlButtonD = (ImageView)findViewById(R.id.controlButtonD);
        sensorToggleButton = (ImageView)findViewById(R.id.sensorToggleButton);
        controlButtonF = (ImageView)findViewById(R.id.controlButtonF);
        controlButtonG = (ImageView)findViewById(R.id.controlButtonG);
        controlButtonJ = (ImageView)findViewById(R.id.controlButtonJ);
        controlButtonK = (ImageView)findViewById(R.id.controlButtonK);
        controlButtonL = (ImageView)findViewById(R.id.controlButtonL);
    controlButtonM = (ImageView)findViewById(R.id.controlButtonM);
    controlButtonH = (ImageView)findViewById(R.id.controlButtonH);
    final SharedPreferences preferencias = getSharedPreferences("maxRemote", MODE_PRIVATE);
    // Long.parseLong throws NumberFormatException if the stored value is not a whole number; the
    // default "0" gives zero-length buzzes.
    long vibrar_joystick = Long.parseLong(preferencias.getString("vibrar_joystick", "0"));
    // Laid out as a Vibrator pattern of alternating off and on times in milliseconds: no delay,
    // buzz, 25 ms gap, buzz, 25 ms gap; with a setting of 40 the pattern is 0, 40, 25, 40, 25.
    final long[] timeout = {0, vibrar_joystick, 25, vibrar_joystick, 25};
	  Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	  // Each listener gets this activity, so it can reach the public fields and methods such as
	  // toggleSensorListening or the pair updates.
	  controlButtonK.setOnTouchListener(new JoystickPSTouchListener(this, vibrator, timeout));
	  controlButtonM.setOnTouchListener(new JoystickPsTouchListener3(this, vibrator, timeout));
	  controlButtonH.setOnTouchListener(new JoystickPsTouchListener4(this, vibrator, timeout));
	  dpadUp.setOnTouchListener(new JoystickPsTouchListener22(this, vibrator, timeout));
	  dpadRight.setOnTouchListener(new PsJoystickTouchListener2(this, vibrator, timeout));
	  dpadDown.setOnTouchListener(new PsButtonTouchListener2(this, vibrator, timeout));
	  dpadLeft.setOnTouchListener(new PsOtherButtonTouchListener(this, vibrator, timeout));
	  controlButtonA.setOnTouchListener(new JoystickPsTouchListener5(this, vibrator, timeout));
	  controlButtonB.setOnTouchListener(new JoystickPsButtonTouchListener2(this, vibrator, timeout));
	  controlButtonC.setOnTouchListener(new JoystickPsTouchListener(this, vibrator, timeout));
	  controlButtonD.setOnTouchListener(new PsButtonTouchListener(this, vibrator, timeout));
	  sensorToggleButton.setOnTouchListener(new PsPressTouchListener(this, vibrator, timeout));
	  controlButtonF.setOnTouchListener(new JoystickPsTouchListener2(this, vibrator, timeout));
	  controlButtonG.setOnTouchListener(new JoystickPsButtonTouchListener(this, vibrator, timeout));
        // showAdsIfDue advances the stored counter on every onCreate, and the dice is rolled only
        // when it reports true.
        if(showAdsIfDue()) {
          DiceActivity.rollDice();
          int dado = DiceActivity.value;
        }
	}

	/**
	 * Turning tilt off also releases any key held by tilt, because once the listener is gone no
	 * later event would reach the dead zone that releases it.
	 */
	public void toggleSensorListening() {
  	if(sensorListening) {
		Toast.makeText(JoystickPS.this, R.string.sensor_off, Toast.LENGTH_SHORT).show();
    	sensorManager.unregisterListener(this);
    	sensorToggleButton.setImageResource(R.drawable.control_button_unpressed);
    	  joystickIndicator.setImageResource(R.drawable.joystick_indicator_unpressed);
    	releaseTiltKeys();
    } else if(!sensorListening) {
    	Toast.makeText(JoystickPS.this, R.string.sensor_on, Toast.LENGTH_SHORT).show();
    	// Registers the default accelerometer at normal rate; events then arrive in
    	// onSensorChanged until unregisterListener.
    	sensorManager.registerListener ( this , sensorManager.getDefaultSensor ( Sensor . TYPE_ACCELEROMETER ), SensorManager . SENSOR_DELAY_NORMAL );
    	sensorToggleButton.setImageResource(R.drawable.control_button_pressed);
    }
	// The flag flips after the branch has run, so the branch tests the state from before this
	// call.
	sensorListening = !sensorListening;
	}
    
    /**
     * Acts like a three-way switch with a dead zone: x at 2 or more holds commandKeys[0], x at -2
     * or less holds commandKeys[1], and anything between releases; for example a run of 2.4 then
     * 2.1 then 0.5 presses key 0 once, sends nothing on the repeat, then releases it.
     */
    public void updateXAxis(float xTilt) {
        if(xTilt >= 2.0f) {
        	// Returning early when the same key is already held keeps repeated events from sending
        	// a press again.
        	if(xAxisCommand.equals(commandKeys[0])) { return; }
            else {	
        		// A key held for the opposite direction is released before the new one is pressed,
        		// so the axis never holds two keys.
        		if(!xAxisCommand.equals("")) {
        			CommandSender.releasePrimary(CommandSender.newBuilder("b"), xAxisCommand, connection);
        		}
        		CommandSender.pressPrimary(CommandSender.newBuilder("a"), commandKeys[0], connection);
        		xAxisCommand = commandKeys[0];
        	}
        } else if (xTilt <= -2.0f) {
        	if(xAxisCommand.equals(commandKeys[1])) { return; }
            else { 
        		if(!xAxisCommand.equals("")) {
        			CommandSender.releasePrimary(CommandSender.newBuilder("b"), xAxisCommand, connection);
        		}
        		CommandSender.pressPrimary(CommandSender.newBuilder("a"), commandKeys[1], connection);
        		xAxisCommand = commandKeys[1];
        	}
        } else {
            if(!xAxisCommand.equals("")) {
            	CommandSender.releasePrimary(CommandSender.newBuilder("b"), xAxisCommand, connection);
            	xAxisCommand = "";
            }
        } 
    }

	/**
	 * Keeps two keys held for one control: for example with nothing held, ("W", "") presses W as
	 * the first key, then ("S", "") releases W and presses S; a held first key is not released
	 * when it equals the new second key.
	 */
	public void updateCommandPairA(String commandOne, String commandTwo) {
		if(!commandOne.equals(pairACommandOne)) {
            if(!commandOne.equals(pairACommandTwo)) {
            	if(!pairACommandOne.equals("") && !pairACommandOne.equals(commandTwo)) {
                    CommandSender.releasePrimary(CommandSender.newBuilder("b"), pairACommandOne, connection);
                }
                CommandSender.pressPrimaryWithPrefix("a", commandOne, connection);
                pairACommandOne = commandOne;
            } else 
                if(!pairACommandOne.equals("")) {
                	CommandSender.releasePrimary(CommandSender.newBuilder("b"), pairACommandOne, connection);
                    pairACommandOne = "";
                }
        } 
		// This step runs after pairACommandOne may have changed above, so it compares against the
		// updated first key; an empty commandTwo releases the held second key, and a commandTwo
		// equal to the first key is never pressed twice.
		if(!commandTwo.equals(pairACommandTwo)) {
            if(commandTwo.equals(pairACommandOne) || commandTwo.equals("")) {
                if(commandTwo.equals("") && !pairACommandTwo.equals("")) {
                	CommandSender.releaseSecondary(CommandSender.newBuilder("b"), pairACommandTwo, connection);
                    pairACommandTwo = "";
                }
            } else {
                if(!pairACommandTwo.equals("")) {
                	CommandSender.releaseSecondary(CommandSender.newBuilder("b"), pairACommandTwo, connection);
                }
                CommandSender.pressSecondaryWithPrefix("a", commandTwo, connection);
                pairACommandTwo = commandTwo;
            }
        }
    }
    
    /**
     * Same dead-zone switch as updateXAxis but on the secondary channel, and the indexes are
     * swapped: y at 2 or more holds commandKeys[3], y at -2 or less holds commandKeys[2].
     */
    public void updateYAxis(float yTilt) {
        if(yTilt >= 2.0f) {
        	if(yAxisCommand.equals(commandKeys[3])) { return; }
            else { 
        		if(!yAxisCommand.equals("")) {
        			CommandSender.releaseSecondary(CommandSender.newBuilder("b"), yAxisCommand, connection);
        		}
        		CommandSender.pressSecondary(CommandSender.newBuilder("a"), commandKeys[3], connection);
        		yAxisCommand = commandKeys[3];
        	}
        } else if (yTilt <= -2.0f) {
        	if(yAxisCommand.equals(commandKeys[2])) { return; }
            else { 
            	if(!yAxisCommand.equals("")) {
        			CommandSender.releaseSecondary(CommandSender.newBuilder("b"), yAxisCommand, connection);
        		}
        		CommandSender.pressSecondary(CommandSender.newBuilder("a"), commandKeys[2], connection);
        		yAxisCommand = commandKeys[2];
        	}
        } else {
            if(!yAxisCommand.equals("")) {
            	CommandSender.releaseSecondary(CommandSender.newBuilder("b"), yAxisCommand, connection);
            	yAxisCommand = "";
            }
        }
    }
    
    /**
     * Same holding rules as updateCommandPairA, but presses are written straight into the
     * connection's third and fourth command slots as "a" plus the key, and releases into the
     * seventh and eighth slots, built from newBuilder("b") and the key.
     */
    public void updateCommandPairB(String commandThree, String commandFour) {
        if(!commandThree.equals(pairBCommandOne)) {
            if(!commandThree.equals(pairBCommandTwo)) {
            	if(!pairBCommandOne.equals("") && !pairBCommandOne.equals(commandFour)) {
            		connection.setSeventhCommand(CommandSender.newBuilder("b").append(pairBCommandOne).toString());
                }
                connection.setThirdCommand("a" + commandThree);
                pairBCommandOne = commandThree;
            } else 
                if(!pairBCommandOne.equals("")) {
                    connection.setSeventhCommand(CommandSender.newBuilder("b").append(pairBCommandOne).toString());
                    pairBCommandOne = "";
                }
        } 
        if(!commandFour.equals(pairBCommandTwo)) {
            if(commandFour.equals(pairBCommandOne) || commandFour.equals("")) {
                if(commandFour.equals("") && !pairBCommandTwo.equals("")) {
                    connection.setEighthCommand(CommandSender.newBuilder("b").append(pairBCommandTwo).toString());
                    pairBCommandTwo = "";
                }
            } else {
                if(!pairBCommandTwo.equals("")) {
                    connection.setEighthCommand(CommandSender.newBuilder("b").append(pairBCommandTwo).toString());
                }
            	connection.setFourthCommand("a" + commandFour);
                pairBCommandTwo = commandFour;
            }
        }
    }

	// Advances the ad counter and tells whether an ad is due now.
	public boolean showAdsIfDue() {
		// Compares the counter propagandaContador with the threshold proximaPropaganda, whose
		// fallback is periodo_ads and then 20; with nothing stored the counter starts at 0 and the
		// threshold is 20.
		SharedPreferences preferences = getSharedPreferences("maxRemote", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		StringBuilder text = CommandSender.startPrefLog(preferences, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendPref(preferences, "propagandaContador", 0, text, "  ");
		CommandSender.finishPrefLog(preferences, "proximaPropaganda", 20, text, "");
        
		// A counter already past the threshold logs before and after storeSumAndLog runs and never
		// reports an ad.
		if(preferences.getInt("propagandaContador", 0) > preferences.getInt("proximaPropaganda", preferences.getInt("periodo_ads", 20))) {
			StringBuilder before = new StringBuilder();
			CommandSender.appendPref(preferences, "propagandaContador", 0, before, "  ");
			CommandSender.finishPrefLog(preferences, "proximaPropaganda", 20, before, "Antes");
			StringBuilder after = CommandSender.storeSumAndLog(preferences, "propagandaContador", 0, 1, editor, "proximaPropaganda");
			CommandSender.appendPref(preferences, "propagandaContador", 0, after, "  ");
			CommandSender.finishPrefLog(preferences, "proximaPropaganda", 20, after, "Depois");
			return false;
		}
		// Only an exact match reports an ad: the current counter and periodo_ads go to storeSum
		// with key proximaPropaganda, and the counter is incremented, so with defaults the 21st
		// call returns true.
		if(preferences.getInt("propagandaContador", 0) == preferences.getInt("proximaPropaganda", preferences.getInt("periodo_ads", 20))) {
			CommandSender.storeSum(preferences, "periodo_ads", 20, preferences.getInt("propagandaContador", 0), editor, "proximaPropaganda");
			CommandSender.storeIncrement(preferences, "propagandaContador", 0, 1, editor, "propagandaContador");
			return true;
		}
		
		// Below the threshold the counter only moves up by one.
		CommandSender.storeIncrement(preferences, "propagandaContador", 0, 1, editor, "propagandaContador");
		return false;	
	}

	/**
	 * Only y drives the indicator image, while both x and y drive key presses.
	 */
	@Override public void onSensorChanged(SensorEvent event) {
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
        	xAxisValue = event.values[0];
        	yAxisValue = event.values[1];
        	// Bands of y pick the image: 1 to 1.5 gives one, up to 2 two, up to 2.5 three, above
        	// that four; on the negative side -1 to -1.5 reuses one, then six, seven and eight;
        	// between -1 and 1 it shows unpressed; for example y = 2.2 shows three.
        	if(event.values[1] >= 1 && event.values[1] <= 1.5) { 
        		joystickIndicator.setImageResource(R.drawable.joystick_indicator_pressed_one);
        	}
        	else if(event.values[1] > 1.5 && event.values[1] <= 2) {
        		joystickIndicator.setImageResource(R.drawable.joystick_indicator_pressed_two);
        	}
        	else if(event.values[1] > 2 && event.values[1] <= 2.5) {
        		joystickIndicator.setImageResource(R.drawable.joystick_indicator_pressed_three);
        	}
        	else if(event.values[1] > 2.5) {
        		joystickIndicator.setImageResource(R.drawable.joystick_indicator_pressed_four);
        	}
        	else if(event.values[1] <= -1 && event.values[1] >= -1.5) { 
        		joystickIndicator.setImageResource(R.drawable.joystick_indicator_pressed_one);
        	}
        	else if(event.values[1] < -1.5 && event.values[1] >= -2) {
        		joystickIndicator.setImageResource(R.drawable.joystick_indicator_pressed_six);
        	}
        	else if(event.values[1] < -2 && event.values[1] >= -2.5) {
        		joystickIndicator.setImageResource(R.drawable.joystick_indicator_pressed_seven);
        	}
        	else if(event.values[1] < -2.5) {
        		joystickIndicator.setImageResource(R.drawable.joystick_indicator_pressed_eight);
        	}
        	else {
        		joystickIndicator.setImageResource(R.drawable.joystick_indicator_unpressed);
        	}

      	// The axes update after the image, using the values copied above.
      	updateXAxis(xAxisValue);
        updateYAxis(yAxisValue);
        }
	}
	/**
	 * Accuracy changes need no handling here.
	 */
	@Override public void onAccuracyChanged(Sensor sensor, int accuracy) { }

	@Override
	public void onDestroy() {
	// The connection is closed and cleared so a later onResume on this instance would build a new
	// one.
	if(connection!=null){
		connection.close();
		connection = null;
		}
		// Closes the DAO's helper directly, skipped if onCreate never created the DAO.
		if (commandDatabase != null) commandDatabase.helper.close();
		DiceActivity.reset();
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Unregistering on pause stops sensor events while the screen is hidden.
		if(sensorListening) { sensorManager.unregisterListener(this); }
		// Held tilt commands are released; sensor events after onResume press them again.
		releaseTiltKeys();
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// Each axis is released only if it holds a key, and its field is cleared so the next event
		// starts from nothing held.
		if(!xAxisCommand.equals("")) {
			CommandSender.releasePrimary(CommandSender.newBuilder("b"), xAxisCommand, connection);
			xAxisCommand = "";
		}
		if(!yAxisCommand.equals("")) {
			CommandSender.releaseSecondary(CommandSender.newBuilder("b"), yAxisCommand, connection);
			yAxisCommand = "";
		}
	}
	
	@Override
	public void onResume() {
	  super.onResume();
    // Builds the connection only once, from the stored address and port, which fall back to empty
    // strings, and runs it on a thread named envio.
    if(connection==null){
      SharedPreferences preferences = getSharedPreferences("IDEndereco", MODE_PRIVATE);
				connection = new Comunica(preferences.getString("PrefEndereco", ""), preferences.getString("PrefPorta", ""));
				Thread thread2 = new Thread(connection, "envio");
				thread2.start();		
  		}
		// Registers again only if tilt was on when the screen paused.
		if(sensorListening) { sensorManager . registerListener ( this , sensorManager.getDefaultSensor ( Sensor . TYPE_ACCELEROMETER ), SensorManager . SENSOR_DELAY_NORMAL ); }
	}
	
	@Override
	public void onStart() {
	  super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

}
