/*
 * Drives the JoystickN64 bButton as a held key: touch-down gives haptic feedback, sends a press
 * for commandCodes[4] through CommandSender over the joystick's busca connection and shows
 * fundo_pressionado_2, while lift or cancel sends the release and drops the background. Press and
 * release carry the same key because both read commandCodes[4].
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickN64;
import com.fenrerio.maxremote.R;

/**
 * Hold-to-press handler for commandCodes[4]. DOWN sends an "a"-prefixed press and highlights
 * bButton. UP sends a "b"-prefixed release and clears the highlight.
 */
public class JoystickN64TouchListener6 implements View.OnTouchListener {
    /**
     * Screen that owns bButton, commandCodes and busca; they are read at event time, so changes
     * made there take effect on the next touch.
     */
    public final JoystickN64 joystick;
    public final Vibrator vibrator;
    /**
     * Timing pattern for Vibrator.vibrate; with repeat -1 it plays once per touch-down.
     */
    public final long[] pattern;

    public JoystickN64TouchListener6(JoystickN64 joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN: {
                this.vibrator.vibrate(this.pattern, -1);
                Comunica comunica = this.joystick.busca;
                StringBuilder prefix = CommandSender.newBuilder("a");
                String key = this.joystick.commandCodes[4];
                CommandSender.sendPress(prefix, key, comunica);
                this.joystick.bButton.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            // CANCEL is handled as UP, so a gesture taken over elsewhere still releases the key.
            case MotionEvent.ACTION_UP: {
                Comunica comunica = this.joystick.busca;
                StringBuilder prefix = CommandSender.newBuilder("b");
                String key = this.joystick.commandCodes[4];
                CommandSender.sendRelease(prefix, key, comunica);
                // Resource id 0 clears the background rather than restoring an earlier drawable.
                this.joystick.bButton.setBackgroundResource(0);
                break;
            }
        }
        // Returns true for every event, so it receives the UP. Other actions send nothing.
        return true;
    }
}
