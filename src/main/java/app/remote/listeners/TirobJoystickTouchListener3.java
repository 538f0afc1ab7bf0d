/*
 * Makes directionButton9 on the Tirob pad a held key: down sends a press of secondaryCommands[8]
 * over comunica and shows set_right_pressed, and up or cancel sends the matching stop and clears
 * the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class TirobJoystickTouchListener3 implements View.OnTouchListener {
    public final JoystickTirob joystick;
    public final Vibrator vibrator;
    /**
     * Played with repeat index -1, so each touch buzzes once.
     */
    public final long[] vibrationPattern;

    public TirobJoystickTouchListener3(JoystickTirob joystickTirob, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickTirob;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.secondaryCommands[8], joystick.comunica);
                joystick.directionButton9.setBackgroundResource(R.drawable.set_right_pressed);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like a lift so an aborted gesture still releases the command.
                CommandSender.sendStop(CommandSender.newCommand("b"), joystick.secondaryCommands[8], joystick.comunica);
                joystick.directionButton9.setBackgroundResource(0);
                break;
        }
        // Returning true for every action keeps this listener getting the rest of the gesture
        // after the down.
        return true;
    }
}
