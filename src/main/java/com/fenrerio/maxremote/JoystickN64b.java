/*
 * Runs a controller screen that turns touches on its images and, when switched on, phone tilt into
 * key commands sent to a remote host through a Comunica connection. onCreate loads 26 stored key
 * bindings into buttonCodes and buttonLabels and gives each of ten images its own touch listener.
 * onResume opens the connection on a separate thread. Accelerometer events pass through
 * onSensorChanged into sendHorizontal and sendVertical, which remember the tilt keys they hold,
 * while sendKeys tracks two more held keys in lastKey1 and lastKey2. Toggling the sensor off,
 * pausing and destroying the screen release held keys or close the connection and store.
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

import app.ads.DiceActivity;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.remote.listeners.AltN64JoystickTouchListener;
import app.remote.listeners.JoystickN64ButtonTouchListener;
import app.remote.listeners.JoystickN64bTouchListener;
import app.remote.listeners.JoystickN64TouchListener2;
import app.remote.listeners.JoystickN64TouchListener3;
import app.remote.listeners.JoystickN64TouchListener4;
import app.remote.listeners.JoystickN64TouchListener5;
import app.remote.listeners.N64Button5TouchListener;
import app.remote.listeners.N64JoystickTouchListener3;
import app.remote.listeners.N64TouchListener;
import app.commands.CommandSender;

import java.util.List;

/**
 * Activity that permit us to control the remote host using a virtual joystick
 * and basic button set. You can also use the accelerometer to simulate
 * Joystick movements.
 */
public class JoystickN64b extends Activity implements SensorEventListener {
	
	public int lastX = 0;
	public int lastY = 0;
	public int touchX = 0;
	public int touchY = 0;
	
	/**
	 * Filled by loadCodes from the stored bindings. The tilt code reads index 0 for positive X, 1
	 * for negative X, 3 for positive Y and 2 for negative Y.
	 */
	public String[] buttonCodes = new String[26];
	public String[] buttonLabels = new String[26];
	
	/**
	 * Latest accelerometer X and Y readings in m/s², overwritten on each event.
	 */
	public float tiltX;
	public float tiltY;
	
	/**
	 * Keys currently down from sendKeys: lastKey1 goes through pressKeyCode and releaseKey,
	 * lastKey2 through holdKey and stopKey. An empty string means no key is down.
	 */
	public String lastKey1 = "";
	public String lastKey2 = "";
	
	/**
	 * Tilt keys currently down, empty when none; comparing against them lets each axis send
	 * commands only when its direction changes.
	 */
	public String lastVerticalKey = "";
	public String lastHorizontalKey = "";
	
	public float lastRoll;
	public float lastTilt;
	
	/**
	 * Created in onResume when null and closed in onDestroy, so it stays null until the first
	 * onResume.
	 */
	public Comunica connection;
	
	public KeyBindingDao codeStore;
	public List<Remote> codeList;
	
	/**
	 * True while toggleSensor has the accelerometer on; it survives onPause so onResume can
	 * register the listener again.
	 */
	public boolean sensorActive = false;
	public boolean initialized = false;
	
	public ImageView buttonUp;
	public ImageView buttonLeft;
	public ImageView buttonRight;
	public ImageView buttonZ;
	public ImageView buttonA;
	public ImageView buttonB;
	public ImageView buttonCUp;
	public ImageView buttonCDown;
	public ImageView buttonCRight;
	public ImageView stickView;
	public ImageView toggleIcon;
	public ImageView joystickIcon;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);

        // The layout must be set here, before the findViewById calls below, or those lookups find
        // no views.
        CommandSender.setupScreen(this, 1, 1024, 1024, R.layout.joystick_n64b);
        int sdkVersion = Build.VERSION.SDK_INT;
        
        initialized = true;
        
        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		// The store is opened before getAll reads the bindings; onDestroy closes its helper.
		codeStore = new KeyBindingDao(this);
		codeStore.open();
		
		codeList = codeStore.getAll();
		loadCodes();
		
		buttonUp = (ImageView) findViewById(R.id.upIcon);
		buttonLeft = (ImageView) findViewById(R.id.leftIcon);
		buttonRight = (ImageView) findViewById(R.id.rightIcon);
		buttonZ = (ImageView) findViewById(R.id.buttonC);
		buttonA = (ImageView) findViewById(R.id.buttonA);
		buttonB = (ImageView) findViewById(R.id.buttonB);
		toggleIcon = (ImageView) findViewById(R.id.t240Toggle);
		
		
		buttonCUp = (ImageView) findViewById(R.id.cupIcon);
		buttonCDown = (ImageView) findViewById(R.id.cdownIcon);
		joystickIcon = (ImageView) findViewById(R.id.t240Icon);
		
		stickView = (ImageView) findViewById(R.id.cleftIcon);
		buttonCRight = (ImageView) findViewById(R.id.crightIcon);
		
		// The vibration length is stored as a string and parsed, so a non-numeric value makes
		// Long.parseLong throw inside onCreate. The array alternates wait and buzz times in
		// milliseconds: no wait, the stored length, 25, the stored length, 25.
		SharedPreferences prefs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		long[] pattern  = { 0, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 
				25, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25 };
		
		Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		// Every listener receives this activity, the vibrator and the one shared pattern.
		buttonCRight.setOnTouchListener(new JoystickN64TouchListener2(this, v, pattern));
		buttonUp.setOnTouchListener(new JoystickN64TouchListener3(this, v, pattern));
		buttonLeft.setOnTouchListener(new JoystickN64ButtonTouchListener(this, v, pattern));
		buttonRight.setOnTouchListener(new N64JoystickTouchListener3(this, v, pattern));
		buttonZ.setOnTouchListener(new AltN64JoystickTouchListener(this, v, pattern));
		buttonA.setOnTouchListener(new JoystickN64TouchListener4(this, v, pattern));
		buttonB.setOnTouchListener(new JoystickN64TouchListener5(this, v, pattern));
		toggleIcon.setOnTouchListener(new N64TouchListener(this, v, pattern));
		buttonCUp.setOnTouchListener(new N64Button5TouchListener(this, v, pattern));
		buttonCDown.setOnTouchListener(new JoystickN64bTouchListener(this, v, pattern));
		
		// checkAdCounter also updates the stored counter, so it runs once each time the screen is
		// created.
		if(checkAdCounter())
		{
			DiceActivity.rollDice();
            int value = DiceActivity.value;
		}
    }
    
    // Copies the stored key bindings into the label and code arrays
    public void loadCodes()
    {
    	// Reads entries 0 to 25 in list order, so the store must return at least 26 bindings;
    	// fewer makes List.get throw IndexOutOfBoundsException.
    	for(int x = 0; x < 26; x++)
		{
    		codeList.get(x);
			buttonLabels[x] = codeList.get(x).icon;
			buttonCodes[x] = codeList.get(x).sequence;
		}
    }
    
    /**
     * Function to toggle the used of positional sensor as input.
     * 
     * <p> Normally you play games with a button set, with the accelerometer, you can use a side
     * as a joystick input.
     */
	public void toggleSensor()
	{
		// Turning off unregisters first so no later event presses a key again, then shows the
		// neutral icon and releases any tilt keys still down.
		if(sensorActive)
		{
			Toast.makeText(JoystickN64b.this, R.string.toastSensorOff,
					Toast.LENGTH_SHORT).show();
			
			sensorManager.unregisterListener(this);
			toggleIcon.setImageResource(R.drawable.n64toggleoff);
			joystickIcon.setImageResource(R.drawable.t240icon);
			
			releaseTiltKeys();
			
			sensorActive = false;
		}
		else
		{
			if(sensorActive == false)
			{
				Toast.makeText(JoystickN64b.this, R.string.toastSensorOn,
						Toast.LENGTH_SHORT).show();
				
				// This activity becomes the listener, so readings arrive in onSensorChanged at the
				// normal delay rate.
				sensorManager.registerListener(this, 
						sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_NORMAL);
				
				toggleIcon.setImageResource(R.drawable.n64toggleon);
				
				sensorActive = true;
			}
		}
	}
	
	/**
	 * Maps an X reading to one held key with a dead zone of -2 < x < 2: x >= 2 selects
	 * buttonCodes[0], x <= -2 selects buttonCodes[1]. A repeat of the key already down returns at
	 * once. Trace: 0.5 sends nothing; 2.3 presses code 0; 2.8 returns; -2.1 releases code 0 and
	 * presses code 1; 1.0 releases code 1 and clears the state.
	 */
	public void sendHorizontal(float x)
	{
		if(x >= 2)
		{
			if(lastHorizontalKey.equals(buttonCodes[0]))
			{ return; }
			
			// The opposite key is released before the new press, so both directions are never down
			// together.
			if(!lastHorizontalKey.equals(""))
			{
				CommandSender.releaseKey(CommandSender.keyPrefix("b"), lastHorizontalKey, connection);
			}
			
			CommandSender.pressKeyCode(CommandSender.keyPrefix("a"), buttonCodes[0], connection);
			lastHorizontalKey = buttonCodes[0];
		}
		else if(x <= -2)
		{
			if(lastHorizontalKey.equals(buttonCodes[1]))
			{ return; }
			
			if(!lastHorizontalKey.equals(""))
			{
				CommandSender.releaseKey(CommandSender.keyPrefix("b"), lastHorizontalKey, connection);
			}
			
			CommandSender.pressKeyCode(CommandSender.keyPrefix("a"), buttonCodes[1], connection);
			lastHorizontalKey = buttonCodes[1];
		}
		else
		{
			if(!lastHorizontalKey.equals(""))
			{
				CommandSender.releaseKey(CommandSender.keyPrefix("b"), lastHorizontalKey, connection);
				lastHorizontalKey = "";
			}
		}
	}
	
	/**
	 * Works like sendHorizontal but with holdKey and stopKey: y >= 2 holds buttonCodes[3], y <= -2
	 * holds buttonCodes[2]. Example: y going from 2.4 to -3.0 stops code 3 and then holds code 2.
	 */
	public void sendVertical(float y)
	{
		if(y >= 2)
		{
			if(lastVerticalKey.equals(buttonCodes[3]))
			{ return; }
			
			if(!lastVerticalKey.equals(""))
			{
				CommandSender.stopKey(CommandSender.keyPrefix("b"), lastVerticalKey, connection);
			}
			
			CommandSender.holdKey(CommandSender.keyPrefix("a"), buttonCodes[3], connection);
			lastVerticalKey = buttonCodes[3];
		}
		else if(y <= -2)
		{
			if(lastVerticalKey.equals(buttonCodes[2]))
			{ return; }
			
			if(!lastVerticalKey.equals(""))
			{
				CommandSender.stopKey(CommandSender.keyPrefix("b"), lastVerticalKey, connection);
			}
			
			CommandSender.holdKey(CommandSender.keyPrefix("a"), buttonCodes[2], connection);
			lastVerticalKey = buttonCodes[2];
		}
		else
		{
			if(!lastVerticalKey.equals(""))
			{
				CommandSender.stopKey(CommandSender.keyPrefix("b"), lastVerticalKey, connection);
				lastVerticalKey = "";
			}
		}
	}
	
	/**
	 * Reconciles the two requested keys with the two already down and sends only the differences;
	 * an empty string means no key. Trace with lastKey1 = "X" and lastKey2 empty: sendKeys("Y",
	 * "X") skips releasing X because it equals key2, presses Y into the first slot, then holds X
	 * into the second slot, so X moves slots without a release.
	 */
	public void sendKeys(String key1, String key2)
	{	
		if(!key1.equals(lastKey1) )
		{
			if(!key1.equals(lastKey2))
			{
				if(!lastKey1.equals("") && !lastKey1.equals(key2))
				{
					// We release the button pressed before
					CommandSender.releaseKey(CommandSender.keyPrefix("b"), lastKey1, connection);
				}
			
				// Now send the next command
				CommandSender.pressKeyCode("a", key1, connection);	
				lastKey1 = key1;
			}
			else if(!lastKey1.equals(""))
			{
				// Else it means we are still pressing the lastKey2 button, so we can release the last pressed one
				CommandSender.releaseKey(CommandSender.keyPrefix("b"), lastKey1, connection);
				lastKey1 = "";
			}
		}
		
		if(!key2.equals(lastKey2) )
		{	
			// If we pressed the same button we first touched, we don't need to do anything.
			if(!key2.equals(lastKey1) && !key2.equals(""))
			{
				if(!lastKey2.equals(""))
				{
					CommandSender.stopKey(CommandSender.keyPrefix("b"), lastKey2, connection);
				}
				
				CommandSender.holdKey("a", key2, connection);
				lastKey2 = key2;
			}
			else if (key2.equals("") && !lastKey2.equals(""))
			{
				CommandSender.stopKey(CommandSender.keyPrefix("b"), lastKey2, connection);
				lastKey2 = "";
			}
		}
	}

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) 
    {
    	// We aren't using this
    }
    
    
	/**
	 * Assigned in onCreate and used by toggleSensor, onPause and onResume.
	 */
	public SensorManager sensorManager;
    
	/**
	 * If the activity is destroyed we will close the
	 * connection.
	 */
    @Override
    public void onDestroy() 
    {
        // The null checks cover a destroy that happens before onResume ever built a connection.
        if(connection != null)
        {
            connection.close();
            connection = null;
        }
        if(codeStore != null)
        {
            codeStore.helper.close();
            codeStore = null;
        }
        // Clears the static DiceActivity state that onCreate may have rolled.
        DiceActivity.reset();
        super.onDestroy();
    }
	
	/**
	 * If the actividy go to pause, we will deactivate the accelerometer.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		// sensorActive stays true so onResume re-registers; held tilt keys are released because no
		// event arrives to release them while paused.
		if(sensorActive)
		{
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// Each axis is released the way it was pressed: horizontal with releaseKey, vertical with
		// stopKey. Clearing both fields makes the next reading start from no keys down.
		if (!lastHorizontalKey.equals("")) {
			CommandSender.releaseKey(CommandSender.keyPrefix("b"), lastHorizontalKey, connection);
			lastHorizontalKey = "";
		}
		if (!lastVerticalKey.equals("")) {
			CommandSender.stopKey(CommandSender.keyPrefix("b"), lastVerticalKey, connection);
			lastVerticalKey = "";
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
        if (connection == null)
        {
            // Host address and port come from preferences, with empty strings when none are
            // stored; the connection runs on its own thread named "envio".
            SharedPreferences settings = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            connection = new Comunica(settings.getString("PrefEndereco", ""), settings.getString("PrefPorta", ""));
            new Thread(connection, "envio").start();
        }
		
		if(sensorActive)
		{
			// Register for listener again if we get to return with pause
			sensorManager.registerListener(this, 
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) 
	{
		// values[0] and values[1] are the X and Y accelerations.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{
			tiltX = event.values[0];
			tiltY = event.values[1];
			
			// The icon bands differ from the key threshold: |y| in [1, 1.5] shows the slight icon,
			// (1.5, 2], (2, 2.5] and above 2.5 show levels 1 to 3, and |y| < 1 shows the neutral
			// icon. Example: y = 1.8 shows up1, yet sendVertical sends nothing until y reaches 2.
			if(tiltY >= 1f && tiltY <= 1.5)
			{
				joystickIcon.setImageResource(R.drawable.t240icon_slight);
			}
			else if(tiltY > 1.5 && tiltY <= 2f)
			{
				joystickIcon.setImageResource(R.drawable.t240icon_up1);
			}
			else if(tiltY > 2f && tiltY <= 2.5f)
			{
				joystickIcon.setImageResource(R.drawable.t240icon_up2);
			}
			else if(tiltY > 2.5f)
			{
				joystickIcon.setImageResource(R.drawable.t240icon_up3);
			}
			else if(tiltY <= -1f && tiltY >= -1.5)
			{
				joystickIcon.setImageResource(R.drawable.t240icon_slight);
			}
			else if(tiltY < -1.5 && tiltY >= -2f)
			{
				joystickIcon.setImageResource(R.drawable.t240icon_down1);
			}
			else if(tiltY < -2f && tiltY >= -2.5f)
			{
				joystickIcon.setImageResource(R.drawable.t240icon_down2);
			}
			else if(tiltY < -2.5f)
			{
				joystickIcon.setImageResource(R.drawable.t240icon_down3);
			}
			else
			{
				joystickIcon.setImageResource(R.drawable.t240icon);
			}
			
			sendHorizontal(tiltX);
			sendVertical(tiltY);
		}

	}
	
	// Ad validator //
	// Counts the openings of this screen and tells whether an ad is due now.
	public boolean checkAdCounter()
	{
		SharedPreferences prefs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		StringBuilder message = CommandSender.newCounterMessage(prefs, "periodo_ads", 20, "proximaPropaganda");
		boolean ok = false;
		
    	// Counter info
    	CommandSender.appendCounter(prefs, "propagandaContador", 0, message, "  ");
    	CommandSender.appendNext(prefs, "proximaPropaganda", 20, message, "");

		if(prefs.getInt("propagandaContador", 0) > prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20)))
    	{
    		message = new StringBuilder();
    		CommandSender.appendCounter(prefs, "propagandaContador", 0, message, "  ");
        	CommandSender.appendNext(prefs, "proximaPropaganda", 20, message, "Antes");
    		
    		message = CommandSender.openCounter(prefs, "propagandaContador", 0, 1, editor, "proximaPropaganda");
    		
        	CommandSender.appendCounter(prefs, "propagandaContador", 0, message, "  ");
        	CommandSender.appendNext(prefs, "proximaPropaganda", 20, message, "Depois");
    		ok = false;
    	}
    	else if(prefs.getInt("propagandaContador", 0) == prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20)))
    	{
    		CommandSender.writeCounter(prefs, "periodo_ads", 20, prefs.getInt("propagandaContador", 0), editor, "proximaPropaganda");
    		ok = true;
    		CommandSender.incrementCounter(prefs, "propagandaContador", 0, 1, editor, "propagandaContador");
    	}
    	else
    	{
    		CommandSender.incrementCounter(prefs, "propagandaContador", 0, 1, editor, "propagandaContador");
    	}
		
		return ok;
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
