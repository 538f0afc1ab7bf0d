/*
 * Makes buttonA of a JoystickCorrida screen a hold-to-press key. Touch down vibrates, sends entry
 * 12 of commands as a press over joystick.connection and shows a pressed background. Lift or
 * cancel sends the same entry as a release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

public class VibratingJoystickRacingTouch implements View.OnTouchListener {

    public final JoystickCorrida joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingJoystickRacingTouch(final JoystickCorrida pJoystick, final Vibrator pVibrator, long[] pPattern){
        joystick = pJoystick;
        vibrator = pVibrator;
        vibrationPattern = pPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commands[12], joystick.connection);
                joystick.buttonA.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release, so an interrupted gesture does not leave the key held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.commands[12], joystick.connection);
                joystick.buttonA.setBackgroundResource(0);
        }

        // Returning true consumes ACTION_DOWN, so the later lift is delivered here.
        return true;
    }
}
