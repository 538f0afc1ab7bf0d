/*
 * Handles holds on the SNES pad's buttonA: keyNames[7] goes out as a press on finger down and as a
 * release on finger up or cancel, through the joystick's connection. Vibration plays once on down,
 * and the pressed background is shown only while the finger is on the button.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;

public class JoystickSnesPressTouchListener implements View.OnTouchListener {
    public final JoystickSnes joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickSnesPressTouchListener(JoystickSnes joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.keyNames[7], joystick.connection);
                joystick.buttonA.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            // Lifting and cancelling share one branch so a cancelled gesture also releases the
            // key.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.keyNames[7], joystick.connection);
                joystick.buttonA.setBackgroundResource(0);
                return true;
        }
        // True keeps the whole gesture routed here, including its UP.
        return true;
    }
}
