/*
 * Turns touches on buttonM of a JoystickTiro screen into a press and a release of entry 14 of
 * values, sent through sender. Finger down vibrates once, sends the press with a builder made from
 * "a" and sets a pressed background. Lifting or cancelling sends the release with "b" and clears
 * it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class TiroButton14TouchListener implements View.OnTouchListener {
    public final JoystickTiro tiro;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public TiroButton14TouchListener(JoystickTiro tiro, Vibrator vibrator, long[] vibrationPattern) {

        this.tiro = tiro;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), tiro.values[14], tiro.sender);
                tiro.buttonM.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a release always follows the press.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), tiro.values[14], tiro.sender);
                tiro.buttonM.setBackgroundResource(0);
                break;
        }
        // Returning true keeps the whole gesture coming to this listener.
        return true;
    }
}
