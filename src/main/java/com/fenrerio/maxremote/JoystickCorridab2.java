/*
 * Turns the phone into a game controller whose buttons and tilt send key presses to a remote host.
 * onCreate loads 26 key bindings from the database into parallel arrays, gives most on-screen
 * ImageViews a touch listener that shares one vibrator and one vibration pattern, and may roll the
 * dice when the ad counter in preferences reaches its threshold. onResume opens the Comunica
 * connection on its own thread from the saved address and port, and onDestroy closes it. While
 * tilt control is on, accelerometer readings update a compass image and press or release keys
 * through CommandSender, with X on the primary channel and Y on the secondary one. tiltCommandX,
 * tiltCommandY, teclaBase1 and teclaBase2 record which key each channel holds, so a key is
 * released before another replaces it and is not sent again while it is held.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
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
import app.remote.listeners.JoystickCorridabButtonTouchListener;
import app.remote.listeners.JoystickCorridabButtonTouchListener2;
import app.remote.listeners.JoystickCorridab2TouchListener;
import app.remote.listeners.CorridaJoystickTouchListener3;
import app.remote.listeners.CorridabButtonTouchListener3;
import app.remote.listeners.CorridabOtherButtonTouchListener;
import app.remote.listeners.JoystickCorridabTouchListener7;
import app.remote.listeners.JoystickCorridaB2ButtonTouchListener;
import app.remote.listeners.JoystickCorridaB2LeftTouchListener;
import app.remote.listeners.JoystickCorridab2TouchListener2;
import app.remote.listeners.Corridab2ButtonTouch;
import app.remote.listeners.Corridab2ReleaseTouch;
import app.remote.listeners.Corridab2ButtonTouch2;
import app.remote.listeners.CorridaB2JoystickTouchListener;
import app.remote.listeners.JoystickCorridab2TouchListener3;
import app.commands.CommandSender;

import java.util.List;

/**
 * Implements SensorEventListener so the activity itself is the listener that toggleSensor, onPause
 * and onResume register and unregister with the SensorManager.
 */
public class JoystickCorridab2 extends Activity implements SensorEventListener{
	//texto
	public String[] nomeComando = new String[26];
	//codigo a ser enviado
	public String[] commandCodes = new String[26];
	
	//botões
	public ImageView btn_esq_inc, btn_dir_inc, btn_inc_cima, btn_acelerador,
			btn_x, btn_quadrado, btn_triangulo, btn_item1,
			btn_item2, btn_item3, btn_item4, btn_pausar, btn_bola_baixo, btn_item5;

	/**
	 * Opened in onCreate before getAll is called; its helper is closed in onDestroy.
	 */
	public KeyBindingDao datasource;
	public List<Remote> comandos;

	 public int touchX;
	 public int touchY;
	 public int lastTouchY;
	 public int lastTouchX;
	 public float stickStartX;
	 public float stickStartY;
	 
	/**
	 * Keys that sendKeys holds on the primary and secondary channels; an empty string means that
	 * channel holds nothing.
	 */
	public String teclaBase1 = "";
	public String teclaBase2 = "";
	
	// Configuração da conexão
	public Comunica comunica;

	// Sensor
	public float accelX;
	public float accelY;
	public SensorManager mSensorManager;
	public ImageView btn_sensor_link;
	
	/**
	 * Keys that the tilt currently holds on each channel, or "" when none; sendTiltX/Y and
	 * releaseTiltKeys keep these in step with what was last pressed.
	 */
	public String tiltCommandY = "";
	public String tiltCommandX = "";

	public boolean ready = false;
	
	public ImageView btn_incial;

	/**
	 * This needs at least 26 stored bindings, because List.get throws when fewer come back. Index
	 * i maps to slot i in nomeComando and commandCodes.
	 */
	public void carregaComandos() {

		// Copies each binding's icon into nomeComando and its sequence into commandCodes. Slots 0
		// and 1 feed sendTiltX and slots 2 and 3 feed sendTiltY.
		for (int i = 0; i < 26; i++) {
			comandos.get(i);
			nomeComando[i] = comandos.get(i).icon;
			commandCodes[i] = comandos.get(i).sequence;
		}
	}

	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommandSender.prepareLayout(this, 1, 1024, 1024,
				R.layout.activity_joystickcorridab2);

		// Acesso ao Sensor
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		
		int sdk = Build.VERSION.SDK_INT;

		// PRE-DEFINIÇÕES
		ready = true;

		// allows access to the DB
		datasource = new KeyBindingDao(this);
		// The DAO is opened before getAll reads from it.
		datasource.open();
		// Create the list of commands
		comandos = datasource.getAll();
		// Runs after comandos is filled and before any listener is attached, so commandCodes is
		// complete before the first touch or sensor event arrives.
		carregaComandos();

		btn_esq_inc = (ImageView) findViewById(R.id.ibtn_esq);
		btn_dir_inc = (ImageView) findViewById(R.id.ibtn_dir);
		btn_inc_cima = (ImageView) findViewById(R.id.ibtn_cima);
		btn_acelerador = (ImageView) findViewById(R.id.ibtn_baixo);
		btn_x = (ImageView) findViewById(R.id.btn_direcao);
		btn_quadrado = (ImageView) findViewById(R.id.btn_A);
		btn_triangulo = (ImageView) findViewById(R.id.btn_B);
		btn_item1 = (ImageView) findViewById(R.id.btn_X);
		btn_item2 = (ImageView) findViewById(R.id.btn_Y);
		btn_item3 = (ImageView) findViewById(R.id.btn_zoom_out);
		btn_item4 = (ImageView) findViewById(R.id.btn_direcao3);
		
		// Sensor Control
		btn_sensor_link = (ImageView) findViewById(R.id.btn_sensor_link);
		// Compass Image
		btn_bola_baixo = (ImageView) findViewById(R.id.img_passo_1);
		
		btn_pausar = (ImageView) findViewById(R.id.btn_C);
		btn_item5 = (ImageView) findViewById(R.id.btn_A1);
		// The field is declared further down. No touch listener is set on this view here.
		buttonMenu = (ImageView) findViewById(R.id.btn_menu);
		btn_incial = (ImageView) findViewById(R.id.btn_home);

		SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
	    // Android reads a vibration pattern as alternating off and on durations, starting with
	    // off. A stored value of "40" gives {0, 40, 25, 40, 25}: two 40 ms pulses with 25 ms
	    // between them. A stored value that is not a number makes Long.parseLong throw
	    // NumberFormatException.
	    long[] pattern = {0, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25};
		//vibrador
        Vibrator vb = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		
		
		// Each listener gets this activity, the shared vibrator and the same pattern.
		btn_incial.setOnTouchListener(new JoystickCorridabTouchListener7(
				this, vb, pattern));
		
		btn_esq_inc.setOnTouchListener(new JoystickCorridaB2ButtonTouchListener(
				this, vb, pattern));
		btn_dir_inc.setOnTouchListener(new JoystickCorridaB2LeftTouchListener(
				this, vb, pattern));
		btn_inc_cima.setOnTouchListener(new JoystickCorridab2TouchListener2(
				this, vb, pattern));
		btn_acelerador.setOnTouchListener(new Corridab2ButtonTouch(
				this, vb, pattern));
		btn_x.setOnTouchListener(new Corridab2ReleaseTouch(this, vb, pattern));
		
		btn_quadrado.setOnTouchListener(new Corridab2ButtonTouch2(
				this, vb, pattern));
		btn_pausar.setOnTouchListener(new CorridaB2JoystickTouchListener(
				this, vb, pattern));
		btn_item4.setOnTouchListener(new JoystickCorridab2TouchListener3(
				this, vb, pattern));
		
		btn_triangulo.setOnTouchListener(new JoystickCorridabButtonTouchListener(
				this, vb, pattern));
		
		btn_item1.setOnTouchListener(new JoystickCorridabButtonTouchListener2(
				this, vb, pattern));
		
		btn_item2.setOnTouchListener(new JoystickCorridab2TouchListener(
				this, vb, pattern));
		
		
		btn_sensor_link.setOnTouchListener(new CorridaJoystickTouchListener3(
				this, vb, pattern));
		btn_item3.setOnTouchListener(new CorridabButtonTouchListener3(
				this, vb, pattern));
		
		btn_item5.setOnTouchListener(new CorridabOtherButtonTouchListener(
				this, vb, pattern));

		// shouldShowAd reads and updates the stored counters on every call, so each creation of
		// the activity moves the count forward once.
		boolean showAd = shouldShowAd();
		if (showAd) {
			DiceActivity.rollDice();
			int sorteio = DiceActivity.value;
		}

	}

	// Define se o sensor está ativo ou não
	public boolean sensorActive = false;

	// Liga ou desliga o Sensor
	public void toggleSensor() {
		// Caso esteja ativo então desliga e vice-versa
		if (sensorActive) {
			// The listener is unregistered before the held keys are released, so no later sensor
			// event can press a key again after releaseTiltKeys runs.
			sensorActive = false;
			
			Toast.makeText(this,
					R.string.control_sensor_unregiter, Toast.LENGTH_SHORT)
					.show();
			mSensorManager.unregisterListener(this);
			btn_sensor_link.setImageResource(R.drawable.ic_full_not_pressed_link);
			btn_bola_baixo.setImageResource(R.drawable.inclinacao_repouso);

			releaseTiltKeys();
		} else if (!sensorActive) {
			sensorActive = true;
			Toast.makeText(this,
					R.string.control_sensor_register, Toast.LENGTH_SHORT)
					.show();
			// Events arrive at SENSOR_DELAY_NORMAL and go to onSensorChanged until the next toggle
			// or onPause.
			mSensorManager.registerListener(this,
					mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			btn_sensor_link.setImageResource(R.drawable.ic_full_pressed_link);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// values[0] and values[1] are the accelerometer's x and y readings in m/s².
			accelX = event.values[0];
			accelY = event.values[1];
			// Picks the compass image from bands of accelY: from 1 to 1.5 it shows level, and 1.5
			// to 2, 2 to 2.5 and above 2.5 show growing right tilt. Negative values mirror this
			// toward the left. A reading strictly between -1 and 1 falls to the rest image, so 2.2
			// shows the preright image and 0.4 shows rest.
			if (accelY >= 1 && accelY <= 1.5) {
				// Horizontal
				btn_bola_baixo.setImageResource(R.drawable.rectangle_compass);
			} else if (accelY > 1.5 && accelY <= 2) {
				// Leve Complexentai superior
				btn_bola_baixo
						.setImageResource(R.drawable.rectangle_right_tilt_compass);
			} else if (accelY > 2 && accelY <= 2.5) {
				// nem tao Complexentai superior
				btn_bola_baixo
						.setImageResource(R.drawable.rectangle_preright_tilt_compass);
			} else if (accelY > 2.5) {
				// Complexentai superior maximo
				btn_bola_baixo
						.setImageResource(R.drawable.rectangle_middleright_tilt_compass);
			}  else if (accelY <= -1
					&& accelY >= -1.5) {
				// Horizontal (brega)
				btn_bola_baixo.setImageResource(R.drawable.rectangle_compass);
			} else if (accelY < -1.5 && accelY >= -2) {
				// Leve Complexentai inferior
				btn_bola_baixo
						.setImageResource(R.drawable.rectangle_left_inclined_compass);
			} else if (accelY < -2 && accelY >= -2.5) {
				// nem tao Complexentai inferior
				btn_bola_baixo
						.setImageResource(R.drawable.rectangle_preleft_tilt_compass);
			} else if (accelY < -2.5) {
				// Complexentai inferior maximo
				btn_bola_baixo
						.setImageResource(R.drawable.rectangle_middleleft_tilt_compass);
			}
			else{
				btn_bola_baixo.setImageResource(R.drawable.inclinacao_repouso);
			}
			
			// The image bands do not match the key thresholds. Keys change only at ±2, so a
			// reading of 1.7 changes the picture but sends nothing.
			sendTiltX(accelX);
			sendTiltY(accelY);

		}
		

	}
	public ImageView buttonMenu;

	// Funções para o uso do clicker de X
	public void sendTiltX(float tiltx) {
		// Tilt on X holds at most one key on the primary channel. At 2 or more it holds
		// commandCodes[0], at -2 or less it holds commandCodes[1], and in the dead zone between
		// them it holds nothing.
		String keyTiltX = "";
		if (tiltx >= 2) {
			// Worked trace: with nothing held, a reading of 3 presses commandCodes[0] and records
			// it. A second reading of 3.5 returns here without sending anything. A reading of -2.4
			// releases commandCodes[0] and presses commandCodes[1]. A reading of 0.5 releases
			// commandCodes[1] and clears the state.
			if (tiltCommandX.equals(commandCodes[0])) {
				return;
			}
			if (!tiltCommandX.equals("")) {
				// Desativar
				CommandSender.releasePrimary(CommandSender.buildAction("b"), tiltCommandX, comunica);
			}
			keyTiltX = commandCodes[0];
			CommandSender.sendPrimary(CommandSender.buildAction("a"), commandCodes[0], comunica);
		} else if (tiltx <= -2) {
			if (tiltCommandX.equals(commandCodes[1])) {
				return;
			}
			if (!tiltCommandX.equals("")) {
				// Desativar
				CommandSender.releasePrimary(CommandSender.buildAction("b"), tiltCommandX, comunica);
			}
			keyTiltX = commandCodes[1];
			CommandSender.sendPrimary(CommandSender.buildAction("a"), commandCodes[1], comunica);
		} else {
			// Vai caso esteja em jhorizontal
			if (!tiltCommandX.equals("")) {
				CommandSender.releasePrimary(CommandSender.buildAction("b"), tiltCommandX, comunica);
				tiltCommandX = "";
			}
			return;
		}

		// The key is recorded only after its press is sent, and the next call compares against it.
		tiltCommandX = keyTiltX;
	}

	/**
	 * Holds up to two keys at once, one per channel. A key already held on one channel is not
	 * pressed again on the other. Trace from an empty state: ("w","d") presses w on primary and d
	 * on secondary. A following ("d","") releases w because d is already held on secondary, then
	 * releases d because the secondary key is now empty, which leaves both fields "".
	 */
	public void sendKeys(String primaryKey, String secondaryKey) {
		
		if (!primaryKey.equals(teclaBase1)) {
			if (!primaryKey.equals(teclaBase2)) {
				// The old primary key is not released when it is the key now requested on the
				// secondary channel.
				if (!teclaBase1.equals("") && !teclaBase1.equals(secondaryKey)) {
					// Desativar
					CommandSender.releasePrimary(CommandSender.buildAction("b"), teclaBase1, comunica);
				}
				CommandSender.sendPrimary("a", primaryKey, comunica);
				teclaBase1 = primaryKey;
			} else if (!teclaBase1.equals("")) {
				CommandSender.releasePrimary(CommandSender.buildAction("b"), teclaBase1, comunica);
				teclaBase1 = "";
			}
		}

		if (!secondaryKey.equals(teclaBase2)) {
			// An empty secondaryKey never triggers a press. It only releases whatever the
			// secondary channel holds.
			if (!secondaryKey.equals(teclaBase1) && !secondaryKey.equals("")) {
				if (!teclaBase2.equals("")) {
					// Desativar
					CommandSender.releaseSecondary(CommandSender.buildAction("b"), teclaBase2, comunica);
				}
				CommandSender.sendSecondary("a", secondaryKey, comunica);
				teclaBase2 = secondaryKey;
			} else if (secondaryKey.equals("") && !teclaBase2.equals("")) {
				// Desativar
				CommandSender.releaseSecondary(CommandSender.buildAction("b"), teclaBase2, comunica);
				teclaBase2 = "";
			}

		}

	}

	/**
	 * Tilt on Y does the same on the secondary channel, but the mapping is reversed. At 2 or more
	 * it holds commandCodes[3], and at -2 or less it holds commandCodes[2].
	 */
	public void sendTiltY(float tilty) {
		String keyTiltY = "";
		if (tilty >= 2) {
			if (tiltCommandY.equals(commandCodes[3])) {
				return;
			}
			if (!tiltCommandY.equals("")) {
				// Desativar
				CommandSender.releaseSecondary(CommandSender.buildAction("b"), tiltCommandY, comunica);

			}
			keyTiltY = commandCodes[3];
			CommandSender.sendSecondary(CommandSender.buildAction("a"), commandCodes[3], comunica);

		} else if (tilty <= -2) {
			if (tiltCommandY.equals(commandCodes[2])) {
				return;
			}
			if (!tiltCommandY.equals("")) {
				// Desativar
				CommandSender.releaseSecondary(CommandSender.buildAction("b"), tiltCommandY, comunica);
			}
			keyTiltY = commandCodes[2];
			CommandSender.sendSecondary(CommandSender.buildAction("a"), commandCodes[2], comunica);
		} else {
			if (!tiltCommandY.equals("")) {
				CommandSender.releaseSecondary(CommandSender.buildAction("b"), tiltCommandY, comunica);
				tiltCommandY = "";
			}
			return;
		}
		// The Y key is recorded after its press, as in sendTiltX.
		tiltCommandY = keyTiltY;
	}
	
	// / AD
	public boolean shouldShowAd() {

		// The StringBuilders only collect text for the CommandSender logging helpers. The decision
		// itself rests on the getInt comparisons below.
		SharedPreferences shared = getSharedPreferences("maxRemote", MODE_PRIVATE);

		SharedPreferences.Editor editor = shared.edit();

		StringBuilder text = CommandSender.startPrefLog(shared, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendPref(shared, "propagandaContador", 0, text, "  ");
		CommandSender.appendPrefAndLog(shared, "proximaPropaganda", 20, text, "");

		// The threshold is "proximaPropaganda", which falls back to "periodo_ads" and then to 20.
		// With nothing stored, the first call compares 0 against 20 and takes the final branch.
		if (shared.getInt("propagandaContador", 0) > shared.getInt(
				"proximaPropaganda", shared.getInt("periodo_ads", 20))) {
			StringBuilder text2 = new StringBuilder();
			CommandSender.appendPref(shared, "propagandaContador", 0, text2, "  ");
			CommandSender.appendPrefAndLog(shared, "proximaPropaganda", 20, text2, "Antes");

			StringBuilder text3 = CommandSender.updatePrefsAndStartLog(shared, "propagandaContador", 0, 1,
					editor, "proximaPropaganda");
			CommandSender.appendPref(shared, "propagandaContador", 0, text3, "  ");
			CommandSender.appendPrefAndLog(shared, "proximaPropaganda", 20, text3, "Depois");
			return false;
		} else if (shared.getInt("propagandaContador", 0) == shared.getInt(
				"proximaPropaganda", shared.getInt("periodo_ads", 20))) {
			CommandSender.putPrefSum(shared, "periodo_ads", 20, shared.getInt("propagandaContador", 0),
					editor, "proximaPropaganda");
			CommandSender.putPrefIncrement(shared, "propagandaContador", 0, 1, editor, "propagandaContador");
			return true;
		}
		CommandSender.putPrefIncrement(shared, "propagandaContador", 0, 1, editor, "propagandaContador");
		return false;
	}

	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onDestroy() {
		// The null check covers a destroy that comes before any onResume has created the
		// connection.
		if (comunica != null) { // Finalizar a conexão
			comunica.close();
			comunica = null;
		}
		datasource.helper.close();
		// Called after the database helper is closed and before super.onDestroy.
		DiceActivity.reset();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// sensorActive stays true here, so onResume registers the listener again.
		if (sensorActive) {
			mSensorManager.unregisterListener(this);
			// Releases the tilt keys so none stays held on the host while the activity is paused.
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		if (!tiltCommandX.equals("")) {
			CommandSender.releasePrimary(CommandSender.buildAction("b"), tiltCommandX, comunica);
			tiltCommandX = "";
		}
		if (!tiltCommandY.equals("")) {
			CommandSender.releaseSecondary(CommandSender.buildAction("b"), tiltCommandY, comunica);
			tiltCommandY = "";
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// A connection is created only when none exists. onPause does not close it, so resuming
		// after a pause reuses the same Comunica. If no address or port was saved, both fall back
		// to "".
		if (comunica == null) {
			SharedPreferences shared = getSharedPreferences("IDEndereco",	MODE_PRIVATE);
			String ip = shared.getString("PrefEndereco", "");
			String porta = shared.getString("PrefPorta", "");
			comunica = new Comunica(ip, porta);
			// Comunica runs as a Runnable on a new thread named "envio".
			new Thread(comunica, "envio").start();
		}
	
		if (sensorActive) {
			mSensorManager.registerListener(this,
					mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}	
	
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Only calls super. The connection and database stay open while the activity is stopped, until
	 * onDestroy.
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

}
