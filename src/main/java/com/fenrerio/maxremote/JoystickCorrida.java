/*
 * Turns the screen into a racing controller that sends key commands to a remote computer. onCreate
 * loads 26 key bindings into parallel arrays and gives every button ImageView its own touch
 * listener, each built with this activity, one Vibrator and one vibration pattern. While sensing
 * is on, accelerometer readings flow through onSensorChanged into handleSteer and handleAccel.
 * These press or hold the bound keys through CommandSender over the Comunica connection, and
 * currentSteer and currentAccel record which key each axis holds so that the key is sent only once
 * and released later. The connection is opened in onResume and closed in onDestroy, and each
 * onCreate also advances an ad counter.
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

import app.remote.listeners.CorridaButtonTouch;
import app.remote.listeners.CorridaButtonTouch2;
import app.remote.listeners.CorridaButtonTouchListener;
import app.remote.listeners.CorridaJoystickTouchListener;
import app.remote.listeners.CorridaJoystickTouchListener4;
import app.remote.listeners.CorridaKeyTouchListener;
import app.remote.listeners.CorridaPressTouch;
import app.remote.listeners.JoystickCorridaButtonTouchListener;
import app.remote.listeners.JoystickCorridaTouchListener6;
import app.remote.listeners.JoystickCorridaTouchListener7;
import app.remote.listeners.JoystickCorridaTouchListener8;
import app.remote.listeners.JoystickCorridaTouchListenerP10;
import app.remote.listeners.JoystickCorridaTouchListenerR8;
import app.remote.listeners.JoystickRacingTouch;
import app.remote.listeners.VibratingJoystickRacingTouch;
import app.ads.DiceActivity;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.commands.CommandSender;

import java.util.List;

public class JoystickCorrida extends Activity implements SensorEventListener {
    public ImageView buttonUp, buttonDown, buttonLeft, buttonRight, buttonA;
    public ImageView buttonB, buttonF, buttonG, toggleButton, buttonH;
    public ImageView buttonI, buttonStart, tiltIndicator, buttonE, buttonD, buttonC;
    /**
     * Filled by index from the stored bindings: steering uses commands[0] and [1], acceleration
     * uses [2] and [3].
     */
    public String[] commands = new String[26];
    public String[] keys = new String[26];
    public float tiltX, tiltY;
    public SensorManager sensorManager;
    public boolean sensing = false;
    /**
     * An empty string means no key is held in that slot; every press and release check compares
     * against "".
     */
    public String lastSentFirst = "", lastSentSecond = "", currentAccel = "", currentSteer = "";
    public KeyBindingDao store;
    public List<Remote> items;
    public Comunica connection;
    public void loadCommands()
    {
        // Needs at least 26 stored bindings, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < 26; i++) {
            items.get(i);
            keys[i]=items.get(i).icon;
            commands[i] = items.get(i).sequence;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommandSender.setupScreen(this, 1, 1024, 1024, R.layout.joystick_corrida);
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        store = new KeyBindingDao(this);
        // The store is opened before getAll, and loadCommands must run after items is set, because
        // it reads items directly.
        store.open();
        items = store.getAll();
        loadCommands();
        buttonStart = (ImageView)findViewById(R.id.imageview_start);
         buttonUp = (ImageView)findViewById(R.id.imageview_joystick_up);
         buttonDown = (ImageView)findViewById(R.id.imageview_joystick_down);
         buttonLeft = (ImageView)findViewById(R.id.imageview_joystick_left);
         buttonRight = (ImageView)findViewById(R.id.imageview_joystick_right);
         buttonA = (ImageView)findViewById(R.id.imageview_joystick_button_a);
         buttonB = (ImageView)findViewById(R.id.imageview_joystick_button_b);
         buttonF = (ImageView)findViewById(R.id.imageview_joystick_button_f);
         buttonG = (ImageView)findViewById(R.id.imageview_joystick_button_g);
        toggleButton = (ImageView)findViewById(R.id.imageview_joystick_tilt_toggle);
         buttonH = (ImageView)findViewById(R.id.imageview_joystick_button_h);
         buttonI = (ImageView)findViewById(R.id.imageview_joystick_button_i);
         tiltIndicator = (ImageView)findViewById(R.id.imageview_joystick_tilt);
         buttonE = (ImageView)findViewById(R.id.imageview_joystick_button_e);
         buttonD = (ImageView)findViewById(R.id.imageview_joystick_button_d);
         buttonC = (ImageView)findViewById(R.id.imageview_joystick_button_c);
        final SharedPreferences prefs = this.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
        // Vibrator pattern of alternating off/on milliseconds. A stored "40" gives
        // {0,40,25,40,25}: two 40 ms pulses 25 ms apart. A value that isn't numeric throws
        // NumberFormatException here.
        final long[] playButton = {
                0, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25
        };
        final Vibrator vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);

        // Every listener receives this activity, so listeners can reach its public fields and
        // methods.
        buttonStart.setOnTouchListener(new JoystickCorridaTouchListener7(this,vibrator,playButton));
        buttonUp.setOnTouchListener(new JoystickCorridaTouchListener8(this,vibrator,playButton));
        buttonDown.setOnTouchListener(new CorridaButtonTouchListener(this,vibrator,playButton));
        buttonLeft.setOnTouchListener(new CorridaKeyTouchListener(this,vibrator,playButton));
        buttonRight.setOnTouchListener(new CorridaJoystickTouchListener(this,vibrator,playButton));
        buttonA.setOnTouchListener(new VibratingJoystickRacingTouch(this,vibrator,playButton));
        buttonB.setOnTouchListener(new JoystickRacingTouch(this,vibrator,playButton));
        buttonE.setOnTouchListener(new JoystickCorridaTouchListenerR8(this,vibrator,playButton));
        buttonC.setOnTouchListener(new JoystickCorridaTouchListenerP10(this,vibrator,playButton));
        buttonD.setOnTouchListener(new JoystickCorridaButtonTouchListener(this,vibrator,playButton));
        buttonF.setOnTouchListener(new JoystickCorridaTouchListener6(this,vibrator,playButton));
        buttonG.setOnTouchListener(new CorridaButtonTouch(this,vibrator,playButton));
        toggleButton.setOnTouchListener(new CorridaPressTouch(this, vibrator, playButton));
        buttonH.setOnTouchListener(new CorridaButtonTouch2(this,vibrator,playButton));
        buttonI.setOnTouchListener(new CorridaJoystickTouchListener4(this,vibrator,playButton));
        // Runs on every creation, so each opening of the screen advances the ad counter.
        if (this.shouldShowAd()) {
            DiceActivity.rollDice();
            int rollDice = DiceActivity.value;
        }
    }
    /**
     * Stopping releases any steering and acceleration key still held, so nothing stays down after
     * the sensor stops reporting. Steering pairs releaseKey with pressKeyCode and acceleration pairs
     * stopKey with holdKey, matching how each was started.
     */
    public void toggleSensing() {
        if(sensing) {
            Toast.makeText(this, R.string.sensing_stop, Toast.LENGTH_SHORT).show();
            sensorManager.unregisterListener(this);
            toggleButton.setImageResource(R.drawable.swing_off);
            tiltIndicator.setImageResource(R.drawable.tilt_level);
            releaseTiltKeys();
            sensing = false;
        }
        else if (!sensing){
            Toast.makeText(this, R.string.sensing_start, Toast.LENGTH_SHORT).show();
            // onResume re-registers only while sensing is true, so the flag must always match
            // whether the listener is registered.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            toggleButton.setImageResource(R.drawable.swing_on);
            sensing = true;
        }
    }


    /**
     * Beyond ±2 one of two keys is pressed; between them is a dead zone that releases the key.
     * Trace: x=3.1 presses commands[0]; x=2.5 returns early; x=-2.2 releases commands[0] and
     * presses commands[1]; x=0.4 releases it.
     */
    public void handleSteer(float x) {
        if(x >= 2) {
            // Returning here keeps a repeated reading from resending the press. An empty binding
            // equals the idle value, so it is never sent.
            if(currentSteer.equals(commands[0])) {
                return;
            }
            else if(!currentSteer.equals("")) {
                CommandSender.releaseKey(CommandSender.commandCode("b"),currentSteer,connection);
            }
            CommandSender.pressKeyCode(CommandSender.commandCode("a"),commands[0],connection);
            currentSteer = commands[0];
        }
        else if(x <= -2) {
            if(currentSteer.equals(commands[1])) {
                return;
            }
            else if(!currentSteer.equals("")) {
                CommandSender.releaseKey(CommandSender.commandCode("b"),currentSteer,connection);
            }
            CommandSender.pressKeyCode(CommandSender.commandCode("a"),commands[1],connection);
            currentSteer = commands[1];
        }
        else {
            if(!currentSteer.equals("")) {
                CommandSender.releaseKey(CommandSender.commandCode("b"),currentSteer,connection);
                currentSteer = "";
            }
        }
    }

    /**
     * Tracks two slots: the first is sent with pressKeyCode and releaseKey, the second with
     * holdKeyCode and stopKey. Trace from ("W",""): ("W","D") holds D; ("D","") then releases W,
     * because D is already held in the second slot, and stops D, because the second slot is now
     * empty.
     */
    public void sendKeys(String first, String second) {
        if(!first.equals(lastSentFirst)) {
            if(first.equals(lastSentSecond)) {
                if(!lastSentFirst.equals("")) {
                    CommandSender.releaseKey(CommandSender.commandCode("b"),lastSentFirst,connection);
                        lastSentFirst = "";
                }
            }
            else {
                // The old first key is kept down if it is now wanted in the second slot.
                if(!lastSentFirst.equals("") && !lastSentFirst.equals(second)) {
                    CommandSender.releaseKey(CommandSender.commandCode("b"),lastSentFirst,connection);
                }
                CommandSender.pressKeyCode("a",first,connection);
                lastSentFirst = first;
            }
        }
        if(!second.equals(lastSentSecond)) {
            // If second matches the key the first slot holds, nothing is sent and lastSentSecond
            // stays unchanged, so the key is held only once.
            if(second.equals(lastSentFirst) || second.equals("")) {
                if(second.equals("") && !lastSentSecond.equals("")) {
                    CommandSender.stopKey(CommandSender.commandCode("b"),lastSentSecond,connection);
                    lastSentSecond = "";
                }
            }
            else {
                if(!lastSentSecond.equals("")) {
                    CommandSender.stopKey(CommandSender.commandCode("b"),lastSentSecond,connection);
                }
                CommandSender.holdKeyCode("a",second,connection);
                lastSentSecond = second;
            }
        }
    }

    /**
     * Works like handleSteer but holds and stops keys instead of pressing and releasing them.
     * y=2.3 holds commands[3], y=-3 switches to commands[2], and |y|<2 stops whichever key is
     * held.
     */
    public void handleAccel(float y) {
        if(y >= 2) {
            if(currentAccel.equals(commands[3])) {
                return;
            }
            else if(!currentAccel.equals("")) {
                CommandSender.stopKey(CommandSender.commandCode("b"),currentAccel,connection);
            }
            CommandSender.holdKey(CommandSender.commandCode("a"),commands[3],connection);
            currentAccel = commands[3];
        }
        else if(y <= -2) {
            if(currentAccel.equals(commands[2])) {
                return;
            }
            else if(!currentAccel.equals("")) {
                CommandSender.stopKey(CommandSender.commandCode("b"),currentAccel,connection);
            }
            CommandSender.holdKey(CommandSender.commandCode("a"),commands[2],connection);
            currentAccel = commands[2];
        }
        else {
            if(!currentAccel.equals("")) {
                CommandSender.stopKey(CommandSender.commandCode("b"),currentAccel,connection);
                currentAccel = "";
            }
        }
    }

    // Counts screen openings and reports whether the next ad is due.
    public boolean shouldShowAd() {
        SharedPreferences prefs = this.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        StringBuilder report = CommandSender.startReport(prefs, "periodo_ads", 20, "proximaPropaganda");
        CommandSender.logCounter(prefs, "propagandaContador", 0, report, "  ");
        CommandSender.logNext(prefs, "proximaPropaganda", 20, report, "");

        // The threshold falls back to periodo_ads and then to 20 when proximaPropaganda is unset.
        int current = prefs.getInt("propagandaContador", 0);
        int next = prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20));

        // Past the threshold, the counter is advanced through incrementCounter, which is also
        // given the proximaPropaganda key, and no ad is shown.
        if (current > next)
        {
            report = new StringBuilder();
            CommandSender.logCounter(prefs,"propagandaContador",0, report, "  ");
            CommandSender.logNext(prefs,"proximaPropaganda",20, report, "Antes");
            report = CommandSender.incrementCounter(prefs, "propagandaContador", 0, 1, edit,  "proximaPropaganda");
            CommandSender.logCounter(prefs, "propagandaContador", 0, report, "  ");
            CommandSender.logNext(prefs,"proximaPropaganda",20,report,"Depois");
            return false;
        }
        else if (current == next) {
            CommandSender.saveNext(prefs, "periodo_ads", 20, current, edit, "proximaPropaganda");
            CommandSender.increment(prefs, "propagandaContador", 0, 1, edit, "propagandaContador");
            return true;
        }
        CommandSender.increment(prefs, "propagandaContador", 0, 1, edit, "propagandaContador");
        return false;
    }

    /**
     * Only sensor values matter; accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Nulling the field after closing means any later creation of the screen builds a new
        // Comunica in onResume.
        if(connection!=null) {
            connection.close();
            connection = null;
        }
        if (store != null) store.helper.close();
        DiceActivity.reset();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // sensing stays true here, so onResume re-registers the sensor and the next readings press
        // keys again.
        if(sensing) {
            sensorManager.unregisterListener(this);
            releaseTiltKeys();
        }
    }

    /** Releases the keys the tilt holds, so none stays down on the PC. */
    public void releaseTiltKeys() {
        if(!currentSteer.equals("")) {
            CommandSender.releaseKey(CommandSender.commandCode("b"),currentSteer,connection);
            currentSteer = "";
        }
        if(!currentAccel.equals("")) {
            // Acceleration keys were started with holdKey, so they are ended with stopKey, not
            // releaseKey.
            CommandSender.stopKey(CommandSender.commandCode("b"),currentAccel,connection);
            currentAccel = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps one connection across pause and resume. The address and port default to empty
        // strings when nothing is saved, and the Comunica runs on its own thread named "envio".
        if(connection==null) {
            SharedPreferences prefs = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            String endereco = prefs.getString("PrefEndereco", "");
            String porta = prefs.getString("PrefPorta", "");
            connection = new Comunica(endereco,porta);
            new Thread(connection, "envio").start();
        }
        if(sensing) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    // Shows the current tilt and maps it to steering and acceleration keys.
    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] drives steering and values[1] drives acceleration.
        if(event.sensor.getType()==Sensor.TYPE_ACCELEROMETER){
            tiltX = event.values[0];
            tiltY = event.values[1];
        // The indicator bands start at ±1 in steps of 0.5, while keys change only at ±2. So
        // tiltY=1.8 shows up_1 without sending a key, -2.2 shows down_2 and holds commands[2], and
        // 0.7 falls through to the level image.
        if(tiltY>=1 && tiltY <=1.5) {
                tiltIndicator.setImageResource(R.drawable.tilt_level_slight);
            }
            else if(tiltY>1.5 && tiltY <=2) {
                tiltIndicator.setImageResource(R.drawable.tilt_level_up_1);
            }
            else if(tiltY>2 && tiltY <=2.5) {
                tiltIndicator.setImageResource(R.drawable.tilt_level_up_2);
            }
            else if(tiltY>2.5) {
                tiltIndicator.setImageResource(R.drawable.tilt_level_up_3);
            }
            else if(tiltY<=-1 && tiltY >=-1.5) {
                tiltIndicator.setImageResource(R.drawable.tilt_level_slight);
            }
            else if(tiltY<-1.5 && tiltY >=-2) {
                tiltIndicator.setImageResource(R.drawable.tilt_level_down_1);
            }
            else if(tiltY<-2 && tiltY >=-2.5) {
                tiltIndicator.setImageResource(R.drawable.tilt_level_down_2);
            }
            else if(tiltY<-2.5) {
                tiltIndicator.setImageResource(R.drawable.tilt_level_down_3);
            }
            else {
                tiltIndicator.setImageResource(R.drawable.tilt_level);
            }
            // Both axes are handled on every reading, so steering and acceleration keys can be
            // held at the same time.
            handleSteer(tiltX);
            handleAccel(tiltY);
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
