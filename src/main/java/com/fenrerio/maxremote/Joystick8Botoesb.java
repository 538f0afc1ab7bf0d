/*
 * Runs a tilt-and-touch gamepad screen that turns its image buttons and the accelerometer into key
 * commands sent through a Comunica connection. onCreate loads 26 key bindings from KeyBindingDao
 * into the commands and nomes arrays, gives every button a touch listener that shares one
 * vibration setting, and advances the ad counter. onResume starts the Comunica thread if none
 * exists, and onDestroy closes it. While tilt mode is on, each accelerometer reading updates the
 * tilt image and passes x to the roll handler (primary channel) and y to the pitch handler
 * (secondary channel). Each handler holds at most one command, recorded in acaoLado or
 * acaoFrentetras, until the tilt leaves its band.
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

import app.commands.CommandSender;
import app.remote.listeners.Joystick8DownLeftTouchListener;
import app.remote.listeners.Joystick8DownRightTouchListener;
import app.remote.listeners.Joystick8Fire1TouchListener;
import app.remote.listeners.Joystick8Fire2TouchListener;
import app.remote.listeners.Joystick8Fire3TouchListener;
import app.remote.listeners.Joystick8Fire4TouchListener;
import app.remote.listeners.Joystick8LeftTouchListener;
import app.remote.listeners.Joystick8MenuTouchListener;
import app.remote.listeners.Joystick8RightTouchListener;
import app.remote.listeners.Joystick8SelectTouchListener;
import app.remote.listeners.Joystick8SensorTouchListener;
import app.remote.listeners.Joystick8StartTouchListener;
import app.remote.listeners.Joystick8UpLeftTouchListener;
import app.remote.listeners.Joystick8UpRightTouchListener;
import app.remote.listeners.Joystick8XTouchListener;
import app.remote.listeners.Joystick8YTouchListener;
import app.ads.DiceActivity;
import app.commands.KeyBindingDao;
import app.model.Remote;

import java.util.List;

public class Joystick8Botoesb extends Activity implements SensorEventListener {

	/**
	 * Built in onResume only while null and closed and nulled in onDestroy, so a pause and resume
	 * keeps the same connection.
	 */
	public Comunica comunica;
	
	/**
	 * Last accelerometer readings on axes 0 and 1, written in onSensorChanged before being passed
	 * to the tilt handlers.
	 */
	public float x,y;
    
    /**
     * Rows from helper.getAll(), read by carregarbotoes; helper stays open until onDestroy closes
     * its inner helper.
     */
    public List<Remote> buttons;
	public KeyBindingDao helper;
	
    public SensorManager sensorManager;

    public ImageView buttonUpLeft, buttonUpRight, buttonRight, buttonDownRight, buttonDownLeft, buttonLeft, buttonStart, buttonSelect, buttonMenu,
    	buttonFire1, buttonFire2, buttonFire3, buttonFire4, buttonX, buttonY, sensorCtrl, sensorImg;

    /**
     * Filled by index from the stored bindings; the tilt handlers use slots 0 and 1 for the
     * sideways axis and 2 and 3 for the forward/back axis.
     */
    public String[] commands = new String[26];
    public String[] nomes = new String[26];

    /**
     * Records whether the accelerometer listener should be registered; onPause and onResume read
     * it without changing it, so tilt mode comes back after the screen returns.
     */
    public boolean sensor_ativo = false;

	/**
	 * Commands currently held by tilt, with "" meaning none; they are compared with equals, so
	 * they must stay non-null.
	 */
	public String acaoLado="", acaoFrentetras="";

	/**
	 * Copies the icon and key sequence of the first 26 stored bindings into nomes and commands. It
	 * needs at least 26 rows from getAll(), otherwise get(i) throws IndexOutOfBoundsException.
	 */
	public void carregarbotoes(){
		for (int i = 0; i < 26; i++)
		{
			buttons.get(i);
			nomes[i] = buttons.get(i).icon;
			commands[i] = buttons.get(i).sequence;
		}
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before the findViewById lookups below, which need the joystick8_botoesb layout
        // passed here.
        CommandSender.setupFullscreen(this, 1, 1024, 1024, R.layout.joystick8_botoesb);
        
        sensorManager =  (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    	
    	helper = new KeyBindingDao(this);
    	helper.open();
		// Loaded before carregarbotoes, which reads this list.
		buttons = helper.getAll();

		carregarbotoes();

        buttonMenu = findViewById(R.id.Menu);
        
        buttonLeft = findViewById(R.id.seta_esq);
        buttonRight = findViewById(R.id.seta_dir);
        buttonUpLeft = findViewById(R.id.seta_cima_esq);
    	buttonUpRight = findViewById(R.id.seta_cima_dir);
    	buttonDownLeft = findViewById(R.id.seta_baixo_esq);
    	buttonDownRight = findViewById(R.id.seta_baixo_dir);
    	
    	buttonStart = findViewById(R.id.start);
    	buttonSelect = findViewById(R.id.select);

    	sensorCtrl = findViewById(R.id.imgSensor);
    	buttonX = findViewById(R.id.buttonx);
    	buttonY = findViewById(R.id.buttony);
    	sensorImg = findViewById(R.id.imageviewsensor);

		buttonFire1 = findViewById(R.id.button3);
    	buttonFire2 = findViewById(R.id.button2);
    	buttonFire3 = findViewById(R.id.button1);
    	buttonFire4 = findViewById(R.id.button4);
        
        //Funcao de vibrar ao acionar o controle
    	SharedPreferences preferences = getSharedPreferences("maxRemote", MODE_PRIVATE);
    	// Holds 0, then the vibrar_joystick value, 25 (80-55), the value again, and 25. A
    	// preference that isn't a whole number makes Long.parseLong throw NumberFormatException
    	// here.
    	final long vibrator[] = {0,Long.parseLong(preferences.getString("vibrar_joystick", "0")),80-55,Long.parseLong(preferences.getString("vibrar_joystick", "0")),80-55};
    	final Vibrator vibra = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        buttonMenu.setOnTouchListener(new Joystick8MenuTouchListener(this, vibra, vibrator));

		// Setup setOnTouchListener()
		buttonLeft.setOnTouchListener(new Joystick8LeftTouchListener(this, vibra, vibrator));
		
		buttonRight.setOnTouchListener(new Joystick8RightTouchListener(this, vibra, vibrator));
		
		buttonUpLeft.setOnTouchListener(new Joystick8UpLeftTouchListener(this, vibra, vibrator));
		
		buttonUpRight.setOnTouchListener(new Joystick8UpRightTouchListener(this, vibra, vibrator));
		
		buttonDownLeft.setOnTouchListener(new Joystick8DownLeftTouchListener(this, vibra, vibrator));
		
		buttonDownRight.setOnTouchListener(new Joystick8DownRightTouchListener(this, vibra, vibrator));

		buttonFire1.setOnTouchListener(new Joystick8Fire1TouchListener(this, vibra, vibrator));
		
		buttonFire2.setOnTouchListener(new Joystick8Fire2TouchListener(this, vibra, vibrator));
		
		buttonFire3.setOnTouchListener(new Joystick8Fire3TouchListener(this, vibra, vibrator));
		
		buttonFire4.setOnTouchListener(new Joystick8Fire4TouchListener(this, vibra, vibrator));
		
		buttonStart.setOnTouchListener(new Joystick8StartTouchListener(this, vibra, vibrator));
		
		buttonSelect.setOnTouchListener(new Joystick8SelectTouchListener(this, vibra, vibrator));

	    sensorCtrl.setOnTouchListener(new Joystick8SensorTouchListener(this, vibra, vibrator));

	    buttonX.setOnTouchListener(new Joystick8XTouchListener(this, vibra, vibrator));

	    buttonY.setOnTouchListener(new Joystick8YTouchListener(this, vibra, vibrator));

		// Called once per onCreate, so each new instance of this screen moves the ad counter
		// forward by one step.
		if (showAdsIfDue())
        {
            DiceActivity.rollDice();

			int valorDedo = DiceActivity.value;
        }
        
    }

    /**
     * Flips tilt mode. Turning it off unregisters the listener, restores the idle images (i19 is
     * the same image the dead zone shows) and releases any held tilt keys before clearing the
     * flag. Turning it on registers the default accelerometer at normal delay.
     */
    public void toggleSensor()
	{
		if (sensor_ativo)
        {
			Toast.makeText(Joystick8Botoesb.this, R.string.sensordesativado, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			sensorCtrl.setImageResource(R.drawable.sensoroff);
			sensorImg.setImageResource(R.drawable.i19);
			releaseTiltKeys();
		    sensor_ativo = false;
        }
		else
		if (!sensor_ativo)
		{
			Toast.makeText(Joystick8Botoesb.this, R.string.sensoractivated, Toast.LENGTH_SHORT).show();
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
			sensorCtrl.setImageResource(R.drawable.sensoron);
			sensor_ativo = true;
		}

	}

    /**
     * Holds at most one sideways command at a time. At or above 2.0 it holds commands[0], and at
     * or below -2.0 it holds commands[1]. Anything in between is a dead zone that releases the
     * held command.
     */
    public void resetDpadByRoll(float flatAngle)
	{
 		// Example: acaoLado="" and x=3.1 sends commands[0]. A next reading of 3.4 returns early,
 		// -2.5 stops commands[0] and then sends commands[1], and 0.7 stops that command and clears
 		// acaoLado. Stopping always comes before the new send, so at most one sideways command is
 		// held.
 		if (flatAngle >= 2.0f) {
			if (acaoLado.equals(commands[0])){return;};
			if (!acaoLado.equals("")) {
				CommandSender.stopPrimary(CommandSender.newCommand("b"),acaoLado,comunica);
			}
			CommandSender.sendPrimary(CommandSender.newCommand("a"),commands[0],comunica);
			acaoLado = commands[0];
		} else if (flatAngle <= -2.0f) {
			if (acaoLado.equals(commands[1])){return;};
			if (!acaoLado.equals("")) {
				CommandSender.stopPrimary(CommandSender.newCommand("b"),acaoLado,comunica);
			}
			CommandSender.sendPrimary(CommandSender.newCommand("a"),commands[1],comunica);
			acaoLado = commands[1];
		} else {
			if (!acaoLado.equals("")) {
				CommandSender.stopPrimary(CommandSender.newCommand("b"),acaoLado,comunica);
				acaoLado = "";
			}
        }
    }
    
    /**
     * Works like resetDpadByRoll, but on the secondary channel. A positive tilt maps to
     * commands[3] and a negative tilt to commands[2].
     */
    public void resetDpadByPitch(float eixoBarra){
	// The same band rules as roll: at or above 2.0 it holds commands[3], at or below -2.0 it holds
	// commands[2], and the range in between releases the held command.
	if (eixoBarra >= 2.0f) {
		if (acaoFrentetras.equals(commands[3])){return;};
		if (!acaoFrentetras.equals("")) {
			CommandSender.stopSecondary(CommandSender.newCommand("b"),acaoFrentetras,comunica);
		}
		CommandSender.sendSecondary(CommandSender.newCommand("a"),commands[3],comunica);
		acaoFrentetras = commands[3];
	} else if (eixoBarra <= -2.0f) {
		if (acaoFrentetras.equals(commands[2])){return;};
		if (!acaoFrentetras.equals("")) {
			CommandSender.stopSecondary(CommandSender.newCommand("b"),acaoFrentetras,comunica);
		}
		CommandSender.sendSecondary(CommandSender.newCommand("a"),commands[2],comunica);
		acaoFrentetras = commands[2];
	} else{
		if (!acaoFrentetras.equals("")) {
			CommandSender.stopSecondary(CommandSender.newCommand("b"),acaoFrentetras,comunica);
			acaoFrentetras = "";
		}
	}
    }

    /**
     * Commands held on the primary (k1) and secondary (k2) channel by updateHeldKeys, with ""
     * meaning none; they are separate from the tilt state in acaoLado and acaoFrentetras.
     */
    public String k1="";
	public String k2="";

    /**
     * k1 and k2 track the commands currently held on the primary and secondary channel. The two
     * channels never start the same command. For example, with k1="L" and k2="", calling
     * updateHeldKeys("U","L") leaves "L" pressed because it equals j2. Then "U" is sent as primary and
     * "L" as secondary, ending with k1="U" and k2="L". A null argument throws
     * NullPointerException.
     */
    public void updateHeldKeys(final String j1, final String j2){

		if (!j1.equals(k1)) {
			// The new primary is already held as the secondary, so the old primary is only
			// released and nothing is sent, which keeps one key from being started on both
			// channels.
			if (j1.equals(k2)) {
				if (!k1.equals("")) {
					CommandSender.stopPrimary(CommandSender.newCommand("b"), k1, comunica);
					k1 = "";
				}
			} else {
				// The old primary is not stopped when it is becoming the new secondary, so that
				// key is not released between the two calls.
				if (!k1.equals("") && !k1.equals(j2)) {
					CommandSender.stopPrimary(CommandSender.newCommand("b"), k1, comunica);
				}
				CommandSender.sendPrimary("a", j1, comunica);
				k1 = j1;
			}
		}
		if (!j2.equals(k2)) {
			// This compares against k1 as updated above. When j2 matches it, nothing is sent and
			// k2 is left as it was. Only an empty j2 releases a held secondary.
			if (j2.equals(k1)||j2.equals("")) {
				if(j2.equals("")&&(!k2.equals(""))){
					CommandSender.stopSecondary(CommandSender.newCommand("b"), k2, comunica);
					k2 = "";
				};
			} else {
				if (!k2.equals("")) {
					CommandSender.stopSecondary(CommandSender.newCommand("b"), k2, comunica);
				}
				CommandSender.sendSecondary("a", j2, comunica);
				k2 = j2;
			}
		}
    }

	/**
	* Counts the calls and tells when the ad interval has been reached.
	* 
	* @return	True when the counter equals the next ad mark, false otherwise.
	*/
	public boolean showAdsIfDue()
	{
		SharedPreferences preferences = getSharedPreferences("maxRemote", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		StringBuilder builder = CommandSender.startPrefReport(preferences, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendPref(preferences, "propagandaContador", 0, builder, "  ");
		CommandSender.appendPrefLabeled(preferences, "proximaPropaganda", 20, builder, "");
		// With the defaults, proximaPropaganda falls back to periodo_ads, which falls back to 20.
		// A counter above the mark takes the resetAndReport path and returns false.
		if (preferences.getInt("propagandaContador", 0) > preferences.getInt("proximaPropaganda", preferences.getInt("periodo_ads", 20)))
		{
			StringBuilder builderAntes = new StringBuilder();
			CommandSender.appendPref(preferences, "propagandaContador", 0, builderAntes, "  ");
			CommandSender.appendPrefLabeled(preferences, "proximaPropaganda", 20, builderAntes, "Antes");
			StringBuilder builderDepois = CommandSender.resetAndReport(preferences, "propagandaContador", 0, 1, editor, "proximaPropaganda");
			CommandSender.appendPref(preferences, "propagandaContador", 0, builderDepois, "  ");
			CommandSender.appendPrefLabeled(preferences, "proximaPropaganda", 20, builderDepois, "Depois");

			return false;
			}
		else if(preferences.getInt("propagandaContador", 0) == preferences.getInt("proximaPropaganda", preferences.getInt("periodo_ads", 20))){
			CommandSender.updatePref(preferences, "periodo_ads", 20, preferences.getInt("propagandaContador", 0), editor, "proximaPropaganda");
			CommandSender.incrementPref(preferences, "propagandaContador", 0, 1, editor, "propagandaContador");
			return true;

		}
		else{
			CommandSender.incrementPref(preferences, "propagandaContador", 0, 1, editor, "propagandaContador");
		}

		return false;
	}

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    @Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

    @Override
    public void onDestroy() {
        // Closing and nulling here means a later onResume on a new instance builds a fresh
        // connection.
        if(comunica != null){
            comunica.close();
            comunica=null;
        }
		// DiceActivity.reset() runs before super.onDestroy(), after the DAO's inner helper is
		// closed.
		if (helper != null) helper.helper.close();
		DiceActivity.reset();
		super.onDestroy();
    }

	@Override
	public void onPause() {
		super.onPause();

		// Unregisters and releases the held tilt keys but leaves sensor_ativo true, so onResume
		// registers the accelerometer again.
		if (sensor_ativo)
		{
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// Shared by toggleSensor and onPause; each held command is stopped on its own channel
		// before its field is cleared.
		if (!acaoLado.equals("")) {
			CommandSender.stopPrimary(CommandSender.newCommand("b"),acaoLado,comunica);
			acaoLado = "";
		}
		if (!acaoFrentetras.equals("")) {
			CommandSender.stopSecondary(CommandSender.newCommand("b"),acaoFrentetras,comunica);
			acaoFrentetras = "";
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
	  	// Address and port come from the IDEndereco preferences and default to empty strings.
	  	// Comunica runs on its own thread named "envio".
	  	if(comunica == null){
	  		SharedPreferences prefs = getSharedPreferences("IDEndereco", MODE_PRIVATE);
            String pckconfig = prefs.getString("PrefEndereco", "");
            String pckconfig1 = prefs.getString("PrefPorta", "");
		      	    	
	    	//Instantiate new Comunica object
		    comunica = new Comunica(pckconfig,pckconfig1);
		    //Start comunica() thread
		    Thread thread = new Thread(comunica, "envio");
		    thread.start();

	    }

		if (sensor_ativo)
		{
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only accelerometer events are used; x and y are raw readings on device axes 0 and 1.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){

			x = event.values[0];
			y = event.values[1];

            // verify sensor inclination
            if ((event.values[1] >= 1) && (event.values[1] <= 1.5)) {
                // The image shows how far y tilts. From 1 to 1.5 in either direction it shows i5,
                // the positive bands step through i6 to i8, and the negative bands step through i9
                // to i11. Anything strictly between -1 and 1 falls to i19. Example: y=2.3 falls in
                // (2, 2.5] and shows i7.
                sensorImg.setImageResource(R.drawable.i5);
            } else if ((event.values[1] > 1.5) && (event.values[1] <= 2)) {
                sensorImg.setImageResource(R.drawable.i6);
            } else if ((event.values[1] > 2) && (event.values[1] <= 2.5)) {
                sensorImg.setImageResource(R.drawable.i7);
            } else if (event.values[1] > 2.5) {
                sensorImg.setImageResource(R.drawable.i8);
            } else if ((event.values[1] <= -1) && (event.values[1] >= -1.5)) {
                sensorImg.setImageResource(R.drawable.i5);
            } else if ((event.values[1] < -1.5) && (event.values[1] >= -2)) {
                sensorImg.setImageResource(R.drawable.i9);
            } else if ((event.values[1] < -2) && (event.values[1] >= -2.5)) {
                sensorImg.setImageResource(R.drawable.i10);
            } else if (event.values[1] < -2.5) {
                sensorImg.setImageResource(R.drawable.i11);
            } else {
                sensorImg.setImageResource(R.drawable.i19);
            }

            // The image is set before the commands are sent. x drives only the primary channel and
            // y only the secondary channel, so the two axes never release each other's keys.
            resetDpadByRoll(x);
            resetDpadByPitch(y);
		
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
