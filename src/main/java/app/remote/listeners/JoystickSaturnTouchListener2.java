/*
 * Holds the key at secondaryLabels[5] of the JoystickSaturn screen while buttonL is touched,
 * sending through the screen's keyboardConnection. Down vibrates once, sends the "a"-prefixed
 * press and sets the pressed background; up or cancel sends the "b"-prefixed release for the same
 * entry and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickSaturnTouchListener2 implements View.OnTouchListener {

    public final JoystickSaturn joystickSaturn;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickSaturnTouchListener2(JoystickSaturn joystickSaturn, Vibrator vibrator, long[] pattern) {
        this.joystickSaturn = joystickSaturn;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystickSaturn.secondaryLabels[5], joystickSaturn.keyboardConnection);
                this.joystickSaturn.buttonL.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;

            case MotionEvent.ACTION_UP:
            // Treating cancel like up means an interrupted touch still sends the release.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystickSaturn.secondaryLabels[5], joystickSaturn.keyboardConnection);
                this.joystickSaturn.buttonL.setBackgroundResource(0);
                break;

            default:
                break;
        }

        // True is returned for every action, so this view keeps receiving the whole gesture.
        return true;
    }
}
