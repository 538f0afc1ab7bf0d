/*
 * Shows a joystick-style remote screen: onCreate loads 26 key bindings from KeyBindingDao into
 * commandCodes and nomes, looks up the image buttons and gives each a touch listener that holds
 * this activity, the vibrator and a vibration pattern. Keys are pressed and released through
 * CommandSender over the Comunica connection in busca, which onResume opens on its own thread and
 * onDestroy closes. When tilt is switched on with toggleSensor, accelerometer events update the
 * tilt indicator image and hold keys through FUNC_F and FUNC_E. The *_last fields are the shared
 * state that remembers which key each channel holds, so a key is released before another is sent
 * and no press repeats.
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

import app.remote.listeners.N64JoystickTouchListener;
import app.remote.listeners.VibratingJoystickN64Touch;
import app.remote.listeners.JoystickN64Touch;
import app.remote.listeners.JoystickN64TouchListenerS7;
import app.remote.listeners.JoystickN64TouchListenerT6;
import app.remote.listeners.N64JoystickTouchListener2;
import app.remote.listeners.JoystickN64TouchListener;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.ads.DiceActivity;
import app.remote.listeners.JoystickN64TouchListener6;
import app.remote.listeners.JoystickN64TouchListener7;
import app.remote.listeners.JoystickN64TouchListener8;
import app.commands.CommandSender;

import java.util.List;

public class JoystickN64 extends Activity implements SensorEventListener
{
	/**
	 * Sequence of each binding, filled by loadKeys in list order; FUNC_F reads indices 0 and 1 and
	 * FUNC_E reads indices 2 and 3.
	 */
	public String[] commandCodes = new String[26];
	/**
	 * Icon of each binding, at the same index as its sequence in commandCodes.
	 */
	public String[] nomes = new String[26];
	public Comunica busca;
	public KeyBindingDao adapter;
	public List<Remote> testeLista;
	public ImageView cloud,
			buttonC,
			buttonD,
			leftTurn,
			rightTurn,
			UpLever,
			DownLever,
			aButton,
			bButton,
			buttonTopImage,
			button_start,
			stickImage;//campo Imagens Botoes
	public int	touchX,
 touchY,
 lastTouchX,
 lastTouchY;
	/**
	 * KeyC_last and KeyD_last hold the primary and secondary keys set by updateKeys, and KeyF_last
	 * and KeyE_last hold the ones set by tilt; an empty string means no key is held, which is why
	 * they must start as "".
	 */
	public String 	KeyC_last = "",
					KeyD_last = "",
					KeyE_last = "",
					KeyF_last = ""; //Necessarios para funcao
	public float stickStartX = 0,
				  stickStartY = 0;
	public SensorManager sm; //campo SensorManager
	public float x, y ;
	/**
	 * tracking is true while this activity is registered for accelerometer events; toggleSensor
	 * flips it and onPause and onResume read it.
	 */
	public boolean tracking = false, initialized = false;
	@Override
	public void onSensorChanged(SensorEvent e)
	{ //MetodoOnSensorChanged

		// Only y picks the indicator image, in bands of 0.5 on each side: y = 1.7 falls in (1.5,
		// 2] and shows tilt_indicator1, y = -2.2 shows tilt_indicator5, and any y between -1 and 1
		// shows tilt_indicator0.
		if (e.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{
			x = e.values[0];
			y = e.values[1];
			if (y>=1 && y<=1.5)
			{
				cloud.setImageResource(R.drawable.tilt_indicator);

			}
			else if (y>1.5 && y<=2)
			{
				cloud.setImageResource(R.drawable.tilt_indicator1);
			}
			else if (y>2 && y<=2.5)
			{
				cloud.setImageResource(R.drawable.tilt_indicator2);
			}
			else if (y>2.5)
			{
				cloud.setImageResource(R.drawable.tilt_indicator3);
			}
			//Inferior

			else if (y<=-1 && y>=-1.5)
			{
				cloud.setImageResource(R.drawable.tilt_indicator);
			}
			else if (y<-1.5 && y>=-2)
			{
				cloud.setImageResource(R.drawable.tilt_indicator4);
			}
			else if (y<-2 && y>=-2.5)
			{
				cloud.setImageResource(R.drawable.tilt_indicator5);
			}
			else if (y<-2.5)
			{
				cloud.setImageResource(R.drawable.tilt_indicator6);
			}
			else
			{
				cloud.setImageResource(R.drawable.tilt_indicator0);
			}
			// The key thresholds are ±2, not the image bands, so y = 1.7 shows an indicator but
			// holds no key.
			FUNC_F(x); //Sequencia se tilt controla roll
			FUNC_E(y);

		}


	}

	@Override
	public void onAccuracyChanged(Sensor s, int i)
	{


	}

	@Override
	public void onDestroy()
	{ // Finaliza Conexao
		// busca is set to null after closing so the null check in onResume would build a new
		// connection.
		if (busca != null)
		{
			busca.close();
			busca = null;
		}
		if (adapter != null)
		{
			// Closes the database helper that adapter.open() used in onCreate.
			adapter.helper.close();
		}
		DiceActivity.reset();
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Releasing the held tilt keys on pause keeps a key from staying down while the screen is
		// hidden; tracking stays true so onResume registers the listener again.
		if (tracking)
		{
			sm.unregisterListener(this);
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// Each key is released on the same channel FUNC_F or FUNC_E pressed it on, then cleared so
		// later tilt events start fresh.
		if (!KeyF_last.equals("")) {
			CommandSender.releasePrimary(CommandSender.action("b"), KeyF_last, busca);
			KeyF_last = "";
		}
		if (!KeyE_last.equals("")) {
			CommandSender.releaseSecondary(CommandSender.action("b"), KeyE_last, busca);
			KeyE_last = "";
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// A connection is made only when none exists; address and port come from the "IDEndereco"
		// preferences, empty when unset, and the Comunica runs on a thread named "envio".
		if (busca == null)
		{
			SharedPreferences configs = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			busca = new Comunica(configs.getString("PrefEndereco", ""), configs.getString("PrefPorta", ""));
			new Thread(busca, "envio").start();
		}
		// Restores tilt control that was on before the pause.
		if (tracking)
			sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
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

	// MainOnCreate
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CommandSender.setupWindow(this, 1, 1024, 1024, R.layout.joystick_n64);
		int nivelApi = Build.VERSION.SDK_INT;
		initialized = true;
		sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		adapter = new KeyBindingDao(this); //Banco de dados
		adapter.open();
		// loadKeys reads indices 0 to 25, so this list needs at least 26 entries or List.get
		// throws IndexOutOfBoundsException.
		testeLista = adapter.getAll();
		loadKeys();
		stickImage = (ImageView)findViewById(R.id.stick);

		buttonC = (ImageView)findViewById(R.id.buttonC);
		buttonD = (ImageView)findViewById(R.id.buttonD);
		UpLever = (ImageView)findViewById(R.id.buttonUp);
		leftTurn = (ImageView)findViewById(R.id.buttonLeft);
		rightTurn = (ImageView)findViewById(R.id.buttonRight);
		DownLever = (ImageView)findViewById(R.id.buttonDown);
		aButton = (ImageView)findViewById(R.id.buttonA);
		bButton = (ImageView)findViewById(R.id.buttonB);
		cloud = (ImageView)findViewById(R.id.cloud);
		buttonTopImage = (ImageView)findViewById(R.id.button_top);
		button_start = (ImageView)findViewById(R.id.button_start);
		//Preferencias
		SharedPreferences PreferenciasVibrar = this.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		// Vibrator patterns alternate off and on times in milliseconds: with "vibrar_joystick" =
		// "40" this is wait 0, buzz 40, pause 25, buzz 40, pause 25; a non-numeric value makes
		// Long.parseLong throw NumberFormatException.
		long [] padrao = {0l, Long.parseLong(PreferenciasVibrar.getString("vibrar_joystick","0")),25l, Long.parseLong(PreferenciasVibrar.getString("vibrar_joystick","0")),25l};
		Vibrator vib = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		//Listener
		button_start.setOnTouchListener(new JoystickN64TouchListener7(this, vib, padrao));
		stickImage.setOnTouchListener(new JoystickN64TouchListener8(this, vib, padrao));
		buttonC.setOnTouchListener(new N64JoystickTouchListener(this, vib, padrao));
		buttonD.setOnTouchListener(new VibratingJoystickN64Touch(this, vib, padrao));
		UpLever.setOnTouchListener(new JoystickN64Touch(this, vib, padrao));
		leftTurn.setOnTouchListener(new JoystickN64TouchListenerS7(this, vib, padrao));
		rightTurn.setOnTouchListener(new JoystickN64TouchListenerT6(this, vib, padrao));
		DownLever.setOnTouchListener(new N64JoystickTouchListener2(this, vib, padrao));
		aButton.setOnTouchListener(new JoystickN64TouchListener(this, vib, padrao));
		bButton.setOnTouchListener(new JoystickN64TouchListener6(this, vib, padrao));

		//Sistema de Propaganda
		if (showAdIfDue())
		{
			DiceActivity.rollDice();
			int i = DiceActivity.value;
		}

	}

	public void loadKeys()
	{
		for (int i = 0; i < 26; i++)
		{
			testeLista.get(i);
			nomes[i] = testeLista.get(i).icon;
			commandCodes[i] = testeLista.get(i).sequence;
		}
	}
	public void updateKeys(String pressed, String pressedRight)
	{
		// The else on the next branch belongs to the inner if. When pressed differs from both held
		// keys, the old primary is released unless it is empty or equals pressedRight, then
		// pressed is sent; e.g. KeyC_last "W", KeyD_last "", pressed "A" releases W, sends A. When
		// pressed equals KeyD_last the primary is released and cleared; when it equals KeyC_last
		// nothing happens.
		if (!pressed.equals(KeyC_last))
		if (!pressed.equals(KeyD_last))
		{if (KeyC_last.equals("") || KeyC_last.equals(pressedRight)) {}

		else CommandSender.releasePrimary(CommandSender.action("b"), KeyC_last, busca);
		CommandSender.sendPrimary("a", pressed, busca);
		KeyC_last = pressed;}
		else if (!KeyC_last.equals("")){CommandSender.releasePrimary(CommandSender.action("b"), KeyC_last, busca);
			KeyC_last = "";

		}

		// A new non-empty secondary key that is not the held primary replaces KeyD_last, releasing
		// the old one first; an empty pressedRight releases whatever is held, e.g. KeyD_last "S"
		// and pressedRight "" release S; a pressedRight equal to KeyC_last changes nothing.
		if (!pressedRight.equals(KeyD_last))
		if (!pressedRight.equals(KeyC_last) && (!pressedRight.equals(""))){


		if (KeyD_last.equals("")) {}

		else CommandSender.releaseSecondary(CommandSender.action("b"), KeyD_last, busca);

		CommandSender.sendSecondary("a", pressedRight, busca);
		KeyD_last = pressedRight;}
		else if (pressedRight.equals("") && !KeyD_last.equals("")){
			CommandSender.releaseSecondary(CommandSender.action("b"), KeyD_last, busca);
			KeyD_last = "";
		}

	}
	/**
	 * X tilt drives the primary channel: x >= 2 holds commandCodes[0], x <= -2 holds commandCodes[1], and
	 * anything between releases. A key is sent only when it changes, so repeated sensor events at
	 * the same tilt send nothing.
	 */
	public void FUNC_F(float tilt)
	{
		if (tilt >=2)
		{
			if (!KeyF_last.equals(commandCodes[0]))
			{
			// Releasing before sending keeps at most one tilt key held on the primary channel: x
			// going from 2.4 to -3 releases commandCodes[0] and then sends commandCodes[1].
			if (!KeyF_last.equals(""))
				CommandSender.releasePrimary(CommandSender.action("b"), KeyF_last, busca);

		CommandSender.sendPrimary(CommandSender.action("a"), commandCodes[0], busca);
		KeyF_last = commandCodes[0];}

		}
		else if (tilt <= -2)
		{
			if (!KeyF_last.equals(commandCodes[1]))
			{
			if (!KeyF_last.equals(""))
				CommandSender.releasePrimary(CommandSender.action("b"), KeyF_last, busca);
			CommandSender.sendPrimary(CommandSender.action("a"), commandCodes[1], busca);
			KeyF_last = commandCodes[1];}
		}
		else if (!KeyF_last.equals(""))
		{
			CommandSender.releasePrimary(CommandSender.action("b"), KeyF_last, busca);
			KeyF_last = "";
		}

	}
	/**
	 * Y tilt drives the secondary channel with the opposite index order: y >= 2 holds commandCodes[3],
	 * y <= -2 holds commandCodes[2].
	 */
	public void FUNC_E(float tilt)
	{
		// Same flow as FUNC_F: y = 2.3 holds commandCodes[3], a later y = -2.1 releases it and
		// holds commandCodes[2], and y = 0.5 releases that key and clears KeyE_last.
		if (tilt >=2)
		{
			if (!KeyE_last.equals(commandCodes[3]))
			{
			if (!KeyE_last.equals(""))
				CommandSender.releaseSecondary(CommandSender.action("b"), KeyE_last, busca);

		CommandSender.sendSecondary(CommandSender.action("a"), commandCodes[3], busca);
		KeyE_last = commandCodes[3];}

		}
		else if (tilt <= -2)
		{
			if (!KeyE_last.equals(commandCodes[2]))
			{
			if (!KeyE_last.equals(""))
				CommandSender.releaseSecondary(CommandSender.action("b"), KeyE_last, busca);
			CommandSender.sendSecondary(CommandSender.action("a"), commandCodes[2], busca);
			KeyE_last = commandCodes[2];}
		}
		else if (!KeyE_last.equals(""))
		{
			CommandSender.releaseSecondary(CommandSender.action("b"), KeyE_last, busca);
			KeyE_last = "";
		}

	}

	public void toggleSensor()
	{
		// Both branches read the old value of tracking, which is flipped only at the end. Turning
		// tilt off also resets both images and releases held tilt keys; turning it on registers at
		// SENSOR_DELAY_NORMAL and marks DownLever with buttondown2.
		if (tracking)
		{
			Toast.makeText(this, R.string.gyrodisable, Toast.LENGTH_SHORT).show();
			sm.unregisterListener(this);
			DownLever.setImageResource(R.drawable.buttondown);
			cloud.setImageResource(R.drawable.tilt_indicator0);
			releaseTiltKeys();

		}
		else if (!tracking)
		{
			Toast.makeText(this, R.string.gyroenabled, Toast.LENGTH_SHORT).show();
			sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
			DownLever.setImageResource(R.drawable.buttondown2);

		}

		tracking = !tracking;
	}
	public boolean showAdIfDue()
	{
		SharedPreferences p =  this.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		SharedPreferences.Editor editorRecord = p.edit();

		// The period defaults to 20, the next ad point defaults to the period and the counter to
		// 0, so with no stored values the first openings compare 0 with 20.
		int periodoAnuncio = p.getInt("periodo_ads", 20); //Periodo de anuncios
		int proximoAnuncio = p.getInt("proximaPropaganda", periodoAnuncio);
		int contadorAnuncio = p.getInt("propagandaContador", 0);
		StringBuilder e = CommandSender.startPrefLog(p, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendPref(p, "propagandaContador", 0, e, "  ");
		CommandSender.appendLabeledPref(p, "proximaPropaganda", 20, e, "");
		// With proximaPropaganda 20: counter 5 takes the last branch and returns false, counter 20
		// equals it and returns true, and counter 25 takes this branch and returns false.
		if (contadorAnuncio > proximoAnuncio) // Contador é maior que o numero de aberturas suficientes?
		{
			StringBuilder antes = new StringBuilder();
			CommandSender.appendPref(p, "propagandaContador", 0, antes, "  ");
			CommandSender.appendLabeledPref(p, "proximaPropaganda", 20, antes, "Antes");
			StringBuilder depois = CommandSender.storeIncrementAndLog(p, "propagandaContador", 0, 1, editorRecord, "proximaPropaganda");
			CommandSender.appendPref(p, "propagandaContador", 0, depois, "  ");
			CommandSender.appendLabeledPref(p, "proximaPropaganda", 20, depois, "Depois");
			return false;
		}
		else if (contadorAnuncio == proximoAnuncio)
		{
			CommandSender.storeSum(p, "periodo_ads", 20, contadorAnuncio, editorRecord, "proximaPropaganda");
			CommandSender.storeIncrement(p, "propagandaContador", 0, 1, editorRecord, "propagandaContador");		//contadorAnuncio == proximoAnuncio: exibir anuncio
			return true;
		}
		else
		{
			CommandSender.storeIncrement(p, "propagandaContador", 0, 1, editorRecord, "propagandaContador");
			return false;
		}
	}

}
