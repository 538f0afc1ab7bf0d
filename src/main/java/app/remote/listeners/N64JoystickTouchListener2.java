/*
 * Switches the JoystickN64 screen's sensor on or off once per press, vibrating at the same moment.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickN64;

public class N64JoystickTouchListener2 implements View.OnTouchListener {
    private final JoystickN64 joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public N64JoystickTouchListener2(JoystickN64 n, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = n;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is MotionEvent.ACTION_DOWN. Moves and lifts are ignored but still consumed, so holding
        // the finger does not toggle again.
        if (event.getAction() == 0) {
            vibrator.vibrate(vibrationPattern, -1);
            joystick.toggleSensor();
        }
        return true;
    }
}
