/*
 * Toggles the joystick's sensor on each touch-down, with one vibration, and consumes every touch
 * event.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPSb;

public class PSbPressTouch implements View.OnTouchListener {

    private final JoystickPSb joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public PSbPressTouch(JoystickPSb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so a single tap toggles exactly once; the later
        // move and up events of that touch do nothing.
        if (event.getAction() == 0) {
            this.vibrator.vibrate(this.vibratePattern, -1);
            joystick.toggleSensor();
        }
        // Returning true for all actions keeps the rest of the gesture on this view.
        return true;
    }
}
