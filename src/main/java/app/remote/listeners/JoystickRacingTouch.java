/*
 * Makes buttonB of a JoystickCorrida screen a hold-to-press key. Touch down vibrates, sends entry
 * 11 of commands as a press over joystick.connection and shows a pressed background. Lift or
 * cancel sends the same entry as a release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

public class JoystickRacingTouch implements View.OnTouchListener {

    public final JoystickCorrida joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickRacingTouch(final JoystickCorrida pJoystick, final Vibrator pVibrator, long[] pVibrationPattern){
        joystick = pJoystick;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commands[11], joystick.connection);
                joystick.buttonB.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release, so an interrupted gesture does not leave the key held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.commands[11], joystick.connection);
                joystick.buttonB.setBackgroundResource(0);
        }

        // Returning true consumes ACTION_DOWN, so the later lift is delivered here.
        return true;
    }
}
