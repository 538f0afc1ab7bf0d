/*
 * Turns touches on the owner's buttonB view into a press and a release sent through
 * owner.comunica: on finger down it buzzes once, sends commands[6] with prefix "a" and shows the
 * fundo_pressionado_b2 drawable; on finger up it sends the same value with prefix "b" and clears
 * the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.R;

public class JoystickSnesbTouch2 implements View.OnTouchListener {
    public final JoystickSnesb owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickSnesbTouch2(JoystickSnesb owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        String firstCommandValue;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                firstCommandValue = owner.commands[6];
                CommandSender.sendPress(CommandSender.commandPrefix("a"), firstCommandValue, owner.comunica);
                owner.buttonB.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a cancelled gesture still sends the "b" release and
            // clears the highlight.
            case MotionEvent.ACTION_CANCEL:
                firstCommandValue = owner.commands[6];
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), firstCommandValue, owner.comunica);
                owner.buttonB.setBackgroundResource(0);
                break;
        }
        // Returning true for every action consumes ACTION_DOWN, which is what keeps the later UP
        // and CANCEL coming to this listener.
        return true;
    }
}
