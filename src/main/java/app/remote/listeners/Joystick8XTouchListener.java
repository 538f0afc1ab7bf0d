/*
 * Turns touches on buttonX of a Joystick8Botoesb screen into a press and a release of the command
 * at index 5 of its commands array, sent through comunica. Finger down vibrates once, sends the
 * press with a builder made from "a" and sets a pressed background. Lifting or cancelling sends
 * the release with "b" and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class Joystick8XTouchListener implements View.OnTouchListener {
    public final Joystick8Botoesb botoesb;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8XTouchListener(Joystick8Botoesb botoesb, Vibrator vibrator, long[] vibrationPattern) {
        this.botoesb = botoesb;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), botoesb.commands[5], botoesb.comunica);
                botoesb.buttonX.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a release is sent even if the gesture is interrupted.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), botoesb.commands[5], botoesb.comunica);
                botoesb.buttonX.setBackgroundResource(0);
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }
}
