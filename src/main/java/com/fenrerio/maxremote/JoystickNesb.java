/*
 * Runs a joystick screen that turns button touches and accelerometer tilt into key press and
 * release commands sent to a remote host through a Comunica connection. onCreate loads a 26-entry
 * key table from KeyBindingDao and gives each of six buttons its own touch listener. onResume
 * opens the connection on its own thread. toggleSensor starts or stops accelerometer updates, and
 * onSensorChanged passes each reading to the two tilt handlers. Each handler remembers the key it
 * holds, so commands go out only when that key changes, and pausing or toggling off releases held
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
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.remote.listeners.NesbJoystickTouchListener;
import app.remote.listeners.NesbButtonTouchListener;
import app.remote.listeners.JoystickNesbTouchListener;
import app.remote.listeners.JoystickNesbTouchListener2;
import app.remote.listeners.JoystickNesbButtonTouchListener;
import app.remote.listeners.JoystickNesbTouchListener3;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.ads.DiceActivity;
import app.commands.CommandSender;

import java.util.List;

public class JoystickNesb extends Activity implements SensorEventListener
{
	public ImageView buttonTop,buttonLeft,buttonRight,buttonToggle,
			buttonBottom,buttonFire,tiltIndicator;
	/**
	 * Shared by every send in this class; null until onResume creates it and again after onDestroy
	 * closes it.
	 */
	public Comunica comunica;
	public SensorManager sensorManager;
	/**
	 * Both arrays are filled by loadKeyTables; the tilt handlers read entries 0 to 3 of keyNames.
	 */
	public String[] keyNames = new String[26],keyValues = new String[26];
	public KeyBindingDao keyStore;
	public List<Remote> keyList;
	public float tiltX,tiltY;
	/**
	 * Records the user's toggle choice and stays true across a pause, so onResume can register the
	 * listener again.
	 */
	public boolean sensorActive=false;
	/**
	 * Each of these holds the key name currently pressed on its channel, with "" meaning none;
	 * keyA and keyB belong to updateKeys, and tiltKeyUp and tiltKeyDown to the X and Y tilt
	 * handlers.
	 */
	public String keyA="",keyB="",tiltKeyDown="",tiltKeyUp="";

	/**
	 * Copies the first 26 stored bindings into the two arrays, so keyList must hold at least 26
	 * entries or get throws IndexOutOfBoundsException.
	 */
	public void loadKeyTables() {
		for(int i=0;i<26;i++){
			Remote currentRemote = keyList.get(i);
			keyValues[i] = currentRemote.icon;
			keyNames[i] = currentRemote.sequence;
		}					
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		CommandSender.setupWindow(this, 1, 1024, 1024, R.layout.joystick_view);
		sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);

        // The store is opened here and its helper is closed in onDestroy.
        keyStore = new KeyBindingDao(this);
        keyStore.open();
        keyList = keyStore.getAll();
        // This must run before any listener or sensor event reads keyNames.
        loadKeyTables();
        
        buttonTop = (ImageView) findViewById(R.id.button_top);
        buttonLeft = (ImageView) findViewById(R.id.button_left);  
        buttonRight = (ImageView) findViewById(R.id.button_right);
        buttonToggle = (ImageView) findViewById(R.id.button_toggle);	       
        buttonBottom = (ImageView) findViewById(R.id.button_bottom);
        buttonFire = (ImageView) findViewById(R.id.button_fire);
        tiltIndicator = (ImageView) findViewById(R.id.tilt); 
        
        SharedPreferences preferencias = getSharedPreferences("maxRemote", MODE_PRIVATE);        
        // Builds a pattern with no leading delay, then the stored "vibrar_joystick" length and 25
        // twice; a stored value that is not a number makes parseLong throw NumberFormatException.
        long[] duracao = {0L,Long.parseLong(preferencias.getString("vibrar_joystick", "0")),25, Long.parseLong(preferencias.getString("vibrar_joystick", "0")),25};
        View.OnTouchListener actionHandler;
        Vibrator vibrar = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        
        // TODO Extract to methods 
		actionHandler = new NesbJoystickTouchListener(this, vibrar, duracao);
		buttonTop.setOnTouchListener(actionHandler);
		
		actionHandler = new NesbButtonTouchListener(this, vibrar, duracao);
		buttonLeft.setOnTouchListener(actionHandler);
		
		actionHandler = new JoystickNesbTouchListener(this, vibrar, duracao);
		buttonRight.setOnTouchListener(actionHandler);
		
		actionHandler = new JoystickNesbTouchListener2(this, vibrar, duracao);
		buttonToggle.setOnTouchListener(actionHandler);		
		
		actionHandler = new JoystickNesbButtonTouchListener(this, vibrar, duracao);
		buttonBottom.setOnTouchListener(actionHandler);
		
		actionHandler = new JoystickNesbTouchListener3(this, vibrar, duracao);
		buttonFire.setOnTouchListener(actionHandler);	
		
		if(adsDue()) {
			DiceActivity.rollDice();
			int numberToShow = DiceActivity.value; 
		}	
	}

	public void toggleSensor()
	{
		if(sensorActive)
		{	
			Toast.makeText(this,R.string.sensor_off,Toast.LENGTH_SHORT).show();
			sensorActive = false;	
			// Unregistering before the release means no later reading can press a key again after
			// it has been released.
			sensorManager.unregisterListener(this);
			buttonToggle.setImageResource(R.drawable.joybox_off);
			// Resets the indicator to its neutral image, because onSensorChanged no longer updates
			// it.
			tiltIndicator.setImageResource(R.drawable.tilt_mid);

			releaseTiltKeys();
			
		}
		else if(!sensorActive)
		{
			Toast.makeText(this,R.string.sensor_on,Toast.LENGTH_SHORT).show();
			sensorActive = true; 
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
			buttonToggle.setImageResource(R.drawable.joybox_on);
		}
	}
	
	/**
	 * Holds at most one X key: a reading of 2 or more holds keyNames[0], and -2 or less holds
	 * keyNames[1]. For example, 3.1 presses keyNames[0], then 2.5 sends nothing, -2.4 releases
	 * keyNames[0] and presses keyNames[1], and 0.5 releases that key.
	 */
	public void applyTiltMain(float tilx) {
		if (tilx>= 2) {
			if(!tiltKeyUp.equals(keyNames[0])) {
			if(!tiltKeyUp.equals("")) 	CommandSender.releaseKey(CommandSender.buildAction("b"),tiltKeyUp,comunica);
			CommandSender.pressKeyCode(CommandSender.buildAction("a"),keyNames[0],comunica);
			tiltKeyUp = keyNames[0];			
			}
		} else if (tilx<= -2) {
			if(!tiltKeyUp.equals(keyNames[1])) {
				if(!tiltKeyUp.equals("")) 	CommandSender.releaseKey(CommandSender.buildAction("b"),tiltKeyUp,comunica);
				CommandSender.pressKeyCode(CommandSender.buildAction("a"),keyNames[1],comunica);	
				tiltKeyUp = keyNames[1];
			}
		} else {
			if(!tiltKeyUp.equals("")) {
				CommandSender.releaseKey(CommandSender.buildAction("b"),tiltKeyUp,comunica);	
				tiltKeyUp = "";
			}
		}
	}
	
	/**
	 * Works like applyTiltMain on the Y reading, but uses the second-key commands and the reverse
	 * index order: 2 or more holds keyNames[3], and -2 or less holds keyNames[2].
	 */
	public void applyTiltSecondary(float tilx) {
		if (tilx>= 2) {
			if(!tiltKeyDown.equals(keyNames[3])) {
				if(!tiltKeyDown.equals("")) CommandSender.releaseSecondKey(CommandSender.buildAction("b"),tiltKeyDown,comunica);
				CommandSender.pressSecondKey(CommandSender.buildAction("a"),keyNames[3],comunica);
				tiltKeyDown = keyNames[3];			
			}
		} else if (tilx<= -2) {
			if(!tiltKeyDown.equals(keyNames[2])) {
				if(!tiltKeyDown.equals("")) CommandSender.releaseSecondKey(CommandSender.buildAction("b"),tiltKeyDown,comunica);
				CommandSender.pressSecondKey(CommandSender.buildAction("a"),keyNames[2],comunica);	
				tiltKeyDown = keyNames[2];
			}
		} else {
			if(!tiltKeyDown.equals("")) {
				CommandSender.releaseSecondKey(CommandSender.buildAction("b"),tiltKeyDown,comunica);	
				tiltKeyDown = "";
			}
		}
	}
	
	/**
	 * Keeps up to two held keys and sends commands only for what changed. A new first key that is
	 * already held as the second key is not pressed again. For example, from empty state,
	 * ("w","d") presses w and d, and a later ("w","") only releases d.
	 */
	public void updateKeys(String keyAnew,String keyBnew) {
		if(!keyAnew.equals(keyA)){
			if(keyAnew.equals(keyB)){
				if(!keyA.equals("")){
					CommandSender.releaseKey(CommandSender.buildAction("b"),keyA,comunica);
					keyA = "";
				}		
			} else {
				// The old first key is not released if it is about to become the second key.
				if((!keyA.equals("")) && (!keyA.equals(keyBnew))) CommandSender.releaseKey(CommandSender.buildAction("b"),keyA,comunica);	
				CommandSender.pressKeyCode("a",keyAnew,comunica);			
				keyA = keyAnew;
			}
		}
		if(!keyBnew.equals(keyB)){
			// This test uses keyA after the update above, so a key just taken as the first key is
			// not also pressed on the second channel.
			if(keyBnew.equals(keyA) || keyBnew.equals("")){
				if((keyBnew.equals(""))&&(!keyB.equals(""))){
					CommandSender.releaseSecondKey(CommandSender.buildAction("b"),keyB,comunica);	
					keyB="";
				}		
			} else {
				if(!keyB.equals("")) CommandSender.releaseSecondKey(CommandSender.buildAction("b"),keyB,comunica);	
				CommandSender.pressSecondKey("a",keyBnew,comunica);			
				keyB = keyBnew;
			}
		}
	}

	/**
	 * Returns true only when the stored count equals the threshold. The threshold is
	 * "proximaPropaganda", falling back to "periodo_ads" and then to 20. For example, with neither
	 * key stored and a count of 20, the result is true. In every branch, CommandSender is given
	 * the editor and the count key.
	 */
	public boolean adsDue()
	{
		boolean result = false;
		SharedPreferences preferencias = getSharedPreferences("maxRemote",MODE_PRIVATE);
		
		SharedPreferences.Editor editor = preferencias.edit();
		
		String showDice = "proximaPropaganda";
		String diceCount = "propagandaContador";
		String diceFreq = "periodo_ads";
		
		StringBuilder log = CommandSender.startPrefLog(preferencias, diceFreq, 20, showDice);
		CommandSender.appendPrefLog(preferencias, diceCount, 0, log, "  ");
		CommandSender.finishPrefLog(preferencias, showDice, 20, log, "");
		
		// A count past the threshold only goes through the logging calls and incrementAndLog.
		if(preferencias.getInt(diceCount, 0)>preferencias.getInt(showDice, preferencias.getInt(diceFreq, 20))){
			StringBuilder before = new StringBuilder();
			CommandSender.appendPrefLog(preferencias, diceCount, 0, before, "  ");
			CommandSender.finishPrefLog(preferencias, showDice, 20, before, "Antes");
			
			StringBuilder after = CommandSender.incrementAndLog(preferencias, diceCount, 0, 1, editor, showDice);
			CommandSender.appendPrefLog(preferencias, diceCount, 0, after, "  ");
			CommandSender.finishPrefLog(preferencias, showDice, 20, after, "Depois");
		}
		else if(preferencias.getInt(diceCount, 0)==preferencias.getInt(showDice, preferencias.getInt(diceFreq, 20))){

			//Definir próxima propaganda
			CommandSender.storeSum(preferencias, diceFreq, 20, preferencias.getInt(diceCount, 0), editor, showDice);
			CommandSender.storeIncrement(preferencias, diceCount, 0, 1, editor, diceCount);
			
			result = true;
		}
		else {
			//Aumentar contador
			CommandSender.storeIncrement(preferencias, diceCount, 0, 1, editor, diceCount);
		}
		
		return result;
	}

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) 
    {
    }
    
	@Override
    public void onDestroy() 
	{   
        // Nulling the connection after closing it lets onResume build a new one if this instance
        // is resumed again.
        if(comunica!=null) 
        {
        	comunica.close();
        	comunica=null;
        }
        if(keyStore!=null) keyStore.helper.close();
        DiceActivity.reset();
        super.onDestroy();
    }
	
	@Override
	public void onPause()
	{
    	super.onPause(); 
    	// sensorActive is left unchanged, so onResume registers again. Keys are released so none
    	// stays down while the screen is away.
    	if(sensorActive) {
    		sensorManager.unregisterListener(this);
    		releaseTiltKeys();
    	}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		if (!tiltKeyUp.equals("")) {
			CommandSender.releaseKey(CommandSender.buildAction("b"), tiltKeyUp, comunica);
			tiltKeyUp = "";
		}
		if (!tiltKeyDown.equals("")) {
			CommandSender.releaseSecondKey(CommandSender.buildAction("b"), tiltKeyDown, comunica);
			tiltKeyDown = "";
		}
	}

    @Override
    public void onResume() 
    {
        super.onResume();  
        // Reuses the existing connection across pauses. Host and port come from "IDEndereco" and
        // default to "".
        if(comunica==null)
        {
        	SharedPreferences preferencias = getSharedPreferences("IDEndereco", MODE_PRIVATE);

        	comunica = new Comunica(preferencias.getString("PrefEndereco", ""),preferencias.getString("PrefPorta", ""));
        	// Comunica runs on its own thread named "envio".
        	new Thread(comunica, "envio").start();
        }    
    	if(sensorActive) sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);

    }

    /**
     * Only accelerometer events are handled. The indicator image follows Y alone in bands of 0.5
     * starting at 1. For example, -1.8 shows tilt_b002, and any value between -1 and 1 shows
     * tilt_mid.
     */
    @Override
    public void onSensorChanged(SensorEvent e) 
    {
    	if (e.sensor.getType() == Sensor.TYPE_ACCELEROMETER) 
    	{		
    		tiltX = e.values[0];
    		tiltY = e.values[1];
    		
    		//Ícone para o Y
    		if(e.values[1] >= 1 && e.values[1] <= 1.5){	
    			tiltIndicator.setImageResource(R.drawable.tilt_mid2);			
    		}
    		else if(e.values[1]>1.5 && e.values[1] <=2)
    			tiltIndicator.setImageResource(R.drawable.tilt02);
    		else if(e.values[1]>2 && e.values[1] <=2.5)
    			tiltIndicator.setImageResource(R.drawable.tilt03);
    		else if(e.values[1]>2.5)
    			tiltIndicator.setImageResource(R.drawable.tilt04);
    		else if(e.values[1]<=-1 && e.values[1] >=-1.5)
    			tiltIndicator.setImageResource(R.drawable.tilt_mid2);
    		else if(e.values[1]<-1.5 && e.values[1] >=-2)
    			tiltIndicator.setImageResource(R.drawable.tilt_b002);
    		else if(e.values[1]<-2 && e.values[1] >=-2.5)
    			tiltIndicator.setImageResource(R.drawable.tilt_b003);
    		else if(e.values[1]<-2.5)
    			tiltIndicator.setImageResource(R.drawable.tilt_b004);
    		else tiltIndicator.setImageResource(R.drawable.tilt_mid);
    		
    		// Both tilt handlers run on every accelerometer event, after the indicator update.
    		applyTiltMain(tiltX);
    		applyTiltSecondary(tiltY);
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
}
