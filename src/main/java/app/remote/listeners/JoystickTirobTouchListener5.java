/*
 * Treats one button on the JoystickTirob screen as a held key. A press vibrates, sends a key-down
 * for secondaryCommands[7] over joystick.comunica and shows the yp image on directionButton10.
 * Release or cancel sends the matching key-up and clears the image.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;

public class JoystickTirobTouchListener5 implements View.OnTouchListener {
    public final JoystickTirob joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickTirobTouchListener5(JoystickTirob joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 plays the pattern once.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendKeyDown(CommandSender.startCommand("a"), joystick.secondaryCommands[7], joystick.comunica);
                joystick.directionButton10.setBackgroundResource(R.drawable.yp);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.startCommand("b"), joystick.secondaryCommands[7], joystick.comunica);
                joystick.directionButton10.setBackgroundResource(0);
                break;
        }

        // Every action returns true, even ones not handled, so later events of the gesture keep
        // arriving here.
        return true;
    }
}
