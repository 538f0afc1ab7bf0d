/*
 * Makes imageZ of a JoystickPSb screen a hold-to-press key. Touch down vibrates, sends
 * commandLabels[14] as a press over joystick.connection and shows a pressed background. Lift or
 * cancel sends the same entry as a release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class VibratingJoystickPSbTouch implements View.OnTouchListener{

    public final JoystickPSb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingJoystickPSbTouch(final JoystickPSb pJoystick, final Vibrator pVibrator, long[] pPattern){
        joystick = pJoystick;
        vibrator = pVibrator;
        vibrationPattern = pPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commandLabels[14], joystick.connection);
                joystick.imageZ.setBackgroundResource(R.drawable.fundo_pressionado_b);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release, so an interrupted gesture does not leave the key held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.commandLabels[14], joystick.connection);
                joystick.imageZ.setBackgroundResource(0);
        }

        // Returning true consumes ACTION_DOWN, so the later lift is delivered here.
        return true;
    }
}
