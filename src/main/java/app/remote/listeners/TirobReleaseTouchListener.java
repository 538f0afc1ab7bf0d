/*
 * Touch handler for a JoystickTirob2 control. It vibrates once and calls joystick.toggleSensor()
 * on each finger-down, and it sends no command itself.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTirob2;

public class TirobReleaseTouchListener implements View.OnTouchListener {
    public final JoystickTirob2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public TirobReleaseTouchListener(JoystickTirob2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Aciona Vibração ao pressionar
                vibrator.vibrate(vibrationPattern, -1);

                // Ativa/desativa sensor
                joystick.toggleSensor();
                break;
        }
        // Moves, up and cancel do nothing, but returning true for them keeps the gesture on this
        // view. Only the down event reaches toggleSensor, so one touch toggles once however long
        // the finger stays.
        return true;
    }
}
