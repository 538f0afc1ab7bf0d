/*
 * Makes the view a hold button for secondaryCommands[14]. Pressing vibrates once, sends key-down
 * over the comunica connection and sets directionButton4's background to botao_alado; lifting or
 * cancelling sends the key-up and clears that background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;

public class JoystickTirobTouchListener2 implements View.OnTouchListener {
    public final JoystickTirob joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickTirobTouchListener2(JoystickTirob joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the raw action is compared, so multi-pointer events match no case and change
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newBuilder("a"), this.joystick.secondaryCommands[14], this.joystick.comunica);
                this.joystick.directionButton4.setBackgroundResource(R.drawable.botao_alado);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newBuilder("b"), this.joystick.secondaryCommands[14], this.joystick.comunica);
                // Id 0 clears the background rather than loading a resource.
                this.joystick.directionButton4.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
