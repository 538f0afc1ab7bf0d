/*
 * Toggles the JoystickCorrida2 sensor mode once per touch: only the initial press (action 0,
 * ACTION_DOWN) vibrates and calls toggleSensor, so moves and the release cannot toggle it back.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorrida2;

public class JoystickCorrida2TouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickCorrida2TouchListener(JoystickCorrida2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            this.vibrator.vibrate(this.vibrationPattern, -1);
            this.joystick.toggleSensor();
        }
        // All events are consumed, so the press is not passed on to the view.
        return true;
    }
}
