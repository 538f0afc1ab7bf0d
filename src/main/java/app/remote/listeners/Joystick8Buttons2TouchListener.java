/*
 * Touch handler for a Joystick8Botoes2 button. The down event vibrates once and sends with a
 * command built from "a", and up or cancel sends with one built from "b", both over the joystick's
 * connection. Any other action, such as a move, matches no case and is only consumed.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;

/**
 * Sends press and release for commandValues[11] and highlights botaoV while it is pressed.
 */
public class Joystick8Buttons2TouchListener implements View.OnTouchListener {

    private final Joystick8Botoes2 joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public Joystick8Buttons2TouchListener(Joystick8Botoes2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // Pressed
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commandValues[11], joystick.connection);
                // The pressed background stays until the up or cancel branch clears it with
                // resource 0.
                joystick.botaoV.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP: // Released
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commandValues[11], joystick.connection);
                joystick.botaoV.setBackgroundResource(0);
                break;
        }
        // True is returned for every action. If the down event were not consumed, this view would
        // not get the matching up, and the release would never be sent.
        return true;
    }
}
