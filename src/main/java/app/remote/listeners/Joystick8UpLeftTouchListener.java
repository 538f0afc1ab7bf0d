/*
 * Treats the up-left diagonal button as a held key. Touch down vibrates, sends the press for
 * commands[16] through the screen's comunica object and shows the pressed diagonal background.
 * Lifting or cancelling sends the release and clears the background. Every event returns true, so
 * the view stays the target of the gesture until it ends.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

public class Joystick8UpLeftTouchListener implements View.OnTouchListener {
    public final Joystick8Botoesb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8UpLeftTouchListener(Joystick8Botoesb joystick8Botoesb, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick8Botoesb;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                // Presses use the prefix for "a"; the release below uses the prefix for "b".
                CommandSender.press(CommandSender.prefixFor("a"), this.joystick.commands[16], this.joystick.comunica);
                this.joystick.buttonUpLeft.setBackgroundResource(R.drawable.fundo_pressionado_diagonal);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release must name the same entry as the press. Move is consumed without sending
                // anything.
                CommandSender.releaseAlternate(CommandSender.prefixFor("b"), this.joystick.commands[16], this.joystick.comunica);
                // Resource id 0 removes the pressed background.
                this.joystick.buttonUpLeft.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
