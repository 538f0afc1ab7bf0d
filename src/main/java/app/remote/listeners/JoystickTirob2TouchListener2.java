/*
 * Touch handler for a button of the JoystickTirob2 screen: down vibrates once, sends the press
 * through the screen's connection and sets the fundo_pressionado_b background; up or cancel sends
 * the release and removes the background, while every other action is ignored.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Holds key commandNames[11] on the host while btnButtonP is pressed. The press uses prefix "a" and
 * the release uses "b", with the same index both times.
 */
public class JoystickTirob2TouchListener2 implements View.OnTouchListener {

    public final JoystickTirob2 joystickTirob2;
    public final Vibrator vibrator;
    /**
     * Vibration timing array; the repeat index -1 passed on each press plays it once.
     */
    public final long[] pattern;

    public JoystickTirob2TouchListener2(JoystickTirob2 joystickTirob2, Vibrator vibrator, long[] pattern) {
        this.joystickTirob2 = joystickTirob2;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                vibrator.vibrate(pattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), this.joystickTirob2.commandNames[11], this.joystickTirob2.connection);
                this.joystickTirob2.btnButtonP.setBackgroundResource(R.drawable.fundo_pressionado_b);
                break;

            case MotionEvent.ACTION_UP:
            // Cancel is handled with up so an interrupted touch still sends the release.
            case MotionEvent.ACTION_CANCEL:

                CommandSender.sendRelease(CommandSender.commandPrefix("b"), this.joystickTirob2.commandNames[11], this.joystickTirob2.connection);
                this.joystickTirob2.btnButtonP.setBackgroundResource(0);
                break;

            default:
                break;
        }

        // Returning true keeps this view as the gesture's target, so the release events reach it.
        return true;
    }
}
