/*
 * Touch handler for a JoystickTirob2 button. The down event vibrates once and sends with a command
 * built from "a" over the joystick's connection. Up or cancel sends the same name with one built
 * from "b". Any other action leaves the button state alone.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

/**
 * Sends press and release for commandNames[14] and shows btnDown as pressed in between.
 */
public class Tirob2ButtonTouchListener2 implements View.OnTouchListener {
    private final JoystickTirob2 joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public Tirob2ButtonTouchListener2(JoystickTirob2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // Pressed
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), this.joystick.commandNames[14], this.joystick.connection);
                // The pressed background stays until the up or cancel branch resets it with
                // resource 0.
                this.joystick.btnDown.setBackgroundResource(R.drawable.fundo_pressionado_b);
                break;
            case MotionEvent.ACTION_UP: // Released
            case MotionEvent.ACTION_CANCEL: // Cancelled
                CommandSender.sendRelease(CommandSender.newCommand("b"), this.joystick.commandNames[14], this.joystick.connection);
                this.joystick.btnDown.setBackgroundResource(0);
                break;
        }
        // Consuming the down event is required for this view to receive the matching up, so the
        // release is always paired with the press.
        return true;
    }
}
