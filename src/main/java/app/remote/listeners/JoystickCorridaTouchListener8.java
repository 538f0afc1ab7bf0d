/*
 * Press-and-hold handler for one JoystickCorrida control: touch-down vibrates, sends the press for
 * commands[17] over the joystick's connection and marks buttonUp pressed; lifting or cancelling
 * sends the matching release and removes the background. The key is re-read from the array on each
 * event.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

/**
 * Hold-to-press handler for commands[17]. DOWN sends an "a"-prefixed press and highlights buttonUp. UP
 * sends a "b"-prefixed release and clears the highlight.
 */
public class JoystickCorridaTouchListener8 implements View.OnTouchListener {
    public final JoystickCorrida joystick;
    /**
     * Vibrator and its timing pattern, played once whenever a touch starts.
     */
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickCorridaTouchListener8(JoystickCorrida joystickCorrida, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickCorrida;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN: {
                // Repeat index -1 means the pattern runs once rather than repeating.
                this.vibrator.vibrate(this.pattern, -1);
                Comunica comunica = this.joystick.connection;
                StringBuilder prefix = CommandSender.newBuilder("a");
                String key = this.joystick.commands[17];
                CommandSender.sendPress(prefix, key, comunica);
                this.joystick.buttonUp.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            // CANCEL is treated like UP so the key is released even if the gesture is cut off.
            case MotionEvent.ACTION_UP: {
                Comunica comunica = this.joystick.connection;
                StringBuilder prefix = CommandSender.newBuilder("b");
                String key = this.joystick.commands[17];
                CommandSender.sendRelease(prefix, key, comunica);
                // Resource id 0 removes the background entirely instead of restoring an earlier
                // drawable.
                this.joystick.buttonUp.setBackgroundResource(0);
                break;
            }
        }
        // Consumes every event, so nothing reaches other handlers on this view.
        return true;
    }
}
