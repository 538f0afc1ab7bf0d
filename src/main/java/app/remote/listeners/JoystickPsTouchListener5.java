/*
 * Touch handler for the A button of a JoystickPS screen. A press vibrates once without repeating,
 * sends a press of commandKeys[12] over the host connection and shows the pressed background.
 * Lifting or cancelling sends the matching release and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickPsTouchListener5 implements View.OnTouchListener {
    public final JoystickPS joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickPsTouchListener5(JoystickPS host, Vibrator vibString, long[] vibLong) {
        joystick = host;
        vibrator = vibString;
        vibratePattern = vibLong;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commandKeys[12], joystick.connection);
                joystick.controlButtonA.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commandKeys[12], joystick.connection);
                joystick.controlButtonA.setBackgroundResource(0);
                break;
        }
        // Returning true consumes the gesture, so this view keeps receiving the up and cancel
        // events that end the press.
        return true;
    }
}
