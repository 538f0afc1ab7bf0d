package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

/**
 * Hold button for btnButtonQ: commandNames[10] is pressed on DOWN and released on UP through
 * connection.
 */
public class Tirob2JoystickListener implements View.OnTouchListener {
    public final JoystickTirob2 joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public Tirob2JoystickListener(JoystickTirob2 joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // The raw action is compared, so only plain DOWN, UP and CANCEL act. MOVE and every other
        // action fall through to the final return.
        switch(action) {
            case MotionEvent.ACTION_DOWN:
            vibrator.vibrate(vibratePattern, -1);
            CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commandNames[10], joystick.connection);
            // The background shows the pressed state until UP or CANCEL, where resource 0 clears
            // it.
            joystick.btnButtonQ.setBackgroundResource(R.drawable.fundo_pressionado_b);
            return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commandNames[10], joystick.connection);
            joystick.btnButtonQ.setBackgroundResource(0);
            return true;
        }
        return true;
    }
}
