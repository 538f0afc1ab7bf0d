/*
 * Hold-to-press handler for buttonJ on a JoystickTiro screen. DOWN vibrates, sends a press of
 * values[17] through sender, and shows a pressed background. UP or CANCEL releases that key and
 * clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

public class JoystickTiroButtonTouchListener implements View.OnTouchListener {
    public final JoystickTiro joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickTiroButtonTouchListener(JoystickTiro joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // The raw action is switched on, so pointer actions and MOVE fall through to the last
        // return and are consumed.
        switch(action) {
            case MotionEvent.ACTION_DOWN:
            vibrator.vibrate(vibratePattern, -1);
            CommandSender.sendPress(CommandSender.newCommand("a"), joystick.values[17], joystick.sender);
            joystick.buttonJ.setBackgroundResource(R.drawable.fundo_pressionado);
            return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // The release uses the same values[17] and sender as the press on DOWN.
            CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.values[17], joystick.sender);
            joystick.buttonJ.setBackgroundResource(0);
            return true;
        }
        return true;
    }
}
