/*
 * Drives the custom pad's GJoyBox as a held key: commandAlternates[8] is pressed on finger down
 * and released on finger up or cancel, both via CommandSender. Vibration and the pressed
 * background come with the press, and the background is removed with resource 0 on release.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;

/**
 * Hold handler for GJoyBox: commands come from commandAlternates and go through the joystick's
 * comunica field, not a connection field.
 */
public class JoystickPersonalizadoTouchListener implements View.OnTouchListener {
    public final JoystickPersonalizado joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickPersonalizadoTouchListener(JoystickPersonalizado joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves and pointer actions match no case and fall to the final return.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.commandAlternates[8], joystick.comunica);
                joystick.GJoyBox.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.commandAlternates[8], joystick.comunica);
                // Resource 0 clears the background so the box looks idle again.
                joystick.GJoyBox.setBackgroundResource(0);
                return true;
        }
        // Consuming every event keeps the UP of the gesture arriving at this listener.
        return true;
    }
}
