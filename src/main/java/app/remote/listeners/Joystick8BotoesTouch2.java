/*
 * Turns touches on the owner's botaoS view into a press and a release: on finger down it buzzes
 * once, sends commandValues[16] with prefix "a" and shows the pressed drawable; on finger up it
 * sends the same value with prefix "b" and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;

public class Joystick8BotoesTouch2 implements View.OnTouchListener {
    public final Joystick8Botoes2 owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8BotoesTouch2(Joystick8Botoes2 owner, Vibrator vibrator, long[] vibrationPattern) {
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
                firstCommandValue = owner.commandValues[16];
                CommandSender.sendPress(CommandSender.commandPrefix("a"), firstCommandValue, owner.connection);
                owner.botaoS.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a gesture the system takes away still sends the "b"
            // release and clears the highlight.
            case MotionEvent.ACTION_CANCEL:
                firstCommandValue = owner.commandValues[16];
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), firstCommandValue, owner.connection);
                owner.botaoS.setBackgroundResource(0);
                break;
        }
        // Returning true for every action consumes ACTION_DOWN, which is what keeps the later UP
        // and CANCEL coming to this listener.
        return true;
    }
}
