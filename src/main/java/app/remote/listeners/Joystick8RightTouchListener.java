/*
 * Touch handler for the right button of the Joystick8Botoesb screen, paired with the left one but
 * using commands[15] and buttonRight. DOWN vibrates once, calls CommandSender.press with prefix
 * "a" over comunica and sets the pressed diagonal background. UP or CANCEL calls
 * CommandSender.release with prefix "b" and the same code and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

public class Joystick8RightTouchListener implements View.OnTouchListener {
    public final Joystick8Botoesb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8RightTouchListener(Joystick8Botoesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.press(CommandSender.prefix("a"), this.joystick.commands[15], this.joystick.comunica);
                this.joystick.buttonRight.setBackgroundResource(R.drawable.fundo_pressionado_diagonal);
                break;
            // CANCEL is handled like UP, so a gesture taken away from this view still sends the
            // release and clears the pressed look.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.release(CommandSender.prefix("b"), this.joystick.commands[15], this.joystick.comunica);
                this.joystick.buttonRight.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
