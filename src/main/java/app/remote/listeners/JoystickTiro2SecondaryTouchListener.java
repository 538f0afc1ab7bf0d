/*
 * Handles btnDown on a JoystickTiro2 as a held key. Touching it vibrates, sends a press of
 * commands[15] over the joystick's connection and shows the pressed background. Lifting or
 * cancelling sends the release of the same entry and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class JoystickTiro2SecondaryTouchListener implements View.OnTouchListener {

    public final JoystickTiro2 joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickTiro2SecondaryTouchListener(JoystickTiro2 joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A -1 repeat index plays the vibration pattern just once.
                this.vibrator.vibrate(this.vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), this.joystick.commands[15], this.joystick.connection);
                this.joystick.btnDown.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated like UP so a gesture taken by a parent view still releases the
            // key.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), this.joystick.commands[15], this.joystick.connection);
                this.joystick.btnDown.setBackgroundResource(0);
                break;
        }
        // All actions are consumed; without consuming DOWN the UP that sends the release would not
        // come back to this listener.
        return true;
    }

}
