/*
 * Makes botaoX's neighbour botaoY on the eight-button pad act as a held key, giving one buzz on
 * touch and restoring the plain background once the touch ends.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Holds commandValues[13] on the connection while botaoY is touched: a press goes out on down, a
 * stop on up, and the pressed drawable shows in between.
 */
public class AltJoystick8ButtonsTouchListener implements View.OnTouchListener {
    public final Joystick8Botoes2 joystick;
    public final Vibrator vibrator;
    /**
     * Used with repeat index -1, so each touch plays the pattern a single time.
     */
    public final long[] vibrationPattern;

    public AltJoystick8ButtonsTouchListener(Joystick8Botoes2 joystick8Botoes2, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick8Botoes2;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commandValues[13], joystick.connection);
                joystick.botaoY.setBackgroundResource(R.drawable.circle_pressed);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel shares the up branch, so a stolen or aborted gesture still sends the stop and
            // does not leave botaoY drawn as pressed.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendStop(CommandSender.newCommand("b"), joystick.commandValues[13], joystick.connection);
                joystick.botaoY.setBackgroundResource(0);
                break;
        }
        // Consuming every event, down included, is what keeps the up or cancel coming to this
        // listener.
        return true;
    }
}
