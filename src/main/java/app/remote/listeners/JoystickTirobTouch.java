/*
 * Makes directionButton12 of a JoystickTirob screen a hold-to-press key. Touch down vibrates,
 * sends secondaryCommands[5] as a press over joystick.comunica and shows a pressed background.
 * Lift or cancel sends the same entry as a release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;

public class JoystickTirobTouch implements View.OnTouchListener {

    public final JoystickTirob joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickTirobTouch(final JoystickTirob pJoystick, final Vibrator pVibrator, long[] pVibrationPattern) {
        joystick = pJoystick;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.startCommand("a"), joystick.secondaryCommands[5], joystick.comunica);
                joystick.directionButton12.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;


            case MotionEvent.ACTION_UP:
            // CANCEL shares the release, so an interrupted gesture does not leave the key held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.secondaryCommands[5], joystick.comunica);
                joystick.directionButton12.setBackgroundResource(0);
        }
        // Returning true consumes ACTION_DOWN, so the later lift is delivered here.
        return true;
    }
}
