/*
 * Runs a remote-control screen that turns on-screen button touches and phone tilt into key press
 * and release commands for a remote host. onCreate loads 26 stored bindings into values and
 * keyCodes, gives each button image its own touch listener sharing one vibration pattern, and
 * advances an ad counter. onResume opens the Comunica connection on its own thread. While tilt
 * sensing is on, onSensorChanged feeds accelerometer readings to tiltX and tiltY, which send a
 * bound key when a threshold is crossed and release it when the phone returns to rest; the lastC*
 * fields hold the key currently down on each channel, so each press is paired with a release.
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
import app.remote.listeners.JoystickTiroTouch;
import app.remote.listeners.JoystickTiroTouchListener;
import app.remote.listeners.TiroButtonTouchListener;
import app.remote.listeners.TiroPressTouchListener;
import app.remote.listeners.JoystickTiroTouchListener2;
import app.remote.listeners.JoystickTiroTouchListener3;
import app.remote.listeners.TiroJoystickListener;
import app.commands.KeyBindingDao;
import app.remote.listeners.JoystickTiroButtonTouchListener;
import app.model.Remote;
import app.remote.listeners.JoystickTiroTouchListener4;
import app.ads.DiceActivity;
import app.remote.listeners.TiroButtonTouchListener2;
import app.remote.listeners.TiroButton14TouchListener;
import app.remote.listeners.JoystickTiroTouchListener5;
import app.remote.listeners.JoystickTiroButtonTouchListener2;
import app.remote.listeners.JoystickTiroTouchListener6;
import app.remote.listeners.JoystickTiroButtonTouchListener3;

import java.util.List;

/**
 * Also serves as the accelerometer listener, registered only while sending is true and the
 * activity is resumed.
 */
public class JoystickTiro extends Activity implements SensorEventListener {

    /**
     * Opened in onCreate before getAll, and its helper is closed in onDestroy.
     */
    public KeyBindingDao bd;
    /**
     * Null until the first onResume and again after onDestroy; every command helper call here
     * passes it as the channel.
     */
    public Comunica sender;
    public List<Remote> entries;
    public SensorManager sensorManager;
    /**
     * Latest raw X and Y accelerations, copied from each accelerometer event before tiltX and
     * tiltY run.
     */
    public float tiltX;
    public float tiltY;
    public ImageView buttonJ;
    public ImageView buttonK;
    public ImageView buttonL;
    public ImageView buttonM;
    public ImageView buttonN;
    public ImageView buttonO;
    public ImageView buttonP;
    public ImageView buttonQ;
    public ImageView buttonR;

    public ImageView buttonS;

    public ImageView buttonT;

    public ImageView buttonV;

    public ImageView buttonW;

    public ImageView buttonX;

    /**
     * Filled by index from the stored bindings; in this file entries 0 and 1 are the positive and
     * negative X tilt keys, 3 and 2 the positive and negative Y tilt keys.
     */
    public String[] values = new String[26];
    public String[] keyCodes = new String[26];

    /**
     * True while tilt sensing is switched on; onPause leaves it set so onResume can register the
     * listener again.
     */
    public boolean sending = false;

    /**
     * Keys currently held through sendCommandPair on the primary and secondary channels; the empty
     * string means none is held.
     */
    public String lastC = "";

    public String lastCl = "";

    /**
     * Keys currently held by Y tilt and X tilt; the empty string means released.
     */
    public String lastCY = "";

    public String lastCX = "";

    public ImageView tiltView;

    public ImageView onOff;

    /**
     * Copies icon and sequence of the first 26 bindings into keyCodes and values; the list must
     * hold at least 26 entries, otherwise get throws IndexOutOfBoundsException and onCreate stops
     * here.
     */
    public void carregaComando() {

        for (int i = 0; i < 26; i++) {
            entries.get(i);
            keyCodes[i] = entries.get(i).icon;
            values[i] = entries.get(i).sequence;
        }
        // Fim carregaComando()

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super
                .onCreate(savedInstanceState);
        // Sets the monitor_den layout, so the findViewById calls below must come after this.
        CommandSender.setupWindow(this, (100 / 100), 1024, 1024, R.layout.monitor_den);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        bd = new KeyBindingDao(this);
        bd.open();
        entries = bd.getAll();
        carregaComando();
        buttonX = (ImageView) findViewById(R.id.botao_x);
        buttonJ = (ImageView) findViewById(R.id.botao_j);
        buttonK = (ImageView) findViewById(R.id.botao_k);
        buttonL = (ImageView) findViewById(R.id.botao_l);
        buttonM = (ImageView) findViewById(R.id.botao_m);
        buttonN = (ImageView) findViewById(R.id.botao_n);
        buttonO = (ImageView) findViewById(R.id.botao_o);
        buttonS = (ImageView) findViewById(R.id.o_jt_buttonS);
        buttonT = (ImageView) findViewById(R.id.o_jt_buttonT);
        onOff = (ImageView) findViewById(R.id.o_jt_imageButtonOnOff);
        buttonV = (ImageView) findViewById(R.id.o_jt_buttonV);
        buttonW = (ImageView) findViewById(R.id.o_jt_buttonW);
        tiltView = (ImageView) findViewById(R.id.o_jr_tiltView);
        buttonR = (ImageView) findViewById(R.id.o_jt_buttonR);
        buttonQ = (ImageView) findViewById(R.id.o_jt_buttonQ);
        buttonP = (ImageView) findViewById(R.id.o_jt_buttonP);

        SharedPreferences settings = getSharedPreferences(
                "maxRemote", Context.MODE_PRIVATE);

        // Read as an Android vibration pattern: wait 0 ms, buzz for the stored vibrar_joystick
        // milliseconds, pause 25 ms, buzz again, pause 25 ms. With nothing stored the buzzes last
        // 0 ms; a non-numeric stored string makes parseLong throw NumberFormatException.
        long vibrationArray[] = {

                0,
                Long.parseLong(settings.getString(
                        "vibrar_joystick", "0")),

                (25),
                Long.parseLong(settings.getString(
                        "vibrar_joystick", "0")),

                (25)

        };

        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Each button gets its own listener instance, all sharing this activity, the vibrator and
        // the same pattern array.
        buttonX.setOnTouchListener(new TiroJoystickListener(this,
                vibrator, vibrationArray));
        buttonJ.setOnTouchListener(new JoystickTiroButtonTouchListener(this,
                vibrator, vibrationArray));
        buttonK.setOnTouchListener(new JoystickTiroTouchListener4(this,
                vibrator, vibrationArray));
        buttonL.setOnTouchListener(new TiroButtonTouchListener2(this,
                vibrator, vibrationArray));
        buttonM.setOnTouchListener(new TiroButton14TouchListener(this,
                vibrator, vibrationArray));
        buttonN.setOnTouchListener(new JoystickTiroTouchListener5(this,
                vibrator, vibrationArray));
        buttonO.setOnTouchListener(new JoystickTiroButtonTouchListener2(
                this, vibrator, vibrationArray));
        buttonR.setOnTouchListener(new JoystickTiroTouchListener6(this,
                vibrator, vibrationArray));
        buttonP.setOnTouchListener(new JoystickTiroButtonTouchListener3(
                this, vibrator, vibrationArray));
        buttonQ.setOnTouchListener(new JoystickTiroTouch(this,
                vibrator, vibrationArray));
        buttonS.setOnTouchListener(new JoystickTiroTouchListener(this,
                vibrator, vibrationArray));
        buttonT.setOnTouchListener(new TiroButtonTouchListener(this,
                vibrator, vibrationArray));
        onOff.setOnTouchListener(new TiroPressTouchListener(this,
                vibrator, vibrationArray));
        buttonV.setOnTouchListener(new JoystickTiroTouchListener2(this,
                vibrator, vibrationArray));
        buttonW.setOnTouchListener(new JoystickTiroTouchListener3(this,
                vibrator, vibrationArray));


        // When shouldShowAd reports that the counter has reached its threshold, a dice roll is
        // made in DiceActivity.
        if (shouldShowAd()) {
            DiceActivity.rollDice();
            int valor = DiceActivity.value;
        }

    }

    /**
     * Turning off unregisters the listener, sets the off and rest images and releases any
     * tilt-held key, so nothing stays pressed once readings stop; turning on registers for the
     * default accelerometer at normal delay.
     */
    public void toggleSensing() {
        if (sending == true) {
            Toast.makeText(this, R.string.sensor_disabled, Toast.LENGTH_SHORT)
                    .show();
            sensorManager.unregisterListener(this);
            sending = false;
            onOff.setImageResource(R.drawable.tr_button_off);
            tiltView.setImageResource(R.drawable.inclinacao_repouso);
            releaseTiltKeys();
        } else if (sending != true) {
            Toast.makeText(this, R.string.sensor_enabled, Toast.LENGTH_SHORT)
                    .show();
            sensorManager.registerListener(this, sensorManager
                            .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
            sending = true;
            onOff.setImageResource(R.drawable.tr_button_on);

        }
    }

    /**
     * Maps X tilt to one primary-channel key: at or above 2 it holds values[0], at or below -2
     * values[1], and in between it releases. A key is sent only when it differs from lastCX, after
     * the old one is released. Example: readings 2.3, 2.6, -2.1, 0.4 send values[0] once, then
     * release it and send values[1], then release values[1].
     */
    public void tiltX(float tX) {
        if (tX >= 2) {
            if (!lastCX.equals(values[0])) {
                if (!lastCX.equals(""))
                    CommandSender.releasePrimary(CommandSender.action("b"),
                            lastCX, this.sender);
                CommandSender.sendPrimary(CommandSender.action("a"),
                        values[0], this.sender);
                lastCX = values[0];
            }
        } else if (tX <= -2) {
            if (!lastCX.equals(values[1])) {
                if (!lastCX.equals(""))
                    CommandSender.releasePrimary(CommandSender.action("b"),
                            lastCX, sender);
                CommandSender.sendPrimary(CommandSender.action("a"),
                        values[1], this.sender);
                lastCX = values[1];
            }
        } else {
            if (!lastCX.equals("")) {
                CommandSender.releasePrimary(CommandSender.action("b"),
                        lastCX, this.sender);
                lastCX = "";
            }
        }
    }

    /**
     * Holds up to two keys at once, lastCIn on the primary channel and lastClIn on the secondary,
     * sending only what changed against lastC and lastCl. A primary key already held as secondary
     * is not sent again, and an old primary equal to the new secondary is left down rather than
     * released. Example: from the empty state, (w, d) sends w then d; a later (w, "") leaves w
     * alone and releases d.
     */
    public void sendCommandPair(String lastCIn, String lastClIn) {
        // Condicionais para envio de comandos A e B
        if (!lastCIn.equals(lastC) && !lastCIn.equals(lastCl)) {
            if (!lastC.equals(""))
                if (!lastC.equals(lastClIn))
                    CommandSender.releasePrimary(
                            CommandSender.action("b"), lastC,
                            this.sender);
            CommandSender.sendPrimary("a", lastCIn, sender);
            lastC = lastCIn;
        } else if (!lastCIn.equals(lastC)) {
            if (!lastC.equals(""))
                CommandSender.releasePrimary(CommandSender.action("b"),
                        lastC, this.sender);
            lastC = "";
        }
        // Runs after the primary step, so lastC already holds this call's primary key; a secondary
        // key equal to it is skipped rather than sent on both channels.
        if (!lastClIn.equals(lastCl)) {
            if (!lastClIn.equals(lastC) && !lastClIn.equals("")) {
                if (!lastCl.equals(""))
                    CommandSender.releaseSecondary(CommandSender.action("b"),
                            lastCl, this.sender);
                CommandSender.sendSecondary("a", lastClIn, this.sender);
                lastCl = lastClIn;
            } else if (lastClIn.equals("") && !lastCl.equals("")) {
                CommandSender.releaseSecondary(CommandSender.action("b"),
                        lastCl, sender);
                lastCl = "";
            }
        }

    }

    /**
     * Same scheme as tiltX but on the secondary channel with its own lastCY: Y at 2 or more holds
     * values[3], at -2 or less values[2]. Because X and Y keep separate state, a diagonal tilt can
     * hold one key on each channel.
     */
    public void tiltY(float tY) {
        if (tY >= 2) {
            if (!lastCY.equals(values[3])) {
                if (!lastCY.equals(""))
                    CommandSender.releaseSecondary(CommandSender.action("b"),
                            lastCY, sender);
                CommandSender.sendSecondary(CommandSender.action("a"),
                        values[3], this.sender);
                lastCY = values[3];
            }
        } else if (tY <= -2) {
            if (!lastCY.equals(values[2])) {
                if (!lastCY.equals(""))
                    CommandSender.releaseSecondary(CommandSender.action("b"),
                            lastCY, sender);
                CommandSender.sendSecondary(CommandSender.action("a"),
                        values[2], this.sender);
                lastCY = values[2];
            }
        } else {
            if (!lastCY.equals("")) {
                CommandSender.releaseSecondary(CommandSender.action("b"),
                        lastCY, this.sender);
                lastCY = "";
            }
        }
    }

    /**
     * Counts calls in the maxRemote preferences and reports whether propagandaContador equals
     * proximaPropaganda, whose fallback is periodo_ads and then 20. Only the equal branch returns
     * true. Example with nothing stored: counter 0 against threshold 20 takes the last branch,
     * which increments through putIncremented and returns false.
     */
    public boolean shouldShowAd() {

        SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);

        // Contador para popup ADs

        SharedPreferences.Editor editor = settings.edit();
        StringBuilder log = CommandSender.newPrefLog(settings, "periodo_ads", 20, "proximaPropaganda");
        CommandSender.appendPrefLog(settings, "propagandaContador", 0, log, "  ");
        CommandSender.finishPrefLog(settings, "proximaPropaganda", 20, log, "");

        // The threshold is read afresh in each comparison, so the fallback chain applies to both
        // tests.
        if (settings.getInt("propagandaContador", 0)
                > settings.getInt("proximaPropaganda", settings.getInt("periodo_ads", 20))) {
            StringBuilder logAntes = new StringBuilder();
            CommandSender.appendPrefLog(settings, "propagandaContador", 0, logAntes, "  ");
            CommandSender.finishPrefLog(settings, "proximaPropaganda", 20, logAntes, "Antes");
            StringBuilder logDepois = CommandSender.putIntAndStartLog(settings, "propagandaContador", 0, 1,
                    editor, "proximaPropaganda");
            CommandSender.appendPrefLog(settings, "propagandaContador", 0, logDepois, "  ");
            CommandSender.finishPrefLog(settings, "proximaPropaganda", 20, logDepois, "Depois");

            return false;
        } else if (settings.getInt("propagandaContador", 0)
                == settings.getInt("proximaPropaganda", settings.getInt("periodo_ads", 20))) {
            CommandSender.putRelative(settings, "periodo_ads", 20,
                    settings.getInt("propagandaContador", 0), editor, "proximaPropaganda");
            CommandSender.putIncremented(settings, "propagandaContador", 0, 1, editor, "propagandaContador");

            return true;
        } else {

            CommandSender.putIncremented(settings, "propagandaContador", 0, 1, editor, "propagandaContador");
            return false;
        }

    }

    /**
     * Accuracy changes are ignored; only the readings in onSensorChanged drive commands.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Closes the connection and nulls sender, so a later onResume would open a new one.
        if (sender != null) {
            sender.close();
            sender = null;
        }
        DiceActivity.reset();
        bd.helper.close();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops readings while hidden and lets go of held tilt keys; sending stays true so
        // onResume registers again.
        if (sending == true) {
            sensorManager.unregisterListener(this);
            releaseTiltKeys();
        }
    }

    /** Releases the keys the tilt holds, so none stays down on the PC. */
    public void releaseTiltKeys() {
        if (!lastCX.equals("")) {
            CommandSender.releasePrimary(CommandSender.action("b"), lastCX, sender);
            lastCX = "";
        }
        if (!lastCY.equals("")) {
            CommandSender.releaseSecondary(CommandSender.action("b"), lastCY, sender);
            lastCY = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The connection is created only when none exists, from host and port in the IDEndereco
        // preferences (empty strings when unset), and runs on a thread named envio.
        if (sender == null) {
            SharedPreferences settings = getSharedPreferences(
                    "IDEndereco", Context.MODE_PRIVATE);
            String host = settings.getString("PrefEndereco", "");
            String port = settings.getString("PrefPorta", "");
            sender = new Comunica(host, port);
            new Thread(sender, "envio").start();
        }
        if (sending == true) {
            sensorManager.registerListener(this, sensorManager
                            .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Accelerometer values are in m/s² along the device axes; index 0 is X and index 1 is Y.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            tiltX = event.values[0];
            tiltY = event.values[1];
            // The picture follows Y in 0.5 steps from magnitude 1 upward, while commands fire only
            // from magnitude 2, so the view can show tilt with no key sent; between -1 and 1 the
            // rest image shows. Example: Y = 1.8 selects oj_l_4_0, but tiltY(1.8) falls in the
            // middle band and sends no key.
            if ((event.values[1] >= 1) && (event.values[1] <= 1.5)) {
                tiltView.setImageResource(R.drawable.oj_l_0_0);
            } else if ((event.values[1] > 1.5) && (event.values[1] <= 2)) {
                tiltView.setImageResource(R.drawable.oj_l_4_0);
            } else if ((event.values[1] > 2) && (event.values[1] <= 2.5)) {
                tiltView.setImageResource(R.drawable.oj_l_5_0);
            } else if (event.values[1] > 2.5) {
                tiltView.setImageResource(R.drawable.oj_l_6_0);
            } else if ((event.values[1] <= -1) && (event.values[1] >= -1.5)) {
                tiltView.setImageResource(R.drawable.oj_l_0_0);
            } else if ((event.values[1] < -1.5) && (event.values[1] >= -2)) {
                tiltView.setImageResource(R.drawable.oj_l_1_0);
            } else if ((event.values[1] < -2) && (event.values[1] >= -2.5)) {
                tiltView.setImageResource(R.drawable.oj_l_2_0);
            } else if (event.values[1] < -2.5) {
                tiltView.setImageResource(R.drawable.oj_l_3_0);
            } else {
                tiltView.setImageResource(R.drawable.inclinacao_repouso);
            }
            // Commands go out after the picture is updated: X first on the primary channel, then Y
            // on the secondary.
            tiltX(tiltX);
            tiltY(tiltY);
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
