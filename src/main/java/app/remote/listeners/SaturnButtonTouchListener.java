/*
 * Touch handler for a JoystickSaturn button. A press vibrates once, sends secondaryLabels[6] with
 * a command built from "a" over keyboardConnection and marks buttonSelect as pressed. A release or
 * cancel sends it with "b" and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

public class SaturnButtonTouchListener implements View.OnTouchListener {
    private final JoystickSaturn joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public SaturnButtonTouchListener(JoystickSaturn joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Moves and other actions match no case and are only consumed.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: // Pressed
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.secondaryLabels[6], joystick.keyboardConnection);
                joystick.buttonSelect.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP: // Released
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.secondaryLabels[6], joystick.keyboardConnection);
                joystick.buttonSelect.setBackgroundResource(0);
                break;
        }
        // Returning true for the down event is what lets the up event, and so the release send,
        // reach this listener.
        return true;
    }
}
