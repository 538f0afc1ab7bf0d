/*
 * Makes buttonR of JoystickTiro act as a held key. Touch down vibrates, presses values[8] through
 * sender with an "a" command and shows the pressed background. Lift or cancel sends the release
 * for the same key with a "b" command and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

/**
 * Listener do botão R no JoystickTiro.
 */
public class JoystickTiroTouchListener6 implements View.OnTouchListener {
    public final JoystickTiro joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickTiroTouchListener6(JoystickTiro joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                // The same values[8] entry and sender are used on release, so press and release
                // always refer to one key.
                CommandSender.pressKey(CommandSender.buildCommand("a"), joystick.values[8], joystick.sender);
                joystick.buttonR.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.buildCommand("b"), joystick.values[8], joystick.sender);
                joystick.buttonR.setBackgroundResource(0);
                break;
        }
        // true keeps the gesture with this listener, so the release event is not lost.
        return true;
    }
}
