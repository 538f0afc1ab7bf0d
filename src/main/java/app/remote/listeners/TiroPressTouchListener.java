/*
 * Touch handler that calls toggleSensing on JoystickTiro once per touch, at the down event, after
 * one vibration.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro;

public class TiroPressTouchListener implements View.OnTouchListener {
    private final JoystickTiro tiro;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public TiroPressTouchListener(JoystickTiro tiro, Vibrator vibrator, long[] vibrationPattern) {
        this.tiro = tiro;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Moves and the up event are consumed without toggling, so lifting the finger does not
        // flip the state back.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vibrator.vibrate(vibrationPattern, -1);
            tiro.toggleSensing();
        }
        return true;
    }
}
