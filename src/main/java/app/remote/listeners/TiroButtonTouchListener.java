/*
 * Touch handler for a JoystickTiro button. A press vibrates once, sends values[6] with a command
 * built from "a" over sender and shows buttonT as pressed. A release or cancel sends it with "b"
 * and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

public class TiroButtonTouchListener implements View.OnTouchListener {
    private final JoystickTiro joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public TiroButtonTouchListener(JoystickTiro joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With no default case, any other action skips the switch and is only consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // Pressed
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.values[6], joystick.sender);
                joystick.buttonT.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP: // Released
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.values[6], joystick.sender);
                joystick.buttonT.setBackgroundResource(0);
                break;
        }
        // True keeps the gesture's later events, including the release, coming to this listener.
        return true;
    }
}
