/*
 * Touch handler for a second JoystickTirob2 button. The down event vibrates once and sends with a
 * command built from "a" over the joystick's connection. Up or cancel sends the same name with one
 * built from "b". Moves and other actions fall to default and change nothing.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

/**
 * Sends press and release for commandNames[12] and highlights btnCenter while it is pressed.
 */
public class Tirob2SecondButtonTouchListener implements View.OnTouchListener {
    private final JoystickTirob2 joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public Tirob2SecondButtonTouchListener(JoystickTirob2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN: // Pressed
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commandNames[12], joystick.connection);
                // The background stays pressed until up or cancel sets resource 0.
                joystick.btnCenter.setBackgroundResource(R.drawable.fundo_pressionado_b);
                break;
            case MotionEvent.ACTION_UP: // Released
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commandNames[12], joystick.connection);
                joystick.btnCenter.setBackgroundResource(0);
                break;
        }
        // Returning true for every action keeps the release events arriving here after the press.
        return true;
    }
}
