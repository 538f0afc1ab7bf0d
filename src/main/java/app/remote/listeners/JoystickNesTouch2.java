/*
 * On each finger down, buzzes once and calls the owner's toggleSensor; move, up and cancel events
 * change nothing.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickNes;

public class JoystickNesTouch2 implements View.OnTouchListener {
    public final JoystickNes owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickNesTouch2(JoystickNes owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                owner.toggleSensor();
                break;
        }
        // True is still returned for those events, so the view's own touch handling, such as click
        // detection, does not run for this gesture.
        return true;
    }
}
