/*
 * Handles holds on the Tirob pad's directionButton3: secondaryCommands[16] is sent as a press on
 * finger down and as a release on finger up or cancel, through the joystick's comunica field. The
 * b-style pressed background shows only while the finger is down.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;

public class JoystickTirobPressTouchListener implements View.OnTouchListener {
    public final JoystickTirob joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickTirobPressTouchListener(JoystickTirob joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // -1 plays the vibration pattern once.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.secondaryCommands[16], joystick.comunica);
                joystick.directionButton3.setBackgroundResource(R.drawable.fundo_pressionado_b);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the UP branch so the direction is released if the gesture is taken
            // away.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.secondaryCommands[16], joystick.comunica);
                joystick.directionButton3.setBackgroundResource(0);
                return true;
        }
        // True for every action keeps the gesture coming to this listener.
        return true;
    }
}
