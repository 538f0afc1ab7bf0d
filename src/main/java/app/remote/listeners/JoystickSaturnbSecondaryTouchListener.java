/*
 * Drives touchButton3 of a JoystickSaturnb as a press-and-hold key. A finger down vibrates, sends
 * a press of secondaryCommands[16] through the joystick's sender and shows the saturnb pressed
 * background. Lifting or cancelling sends the release of that same entry and removes the
 * background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.R;

public class JoystickSaturnbSecondaryTouchListener implements View.OnTouchListener {

    public final JoystickSaturnb joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickSaturnbSecondaryTouchListener(JoystickSaturnb joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Passing -1 as the repeat index stops the pattern from looping.
                this.vibrator.vibrate(this.vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), this.joystick.secondaryCommands[16], this.joystick.sender);
                this.joystick.touchButton3.setBackgroundResource(R.drawable.fundo_pressionado_saturnb);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release path so the remote key is not left held when the system
            // takes the gesture away.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), this.joystick.secondaryCommands[16], this.joystick.sender);
                this.joystick.touchButton3.setBackgroundResource(0);
                break;
        }
        // Consuming every event, DOWN above all, keeps the matching UP or CANCEL arriving here.
        return true;
    }

}
