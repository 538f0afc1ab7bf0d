/*
 * Turns touches on the owner's buttonQ view into a press and a release sent through owner.sender:
 * on finger down it buzzes once, sends values[13] with prefix "a" and shows the pressed drawable;
 * on finger up it sends the same value with prefix "b" and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

public class JoystickTiroTouch implements View.OnTouchListener {
    public final JoystickTiro owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickTiroTouch(JoystickTiro owner, Vibrator vibrator, long[] vibrationPattern) {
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
                firstCommandValue = owner.values[13];
                CommandSender.sendPress(CommandSender.commandPrefix("a"), firstCommandValue, owner.sender);
                owner.buttonQ.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a cancelled gesture still sends the "b" release and
            // clears the highlight.
            case MotionEvent.ACTION_CANCEL:
                firstCommandValue = owner.values[13];
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), firstCommandValue, owner.sender);
                owner.buttonQ.setBackgroundResource(0);
                break;
        }
        // Returning true for every action consumes ACTION_DOWN, which is what keeps the later UP
        // and CANCEL coming to this listener.
        return true;
    }
}
