/*
 * Uses entry 14 of commandCodes for both messages over joystick.busca. buttonD shows the pressed
 * arrow background while the finger is down.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickN64;
import com.fenrerio.maxremote.R;

/**
 * Hold-to-press buttonD for JoystickN64: the press goes out on touch down and the release on
 * touch up.
 */
public class VibratingJoystickN64Touch implements View.OnTouchListener {

    public final JoystickN64 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingJoystickN64Touch(final JoystickN64 pJoystick, final Vibrator pVibrator, long[] pVibrationPattern){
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
                CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commandCodes[14], joystick.busca );
                joystick.buttonD.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release path, so a gesture stolen by a parent view still sends the
            // release and the key does not stay held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.commandCodes[14], joystick.busca );
                // Resource 0 removes the background instead of setting another drawable.
                joystick.buttonD.setBackgroundResource(0);
                break;
        }

        // Returning true consumes ACTION_DOWN, which keeps the matching ACTION_UP coming to this
        // listener.
        return true;
    }
}
