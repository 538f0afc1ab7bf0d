/*
 * Switches the joystick's sensing mode on and off, with one vibration for each touch-down, and
 * consumes every touch event.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorrida;

public class CorridaPressTouch implements View.OnTouchListener {

    private final JoystickCorrida joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public CorridaPressTouch(JoystickCorrida joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so one tap toggles exactly once; the move and up
        // events of the same touch change nothing.
        if (event.getAction() == 0) {
            this.vibrator.vibrate(this.vibratePattern, -1);
            joystick.toggleSensing();
        }
        // Returning true for all actions keeps the rest of the gesture on this view.
        return true;
    }
}
