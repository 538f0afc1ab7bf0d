/*
 * Turns a touch on the buttonF view of a JoystickCorrida into a held key. A finger down vibrates
 * and sends a press of commands[7] over the joystick's connection. Lifting or cancelling sends the
 * matching release, and the pressed background is shown in between.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

public class JoystickCorridaTouchListener6 implements View.OnTouchListener {

    public final JoystickCorrida joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickCorridaTouchListener6(JoystickCorrida joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 plays the vibration pattern once.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commands[7], joystick.connection);
                joystick.buttonF.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the UP branch, so a gesture taken away by a parent still sends the
            // release and the key is not left held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commands[7], joystick.connection);
                joystick.buttonF.setBackgroundResource(0);
                break;
        }
        // Returning true consumes DOWN, which the view needs in order to keep receiving the UP or
        // CANCEL that ends the hold.
        return true;
    }

}
