/*
 * Uses entry 12 of commandLabels for both messages and joystick.connection as the channel. buttonA
 * carries a pressed background for as long as the finger is down.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

/**
 * Hold-to-press buttonA for JoystickPSb: the press goes out on touch down and the release on
 * touch up.
 */
public class JoystickPSbTouch implements View.OnTouchListener {
    public final JoystickPSb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickPSbTouch(final JoystickPSb pJoystick, final Vibrator pVibrator, long[] pVibrationPattern){
        joystick = pJoystick;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);

                CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commandLabels[12], joystick.connection );
                joystick.buttonA.setBackgroundResource(R.drawable.fundo_pressionado_b2);

                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is released like UP, so the key cannot stay held when the gesture is
            // interrupted.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.commandLabels[12], joystick.connection );
                // 0 clears the background that was set on touch down.
                joystick.buttonA.setBackgroundResource(0);
                break;
        }

        // true consumes the whole gesture, so the lift that sends the release reaches this
        // listener.
        return true;
    }
}
