/*
 * Touch handler that toggles JoystickSaturn's listening state once per touch, on the down event,
 * after a single vibration.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSaturn;

public class SaturnPressTouchListener implements View.OnTouchListener {
    private final JoystickSaturn saturn;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public SaturnPressTouchListener(JoystickSaturn saturn, Vibrator vibrator, long[] vibrationPattern) {
        this.saturn = saturn;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN is checked, so moves and the release do not toggle again; they are
        // still consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vibrator.vibrate(vibrationPattern, -1);
            saturn.toggleListening();
        }
        return true;
    }
}
