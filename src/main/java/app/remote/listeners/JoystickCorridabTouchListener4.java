/*
 * Hold-to-press handler for touchButton2 on a JoystickCorridab screen. DOWN vibrates, sends a
 * press of joystick.commands[15] over connection, and shows a pressed background. UP or CANCEL
 * releases the same key and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;

public class JoystickCorridabTouchListener4 implements View.OnTouchListener {
    public final JoystickCorridab joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickCorridabTouchListener4(JoystickCorridab joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Only plain DOWN, and UP or CANCEL, are handled. Other events are still consumed.
        switch(action) {
            case MotionEvent.ACTION_DOWN:
            // The repeat index -1 makes the vibration pattern run once.
            vibrator.vibrate(vibratePattern, -1);
            CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commands[15], joystick.connection);
            joystick.touchButton2.setBackgroundResource(R.drawable.fundo_pressionado_b);
            return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // The release names the same commands[15] key and connection as the press, so both
            // ends of the hold go to one target.
            CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commands[15], joystick.connection);
            // Resource 0 clears the background set on DOWN.
            joystick.touchButton2.setBackgroundResource(0);
            return true;
        }
        return true;
    }
}
