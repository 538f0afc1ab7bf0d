/*
 * Runs a tilt-and-touch joystick screen that sends command strings to a remote host over a
 * Comunica connection. onCreate loads 26 key bindings into the commands and rotulos arrays and
 * gives each on-screen image a touch listener that shares this activity, a vibrator and one
 * vibration pattern. While tilt control is on, each sensor event updates an arrow image and goes
 * through updateXAxis and updateYAxis, which hold at most one command per axis. The tilt state in
 * xAtual and yAtual is separate from the aAtual and bAtual state that pressDirection keeps. The
 * connection is opened in onResume and closed in onDestroy, and the sensor listener is registered
 * and unregistered only while controle is true.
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
import app.remote.listeners.CorridabButton11TouchListener;
import app.remote.listeners.CorridabButton12TouchListener;
import app.remote.listeners.CorridabButtonTouchListener;
import app.remote.listeners.CorridabButtonTouchListener2;
import app.remote.listeners.JoystickCorridaTouchListener5;
import app.remote.listeners.JoystickCorridabSideTouchListener;
import app.remote.listeners.JoystickCorridabTouch;
import app.remote.listeners.JoystickCorridabTouch2;
import app.remote.listeners.JoystickCorridabTouchListener;
import app.remote.listeners.JoystickCorridabTouchListener2;
import app.remote.listeners.JoystickCorridabTouchListener3;
import app.remote.listeners.JoystickCorridabTouchListener4;
import app.remote.listeners.JoystickCorridabTouchListener5;
import app.remote.listeners.JoystickCorridabTouchListener6;
import app.remote.listeners.JoystickCorridabVibrateTouchListener;
import app.ads.DiceActivity;
import app.commands.KeyBindingDao;
import app.model.Remote;

import java.util.List;

public class JoystickCorridab extends Activity implements SensorEventListener {
	
	/**
	 * Created in onResume only while null, closed and set back to null in onDestroy; every
	 * CommandSender call gets this reference.
	 */
	public Comunica connection;
	public KeyBindingDao dataHelper;
	public List<Remote> entries;
	
	public ImageView touchButton1;
	public ImageView touchButton2;
	public ImageView touchButton3;
	public ImageView touchButton4;
	public ImageView touchButton5;
	
	public ImageView touchButton6;
	public ImageView touchButton7;
	public ImageView touchButton8;
	public ImageView touchButton9;
	public ImageView touchButton10;
	public ImageView touchButton11;
	public ImageView touchSensor;
	public ImageView touchButton12;
	public ImageView touchButton13;
	public ImageView touchButton14;
	
	public ImageView imagemx;
	
    /**
     * Index 0 and 1 drive the X tilt, and index 2 and 3 drive the Y tilt; LoadComandos fills all
     * 26 slots from the stored bindings.
     */
    public String[] commands = new String[26]; // Valores dos comandos
    public String[] rotulos = new String[26]; // Texto dos botoes

	public SensorManager sensorManager;

	/**
	 * Last raw readings, stored before the axis updates use them.
	 */
	public float x;

	public float y;
	
    /**
     * True while tilt control is on; onPause, onResume and toggleSensor only touch the sensor
     * listener when this is true.
     */
    public boolean controle = false;
    /**
     * Command each tilt axis holds down right now; the empty string means none, which every
     * release check relies on.
     */
    public String xAtual = "";
    public String yAtual = "";
    /**
     * Primary and secondary commands held through pressDirection, with the empty string meaning
     * none, kept apart from the tilt state.
     */
    public String aAtual = "";
    public String bAtual = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        CommandSender.setupWindow(this, 1, 1024, 1024, R.layout.joystick_corrida);

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        
        // The DAO stays open for the activity's life; onDestroy closes its helper, and entries
        // must be read before LoadComandos indexes them.
        dataHelper = new KeyBindingDao(JoystickCorridab.this);
        dataHelper.open();
        entries = dataHelper.getAll();

                
        /**
         * Carrega os comandos textos e os valores
         */
        LoadComandos();
		
		touchButton14 = (ImageView) findViewById(R.id.touchButton14);
		touchButton1 = (ImageView) findViewById(R.id.touchButton1);
		touchButton2 = (ImageView) findViewById(R.id.touchButton2);
		touchButton3 = (ImageView) findViewById(R.id.touchButton3);
		touchButton4 = (ImageView) findViewById(R.id.touchButton4);
		touchButton5 = (ImageView) findViewById(R.id.touchButton5);
		touchButton6 = (ImageView) findViewById(R.id.touchButton6);
		touchButton10 = (ImageView) findViewById(R.id.touchButton10);
		touchButton11 = (ImageView) findViewById(R.id.touchButton11);
		touchSensor = (ImageView) findViewById(R.id.sensorActive);
		touchButton12 = (ImageView) findViewById(R.id.touchButton12);
		touchButton13 = (ImageView) findViewById(R.id.touchButton13);
		imagemx = (ImageView) findViewById(R.id.movimentox);
		touchButton9 = (ImageView) findViewById(R.id.touchButton9);
		touchButton8 = (ImageView) findViewById(R.id.touchButton8);
		touchButton7 = (ImageView) findViewById(R.id.touchButton7);
		
        // Le preferencias do aplicativo
        SharedPreferences settings = getSharedPreferences("maxRemote",Activity.MODE_PRIVATE);
        // Vibrator pattern of delay, buzz, pause, buzz, pause: with a stored value of 40 it waits
        // 0 ms, buzzes 40, pauses 25, buzzes 40, pauses 25. A value that is not a whole number
        // makes parseLong throw and stops onCreate.
        long[] pattern = { 0, Long.parseLong(settings.getString("vibrar_joystick", "0")), 25,
                Long.parseLong(settings.getString("vibrar_joystick", "0")), 25 };
        
        // Prepara vibrador
        final Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        
       // Each listener gets this activity, so it can reach the public fields and methods, plus the
       // shared vibrator and pattern.
       touchButton14.setOnTouchListener( new JoystickCorridabTouchListener3(JoystickCorridab.this, vibrator, pattern));
        
        touchButton1.setOnTouchListener(new JoystickCorridabSideTouchListener(JoystickCorridab.this,vibrator,pattern));
 
        touchButton2.setOnTouchListener(new JoystickCorridabTouchListener4(JoystickCorridab.this,vibrator,pattern));
        
        touchButton3.setOnTouchListener(new JoystickCorridabTouchListener5(JoystickCorridab.this, vibrator, pattern));
        
        touchButton4.setOnTouchListener(new CorridabButtonTouchListener2(JoystickCorridab.this, vibrator,pattern));
        
        touchButton5.setOnTouchListener(new CorridabButton12TouchListener(JoystickCorridab.this, vibrator, pattern));
        
        touchButton6.setOnTouchListener(new CorridabButton11TouchListener(JoystickCorridab.this, vibrator, pattern));
        
        touchButton9.setOnTouchListener(new JoystickCorridabTouchListener6(JoystickCorridab.this, vibrator, pattern));
        
        touchButton7.setOnTouchListener(new JoystickCorridaTouchListener5(JoystickCorridab.this, vibrator, pattern));
        
        touchButton8.setOnTouchListener(new JoystickCorridabTouch(JoystickCorridab.this, vibrator, pattern));
        
        touchButton10.setOnTouchListener(new JoystickCorridabTouch2(JoystickCorridab.this, vibrator, pattern));
        
        touchButton11.setOnTouchListener(new JoystickCorridabTouchListener(JoystickCorridab.this, vibrator, pattern));
        
        touchSensor.setOnTouchListener(new JoystickCorridabVibrateTouchListener(JoystickCorridab.this, vibrator, pattern));
      
        touchButton12.setOnTouchListener(new CorridabButtonTouchListener(JoystickCorridab.this, vibrator,pattern));
        
        touchButton13.setOnTouchListener(new  JoystickCorridabTouchListener2(JoystickCorridab.this, vibrator,pattern));
           
        // Each onCreate calls shouldShowAd once, and that call also moves the stored counters
        // forward.
        if (shouldShowAd()) {
            DiceActivity.rollDice();
            int dieRoll = DiceActivity.value;
        }

		
	}

    /**
     * Carrega os comandos textos e os valores
     */
    public  void LoadComandos(){
        
        // Needs at least 26 stored bindings; fewer makes List.get throw IndexOutOfBoundsException
        // and onCreate fails.
        for(int i =0;i<26;i++) {
        	entries.get(i);
            rotulos[i] = entries.get(i).icon;
            commands[i] = entries.get(i).sequence;
        }
    }


	@Override
	public void onSensorChanged(SensorEvent event) {
		// Events of any other sensor type change neither the image nor the held commands.
		if (event.sensor.getType() == SensorManager.SENSOR_ORIENTATION) {
			
			x = event.values[SensorManager.DATA_X];
			
			y = event.values[SensorManager.DATA_Y];
			
			// Only the arrow image depends on these bands; commands start at 2 in updateYAxis. For
			// example y = 1.8 shows setaf and sends nothing, while y = 2.2 shows setaff and sends
			// commands[3]. Between -1 and 1 the neutral image setace is shown.
			if(event.values[SensorManager.DATA_Y] >= 1 && event.values[SensorManager.DATA_Y] <= 1.5){
				imagemx.setImageResource(R.drawable.seta);
			}else if(event.values[SensorManager.DATA_Y] > 1.5 && event.values[SensorManager.DATA_Y] <= 2){	
				 imagemx.setImageResource(R.drawable.setaf);
			}else if(event.values[SensorManager.DATA_Y] > 2 && event.values[SensorManager.DATA_Y] <= 2.5){	
				 imagemx.setImageResource(R.drawable.setaff);
			}else if(event.values[SensorManager.DATA_Y] > 2.5){		
				imagemx.setImageResource(R.drawable.setafff);
			}else if(event.values[SensorManager.DATA_Y] <= -1 && event.values[SensorManager.DATA_Y] >= -1.5){
				imagemx.setImageResource(R.drawable.seta);
			}else if(event.values[SensorManager.DATA_Y] < -1.5 && event.values[SensorManager.DATA_Y] >= -2){	
				 imagemx.setImageResource(R.drawable.setat);
			}else if(event.values[SensorManager.DATA_Y] < -2 && event.values[SensorManager.DATA_Y] >= -2.5){	
				 imagemx.setImageResource(R.drawable.setatt);
			}else if(event.values[SensorManager.DATA_Y] < -2.5){		
				imagemx.setImageResource(R.drawable.setattt);
			}else{
				imagemx.setImageResource(R.drawable.setace);
			}

			// The X update runs before the Y update, so a change on both axes sends the primary
			// command first.
			updateXAxis(x);
			updateYAxis(y);
		}

	}

	// Envia o comando do eixo X conforme a inclinacao
	public void updateXAxis(float value) {
		// Tilt of 2 or more holds commands[0], and -2 or less holds commands[1]. Between them any
		// held key is released, so 2.5 then 0.3 sends a press and then one release.
		if (value >= 2) {
			// Repeat events at the same tilt send nothing, so a key is pressed only once while it
			// stays held.
			if (!xAtual.equals(commands[0])) {
				if (!xAtual.equals("")) {
					// The old key is released before the new one is sent, so both directions are
					// never held at once.
					CommandSender.stopPrimary( CommandSender.prefix("b"), xAtual, connection);

				}

				CommandSender.sendPrimary( CommandSender.prefix("a"), commands[0], connection);
									
				xAtual = commands[0];
			}

		} else if (value <= -2) {
			if (!xAtual.equals(commands[1])) {
				if (!xAtual.equals("")) {
					CommandSender.stopPrimary( CommandSender.prefix("b"), xAtual, connection);

				}

				CommandSender.sendPrimary( CommandSender.prefix("a"), commands[1], connection);
								
				xAtual = commands[1];
			}

		} else {
			if (!xAtual.equals("")) {
				CommandSender.stopPrimary( CommandSender.prefix("b"), xAtual, connection);
	
				xAtual = "";
			}

		}
	}

	// Envia o comando do eixo Y conforme a inclinacao
	public void updateYAxis(float value) {
		// The mapping is reversed from X: positive tilt of 2 or more holds commands[3], and -2 or
		// less holds commands[2].
		if (value >= 2) { 
			if (!yAtual.equals(commands[3])) {
				if (!yAtual.equals("")) {
					CommandSender.stopSecondary( CommandSender.prefix("b"), yAtual, connection);

				}
				CommandSender.sendSecondary( CommandSender.prefix("a"), commands[3], connection);
								
				yAtual = commands[3];
			}
		} else if (value <= -2) {
			if (!yAtual.equals(commands[2])) {
				if (!yAtual.equals("")) {
					CommandSender.stopSecondary( CommandSender.prefix("b"), yAtual, connection);

				}

				CommandSender.sendSecondary( CommandSender.prefix("a"), commands[2], connection);
								
				yAtual = commands[2];
			}
		} else {
			if (!yAtual.equals("")) {
				CommandSender.stopSecondary(CommandSender.prefix("b"), yAtual, connection);
									
				yAtual = "";
			}

		}
	}

	// Atualiza o par de comandos pressionados (primario e secundario)
	public void pressDirection(final String novaX, final String novaY) {
        // Sets the held pair to novaX as primary and novaY as secondary, sending only the changes.
        // For example, with aAtual "L" and bAtual "", calling it with "R" and "L" sends R as
        // primary and L as secondary, and L is never released.
        if (!novaX.equals(aAtual)) {
            if (!novaX.equals(bAtual)) {

                // The old primary is left pressed when it equals novaY, since the code below sends
                // it again as the secondary.
                if (!aAtual.equals("") && !aAtual.equals(novaY)) {
                    CommandSender.stopPrimary( CommandSender.prefix("b"), aAtual, connection);
                }

                CommandSender.sendPrimary( CommandSender.prefix("a"), novaX, connection);

                // Registra o novo comando
                aAtual = novaX;
            } else {
                if (!aAtual.equals("")) {
                    CommandSender.stopPrimary( CommandSender.prefix("b"), aAtual, connection);
                    aAtual = "";
                }
            }

        }

        if (!novaY.equals(bAtual)) {

            // A novaY equal to the current primary is skipped, so one key is never held on both
            // channels.
            if (!novaY.equals(aAtual) && !novaY.equals("")) {
                if (!bAtual.equals("")) {
                    CommandSender.stopSecondary( CommandSender.prefix("b"), bAtual, connection);
                }
                CommandSender.sendSecondary( CommandSender.prefix("a"), novaY, connection);

                // Registra o novo comando
                bAtual = novaY;
            } else if (novaY.equals("") && !bAtual.equals("")) {
                CommandSender.stopSecondary( CommandSender.prefix("b"), bAtual, connection);
                bAtual = "";
            }

        }
    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		
	}

	@Override
	public void onDestroy() {
		
		// The connection is closed before the activity goes away and set to null, so a later
		// onResume would build a new one.
		if (connection != null) {
			connection.close();
			connection = null;
		}
        if (dataHelper != null) {
            dataHelper.helper.close();
        }
        // Clears the DiceActivity state before the activity is torn down.
        DiceActivity.reset();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops tilt events while paused and releases any tilt key, so none stays pressed while
		// the screen is hidden. controle stays true, so onResume registers the listener again.
		if (controle) {
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// Each axis sends a release only if it holds a key, then clears its state, so a second
		// call sends nothing.
		if (!xAtual.equals("")) {
			CommandSender.stopPrimary( CommandSender.prefix("b"), xAtual, connection);
			xAtual = "";
		}
		if (!yAtual.equals("")) {
			CommandSender.stopSecondary( CommandSender.prefix("b"), yAtual, connection);
			yAtual = "";
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Address and port come from the IDEndereco preferences, with empty strings when they are
		// unset, and Comunica gets them as they are.
		if (connection == null) {
			SharedPreferences settings = getSharedPreferences("IDEndereco",
					Activity.MODE_PRIVATE);
			
			// Recupera dados SharedPreferences
			String endereco = settings.getString("PrefEndereco", "");
			String porta = settings.getString("PrefPorta", "");

			connection = new Comunica(endereco,porta);
			// The connection runs on its own thread named "envio", so sending stays off the UI
			// thread.
			new Thread(connection, "envio").start();
			
		}
		if (controle) {

			sensorManager.registerListener(this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}

	}

	/**
	 * Turns tilt control on or off and changes the power icon to match. Turning it off also resets
	 * the arrow to the neutral image and releases the tilt keys before controle becomes false.
	 */
	public void toggleSensor() {

		if (controle) {
			Toast.makeText(this, R.string.sensor_controle_deligado,
					Toast.LENGTH_SHORT).show();
			
			// The listener is removed before the keys are released, so no late event can press a
			// key again after the release.
			sensorManager.unregisterListener(this);
			touchSensor.setImageResource(R.drawable.power_off);
			imagemx.setImageResource(R.drawable.setace);
			
			releaseTiltKeys();

			controle = false;
		} else {
			if (controle) {
				return;
			}
			Toast.makeText(this, R.string.sensor_controle_ligado,
					Toast.LENGTH_SHORT).show();
			sensorManager.registerListener(this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			touchSensor.setImageResource(R.drawable.power_on);
			controle = true;
		}
	}
	
    /**
     * Checks if advertisements should be displayed.
     * 
     */
    public boolean shouldShowAd() {

        // Reads propagandaContador and proximaPropaganda from the maxRemote preferences, where
        // proximaPropaganda falls back to periodo_ads and then to 20. It returns true only when
        // the two are equal.
        SharedPreferences settings = getSharedPreferences("maxRemote",Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit(); //	prepara a edicao das definicoes

        // Builds a log text from the current settings; these three calls change no values here.
        StringBuilder a = CommandSender.startLog(settings, "periodo_ads", 20, "proximaPropaganda");
        CommandSender.appendCounter(settings, "propagandaContador", 0, a, "  ");
        CommandSender.appendNext(settings, "proximaPropaganda", 20, a, "");

        // A counter past the target takes this branch, for example 21 against 20: storeAndLog
        // writes through the editor and the method returns false.
        if ((settings.getInt("propagandaContador", 0) > settings.getInt("proximaPropaganda",settings.getInt("periodo_ads", 20)))) {

            StringBuilder a1 = new StringBuilder();
            CommandSender.appendCounter(settings, "propagandaContador", 0, a1, "  ");
            CommandSender.appendNext(settings, "proximaPropaganda", 20, a1, "Antes");

            StringBuilder b = CommandSender.storeAndLog(settings, "propagandaContador", 0, 1, editor,
                    "proximaPropaganda");
            CommandSender.appendCounter(settings, "propagandaContador", 0, b, "  ");
            CommandSender.appendNext(settings, "proximaPropaganda", 20, b, "Depois");

            return false;
        }
        // An equal pair, for example 20 against 20, is the only case that returns true;
        // storeOffset sets the next target from periodo_ads and the counter before the counter is
        // incremented.
        if (settings.getInt("propagandaContador", 0) == settings.getInt("proximaPropaganda",settings.getInt("periodo_ads", 20))) { //mostra o ads

            CommandSender.storeOffset(settings, "periodo_ads", 20, settings.getInt("propagandaContador", 0),
                    editor, "proximaPropaganda");
            CommandSender.increment(settings, "propagandaContador", 0, 1, editor, "propagandaContador");
            return true;
        }
        // contador mais um
        CommandSender.increment(settings, "propagandaContador", 0, 1, editor, "propagandaContador");
        // A counter below the target, for example 19 against 20, is incremented and shows nothing.
        return false;
    }
	
	
}
