/*
 * Touch handler that toggles a JoystickTirob's joystick once per touch: only ACTION_DOWN acts,
 * vibrating and then calling toggleJoystick.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTirob;

public class VibratingJoystickTirobTouch implements View.OnTouchListener {

    public final JoystickTirob joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingJoystickTirobTouch(final JoystickTirob pJoystick, final Vibrator pVibrator, long[] pVibrationPattern){
        joystick = pJoystick;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                joystick.toggleJoystick();
        }
        // true is returned for every action, so moves and the lift are consumed here and do
        // nothing, and one touch toggles only once.
        return true;
    }
}
