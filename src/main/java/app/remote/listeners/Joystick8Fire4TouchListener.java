/*
 * Hold-to-press handler for buttonFire4 on a Joystick8Botoesb screen. DOWN vibrates, sends a press
 * of joystick.commands[13] through comunica, and shows a pressed background. UP or CANCEL sends
 * the matching release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

public class Joystick8Fire4TouchListener implements View.OnTouchListener {
    
    public final Joystick8Botoesb joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;
    
    public Joystick8Fire4TouchListener(Joystick8Botoesb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // The raw action is compared, so masked variants such as a second finger's pointer actions
        // match no case. They fall through to the final return and are still consumed.
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the pattern once.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commands[13], joystick.comunica);
                joystick.buttonFire4.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commands[13], joystick.comunica);
                // Resource 0 removes the pressed background set on DOWN.
                joystick.buttonFire4.setBackgroundResource(0);
                return true;
        }
        return true;
    }
}
