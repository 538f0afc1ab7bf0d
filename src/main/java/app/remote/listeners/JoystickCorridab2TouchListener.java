/*
 * ACTION_CANCEL is handled like ACTION_UP. A gesture taken away by a parent view therefore still
 * sends the release, and the key is not left held on the receiving side.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

/**
 * Hold-to-press button for commandCodes[6]. Down vibrates, sends the "a" press and highlights
 * btn_item2. Up sends the "b" release and clears it.
 */
public class JoystickCorridab2TouchListener implements View.OnTouchListener {
    public final JoystickCorridab2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickCorridab2TouchListener(JoystickCorridab2 joystickCorridab2, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickCorridab2;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // getAction() is compared without masking, so a second finger's pointer events carry index
        // bits, match neither case and fall to default.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.press(CommandSender.prefixFor("a"), this.joystick.commandCodes[6], this.joystick.comunica);
                this.joystick.btn_item2.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.releaseAlternate(CommandSender.prefixFor("b"), this.joystick.commandCodes[6], this.joystick.comunica);
                this.joystick.btn_item2.setBackgroundResource(0);
                return true;
            default:
                // Returning true on every other action, such as move, keeps this view as the
                // gesture target so the later up event reaches it.
                return true;
        }
    }
}
