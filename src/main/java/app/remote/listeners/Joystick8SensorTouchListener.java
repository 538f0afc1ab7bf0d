/*
 * Touch handler for a Joystick8Botoesb screen that toggles its sensor state. Only ACTION_DOWN
 * acts: it vibrates once and calls toggleSensor, so each tap flips the state exactly once.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoesb;

public class Joystick8SensorTouchListener implements View.OnTouchListener {
    public final Joystick8Botoesb botoesb;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8SensorTouchListener(Joystick8Botoesb botoesb, Vibrator vibrator, long[] vibrationPattern) {
        this.botoesb = botoesb;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vibrator.vibrate(vibrationPattern, -1);
            botoesb.toggleSensor();
        }
        // Returning true for every action means the view's own touch handling never runs for these
        // events.
        return true;
    }
}
