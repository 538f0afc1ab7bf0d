/*
 * Makes buttonY on the SNES pad a held key: down sends a press of commands[4] over comunica, and
 * up or cancel sends the stop for the same code and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class SnesJoystickTouchListener3 implements View.OnTouchListener {
    public final JoystickSnesb joystick;
    public final Vibrator vibrator;
    /**
     * Played with repeat index -1, so each touch buzzes once.
     */
    public final long[] vibrationPattern;

    public SnesJoystickTouchListener3(JoystickSnesb joystickSnesb, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickSnesb;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commands[4], joystick.comunica);
                // pressed-state drawable
                joystick.buttonY.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like a lift so an aborted gesture still releases the command.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendStop(CommandSender.newCommand("b"), joystick.commands[4], joystick.comunica);
                joystick.buttonY.setBackgroundResource(0);
                break;
        }
        // Returning true for every action keeps this listener getting the rest of the gesture
        // after the down.
        return true;
    }
}
