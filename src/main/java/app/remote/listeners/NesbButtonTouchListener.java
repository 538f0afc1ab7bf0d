/*
 * Touch handler for a JoystickNesb button. A press vibrates once, sends keyNames[7] with a command
 * built from "a" over comunica and shows buttonLeft as pressed. A release or cancel sends it with
 * "b" and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickNesb;
import com.fenrerio.maxremote.R;

public class NesbButtonTouchListener implements View.OnTouchListener {
    private final JoystickNesb joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public NesbButtonTouchListener(JoystickNesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            default:
                // Moves and any other action change nothing, so the key counts as held until up or
                // cancel.
                break;

            case MotionEvent.ACTION_DOWN: // Pressed
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.keyNames[7], joystick.comunica);
                joystick.buttonLeft.setBackgroundResource(R.drawable.fundo_pressionado_nesb);
                break;

            case MotionEvent.ACTION_UP: // Released
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.keyNames[7], joystick.comunica);
                joystick.buttonLeft.setBackgroundResource(0);
                break;
        }

        // Consuming every event keeps the rest of the gesture, including the release, coming to
        // this listener.
        return true;
    }
}
