/*
 * Turns touches on controlButtonD of a JoystickPS screen into a press and a release of the command
 * key at index 6, sent over its connection. Finger down vibrates once, sends the press with a
 * builder made from "a" and sets a pressed background. Lifting or cancelling sends the release
 * with "b" and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class PsButtonTouchListener implements View.OnTouchListener {
    public final JoystickPS ps;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PsButtonTouchListener(JoystickPS ps, Vibrator vibrator, long[] vibrationPattern) {
        this.ps = ps;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), ps.commandKeys[6], ps.connection);
                ps.controlButtonD.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL counts as a lift, so a release is always paired with the press.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), ps.commandKeys[6], ps.connection);
                ps.controlButtonD.setBackgroundResource(0);
                break;
        }
        // Returning true claims the whole gesture for this listener.
        return true;
    }
}
