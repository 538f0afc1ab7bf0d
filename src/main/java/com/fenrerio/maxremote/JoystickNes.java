/*
 * Drives a NES-style controller screen: touches on six images and optional accelerometer tilt
 * become key commands sent to a remote host over a Comunica connection. onCreate reads 26 stored
 * bindings into buttonCodes and attaches the touch listeners, and onResume starts the connection
 * thread. Tilt readings flow from onSensorChanged to sendHorizontal and sendVertical, which keep
 * their held keys in lastHorizontalKey and lastVerticalKey, while sendKeys tracks two touch keys
 * in lastKey1 and lastKey2. Turning the sensor off, pausing or destroying the screen releases held
 * keys or closes the connection and store.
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
import app.remote.listeners.JoystickNesTouch;
import app.remote.listeners.JoystickNesTouch2;
import app.remote.listeners.JoystickNesTouch22;
import app.remote.listeners.JoystickNesTouchListener;
import app.remote.listeners.NesButtonTouchListener;
import app.remote.listeners.NesDpadTouchListener;
import app.commands.CommandSender;

import java.util.List;

/**
 * Activity that permit us to control the remote host using a virtual joystick
 * and basic button set. You can also use the accelerometer to simulate
 * Joystick movements.
 */
public class JoystickNes extends Activity implements SensorEventListener {
	
	/**
	 * Loaded by loadCodes; the tilt methods read index 0 and 1 for positive and negative X, 3 and
	 * 2 for positive and negative Y.
	 */
	public String[] buttonCodes = new String[26];
	public String[] buttonLabels = new String[26];
	
	/**
	 * Most recent accelerometer X and Y values in m/s², replaced on each event.
	 */
	public float tiltX;
	public float tiltY;
	
	/**
	 * Touch keys held through sendKeys, empty when none: the first slot uses pressKeyCode and
	 * releaseKey, the second holdKey and stopKey.
	 */
	public String lastKey1 = "";
	public String lastKey2 = "";
	
	/**
	 * Held tilt keys per axis; empty means nothing is down, and matching them avoids resending a
	 * direction that is already held.
	 */
	public String lastVerticalKey = "";
	public String lastHorizontalKey = "";
	
	/**
	 * Stays null until onResume builds it and is closed again in onDestroy.
	 */
	public Comunica connection;
	
	public KeyBindingDao codeStore;
	public List<Remote> codeList;
	
	/**
	 * Set by toggleSensor and kept through onPause, so onResume knows to register the
	 * accelerometer again.
	 */
	public boolean sensorActive = false;
	
	public ImageView buttonUp;
	public ImageView buttonDown;
	public ImageView buttonRight;
	public ImageView buttonLeft;
	public ImageView toggleIcon;
	public ImageView joystickIcon;
	public ImageView buttonSelect;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);

        // Sets the layout first; the findViewById lookups that follow depend on it.
        CommandSender.setupScreen(this, 1, 1024, 1024, R.layout.joystick_nes);
        
        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		codeStore = new KeyBindingDao(this);
		// open must precede getAll; the helper is closed in onDestroy.
		codeStore.open();
		
		codeList = codeStore.getAll();
		loadCodes();
		
		buttonUp = (ImageView) findViewById(R.id.upIcon);
		buttonLeft = (ImageView) findViewById(R.id.buttonA);
		buttonRight = (ImageView) findViewById(R.id.buttonB);
		toggleIcon = (ImageView) findViewById(R.id.t240Toggle);
		buttonDown = (ImageView) findViewById(R.id.cupIcon);
		
		buttonSelect = (ImageView) findViewById(R.id.cdownIcon);
		
		SharedPreferences prefs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		// Parses the stored vibration length, which throws NumberFormatException if it is not
		// numeric. The entries alternate wait and buzz milliseconds: 0, length, 25, length, 25.
		long[] pattern  = { 0, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 
				25, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25 };
		
		Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		joystickIcon = (ImageView) findViewById(R.id.t240Icon);
		
		// Each of the six listeners is handed this activity, the vibrator and the same pattern.
		buttonUp.setOnTouchListener(new NesDpadTouchListener(this, v, pattern));
		buttonLeft.setOnTouchListener(new NesButtonTouchListener(this, v, pattern));
		buttonRight.setOnTouchListener(new JoystickNesTouch(this, v, pattern));
		toggleIcon.setOnTouchListener(new JoystickNesTouch2(this, v, pattern));
		buttonDown.setOnTouchListener(new JoystickNesTouch22(this, v, pattern));
		buttonSelect.setOnTouchListener(new JoystickNesTouchListener(this, v, pattern));
		
		// checkAdCounter changes the stored counter, so it is called once per creation.
		if(checkAdCounter())
		{
			DiceActivity.rollDice();
            int value = DiceActivity.value;
		}
    }
    
    // Copies the stored key bindings into the label and code arrays
    public void loadCodes()
    {
    	// Copies entries 0 through 25, so fewer than 26 stored bindings makes List.get throw
    	// IndexOutOfBoundsException.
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
		// When switching off, the listener is removed before the keys are released, so no late
		// reading presses one again; the icon returns to neutral.
		if(sensorActive)
		{
			Toast.makeText(JoystickNes.this, R.string.toastSensorOff,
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
				Toast.makeText(JoystickNes.this, R.string.toastSensorOn,
						Toast.LENGTH_SHORT).show();
				
				// Registers this activity for accelerometer readings, delivered to onSensorChanged
				// at the normal rate.
				sensorManager.registerListener(this, 
						sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_NORMAL);
				
				toggleIcon.setImageResource(R.drawable.n64toggleon);
				
				sensorActive = true;
			}
		}
	}
	
	/**
	 * Keeps at most one X key held: x >= 2 picks buttonCodes[0], x <= -2 picks buttonCodes[1],
	 * anything between releases. Example: readings 2.5, 3.1, -2.0 press code 0 once, ignore the
	 * repeat, then release code 0 and press code 1.
	 */
	public void sendHorizontal(float x)
	{
		if(x >= 2)
		{
			if(lastHorizontalKey.equals(buttonCodes[0]))
			{ return; }
			
			// Releasing the previous direction first keeps the two X keys from being down at once.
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
	 * Same scheme as sendHorizontal using holdKey and stopKey: y >= 2 holds buttonCodes[3], y <=
	 * -2 holds buttonCodes[2]. Example: y dropping from 2.2 to 0.3 stops code 3 and clears
	 * lastVerticalKey.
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
	 * Brings the two held slots in line with key1 and key2, sending commands only for slots that
	 * change and never pressing a key the other slot already holds. Example: with lastKey1 = "A"
	 * and lastKey2 empty, sendKeys("A", "B") leaves A alone and holds B in the second slot.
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
	 * Set in onCreate; toggleSensor, onPause and onResume all use it.
	 */
	public SensorManager sensorManager;
    
	/**
	 * If the activity is destroyed we will close the
	 * connection.
	 */
    @Override
    public void onDestroy() 
    {
        // The null checks allow for a destroy before onResume ever created a connection.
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
        // Resets the static DiceActivity state rolled in onCreate.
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
		// The flag is kept true so onResume re-registers, and held tilt keys are released since no
		// reading arrives to release them during the pause.
		if(sensorActive)
		{
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// Horizontal keys are released with releaseKey and vertical ones stopped with stopKey,
		// matching how sendHorizontal and sendVertical pressed them.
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
            // Address and port are read from preferences, falling back to empty strings; the
            // connection then runs on a thread named "envio".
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
		// Only accelerometer events are acted on; values[0] is X and values[1] is Y.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{
			tiltX = event.values[0];
			tiltY = event.values[1];
			
			// The icon has finer bands than the keys: |y| from 1 to 1.5 is slight, then up or down
			// levels 1 to 3 past 1.5, 2 and 2.5, and |y| < 1 is neutral. Example: y = -2.3 shows
			// down2 and also holds buttonCodes[2], since it is below -2.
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
			
			// Both axes are passed every reading and each keeps its own held key.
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
