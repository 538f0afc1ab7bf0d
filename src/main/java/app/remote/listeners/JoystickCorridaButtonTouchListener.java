/*
 * Touch handler tying buttonD to entry 13 of the joystick's command table. A down event vibrates,
 * sends the code through the joystick's connection with the "a" prefix and shows the pressed
 * background. An up or cancel sends the same code with the "b" prefix and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickCorridaButtonTouchListener implements View.OnTouchListener {
    public final JoystickCorrida joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickCorridaButtonTouchListener(JoystickCorrida joystickCorrida, Vibrator vibrator, long[] jArr) {
        this.joystick = joystickCorrida;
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
                // Because cancel also lands here, an interrupted touch still produces the release
                // command.
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), this.joystick.commands[13], this.joystick.connection);
                this.joystick.buttonD.setBackgroundResource(0);
            }
        } else {
            // The -1 repeat index stops the pattern from looping.
            this.vibrator.vibrate(this.pattern, -1);
            CommandSender.sendPress(CommandSender.commandPrefix("a"), this.joystick.commands[13], this.joystick.connection);
            this.joystick.buttonD.setBackgroundResource(R.drawable.fundo_pressionado);
        }

        return true;
    }
}
