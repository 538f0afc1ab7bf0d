/*
 * Touch handler for controlButtonB on the PS layout. Pressing vibrates, sends entry 11 of
 * commandKeys with the "a" prefix over the joystick's connection and shows the pressed drawable.
 * Lifting or cancelling sends that entry with the "b" prefix and restores the plain look.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickPsButtonTouchListener2 implements View.OnTouchListener {
    public final JoystickPS joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickPsButtonTouchListener2(JoystickPS joystickPS, Vibrator vibrator, long[] jArr) {
        this.joystick = joystickPS;
        this.vibrator = vibrator;
        this.pattern = jArr;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        // Only down (0), and up (1) or cancel (3), act; other actions are consumed. Returning true
        // keeps the up coming to this view.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Press and release read the same commandKeys slot, so each press is answered by
                // its own release.
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), this.joystick.commandKeys[11], this.joystick.connection);
                // Background resource 0 means no drawable.
                this.joystick.controlButtonB.setBackgroundResource(0);
            }
        } else {
            // A repeat index of -1 plays the pattern once.
            vibrator.vibrate(pattern, -1);
            CommandSender.sendPress(CommandSender.commandPrefix("a"), this.joystick.commandKeys[11], this.joystick.connection);
            this.joystick.controlButtonB.setBackgroundResource(R.drawable.fundo_pressionado);
        }

        return true;
    }
}
