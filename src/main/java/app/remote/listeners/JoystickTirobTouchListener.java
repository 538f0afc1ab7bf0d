/*
 * Handles holds on the Tirob pad's directionButton2: finger down sends the press of
 * secondaryCommands[15] over the joystick's comunica field and shows the b-style pressed
 * background; finger up or cancel sends the release and clears the background with resource 0.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;

public class JoystickTirobTouchListener implements View.OnTouchListener {
    public final JoystickTirob joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickTirobTouchListener(JoystickTirob joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves and other actions match no case and send nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.secondaryCommands[15], joystick.comunica);
                joystick.directionButton2.setBackgroundResource(R.drawable.fundo_pressionado_b);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release reuses secondaryCommands[15] so it matches the press.
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.secondaryCommands[15], joystick.comunica);
                joystick.directionButton2.setBackgroundResource(0);
                return true;
        }
        // Returning true consumes each event so the release reaches this listener.
        return true;
    }
}
