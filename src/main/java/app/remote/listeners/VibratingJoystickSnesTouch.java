/*
 * Uses keyNames[17] for both messages over joystick.connection, so press and release name the same
 * key. buttonUp shows the pressed arrow background until the lift clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;

/**
 * Hold-to-press buttonUp for JoystickSnes: the press goes out on touch down and the release
 * on touch up.
 */
public class VibratingJoystickSnesTouch implements View.OnTouchListener {

    public final JoystickSnes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingJoystickSnesTouch(final JoystickSnes pJoystick, final Vibrator pVibrator, long[] pVibrationPattern){
        joystick = pJoystick;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {

        switch(m.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.startCommand("a"), joystick.keyNames[17], joystick.connection );
                joystick.buttonUp.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release path, so a gesture stolen by a parent view still sends the
            // release and the key does not stay held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.keyNames[17], joystick.connection );
                // Resource 0 removes the background instead of setting another drawable.
                joystick.buttonUp.setBackgroundResource(0);
                break;
        }

        // Returning true consumes ACTION_DOWN, which keeps the matching ACTION_UP coming to this
        // listener.
        return true;
    }
}
