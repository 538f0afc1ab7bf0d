/*
 * Turns touches on one JoystickCorridab button into a press and a release of the command at index
 * 14 of its commands array, sent over its connection. Finger down vibrates once, sends the press
 * with a builder made from "a" and marks touchButton4 as pressed. Lifting or cancelling sends the
 * release with "b" and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class CorridabButtonTouchListener2 implements View.OnTouchListener {
    public final JoystickCorridab corridab;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorridabButtonTouchListener2(JoystickCorridab corridab, Vibrator vibrator, long[] vibrationPattern) {
        this.corridab = corridab;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), corridab.commands[14], corridab.connection);
                corridab.touchButton4.setBackgroundResource(R.drawable.fundo_pressionado_b);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated as a lift, so the command is never left pressed after an
            // interrupted gesture.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), corridab.commands[14], corridab.connection);
                corridab.touchButton4.setBackgroundResource(0);
                break;
        }
        // Returning true claims the gesture, so UP and CANCEL reach this listener.
        return true;
    }
}
