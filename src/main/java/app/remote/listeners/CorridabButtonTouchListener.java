/*
 * Touch handler for one JoystickCorridab button. A press sends commands[5] with a command built
 * from "a" over the joystick's connection, and a release or cancel sends it with one built from
 * "b". Between the two, touchButton12 shows a pressed background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;

public class CorridabButtonTouchListener implements View.OnTouchListener {
    private final JoystickCorridab joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public CorridabButtonTouchListener(JoystickCorridab joystick, Vibrator vibrator, long[] vibrationPattern) {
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
                // Repeat index -1 plays the vibration pattern once.
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commands[5], joystick.connection);
                joystick.touchButton12.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;

            case MotionEvent.ACTION_UP: // Released
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commands[5], joystick.connection);
                // Resource id 0 removes the background set on press.
                joystick.touchButton12.setBackgroundResource(0);
                break;
        }

        // Returning true consumes the event. That keeps the later events of the gesture, including
        // the release, coming to this listener.
        return true;
    }
}
