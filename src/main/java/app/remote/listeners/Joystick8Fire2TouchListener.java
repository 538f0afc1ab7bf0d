/*
 * Touch handler for one joystick button that turns a press and a lift into a matched pair of
 * commands. Both use entry 10 of the joystick's command table and its connection, with the "a"
 * prefix on press and "b" on release. The button's background shows the pressed state between the
 * two.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class Joystick8Fire2TouchListener implements View.OnTouchListener {
    public final Joystick8Botoesb joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public Joystick8Fire2TouchListener(Joystick8Botoesb joystick8Botoesb, Vibrator vibrator, long[] jArr) {
        this.joystick = joystick8Botoesb;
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
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.commands[10], joystick.comunica);
                // Resource id 0 removes the background, restoring the unpressed look.
                joystick.buttonFire2.setBackgroundResource(0);
            }
        } else {
            // A repeat index of -1 plays the vibration pattern once instead of looping.
            vibrator.vibrate(pattern, -1);
            CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.commands[10], joystick.comunica);
            joystick.buttonFire2.setBackgroundResource(R.drawable.fundo_pressionado_b2);
        }
        return true;
    }
}
