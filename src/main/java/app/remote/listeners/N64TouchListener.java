/*
 * Touch handler for a JoystickN64b control. It vibrates and calls joystick.toggleSensor() once on
 * each finger-down, and it sends no command itself.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickN64b;

public class N64TouchListener implements View.OnTouchListener {
    public final JoystickN64b joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    // Construtor para passar parâmetros adicionais
    public N64TouchListener(JoystickN64b joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Aciona a vibração ao pressionar
                vibrator.vibrate(vibrationPattern, -1);

                vibrator.vibrate(vibrationPattern, -1);

                // Alterna o sensor
                joystick.toggleSensor();

                break;
        }
        // Up, move and cancel are consumed without effect. Returning true keeps the rest of the
        // gesture on this view, so the toggle runs once per touch rather than once per event.
        return true;
    }
}
