/*
 * Shows a racing-style gamepad screen whose buttons and accelerometer tilt send key press and
 * release commands to a PC through a Comunica connection, using CommandSender helpers. onCreate
 * loads 26 key bindings into commandCodes and iconesString and then attaches a touch listener to
 * each button image, passing each one this activity, the Vibrator and a vibration pattern.
 * onResume opens the connection on a background thread. While ligado is true, accelerometer events
 * update the tilt image and go to sendTiltX and sendTiltY, which use ultimox and ultimoy to
 * release the held key before pressing a new one. onPause and switching the sensor off release any
 * tilt key still held.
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
import app.remote.listeners.CorridaJoystickTouchListener2;
import app.remote.listeners.JoystickCorridaTouchListener;
import app.remote.listeners.JoystickCorridaPressTouchListener;
import app.remote.listeners.JoystickCorrida2TouchListener;
import app.remote.listeners.JoystickCorrida2Button5TouchListener;
import app.remote.listeners.JoystickCorridaTouchListener2;
import app.remote.listeners.RacingJoystickTouchListener;
import app.remote.listeners.AltRacingJoystickTouchListener;
import app.remote.listeners.JoystickCorridaTouchListener3;
import app.remote.listeners.JoystickCorridaTouchListener4;
import app.remote.listeners.CorridaTouchListener;
import app.remote.listeners.CorridaButton12TouchListener;
import app.remote.listeners.CorridaPButtonTouchListener;
import app.remote.listeners.CorridaSButtonTouchListener;
import app.remote.listeners.JoystickCorrida2Touch;
import app.commands.CommandSender;

import java.util.List;

/**
 * Implements SensorEventListener so the activity itself can be registered with and unregistered
 * from the accelerometer.
 */
public class JoystickCorrida2 extends Activity implements SensorEventListener {

	public ImageView botaoCima, botaoBaixo, botaoEsquerda, botaoDireita;
	public ImageView botaoA, botaoB, botaoC, botaoD, botaoE, botaoF, inclinacao,
			botaoG, botaoH, botaoI, botaoJ;
	public ImageView botaoFogo;
	public ImageView stick;
	public SensorManager sensorManager;
	/**
	 * There is one slot per binding, filled by loadCommands in index order; the tilt code reads
	 * only slots 0 to 3.
	 */
	public String [] commandCodes = new String [26];
	public String [] iconesString = new String [26];
	/**
	 * ultimoa and ultimob hold the keys pressed by updateCommands, and ultimox and ultimoy hold
	 * the keys pressed by the tilt code; "" means no key is held in that slot.
	 */
	public String ultimoa = "", ultimob = "", ultimoy = "", ultimox = "";
	public float sensorX;
	public float sensorY;
	/**
	 * ligado is true only while the accelerometer listener is registered, and onPause and onResume
	 * use it to undo and redo that registration.
	 */
	public boolean ligado = false, started = false;
	/**
	 * Created in onResume only when null, and closed and set back to null in onDestroy, so a pause
	 * followed by a resume keeps the same connection.
	 */
	public Comunica connection;
	public List<Remote> keyBindings2;
	public KeyBindingDao datasource;

	public int touchX;
	public int touchY;
	public int lastTouchX;
	public int lastTouchY;
	public float stickStartX;
	public float stickStartY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommandSender.setupWindow(this, 1, 1024, 1024, R.layout.joystick_corrida2);

		// Escondo a barra de notificacao para ganahr um maior espaco para exibir os
		// botoes do comselho
		int sdkVersion = Build.VERSION.SDK_INT;

		started = true;

		sensorManager = (SensorManager) JoystickCorrida2.this
				.getSystemService(Context.SENSOR_SERVICE);

		datasource = new KeyBindingDao(this);
		// The data source is opened before getAll reads from it, and onDestroy closes its helper.
		datasource.open();

		// The bindings must be loaded before the touch listeners are attached below, since those
		// may read commandCodes.
		keyBindings2 = datasource.getAll();
		loadCommands();

		botaoCima = (ImageView) findViewById(R.id.corrida2_cima);
		botaoBaixo = (ImageView) findViewById(R.id.corrida2_baixo);
		botaoEsquerda = (ImageView) findViewById(R.id.corrida2_esquerda);
		botaoDireita = (ImageView) findViewById(R.id.corrida2_direita);
		botaoA = (ImageView) findViewById(R.id.corrida2_botao_a);
		botaoJ = (ImageView) findViewById(R.id.corrida2_botao_j);
		botaoE = (ImageView) findViewById(R.id.corrida2_botao_e);
		botaoF = (ImageView) findViewById(R.id.corrida2_botao_f);
		botaoG = (ImageView) findViewById(R.id.corrida2_botao_sensor);
		botaoH = (ImageView) findViewById(R.id.corrida2_botao_h);
		botaoI = (ImageView) findViewById(R.id.corrida2_botao_i);
		inclinacao = (ImageView) findViewById(R.id.corrida2_inclinacao);
		botaoD = (ImageView) findViewById(R.id.corrida2_botao_d);
		botaoC = (ImageView) findViewById(R.id.corrida2_botao_c);
		botaoB = (ImageView) findViewById(R.id.corrida2_botao_b);
		stick = (ImageView) findViewById(R.id.corrida2_imagem_extra);

		botaoFogo = (ImageView) findViewById(R.id.corrida2_direcional);

		SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		// A stored value that is not numeric makes parseLong throw NumberFormatException and stops
		// onCreate.
		long vibrar = Long.parseLong(settings.getString("vibrar_joystick", "0"));
		// Vibrator patterns alternate between wait and buzz times in milliseconds, starting with a
		// wait. With vibrar = 40 this gives no delay, a 40 ms buzz, a 25 ms pause, another 40 ms
		// buzz and a 25 ms pause; with the default 0 nothing is felt.
		long[] pattern = { 0, vibrar, 25, vibrar, 25 };
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Every listener receives the same Vibrator instance and the same pattern array.
		botaoFogo.setOnTouchListener(new RacingJoystickTouchListener(this, v, pattern));
		botaoCima.setOnTouchListener(new AltRacingJoystickTouchListener(this, v, pattern));
		botaoBaixo.setOnTouchListener(new JoystickCorridaTouchListener3(this, v, pattern));
		botaoEsquerda.setOnTouchListener(new JoystickCorridaTouchListener4(this, v, pattern));
		botaoDireita.setOnTouchListener(new CorridaTouchListener(this, v, pattern));
		botaoA.setOnTouchListener(new CorridaButton12TouchListener(this, v, pattern));
		botaoJ.setOnTouchListener(new CorridaPButtonTouchListener(this, v, pattern));
		botaoD.setOnTouchListener(new CorridaSButtonTouchListener(this, v, pattern));
		botaoB.setOnTouchListener(new JoystickCorrida2Touch(this, v, pattern));
		botaoC.setOnTouchListener(new CorridaJoystickTouchListener2(this, v, pattern));
		botaoE.setOnTouchListener(new JoystickCorridaTouchListener(this, v, pattern));
		botaoF.setOnTouchListener(new JoystickCorridaPressTouchListener(this, v, pattern));
		botaoG.setOnTouchListener(new JoystickCorrida2TouchListener(this, v, pattern));
		botaoH.setOnTouchListener(new JoystickCorrida2Button5TouchListener(this, v, pattern));
		botaoI.setOnTouchListener(new JoystickCorridaTouchListener2(this, v, pattern));

		// shouldShowAd updates its counters on every call, so each time this screen is created it
		// counts once, even when no ad results.
		if (shouldShowAd()) {
			DiceActivity.rollDice();
			int dado = DiceActivity.value;
		}
	}

	/**
	 * Required by SensorEventListener; accuracy changes do not affect how tilt is read.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onDestroy() {
		// Nulling the field after close keeps onDestroy from closing the same connection twice.
		if (connection != null) {
			connection.close();
			connection = null;
		}
		if (datasource != null) {
			datasource.helper.close();
		}
		DiceActivity.reset();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// ligado is left true on purpose, so that onResume registers the sensor again. The held
		// tilt keys are released because the listener stops receiving events while paused.
		if (ligado) {
			sensorManager.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		if (!ultimox.equals("")) {
			CommandSender.releaseX(CommandSender.prefix("b"), ultimox, connection);
			ultimox = "";
		}
		if (!ultimoy.equals("")) {
			CommandSender.releaseY(CommandSender.prefix("b"), ultimoy, connection);
			ultimoy = "";
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The address and port come from the "IDEndereco" preferences and default to "". The
		// connection runs on its own thread named "envio", so network work stays off the UI
		// thread.
		if (connection == null) {
			SharedPreferences preferencias = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			connection = new Comunica(preferencias.getString("PrefEndereco", ""),
					preferencias.getString("PrefPorta", ""));
			Thread thread = new Thread(connection, "envio");
			thread.start();
		}

		// This restores the registration that onPause removed whenever the player had the sensor
		// switched on.
		if (ligado) {
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			sensorX = event.values[0];
			sensorY = event.values[1];

			// These branches choose only the image, in 0.5-wide bands on each side. For example, y
			// = 1.7 shows inclinacao_frente_1, y = -2.2 shows inclinacao_tras_2, and any value
			// strictly between -1 and 1 falls through to inclinacao_repouso.
			if (sensorY >= 1 && sensorY <= 1.5) {
				inclinacao.setImageResource(R.drawable.inclinacao_leve);
			} else if (sensorY > 1.5 && sensorY <= 2) {
				inclinacao.setImageResource(R.drawable.inclinacao_frente_1);
			} else if (sensorY > 2 && sensorY <= 2.5) {
				inclinacao.setImageResource(R.drawable.inclinacao_frente_2);
			} else if (sensorY > 2.5) {
				inclinacao.setImageResource(R.drawable.inclinacao_frente_3);
			} else if (sensorY <= -1 && sensorY >= -1.5) {
				inclinacao.setImageResource(R.drawable.inclinacao_leve);
			} else if (sensorY < -1.5 && sensorY >= -2) {
				inclinacao.setImageResource(R.drawable.inclinacao_tras_1);
			} else if (sensorY < -2 && sensorY >= -2.5) {
				inclinacao.setImageResource(R.drawable.inclinacao_tras_2);
			} else if (sensorY < -2.5) {
				inclinacao.setImageResource(R.drawable.inclinacao_tras_3);
			} else {
				inclinacao.setImageResource(R.drawable.inclinacao_repouso);
			}

			// Keys use a wider dead zone than the image: a tilt of 1.7 already changes the
			// picture, but a key is only pressed at 2 or more.
			sendTiltX(sensorX);
			sendTiltY(sensorY);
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

	/**
	 * Holds at most one key for the X tilt: commandCodes[0] at 2 or more, commandCodes[1] at -2 or less,
	 * nothing in between. ultimox is the key now held, with "" meaning none. Returning when the
	 * same key is already held stops a repeated press on every sensor event, and the old key is
	 * released before the new one is pressed.
	 */
	public void sendTiltX(float sensorX) {

//VERIFICA SE O VALOR DO SENSOR PASSA DE 2 E INFORMA O CODIGO DO COMANDO

		if (sensorX >= 2) {
			
			if (ultimox.equals(commandCodes[0])) {
				return;
			}
			// Example: if the tilt swings from -3 to 2.5, ultimox holds commandCodes[1], which is
			// released first; then commandCodes[0] is pressed and becomes the held key.
			if (!ultimox.equals("")) {
				CommandSender.releaseX(CommandSender.prefix("b"), ultimox, connection);
			}
			CommandSender.sendX(CommandSender.prefix("a"), commandCodes[0], connection);
			ultimox = commandCodes[0];
		} else if (sensorX <= -2) {
			if (ultimox.equals(commandCodes[1])) {
				return;
			}
			if (!ultimox.equals("")) {
				CommandSender.releaseX(CommandSender.prefix("b"), ultimox, connection);
			}
			CommandSender.sendX(CommandSender.prefix("a"), commandCodes[1], connection);
			ultimox = commandCodes[1];
		} else {
			// Back inside the dead zone, from -2 to 2 exclusive, the held key is released and
			// nothing new is pressed.
			if (!ultimox.equals("")) {
				CommandSender.releaseX(CommandSender.prefix("b"), ultimox, connection);
				ultimox = "";
			}
			
		}
	}
	
	/**
	 * Same rule as sendTiltX for Y, with the mapping reversed: 2 or more presses commandCodes[3] and -2
	 * or less presses commandCodes[2]. ultimoy is the held key, "" meaning none.
	 */
	public void sendTiltY(float sensorY) {

//VERIFICA SE O VALOR DO SENSOR PASSA DE 2 E INFORMA O CODIGO DO COMANDO
		
			if (sensorY >= 2) {
				
				if (ultimoy.equals(commandCodes[3])) {
					return;
				}
				// Releasing before pressing means at most one Y key is ever down, even when the
				// tilt passes straight from one extreme to the other between two events.
				if (!ultimoy.equals("")) {
					CommandSender.releaseY(CommandSender.prefix("b"), ultimoy, connection);

				}
			
				CommandSender.sendY(CommandSender.prefix("a"), commandCodes[3], connection);
				
				ultimoy = commandCodes[3];
			} else if (sensorY <= -2) {
				if (ultimoy.equals(commandCodes[2])) {
					return;
				}
				if (!ultimoy.equals("")) {
					CommandSender.releaseY(CommandSender.prefix("b"), ultimoy, connection);
				}
				CommandSender.sendY(CommandSender.prefix("a"), commandCodes[2], connection);
				ultimoy = commandCodes[2];
			} else {
				if (!ultimoy.equals("")) {
					CommandSender.releaseY(CommandSender.prefix("b"), ultimoy, connection);
					ultimoy = "";
				}
				
			}
		
	}

	/**
	 * Keeps a pair of keys in step with teclaA, which is sent through sendX, and teclaB, which is
	 * sent through sendY. A key already held by the other slot is never pressed twice. Example:
	 * with ultimoa = "W" and ultimob = "D", calling ("A", "D") releases W, presses A and leaves D
	 * held.
	 */
	public void updateCommands(String teclaA, String teclaB) {
		if (!teclaA.equals(ultimoa)) {
			// If the new A key is already held as the B key, the old A key is released but nothing
			// new is pressed, so ultimoa becomes "".
			if (teclaA.equals(ultimob)) {
				if (!ultimoa.equals("")) {
					CommandSender.releaseX(CommandSender.prefix("b"), ultimoa, connection);
					ultimoa = "";
				}
			} else {
				// The old A key is kept down when it becomes the new B key, because the B branch
				// below will then own it.
				if (!ultimoa.equals("") && !ultimoa.equals(teclaB)) {
					CommandSender.releaseX(CommandSender.prefix("b"), ultimoa, connection);
				}
				CommandSender.sendX("a", teclaA, connection);
				ultimoa = teclaA;
			}
		}
		if (!teclaB.equals(ultimob)) {
			// An empty teclaB releases the B key; a teclaB equal to the A key just handled is left
			// as it is, without pressing it again.
			if (teclaB.equals(ultimoa) || teclaB.equals("")) {
				if (teclaB.equals("") && !ultimob.equals("")) {
					CommandSender.releaseY(CommandSender.prefix("b"), ultimob, connection);
					ultimob = "";
				}
			} else {
				if (!ultimob.equals("")) {
					CommandSender.releaseY(CommandSender.prefix("b"), ultimob, connection);
				}
				CommandSender.sendY("a", teclaB, connection);
				ultimob = teclaB;
			}
		}
	}

	// Conta as aberturas da tela e indica quando a propaganda deve ser exibida
	public boolean shouldShowAd() {
		// Counts how often this screen is opened, in the "maxRemote" preferences, using the
		// counter propagandaContador and the threshold proximaPropaganda. The threshold falls back
		// to periodo_ads, which falls back to 20.
		SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		StringBuilder s = CommandSender.newLog(settings, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendValue(settings, "propagandaContador", 0, s, "  ");
		CommandSender.appendLastValue(settings, "proximaPropaganda", 20, s, "");

		// Only the exact-equality branch returns true. With nothing stored, the counter 0 is
		// compared with 20, so the last branch runs and returns false.
		if (settings.getInt("propagandaContador", 0)
				> settings.getInt("proximaPropaganda", settings.getInt("periodo_ads", 20))) {

			StringBuilder s2 = new StringBuilder();
			CommandSender.appendValue(settings, "propagandaContador", 0, s2, "  ");
			CommandSender.appendLastValue(settings, "proximaPropaganda", 20, s2, "Antes");

			StringBuilder s3 = CommandSender.storeAndLog(settings, "propagandaContador", 0, 1, editor,
					"proximaPropaganda");
			CommandSender.appendValue(settings, "propagandaContador", 0, s3, "  ");
			CommandSender.appendLastValue(settings, "proximaPropaganda", 20, s3, "Depois");
			return false;
		} else if (settings.getInt("propagandaContador", 0)
				== settings.getInt("proximaPropaganda", settings.getInt("periodo_ads", 20))) {
			CommandSender.storeSum(settings, "periodo_ads", 20, settings.getInt("propagandaContador", 0),
					editor, "proximaPropaganda");
			CommandSender.storeCount(settings, "propagandaContador", 0, 1, editor, "propagandaContador");
			return true;
		} else {
			CommandSender.storeCount(settings, "propagandaContador", 0, 1, editor, "propagandaContador");
			return false;
		}

	}

	
	/**
	 * Needs at least 26 bindings from the data source, or get throws IndexOutOfBoundsException. It
	 * must run before any listener reads commandCodes or iconesString.
	 */
	public void loadCommands() {
		for (int i = 0; i < 26; i++) {
			keyBindings2.get(i);
			// Slot i takes the icon and sequence from the i-th binding in the order getAll
			// returned them, so both arrays share the same index.
			iconesString[i] = keyBindings2.get(i).icon;
			commandCodes[i] = keyBindings2.get(i).sequence;
		}
	}

	public void toggleSensor() {
		// Switching off unregisters the sensor first, so no further event can press a key after
		// releaseTiltKeys clears the held ones.
		if (ligado) {
			Toast.makeText(JoystickCorrida2.this, R.string.acelerometro_desligado, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			
			
			botaoG.setImageResource(R.drawable.sensor_desligado);
			inclinacao.setImageResource(R.drawable.inclinacao_repouso);
			
			releaseTiltKeys();
			
			ligado = false;
		} else {
			if (ligado) {
				return;
			} else {
				Toast.makeText(JoystickCorrida2.this, R.string.acelerometro_ligado, Toast.LENGTH_SHORT).show();
				// Registers the accelerometer at SENSOR_DELAY_NORMAL, the same rate onResume uses,
				// so the feel is the same after a pause.
				sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_NORMAL);
				botaoG.setImageResource(R.drawable.sensor_ligado);
		
				ligado = true;
			}

		}
	}

}
