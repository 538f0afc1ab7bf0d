/*
 * Consumes all touches on its view and, on touch-down only, vibrates once and calls toggleSensing
 * on the JoystickSnes screen, so each tap flips that state exactly once.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSnes;

public class JoystickSnesTouchListener4 implements View.OnTouchListener {
    public final JoystickSnes joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickSnesTouchListener4(JoystickSnes joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN; moves and lifts do not toggle again.
        if (event.getAction() == 0) {
            this.vibrator.vibrate(this.pattern, -1);
            this.joystick.toggleSensing();
        }
        return true;
    }
}
