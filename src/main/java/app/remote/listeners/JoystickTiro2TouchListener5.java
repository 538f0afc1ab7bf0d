/*
 * Holds the JoystickTiro2 btnB key for as long as the finger stays down: touch-down vibrates,
 * sends an "a"-prefixed press of commands[10] over the joystick's connection and highlights btnB;
 * lift or cancel sends the "b"-prefixed release of the same key and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class JoystickTiro2TouchListener5 implements View.OnTouchListener {
    public final JoystickTiro2 joystick;
    public final Vibrator vibrator;
    /**
     * Vibration timing array passed to the Vibrator on each touch-down.
     */
    public final long[] pattern;

    public JoystickTiro2TouchListener5(JoystickTiro2 joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN: {
                // Repeat index -1 plays the pattern once.
                this.vibrator.vibrate(this.pattern, -1);
                Comunica comunica = this.joystick.connection;
                StringBuilder prefix = CommandSender.newBuilder("a");
                String key = this.joystick.commands[10];
                CommandSender.sendPress(prefix, key, comunica);
                this.joystick.btnB.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            }
            // CANCEL is treated as UP, so the release is sent even when the gesture is cut short.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                Comunica comunica = this.joystick.connection;
                StringBuilder prefix = CommandSender.newBuilder("b");
                String key = this.joystick.commands[10];
                CommandSender.sendRelease(prefix, key, comunica);
                // Resource id 0 removes the background rather than restoring a previous one.
                this.joystick.btnB.setBackgroundResource(0);
                break;
            }
        }
        // Returns true for every action, marking each event as consumed by this listener.
        return true;
    }
}
