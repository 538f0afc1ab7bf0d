/*
 * Turns finger down and finger up on one joystick button into a press and a release of one
 * command, sent through the joystick's comunica field by CommandSender. The press uses the prefix
 * built from "a" and the release the prefix built from "b", with the same array entry both times
 * so the two halves match. The joystick owns the command array, connection and button; this
 * listener holds only the vibrator and its pattern.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

/**
 * Hold handler for button6: it sends a press of commands[12] on down and the release on up,
 * with the background shown only while held.
 */
public class Joystick8BotoesPressTouchListener implements View.OnTouchListener {
    public final Joystick8Botoes joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public Joystick8BotoesPressTouchListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the whole action value is matched, so moves and extra-finger pointer actions reach
        // the final return and send nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the pattern once.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.commands[12], joystick.comunica);
                joystick.button6.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL shares the UP branch so a gesture taken away from the view still releases
                // the command.
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.commands[12], joystick.comunica);
                joystick.button6.setBackgroundResource(0);
                return true;
        }
        // Returning true for every event, DOWN included, keeps the rest of the gesture coming to
        // this listener, which the release depends on.
        return true;
    }
}
