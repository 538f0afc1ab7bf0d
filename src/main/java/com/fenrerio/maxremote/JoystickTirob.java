/*
 * Runs a remote-control screen that sends commands through a Comunica connection, from on-screen
 * buttons with touch listeners and, when switched on, from accelerometer tilt. onCreate loads 26
 * bindings from KeyBindingDao into two command arrays, attaches a listener to each button and
 * checks the ad counter. onResume opens the connection on its own thread, and onDestroy closes it.
 * Tilt readings reach onSensorChanged, which updates the pointer image and passes X to
 * updateHorizontal and Y to updateVertical. Each of those holds at most one command and stops it
 * before starting another, and toggleJoystick, onPause and releaseTiltKeys clear the held-command
 * strings they share.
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

import app.remote.listeners.TirobJoystickTouchListener;
import app.remote.listeners.VibratingJoystickTirobTouch;
import app.remote.listeners.JoystickTirobTouch;
import app.remote.listeners.JoystickTirobTouchListenerW4;
import app.remote.listeners.TirobJoystickTouchListener2;
import app.remote.listeners.TirobButtonTouchListener;
import app.remote.listeners.JoystickTirobTouchListener;
import app.remote.listeners.JoystickTirobPressTouchListener;
import app.remote.listeners.JoystickTirobTouchListener2;
import app.remote.listeners.JoystickTirobTouchListener3;
import app.remote.listeners.JoystickTirobButtonTouchListener;
import app.remote.listeners.TirobJoystickTouchListener3;
import app.remote.listeners.TirobButtonTouchListener2;
import app.remote.listeners.TirobButtonTouchListener3;
import app.remote.listeners.JoystickTirobTouchListener5;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.ads.DiceActivity;
import app.commands.CommandSender;

import java.util.List;

/**
 * The activity listens for sensor events itself, so registering and unregistering it with the
 * SensorManager switches tilt control on and off; every field is public, and each touch listener
 * is given this activity.
 */
public class JoystickTirob extends Activity implements SensorEventListener {
    /**
     * Filled by loadCommands from the icon of each of the first 26 remotes, so index i matches
     * remote i.
     */
    public String[] primaryCommands = new String[26];
    /**
     * Holds each remote's sequence; entries 0 and 1 are the tilt commands for positive and
     * negative X, and entries 3 and 2 are those for positive and negative Y.
     */
    public String[] secondaryCommands = new String[26];
    /**
     * Last accelerometer reading on X and Y, copied from each sensor event.
     */
    public float tiltX, tiltY;
    /**
     * Set only by toggleJoystick; onResume re-registers the sensor listener and onPause
     * unregisters it only while this is true.
     */
    public boolean joystickActive = false;
    /**
     * Command held on the primary slot by updateCommands, empty when none.
     */
    public String currentCommand = "";
    /**
     * Command held on the secondary slot by updateCommands, empty when none.
     */
    public String pendingCommand = "";
    /**
     * Command held by vertical tilt on the secondary channel, empty when none; comparing against
     * it keeps a steady tilt from resending.
     */
    public String currentVerticalCommand = "";
    /**
     * Command held by horizontal tilt on the primary channel, empty when none.
     */
    public String currentHorizontalCommand = "";
    public List<Remote> remotes;
    public KeyBindingDao keyBindingDao;
    /**
     * Created in onResume when null, then closed and set back to null in onDestroy.
     */
    public Comunica comunica;
    public SensorManager sensorManager;
    /**
     * Field numbers don't follow the layout ids (directionButton4 is button_w5, directionButton6
     * is button_w12), so match each button by the id it gets in onCreate.
     */
    public ImageView directionButton14, directionButton1, directionButton2,
            directionButton3, directionButton4, directionButton5,
            directionButton6, directionButton10, directionButton11,
            toggleButton,directionButton12,directionButton13, indicatorImage,
            directionButton7, directionButton8, directionButton9;

    /**
     * Needs remotes to hold at least 26 entries, or get throws IndexOutOfBoundsException, and must
     * run after remotes is loaded.
     */
    public void loadCommands() {
        for (int i = 0; i < 26; i++) {
            remotes.get(i);
            primaryCommands[i] = remotes.get(i).icon;
            secondaryCommands[i] = remotes.get(i).sequence;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommandSender.setupWindow(this, 1, 1024, 1024, R.layout.tirob_touch_joystick);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        keyBindingDao = new KeyBindingDao(this);
        // The DAO is opened before getAll and stays open until onDestroy closes its helper.
        keyBindingDao.open();
        remotes = keyBindingDao.getAll();
        loadCommands();
        directionButton14 = (ImageView) findViewById(R.id.button_w4);
        directionButton1 = (ImageView) findViewById(R.id.button_w1);
        directionButton2 = (ImageView) findViewById(R.id.button_w2);
        directionButton3 = (ImageView) findViewById(R.id.button_w3);
        directionButton4 = (ImageView) findViewById(R.id.button_w5);
        directionButton5 = (ImageView) findViewById(R.id.button_w6);
        directionButton6 = (ImageView) findViewById(R.id.button_w12);
        directionButton10 = (ImageView) findViewById(R.id.button_w7);
        directionButton11 = (ImageView) findViewById(R.id.button_w8);
        toggleButton = (ImageView) findViewById(R.id.toggle_button);
        directionButton12 = (ImageView) findViewById(R.id.button_w9);
        directionButton13 = (ImageView) findViewById(R.id.button_w10);
        indicatorImage = (ImageView) findViewById(R.id.indicator_image);
        directionButton9 = (ImageView) findViewById(R.id.button_w11);
        directionButton8 = (ImageView) findViewById(R.id.button_w13);
        directionButton7 = (ImageView) findViewById(R.id.button_w14);
        SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
        // Long.parseLong throws NumberFormatException if the stored value is not a whole number;
        // with nothing stored it parses "0".
        long vibrationPatternId = Long.parseLong(prefs.getString("vibrar_joystick", "0"));
        // Read as an Android Vibrator pattern of alternating wait and on times in milliseconds,
        // this is two pulses of the stored length separated by 25 ms.
        long[] vibrationPattern = {0, vibrationPatternId, 25, vibrationPatternId, 25};
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Every listener shares the same vibrator and pattern and gets this activity, so it can
        // reach the public command state.
        directionButton14.setOnTouchListener(new TirobJoystickTouchListener2(this, vibrator, vibrationPattern));
        directionButton1.setOnTouchListener(new TirobButtonTouchListener(this, vibrator, vibrationPattern));
        directionButton2.setOnTouchListener(new JoystickTirobTouchListener(this, vibrator, vibrationPattern));
        directionButton3.setOnTouchListener(new JoystickTirobPressTouchListener(this, vibrator, vibrationPattern));
        directionButton4.setOnTouchListener(new JoystickTirobTouchListener2(this, vibrator, vibrationPattern));
        directionButton5.setOnTouchListener(new JoystickTirobTouchListener3(this, vibrator, vibrationPattern));
        directionButton6.setOnTouchListener(new JoystickTirobButtonTouchListener(this, vibrator, vibrationPattern));
        directionButton9.setOnTouchListener(new TirobJoystickTouchListener3(this, vibrator, vibrationPattern));
        directionButton7.setOnTouchListener(new TirobButtonTouchListener2(this, vibrator, vibrationPattern));
        directionButton8.setOnTouchListener(new TirobButtonTouchListener3(this, vibrator, vibrationPattern));
        directionButton10.setOnTouchListener(new JoystickTirobTouchListener5(this, vibrator, vibrationPattern));
        directionButton11.setOnTouchListener(new TirobJoystickTouchListener(this, vibrator, vibrationPattern));
        toggleButton.setOnTouchListener(new VibratingJoystickTirobTouch(this, vibrator, vibrationPattern));
        directionButton12.setOnTouchListener(new JoystickTirobTouch(this, vibrator, vibrationPattern));
        directionButton13.setOnTouchListener(new JoystickTirobTouchListenerW4(this, vibrator, vibrationPattern));
        // Runs once per creation of this screen, since shouldShowAd calls the counter helpers on
        // every call.
        if (shouldShowAd()) {
            DiceActivity.rollDice();
            int value = DiceActivity.value;
        }
    }
  
  public void toggleJoystick() {
        if (joystickActive) {
            Toast.makeText(this, R.string.joystick_disabled, Toast.LENGTH_SHORT).show();
            // Unregistering before the release means no later reading can start a tilt command
            // again.
            sensorManager.unregisterListener(this);
            toggleButton.setImageResource(R.drawable.on_new);
            // Resets the pointer to the neutral image also shown for readings between -1.0 and
            // 1.0.
            indicatorImage.setImageResource(R.drawable.ponteiro01);
            releaseTiltKeys();
            joystickActive = false;
        } else if (!joystickActive) {
            Toast.makeText(this, R.string.joystick_enabled, Toast.LENGTH_SHORT).show();
            // Sensor type 1 is the accelerometer and rate 3 is SENSOR_DELAY_NORMAL; the pointer
            // image stays unchanged until the first reading arrives.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(1), 3);
            toggleButton.setImageResource(R.drawable.off_new);
            joystickActive = true;
        }
    }

    /**
     * X tilt of 2.0 or above holds secondaryCommands[0] on the primary channel, -2.0 or below
     * holds secondaryCommands[1], and anything between releases what was held. Example: 3.1 sends
     * [0], a later 2.5 returns early without resending, and 0.4 stops [0] and clears the field.
     */
    public void updateHorizontal(float horizontal) {
        if (horizontal >= 2.0f) {
            if (currentHorizontalCommand.equals(secondaryCommands[0])) {
                return;
            }
            // Moving straight from one side to the other stops the old command first, so both are
            // never held at once.
            if (!currentHorizontalCommand.equals("")) {
                CommandSender.stopPrimary(CommandSender.newMessage("b"), currentHorizontalCommand, comunica);
            }
            CommandSender.sendPrimary(CommandSender.newMessage("a"), secondaryCommands[0], comunica);
            currentHorizontalCommand = secondaryCommands[0];
        } else if (horizontal <= -2.0f) {
            if (currentHorizontalCommand.equals(secondaryCommands[1])) {
                return;
            }
            if (!currentHorizontalCommand.equals("")) {
                CommandSender.stopPrimary(CommandSender.newMessage("b"), currentHorizontalCommand, comunica);
            }
            CommandSender.sendPrimary(CommandSender.newMessage("a"), secondaryCommands[1], comunica);
            currentHorizontalCommand = secondaryCommands[1];
        } else if (!currentHorizontalCommand.equals("")) {
            CommandSender.stopPrimary(CommandSender.newMessage("b"), currentHorizontalCommand, comunica);
            currentHorizontalCommand = "";
        }
    }

    // Starts the two given commands, stopping whichever ones were held before.
    public void updateCommands(String command1, String command2) {
        // If command1 is already held on the secondary slot it is not started twice; the primary
        // command is just stopped and cleared.
        if (!command1.equals(currentCommand)) {
            if (command1.equals(pendingCommand)) {
                if (!currentCommand.equals("")) {
                    CommandSender.stopPrimary(CommandSender.newMessage("b"), currentCommand, comunica);
                    currentCommand = "";
                }
            } else {
                // A primary command equal to command2 is not stopped here. Example: with current W
                // and pending empty, the call (A, W) starts A on primary without stopping W, then
                // sends W on secondary and sets pending to W.
                if (!(currentCommand.equals("") || currentCommand.equals(command2))) {
                    CommandSender.stopPrimary(CommandSender.newMessage("b"), currentCommand, comunica);
                }
                CommandSender.sendPrimaryCommand("a", command1, comunica);
                currentCommand = command1;
            }
        }
        if (!command2.equals(pendingCommand)) {
            // Nothing is started when command2 is empty or equals the primary command; an empty
            // command2 also stops and clears the pending one.
            if (command2.equals(currentCommand) || command2.equals("")) {
                if (command2.equals("") && !pendingCommand.equals("")) {
                    CommandSender.stopSecondary(CommandSender.newMessage("b"), pendingCommand, comunica);
                    pendingCommand = "";
                    return;
                }
                return;
            }
            if (!pendingCommand.equals("")) {
                CommandSender.stopSecondary(CommandSender.newMessage("b"), pendingCommand, comunica);
            }
            CommandSender.sendSecondaryCommand("a", command2, comunica);
            pendingCommand = command2;
        }
    }

    /**
     * Same scheme as updateHorizontal, but for Y tilt on the secondary channel: 2.0 or above holds
     * secondaryCommands[3] and -2.0 or below holds secondaryCommands[2], with both bounds counting
     * as tilted.
     */
    public void updateVertical(float vertical) {
        if (vertical >= 2.0f) {
            if (currentVerticalCommand.equals(secondaryCommands[3])) {
                return;
            }
            if (!currentVerticalCommand.equals("")) {
                CommandSender.stopSecondary(CommandSender.newMessage("b"), currentVerticalCommand, comunica);
            }
            CommandSender.sendSecondary(CommandSender.newMessage("a"), secondaryCommands[3], comunica);
            currentVerticalCommand = secondaryCommands[3];
        } else if (vertical <= -2.0f) {
            if (currentVerticalCommand.equals(secondaryCommands[2])) {
                return;
            }
            if (!currentVerticalCommand.equals("")) {
                CommandSender.stopSecondary(CommandSender.newMessage("b"), currentVerticalCommand, comunica);
            }
            CommandSender.sendSecondary(CommandSender.newMessage("a"), secondaryCommands[2], comunica);
            currentVerticalCommand = secondaryCommands[2];
        } else if (!currentVerticalCommand.equals("")) {
            CommandSender.stopSecondary(CommandSender.newMessage("b"), currentVerticalCommand, comunica);
            currentVerticalCommand = "";
        }
    }

    @Override 
    public void onDestroy() {
        // The null check covers a destroy that happens before onResume ever created the
        // connection.
        if (this.comunica != null) {
            this.comunica.close();
            this.comunica = null;
        }
        if (keyBindingDao != null) keyBindingDao.helper.close();
        DiceActivity.reset();
        super.onDestroy();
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
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override 
    public void onPause() {
        super.onPause();
        // The listener is registered only while tilt control is on; joystickActive stays true
        // here, so onResume turns tilt back on.
        if (joystickActive) {
            this.sensorManager.unregisterListener(this);
            // Held tilt commands are stopped and cleared; the next sensor reading after resume
            // sends them again.
            releaseTiltKeys();
        }
    }

    /** Releases the keys the tilt holds, so none stays down on the PC. */
    public void releaseTiltKeys() {
        // Horizontal commands are stopped on the primary channel and vertical ones on the
        // secondary, matching how updateHorizontal and updateVertical started them.
        if (!currentHorizontalCommand.equals("")) {
            CommandSender.stopPrimary(CommandSender.newMessage("b"), currentHorizontalCommand, comunica);
            currentHorizontalCommand = "";
        }
        if (!currentVerticalCommand.equals("")) {
            CommandSender.stopSecondary(CommandSender.newMessage("b"), currentVerticalCommand, comunica);
            currentVerticalCommand = "";
        }
    }

    @Override 
    public void onResume() {
        super.onResume();
        // The connection is built once and reused across pause and resume; its address and port
        // come from the IDEndereco preferences, and it runs as a Runnable on a thread named envio.
        if (this.comunica == null) {
            SharedPreferences prefs = getSharedPreferences("IDEndereco", MODE_PRIVATE);
            this.comunica = new Comunica(prefs.getString("PrefEndereco", ""), prefs.getString("PrefPorta", ""));
            new Thread(this.comunica, "envio").start();
        }
        // Restores the registration that onPause removed while tilt control is on.
        if (joystickActive) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(1), 3);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Type 1 is the accelerometer, whose values[0] and values[1] are the X and Y axes.
        if (event.sensor.getType() == 1) {
            this.tiltX = event.values[0];
            this.tiltY = event.values[1];
            // The pointer image follows the tilt around the Y axis.
            if (tiltY >= 1.0f && tiltY <= 1.5) {
                this.indicatorImage.setImageResource(R.drawable.ponteiro);
            } else if (tiltY > 1.5 && tiltY <= 2.0f) {
                this.indicatorImage.setImageResource(R.drawable.ponteiro1);
            } else if (tiltY > 2.0f && tiltY <= 2.5) {
                this.indicatorImage.setImageResource(R.drawable.ponteiro2);
            } else if (tiltY > 2.5) {
                this.indicatorImage.setImageResource(R.drawable.ponteiro3);
            } else if (tiltY <= -1.0f && tiltY >= -1.5) {
                this.indicatorImage.setImageResource(R.drawable.ponteiro);
            } else if (tiltY < -1.5 && tiltY >= -2.0f) {
                this.indicatorImage.setImageResource(R.drawable.ponteiro02);
            } else if (tiltY < -2.0f && tiltY >= -2.5) {
                this.indicatorImage.setImageResource(R.drawable.ponteiro04);
            } else if (tiltY < -2.5) {
                this.indicatorImage.setImageResource(R.drawable.ponteiro05);
            } else {
                this.indicatorImage.setImageResource(R.drawable.ponteiro01);
            }
            updateHorizontal(this.tiltX);
            // Example: a tiltY of 2.2 picks ponteiro2 and, being at least 2.0, makes
            // updateVertical hold secondaryCommands[3]; a tiltY of 1.8 picks ponteiro1 and
            // releases any held vertical command.
            updateVertical(this.tiltY);
        }
    }

    // Counts the screen openings and tells when the ad interval has been reached.
    public boolean shouldShowAd() {
        SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The log builders read the stored values with the same defaults the comparisons below
        // use: counter 0 and threshold 20.
        StringBuilder log = CommandSender.startPrefLog(prefs, "periodo_ads", 20, "proximaPropaganda");
        CommandSender.appendPref(prefs, "propagandaContador", 0, log, "  ");
        CommandSender.appendPrefAndLog(prefs, "proximaPropaganda", 20, log, "");

        // The threshold is proximaPropaganda, falling back to periodo_ads and then to 20; with
        // nothing stored, the counter 0 is compared against 20.
        if (prefs.getInt("propagandaContador", 0)
                > prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20))) {
            StringBuilder beforeLog = new StringBuilder();
            CommandSender.appendPref(prefs, "propagandaContador", 0, beforeLog, "  ");
            CommandSender.appendPrefAndLog(prefs, "proximaPropaganda", 20, beforeLog, "Antes");
            StringBuilder afterLog = CommandSender.storeSumAndStartLog(prefs, "propagandaContador", 0, 1, editor,
                    "proximaPropaganda");
            CommandSender.appendPref(prefs, "propagandaContador", 0, afterLog, "  ");
            CommandSender.appendPrefAndLog(prefs, "proximaPropaganda", 20, afterLog, "Depois");
            // A counter already past the threshold never shows an ad.
            return false;
        } else if (prefs.getInt("propagandaContador", 0)
                == prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20))) {
            // Only an exact match returns true; storeSum gets periodo_ads and the current count
            // for proximaPropaganda, and the counter is then handed to incrementPref with a step
            // of 1.
            CommandSender.storeSum(prefs, "periodo_ads", 20, prefs.getInt("propagandaContador", 0),
                    editor, "proximaPropaganda");
            CommandSender.incrementPref(prefs, "propagandaContador", 0, 1, editor, "propagandaContador");
            return true;
        } else {
            // Below the threshold the counter is stepped and no ad is shown.
            CommandSender.incrementPref(prefs, "propagandaContador", 0, 1, editor, "propagandaContador");
            return false;
        }
    }
}
