/*
 * Press-and-hold handler for the JoystickTirob screen. Finger down sends key-down for
 * secondaryCommands[17] over comunica and highlights directionButton1, while lift or cancel sends
 * key-up and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class TirobButtonTouchListener implements View.OnTouchListener {
    private final JoystickTirob joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public TirobButtonTouchListener(JoystickTirob tirob, Vibrator vibrator, long[] pattern) {
        this.joystick = tirob;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // secondaryCommands is also read by the directional pad listener, which uses
                // entries 0 to 3, so index 17 relies on the array holding at least 18 entries.
                CommandSender.sendKeyDown(CommandSender.newCommand("a"), joystick.secondaryCommands[17], joystick.comunica);
                joystick.directionButton1.setBackgroundResource(R.drawable.zz_00ff00_1);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newCommand("b"), joystick.secondaryCommands[17], joystick.comunica);
                joystick.directionButton1.setBackgroundResource(0);
                break;
        }
        // Returning true keeps the up event coming here.
        return true;
    }
}
