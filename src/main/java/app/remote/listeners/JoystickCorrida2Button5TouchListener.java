/*
 * Holds commandCodes[5] down on the remote while the view is pressed. DOWN vibrates once, sends
 * key-down over the joystick's connection and gives botaoH a pressed background; UP or CANCEL
 * sends key-up and removes that background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;

public class JoystickCorrida2Button5TouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickCorrida2Button5TouchListener(JoystickCorrida2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newBuilder("a"), this.joystick.commandCodes[5], this.joystick.connection);
                this.joystick.botaoH.setBackgroundResource(R.drawable.botao_a8p1);
                break;
            case MotionEvent.ACTION_UP:
            // Treating CANCEL like UP keeps down and up paired when the gesture is interrupted.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newBuilder("b"), this.joystick.commandCodes[5], this.joystick.connection);
                this.joystick.botaoH.setBackgroundResource(0);
                break;
        }
        // Consuming every event, DOWN included, is what makes the later UP reach this listener.
        return true;
    }
}
