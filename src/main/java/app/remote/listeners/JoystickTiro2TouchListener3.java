/*
 * Handles btnUp on a JoystickTiro2 as a held key. A finger down vibrates, sends a press of
 * commands[17] over the joystick's connection and shows the pressed background. UP or CANCEL sends
 * the matching release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class JoystickTiro2TouchListener3 implements View.OnTouchListener {

    public final JoystickTiro2 joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickTiro2TouchListener3(JoystickTiro2 j2t, Vibrator vibrator, long[] pattern) {
        joystick = j2t;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 keeps the pattern from repeating.
                this.vibrator.vibrate(this.vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), this.joystick.commands[17], joystick.connection);
                this.joystick.btnUp.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // Grouping CANCEL with UP ensures the press sent on DOWN always gets its release.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), this.joystick.commands[17], joystick.connection);
                this.joystick.btnUp.setBackgroundResource(0);
                break;
        }
        // MOVE and other actions fall through and are consumed, keeping the gesture routed here.
        return true;
    }

}
