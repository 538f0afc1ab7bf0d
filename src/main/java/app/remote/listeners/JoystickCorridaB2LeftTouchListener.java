/*
 * Touch handler that sends press and release commands for entry 15 of the joystick's commandCodes.
 * A press vibrates and uses the "a" prefix; lifting or cancelling uses "b". Between them
 * btn_dir_inc carries the pressed background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickCorridaB2LeftTouchListener implements View.OnTouchListener {
    public final JoystickCorridab2 joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickCorridaB2LeftTouchListener(JoystickCorridab2 joystickCorridab2, Vibrator vibrator, long[] jArr) {
        this.joystick = joystickCorridab2;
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
                // The release reuses the same table entry as the press, keeping the pair matched.
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), this.joystick.commandCodes[15], this.joystick.comunica);
                // Setting resource 0 drops the pressed drawable.
                this.joystick.btn_dir_inc.setBackgroundResource(0);
            }
        } else {
            // With repeat index -1 the vibration runs once rather than repeating.
            vibrator.vibrate(pattern, -1);
            CommandSender.sendPress(CommandSender.commandPrefix("a"), this.joystick.commandCodes[15], this.joystick.comunica);
            this.joystick.btn_dir_inc.setBackgroundResource(R.drawable.fundo_pressionado_b);
        }

        return true;
    }
}
