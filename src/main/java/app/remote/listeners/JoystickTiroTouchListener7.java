/*
 * Touch handler for the C button of a JoystickTiro2 screen. A press vibrates once, sends a press
 * of commands[4] over the host connection and shows the pressed background. Lifting or cancelling
 * sends the matching release and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickTiroTouchListener7 implements View.OnTouchListener {
    public final JoystickTiro2 joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickTiroTouchListener7(JoystickTiro2 host, Vibrator s, long[] vibString) {
        joystick = host;
        vibrator = s;
        vibratePattern = vibString;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commands[4], joystick.connection);
                joystick.btnC.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commands[4], joystick.connection);
                joystick.btnC.setBackgroundResource(0);
                break;
        }
        // Returning true consumes the gesture, so this view keeps receiving the up and cancel
        // events that end the press.
        return true;
    }
}
