/*
 * Keeps a custom pad button pressed on the remote side for as long as the finger stays on it.
 * CommandSender gets a prefix built from "a" for the press and from "b" for the release, both with
 * the same command string, and the button's background marks the held state in between.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;

/**
 * Hold handler for HJoyBox: it sends commandAlternates[9] through the joystick's comunica field,
 * as a press on down and a release on up.
 */
public class JoystickPersonalizadoPressTouchListener implements View.OnTouchListener {
    public final JoystickPersonalizado joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickPersonalizadoPressTouchListener(JoystickPersonalizado joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the pattern a single time.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.commandAlternates[9], joystick.comunica);
                joystick.HJoyBox.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL is grouped with UP so a gesture taken from the view still releases the
            // command.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.commandAlternates[9], joystick.comunica);
                joystick.HJoyBox.setBackgroundResource(0);
                return true;
        }
        // All actions return true, so later events of the gesture are delivered here.
        return true;
    }
}
