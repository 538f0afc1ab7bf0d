/*
 * Handles holds on buttonCDown: finger down sends the press of buttonCodes[4] through the
 * joystick's connection, and finger up or cancel sends the release of the same code. The
 * background shows the pressed drawable only while held and is cleared with resource 0.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickN64b;
import com.fenrerio.maxremote.R;

public class JoystickN64bTouchListener implements View.OnTouchListener {
    public final JoystickN64b joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickN64bTouchListener(JoystickN64b joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.buttonCodes[4], joystick.connection);
                joystick.buttonCDown.setBackgroundResource(R.drawable.fundo_pressionado_2);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated like UP so the command is released even when the gesture is taken
            // away from the view.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.buttonCodes[4], joystick.connection);
                joystick.buttonCDown.setBackgroundResource(0);
                return true;
        }
        // Every action is consumed, which keeps the UP of this gesture coming here.
        return true;
    }
}
