/*
 * Turns an Android gamepad screen into key press and release commands sent to a remote machine
 * over a Comunica connection. onCreate loads 26 key bindings from KeyBindingDao into commands and
 * labels. It then gives each button view its own touch listener, which receives this activity, a
 * shared Vibrator and a vibration pattern, and it advances the ad counter. onResume opens the
 * connection on its own thread when none exists, and onDestroy closes it. While sensor mode is on,
 * accelerometer tilt is mapped to commands[0] to commands[3]. Each axis, like the two touch slots
 * in updateActiveKeys, remembers the key it holds, so a change releases the old key before
 * pressing the new one.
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
import app.remote.listeners.JoystickTiro2SecondaryTouchListener;
import app.remote.listeners.JoystickTiro2TouchListener;
import app.remote.listeners.JoystickTiro2TouchListener2;
import app.remote.listeners.JoystickTiro2TouchListener3;
import app.remote.listeners.JoystickTiro2TouchListener4;
import app.remote.listeners.JoystickTiro2TouchListener5;
import app.remote.listeners.JoystickTiroTouchListener7;
import app.remote.listeners.JoystickTiroTouchListener8;
import app.remote.listeners.TiroButtonTouchListener3;
import app.remote.listeners.TiroButtonTouchListener4;
import app.remote.listeners.TiroJoystickButtonListener;
import app.remote.listeners.TiroJoystickTouchListener;
import app.remote.listeners.TiroTouchListener;
import app.remote.listeners.Tiro2ButtonTouch;
import app.remote.listeners.Tiro2PressTouch;
import app.ads.DiceActivity;
import app.commands.KeyBindingDao;
import app.model.Remote;

import java.util.List;

/**
 * Acts as its own SensorEventListener, so registering and unregistering the accelerometer always
 * pass this.
 */
public class JoystickTiro2 extends Activity implements SensorEventListener {
	
	/**
	 * Assigned in onCreate from the joystick_tiro2 layout; which listener class drives each button
	 * is decided only there.
	 */
	public ImageView btnUp;
	public ImageView btnDown;
	public ImageView btnLeft;
	public ImageView btnRight;
	public ImageView btnStart;
	
	public ImageView btnA;
	public ImageView btnB;
	public ImageView btnX;
	public ImageView btnY;
	public ImageView btnL;
	public ImageView btnR;
	public ImageView btnFire;
	public ImageView btnZ;
	public ImageView btnC;
	public ImageView btnMenu;
	
	/**
	 * Shows which tilt band the Y reading falls in, or the inactive image when sensor mode is off.
	 */
	public ImageView tiltIndicator;
	
	//Start/Stop Sensor
	public ImageView sensorToggleButton;
	
	public int touchX;
	public int touchY;
	public int lastTouchX;
	public int lastTouchY;
	public float stickStartX;
	public float stickStartY;
	
	/**
	 * Slot i holds the sequence of the i-th record from getAll; the tilt handlers use slots 0 to
	 * 3.
	 */
	public String commands[] = new String[26];
	public String[] labels = new String[26];
	
    //for tilting
    public SensorManager sensorManager;

    //control variables
    public float tiltX;
    public float tiltY;

    /**
     * Also decides whether onResume registers the accelerometer again, so pausing does not turn
     * sensor mode off.
     */
    public boolean sensorActive = false;
    public boolean ready = false;
    
    //button track
	public String activeKeyA = "";
	public String activeKeyB = "";
	/**
	 * Sequence currently held down by tilt on that axis, or empty when none.
	 */
	public String tiltYKey = "";
	public String tiltXKey = "";
    
	/**
	 * Null until onResume creates it, and set back to null in onDestroy after closing.
	 */
	public Comunica connection;
	public KeyBindingDao database;
	public List<Remote> entradas;
	
	/**
	 * Requires getAll to return at least 26 records, otherwise get throws
	 * IndexOutOfBoundsException.
	 */
	public void carregaEntradas()
	{
		for(int i=0;i<26;i++)
		{
			entradas.get(i);
			labels[i]=entradas.get(i).icon;
			commands[i]=entradas.get(i).sequence;
		}
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		//Configura a janela (sem título, tela cheia) e define o layout
		CommandSender.setupWindow(this, 1, 1024, 1024, R.layout.joystick_tiro2);

		//Add Sensor instance
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		int currentApiVersion = Build.VERSION.SDK_INT;
		ready = true;
		
		//Carrega o banco de dados
		database = new KeyBindingDao(this);
		// open must run before getAll reads the records.
		database.open();
		entradas = database.getAll();

		//Carregas as Entradas
		carregaEntradas();

		btnUp = (ImageView) this.findViewById(R.id.btnJoyUp);		
		btnDown= (ImageView) this.findViewById(R.id.btnJoyDown);
		btnLeft = (ImageView) this.findViewById(R.id.btnJoyLeft);
		btnRight= (ImageView) this.findViewById(R.id.btnJoyRight);
		btnStart= (ImageView) this.findViewById(R.id.btnStart);
		
		btnA=(ImageView) this.findViewById(R.id.btnJoyA);
		btnL=(ImageView) this.findViewById(R.id.btnJoyL);
		btnR=(ImageView) this.findViewById(R.id.btnJoyR);
		
		sensorToggleButton=(ImageView) this.findViewById(R.id.btnJoySensor);
		
		btnZ=(ImageView) this.findViewById(R.id.btnJoyZ);
		btnC=(ImageView) this.findViewById(R.id.btnJoyC);
		
		tiltIndicator=(ImageView) findViewById(R.id.imgTilter);
		
		btnY = (ImageView) findViewById(R.id.btnJoyY);		
		
		btnX =(ImageView) findViewById(R.id.btnJoyX);
		btnB = (ImageView) findViewById(R.id.btnJoyB);	
		
		btnMenu = (ImageView) findViewById(R.id.btnJoyMenu);
		
		btnFire = (ImageView) findViewById(R.id.btnJoyFire);
		
        final SharedPreferences tiroCustom = getSharedPreferences("maxRemote",Context.MODE_PRIVATE);	
        // Vibrator patterns alternate wait and vibrate lengths in milliseconds, starting with a
        // wait. A stored "vibrar_joystick" of "40" gives {0, 40, 25, 40, 25}: two 40 ms pulses
        // with 25 ms gaps. Long.parseLong throws NumberFormatException if the stored text is not a
        // number.
        final long[] pattern =
        {
         	0,
         	Long.parseLong(tiroCustom.getString("vibrar_joystick", "0")),
         	25,
         	Long.parseLong(tiroCustom.getString("vibrar_joystick", "0")),
         	25
        };
        
	   	//Sets touch listeners
        final Vibrator vibr = ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
	   	// All listeners share this activity, the one Vibrator and the same pattern array.
	   	btnFire.setOnTouchListener(new JoystickTiroTouchListener8(this, vibr, pattern));
	   	btnUp.setOnTouchListener(new JoystickTiro2TouchListener3(this, vibr, pattern));
	   	btnDown.setOnTouchListener(new JoystickTiro2SecondaryTouchListener(this, vibr, pattern));
	   	btnLeft.setOnTouchListener(new Tiro2ButtonTouch(this, vibr, pattern));
	   	btnRight.setOnTouchListener(new Tiro2PressTouch(this, vibr, pattern));
	   	btnStart.setOnTouchListener(new TiroJoystickButtonListener(this, vibr, pattern));
	   	btnA.setOnTouchListener(new TiroButtonTouchListener4(this, vibr, pattern));
	   	btnY.setOnTouchListener(new JoystickTiro2TouchListener4(this, vibr, pattern));
	   	btnB.setOnTouchListener(new JoystickTiro2TouchListener5(this, vibr, pattern));
	   	btnX.setOnTouchListener(new JoystickTiro2TouchListener(this, vibr, pattern));
	   	btnL.setOnTouchListener(new JoystickTiro2TouchListener2(this, vibr, pattern));
	   	btnR.setOnTouchListener(new TiroJoystickTouchListener(this, vibr, pattern));	   	
	   	sensorToggleButton.setOnTouchListener(new TiroTouchListener(this, vibr, pattern));	   	
	   	btnZ.setOnTouchListener(new TiroButtonTouchListener3(this, vibr, pattern));	   	
	   	btnC.setOnTouchListener(new JoystickTiroTouchListener7(this, vibr, pattern));

		//Verifica se é para exibir ou não propaganda
        if(showAdsIfDue()){
    		// The dice are rolled only when showAdsIfDue reports that the counter has reached its
    		// target.
    		DiceActivity.rollDice();
    		int exibir = DiceActivity.value;
        }
    }
	
	/**
	 * When switching off, tilt keys are released before the listener state is cleared, so no key
	 * stays down. The indicator is also reset because onSensorChanged no longer updates it.
	 */
	public void toggleSensor() {
		if(sensorActive){
			Toast.makeText(this, R.string.sensor2, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			sensorToggleButton.setImageResource(R.drawable.ic_action_sensor_off);
			tiltIndicator.setImageResource(R.drawable.ic_action_sensor_not);
			releaseTiltKeys();
			sensorActive = false;
		}else{
			if(!sensorActive){
				Toast.makeText(this, R.string.sensorAtivo, Toast.LENGTH_SHORT).show();
				sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);  
				sensorToggleButton.setImageResource(R.drawable.ic_action_sensor);
				sensorActive = true;
			}
		}
	}
	
	@Override
    public void onSensorChanged(SensorEvent event) {
        // Readings from any other sensor type are ignored.
        if(event.sensor.getType()==Sensor.TYPE_ACCELEROMETER){
           tiltX = event.values[0];
           tiltY = event.values[1];
            
           //Modifica inclinometro, se inclinado, para cima, direita ou esquerda
           if(tiltY >=1 && tiltY <=1.5)
           {
        	   // Image bands for tiltY: 1 to 1.5 gives sensor_1, above 1.5 to 2 gives _2, above 2
        	   // to 2.5 gives _3, and above 2.5 gives _4. The negative side mirrors these with the
        	   // "s" images, except that its first band reuses sensor_1. Any value between -1 and
        	   // 1, such as 0.5, shows sensor_not.
        	   tiltIndicator.setImageResource(R.drawable.ic_action_sensor_1);
           }else if(tiltY > 1.5 && tiltY <=2)
           {
        	   tiltIndicator.setImageResource(R.drawable.ic_action_sensor_2);   
           }else if(tiltY >2 && tiltY<=2.5)
           {
        	   tiltIndicator.setImageResource(R.drawable.ic_action_sensor_3);
           }else if(tiltY >2.5)
           {
        	   //Indica fronteira máxima do inclinômetro
        	   tiltIndicator.setImageResource(R.drawable.ic_action_sensor_4);   
           }else if(tiltY <=-1 && tiltY >=-1.5)
           {
        	   tiltIndicator.setImageResource(R.drawable.ic_action_sensor_1);
           }else if(tiltY < -1.5 && tiltY >=-2)
           {
        	   tiltIndicator.setImageResource(R.drawable.ic_action_sensor_2s);   
           }else if(tiltY <-2 && tiltY >=-2.5)
           {
        	   tiltIndicator.setImageResource(R.drawable.ic_action_sensor_3s);
           }else if(tiltY <-2.5)
           {
        	   //Indica fronteira máxima do inclinômetro
        	   tiltIndicator.setImageResource(R.drawable.ic_action_sensor_4s);   
           }else
        	   tiltIndicator.setImageResource(R.drawable.ic_action_sensor_not);
           
           //Envia o comando do sensor se houver alguma alteração
           handleTiltX(tiltX);
           // Each axis tracks its own held key, so one X key and one Y key can be down at the same
           // time.
           handleTiltY(tiltY);
        }
	}
	
    /**
     * A dead band between -2 and 2 holds no key, while the indicator already changes from ±1.
     * Trace: -2.3 presses commands[2], then 0.4 releases it and clears tiltYKey, then 2.1 presses
     * commands[3]. A jump straight from -2.3 to 2.1 releases commands[2] before pressing
     * commands[3]. Y always uses the secondary channel.
     */
    public void handleTiltY(float y)
    {
    	if(y <=-2)
    	{
    		// Keys are compared by string, so if commands[2] and commands[3] hold the same
    		// sequence, switching sides sends nothing.
    		if(!tiltYKey.equals(commands[2]))
    		{
    			// An empty tiltYKey means nothing is held, so no release is sent.
    			if(!tiltYKey.equals(""))
    				CommandSender.releaseSecondary(CommandSender.command("b"),tiltYKey, connection);
    			CommandSender.sendSecondary(CommandSender.command("a"), commands[2],connection);
    			tiltYKey = commands[2]; 		
    		}
    	}else if(y >=2)
    	{
    		if(!tiltYKey.equals(commands[3]))
    		{
    			if(!tiltYKey.equals(""))
    				CommandSender.releaseSecondary(CommandSender.command("b"),tiltYKey, connection);
    			CommandSender.sendSecondary(CommandSender.command("a"), commands[3], connection);
    			tiltYKey = commands[3];
    		}	   		
    	}else if(!tiltYKey.equals(""))
		{
			CommandSender.releaseSecondary(CommandSender.command("b"),tiltYKey, connection);
			tiltYKey="";
		}
    }
    
    //Inclinação para as laterais no painel
    public void handleTiltX(float x)
    {
    	// Mirrors handleTiltY on the primary channel: x of 2 or more holds commands[0], x of -2 or
    	// less holds commands[1], and anything between releases.
    	if(x >=2)
    	{
    		if(!tiltXKey.equals(commands[0]))
    		{
    			if(!tiltXKey.equals(""))
    				CommandSender.releasePrimary(CommandSender.command("b"),tiltXKey, connection);
    				CommandSender.sendPrimary(CommandSender.command("a"), commands[0],connection);
    			tiltXKey = commands[0];
    		}
    	}else if(x <=-2)
    	{
    		if(!tiltXKey.equals(commands[1]))
    		{
    			if(!tiltXKey.equals(""))
    				CommandSender.releasePrimary(CommandSender.command("b"),tiltXKey, connection);
    			CommandSender.sendPrimary(CommandSender.command("a"), commands[1], connection);
    			tiltXKey = commands[1];
    		}
    	}else if(!tiltXKey.equals(""))
		{
			CommandSender.releasePrimary(CommandSender.command("b"),tiltXKey, connection);
			tiltXKey="";
		}
    }
    
	//checa se o botão ainda não está registrado e o registra!
	public void updateActiveKeys(String k1, String k2)
	{
		//Se a tecla A não for igual ao que já foi pressionado antes, nem seja igual ao antecessor da B, sobescreva-o!
		if(!k1.equals(activeKeyA))
		{
			// k1 is the wanted key for slot A (primary channel) and k2 the wanted key for slot B
			// (secondary channel).
			if(!k1.equals(activeKeyB))
			{
				// The old A key is not released when it equals k2, because it is about to be held
				// in slot B. Trace: A="w", B="", call ("d","w"). "w" is kept down, "d" is pressed
				// as primary, then "w" is sent as secondary and B becomes "w".
				if(!activeKeyA.equals("") && !activeKeyA.equals(k2))
				{
					CommandSender.releasePrimary(CommandSender.command("b"), activeKeyA, connection);
				}
				CommandSender.sendPrimary("a", k1, connection);
				activeKeyA = k1;
			}else{ //k1.equals(activeKeyB)
				// k1 is already down in slot B, so slot A only lets go of its old key instead of
				// pressing k1 a second time.
				if(!activeKeyA.equals(""))
				{
					CommandSender.releasePrimary(CommandSender.command("b"), activeKeyA, connection);
					activeKeyA = "";
				}
			}
			
		}
		// Compared against activeKeyA after the slot A update above, so a key just placed in A
		// counts here.
		if(!k2.equals(activeKeyB))
		{			
			// When k2 equals the key now in A, nothing is sent and activeKeyB keeps its old value;
			// an empty k2 only releases the current B key.
			if(k2.equals(activeKeyA) || k2.equals(""))
			{
				if(k2.equals("") && !activeKeyB.equals(""))
				{
					CommandSender.releaseSecondary(CommandSender.command("b"), activeKeyB, connection);
					activeKeyB = "";
				}
			}else{
				// The old B key is released before the new one is pressed, so slot B holds at most
				// one key.
				if(!activeKeyB.equals(""))
				{
					CommandSender.releaseSecondary(CommandSender.command("b"), activeKeyB, connection);
				}
				CommandSender.sendSecondary("a", k2, connection);
				activeKeyB = k2;
			}
		}
	}
	
    @Override
	public void onDestroy() {
    	// Closing and nulling the connection here pairs with onResume, which creates one only when
    	// the field is null.
    	if(connection!=null)
    	{
    		connection.close();
    		connection = null;
    	}
    	if(database!=null)
    		database.helper.close();
    	// DiceActivity keeps its state on the class, so it is reset here when the screen ends.
    	DiceActivity.reset(); 
		super.onDestroy();		
	}

    /**
     * Compares "propagandaContador" with "proximaPropaganda"; the target falls back to
     * "periodo_ads", which itself defaults to 20. Below the target, the counter is incremented and
     * false is returned. Exactly at the target, the target is updated through putSum from the
     * period and the current counter, the counter is incremented, and true is returned. Above the
     * target, putSumAndLog runs and false is returned. With nothing stored, the counter is 0 and
     * the target 20, so the first call takes the below-target branch. This runs once per onCreate.
     */
    public boolean showAdsIfDue(){
		final SharedPreferences preferenciasGlob = getSharedPreferences("maxRemote", MODE_PRIVATE);
		
		final SharedPreferences.Editor edit = preferenciasGlob.edit();
		
		//Debugando o contador de propaganda
		StringBuilder registro = CommandSender.newPrefLog(preferenciasGlob, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendPref(preferenciasGlob, "propagandaContador", 0, registro, "  ");
		CommandSender.appendPrefEnd(preferenciasGlob, "proximaPropaganda", 20, registro, "");
		
		if(preferenciasGlob.getInt("propagandaContador",0)> preferenciasGlob.getInt("proximaPropaganda", preferenciasGlob.getInt("periodo_ads", 20))){
			StringBuilder antes = new StringBuilder();
			CommandSender.appendPref(preferenciasGlob, "propagandaContador", 0, antes, "  ");
			CommandSender.appendPrefEnd(preferenciasGlob, "proximaPropaganda", 20, antes, "Antes");
			StringBuilder depois = CommandSender.putSumAndLog(preferenciasGlob, "propagandaContador", 0, 1, edit, "proximaPropaganda");
			CommandSender.appendPref(preferenciasGlob, "propagandaContador", 0, depois, "  ");
			CommandSender.appendPrefEnd(preferenciasGlob, "proximaPropaganda", 20, depois, "Depois");
			return false;
		}else if(preferenciasGlob.getInt("propagandaContador",0)== preferenciasGlob.getInt("proximaPropaganda", preferenciasGlob.getInt("periodo_ads", 20))){
			CommandSender.putSum(preferenciasGlob, "periodo_ads", 20, preferenciasGlob.getInt("propagandaContador", 0), edit, "proximaPropaganda");
			CommandSender.putIncrement(preferenciasGlob, "propagandaContador", 0, 1, edit, "propagandaContador");
			return true;
		}else{
			CommandSender.putIncrement(preferenciasGlob, "propagandaContador", 0, 1, edit, "propagandaContador");
			return false;
		}
    }
    
	/**
	 * Accuracy changes are ignored; only the raw readings in onSensorChanged matter.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	
	/**
	 * Tilt keys are released on pause so none stays held while the screen is hidden. sensorActive
	 * stays true, so onResume resumes tilt control.
	 */
	@Override
	public void onPause(){
		super.onPause();
	     // unregister sensor   
		if(sensorActive)
		{
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// Each axis is released on the channel it was pressed on: X on primary, Y on secondary.
		if(!tiltXKey.equals(""))
		{
			CommandSender.releasePrimary(CommandSender.command("b"),tiltXKey, connection);
			tiltXKey="";
		}
		if(!tiltYKey.equals(""))
		{
			CommandSender.releaseSecondary(CommandSender.command("b"),tiltYKey, connection);
			tiltYKey="";
		}
	}
	
	/**
	 * The address and port come from "IDEndereco", with empty strings when nothing is saved.
	 * onPause does not close the connection, so the same one is reused across pause and resume,
	 * and onDestroy closes it.
	 */
	@Override
	public void onResume(){
		super.onResume();
		if(connection==null){
		  	SharedPreferences settings = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
		  	String passo1 = settings.getString("PrefEndereco", "");
		  	String passo2 = settings.getString("PrefPorta", "");
									
		  	connection = new Comunica(passo1,passo2);      
		  	Thread tarefa1 = new Thread(connection, "envio");
		  	tarefa1.start();	
		}
		if(sensorActive){
		  sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);        
		}
	}

	/**
	 * Only calls super; the sensor is handled in onResume.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Only calls super; the sensor and held tilt keys are already handled in onPause.
	 */
	@Override
	public void onStop() {
		super.onStop();
	}
}
