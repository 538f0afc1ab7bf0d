/*
 * Turns touches on one JoystickCorridab2 button into a press and a release. On touch-down it plays
 * the vibration pattern once (-1 means no repeat), passes commandCodes[8] with an "a" builder to
 * CommandSender.sendFirst, and sets the fundo_pressionado_b2 background on btn_pausar.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

public class CorridaB2JoystickTouchListener implements View.OnTouchListener {
    public final JoystickCorridab2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorridaB2JoystickTouchListener(JoystickCorridab2 activity, Vibrator vibrator, long[] pattern) {
        this.joystick = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendFirst(CommandSender.builder("a"), joystick.commandCodes[8], joystick.comunica);
                joystick.btn_pausar.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                break;
            // CANCEL is grouped with UP, so a gesture taken away by the system still sends the "b"
            // release and removes the background, given as resource 0.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendSecond(CommandSender.builder("b"), joystick.commandCodes[8], joystick.comunica);
                joystick.btn_pausar.setBackgroundResource(0);
                break;
        }
        // True is returned for every action, including the down event, so the view keeps receiving
        // the rest of the gesture and the release branch is reached.
        return true;
    }
}
