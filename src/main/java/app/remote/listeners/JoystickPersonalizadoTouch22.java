/*
 * Turns touches on the owner's DJoyBox view into a press and a release sent through
 * owner.comunica: on finger down it buzzes once, sends commandAlternates[11] with prefix "a" and
 * shows the pressed drawable; on finger up it sends the same value with prefix "b" and clears the
 * background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;

public class JoystickPersonalizadoTouch22 implements View.OnTouchListener {
    public final JoystickPersonalizado owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickPersonalizadoTouch22(JoystickPersonalizado owner, Vibrator vibrator, long[] vibrationPattern) {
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
                firstCommandValue = owner.commandAlternates[11];
                CommandSender.sendPress(CommandSender.commandPrefix("a"), firstCommandValue, owner.comunica);
                owner.DJoyBox.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a gesture the system takes away still sends the "b"
            // release and clears the highlight.
            case MotionEvent.ACTION_CANCEL:
                firstCommandValue = owner.commandAlternates[11];
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), firstCommandValue, owner.comunica);
                owner.DJoyBox.setBackgroundResource(0);
                break;
        }
        // Returning true for every action consumes ACTION_DOWN, which is what keeps the later UP
        // and CANCEL coming to this listener.
        return true;
    }
}
