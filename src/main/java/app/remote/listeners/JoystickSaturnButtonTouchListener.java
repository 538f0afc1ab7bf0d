/*
 * Hold-to-press handler for buttonTopLeft on a JoystickSaturn screen. DOWN vibrates, sends a press
 * of secondaryLabels[17] over keyboardConnection, and shows a pressed arrow background. UP or
 * CANCEL releases that key over the same connection and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

public class JoystickSaturnButtonTouchListener implements View.OnTouchListener {
    public final JoystickSaturn joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickSaturnButtonTouchListener(JoystickSaturn joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // The raw action is compared, so only plain DOWN, and UP or CANCEL, act.
        switch(action) {
            case MotionEvent.ACTION_DOWN:
            // Repeat index -1 means the pattern plays a single time.
            vibrator.vibrate(vibratePattern, -1);
            // Press and release both use secondaryLabels[17], so changing the index must be done
            // in both places.
            CommandSender.sendPress(CommandSender.newCommand("a"), joystick.secondaryLabels[17], joystick.keyboardConnection);
            joystick.buttonTopLeft.setBackgroundResource(R.drawable.fundo_pressionado_seta);
            return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.secondaryLabels[17], joystick.keyboardConnection);
            // Resource 0 removes the background set on DOWN.
            joystick.buttonTopLeft.setBackgroundResource(0);
            return true;
        }
        return true;
    }
}
