/*
 * Makes the buttonBottom of JoystickSaturn act as a held key. Touch down vibrates, presses
 * secondaryLabels[8] with an "a" command and shows the pressed background. Lift or cancel releases
 * the same key with a "b" command and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

/**
 * Listener de touch do botão buttonBottom no JoystickSaturn.
 */
public class JoystickSaturnTouchListener6 implements View.OnTouchListener {
    public final JoystickSaturn joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickSaturnTouchListener6(JoystickSaturn joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                // Press and release both use secondaryLabels[8] and the same keyboardConnection,
                // so the key released on lift is the one pressed here.
                CommandSender.pressKey(CommandSender.buildCommand("a"), joystick.secondaryLabels[8], joystick.keyboardConnection);
                joystick.buttonBottom.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.buildCommand("b"), joystick.secondaryLabels[8], joystick.keyboardConnection);
                // Resource id 0 removes the pressed background.
                joystick.buttonBottom.setBackgroundResource(0);
                break;
        }
        // Consuming ACTION_DOWN is what lets the matching UP or CANCEL arrive here, so the key is
        // released.
        return true;
    }
}
