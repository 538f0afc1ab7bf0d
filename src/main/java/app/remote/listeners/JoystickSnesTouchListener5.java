/*
 * Treats one button on the JoystickSnes screen as a held key. A press vibrates, sends a key-down
 * for keyNames[4] over joystick.connection and shows the pushed image on buttonY. Release or
 * cancel sends the matching key-up and clears the image.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;

public class JoystickSnesTouchListener5 implements View.OnTouchListener {
    public final JoystickSnes joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickSnesTouchListener5(JoystickSnes joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 plays the pattern once.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendKeyDown(CommandSender.startCommand("a"), joystick.keyNames[4], joystick.connection);
                joystick.buttonY.setBackgroundResource(R.drawable.ypushedps);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.startCommand("b"), joystick.keyNames[4], joystick.connection);
                // Resource id 0 removes the background, so no pushed image remains after release.
                joystick.buttonY.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
