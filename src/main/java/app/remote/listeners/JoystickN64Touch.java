/*
 * Uses entry 13 of commandCodes for both the press and the release over joystick.busca, so the
 * pair names the same key. UpLever shows a pressed background for as long as the finger is down.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickN64;
import com.fenrerio.maxremote.R;

/**
 * Hold-to-press UpLever for JoystickN64: the press goes out on touch down and the release on
 * touch up.
 */
public class JoystickN64Touch implements View.OnTouchListener {
    public final JoystickN64 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickN64Touch(final JoystickN64 pJoystick, final Vibrator pVibrator, final long[] pVibrationPattern){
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

                CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commandCodes[13], joystick.busca );
                joystick.UpLever.setBackgroundResource(R.drawable.fundo_pressionado);

                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release path, so a gesture stolen by a parent view still sends the
            // release and the key does not stay held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.commandCodes[13], joystick.busca );
                // Resource 0 removes the background instead of setting another drawable.
                joystick.UpLever.setBackgroundResource(0);
                break;
        }

        // Returning true consumes ACTION_DOWN, which is what keeps the matching ACTION_UP coming
        // to this listener.
        return true;
    }
}
