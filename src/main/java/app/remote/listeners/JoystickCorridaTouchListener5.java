/*
 * Makes one JoystickCorridab button act as a held key. On touch down it vibrates, sends
 * commands[10] through pressKey with an "a" command and shows the pressed background. On lift or
 * cancel it sends the same key through sendRelease with a "b" command and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

/**
 * Listener de touch de um botão no JoystickCorridab.
 */
public class JoystickCorridaTouchListener5 implements View.OnTouchListener {
    public final JoystickCorridab joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickCorridaTouchListener5(JoystickCorridab joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                CommandSender.pressKey(CommandSender.buildCommand("a"), joystick.commands[10], joystick.connection);
                joystick.touchButton7.setBackgroundResource(R.drawable.botao_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.buildCommand("b"), joystick.commands[10], joystick.connection);
                // Resource id 0 removes the background instead of setting a drawable.
                joystick.touchButton7.setBackgroundResource(0);
                break;
        }
        // true is needed so the UP or CANCEL of this touch reaches the listener and the key gets
        // released.
        return true;
    }
}
