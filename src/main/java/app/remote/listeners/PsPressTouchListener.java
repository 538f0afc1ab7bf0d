/*
 * Touch handler for a JoystickPS screen that turns sensor listening on or off. Only ACTION_DOWN
 * acts, vibrating once and calling toggleSensorListening, so one tap gives exactly one toggle.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPS;

public class PsPressTouchListener implements View.OnTouchListener {
    public final JoystickPS ps;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PsPressTouchListener(JoystickPS ps, Vibrator vibrator, long[] vibrationPattern) {

        this.ps = ps;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vibrator.vibrate(vibrationPattern, -1);
            ps.toggleSensorListening();
        }
        // Moves and lifts are consumed too, without acting.
        return true;
    }
}
