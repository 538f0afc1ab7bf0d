/*
 * Touch handler for touchButton1 on the Saturn layout that sends commands from entry 17 of
 * secondaryCommands. A press vibrates, sends that code with the "a" prefix through the joystick's
 * sender and shows a Saturn-style pressed background. A lift or cancel sends the code again with
 * the "b" prefix and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickSaturnButtonTouchListener4 implements View.OnTouchListener {
    public final JoystickSaturnb joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickSaturnButtonTouchListener4(JoystickSaturnb joystickSaturnb, Vibrator vibrator, long[] jArr) {
        this.joystick = joystickSaturnb;
        this.vibrator = vibrator;
        this.pattern = jArr;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        // Only down (0), and up (1) or cancel (3), act; other actions are consumed. Returning true
        // keeps the up coming to this view.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The sender is read on each event rather than kept in this listener, so any later
                // change to the joystick's sender is picked up.
                Comunica sender = joystick.sender;
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.secondaryCommands[17], sender);
                joystick.touchButton1.setBackgroundResource(0);
            }
        } else {
            // Vibration plays once because the repeat index is -1.
            vibrator.vibrate(pattern, -1);
            Comunica sender = joystick.sender;
            CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.secondaryCommands[17], sender);
            joystick.touchButton1.setBackgroundResource(R.drawable.fundo_pressionado_saturnb);
        }
        return true;
    }
}
