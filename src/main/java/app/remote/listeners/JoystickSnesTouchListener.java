/*
 * Handles holds on the SNES pad's buttonStart: down vibrates, sends the press of keyNames[11] over
 * the joystick's connection and shows the pressed background; up or cancel sends the release of
 * the same key and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;

public class JoystickSnesTouchListener implements View.OnTouchListener {
    public final JoystickSnes joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickSnesTouchListener(JoystickSnes joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Actions other than DOWN, UP and CANCEL send nothing and fall to the last return.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.keyNames[11], joystick.connection);
                joystick.buttonStart.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release uses keyNames[11] again, matching the press.
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.keyNames[11], joystick.connection);
                joystick.buttonStart.setBackgroundResource(0);
                return true;
        }
        // Returning true consumes every event so the release is delivered here.
        return true;
    }
}
