/*
 * Makes button11 of a Joystick8Botoes screen a hold-to-press key. Touch down vibrates, sends
 * commands[4] as a press over joystick.comunica and shows a pressed background. Lift or cancel
 * sends the same entry as a release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

public class VibratingJoystick8ButtonsTouch implements View.OnTouchListener {

    public final Joystick8Botoes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingJoystick8ButtonsTouch(final Joystick8Botoes pJoystick, final Vibrator pVibrator, long[] pPattern){
        joystick = pJoystick;
        vibrator = pVibrator;
        vibrationPattern = pPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {

        switch (m.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commands[4], joystick.comunica);
                joystick.button11.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release, so an interrupted gesture does not leave the key held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.commands[4], joystick.comunica);
                joystick.button11.setBackgroundResource(0);
        }

        // Returning true consumes ACTION_DOWN, so the later lift is delivered here.
        return true;
    }
}
