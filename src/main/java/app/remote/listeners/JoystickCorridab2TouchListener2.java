/*
 * Part of the JoystickCorridab2 screen: a touch vibrates once and holds one remote key for as long
 * as the finger stays down, using the screen's comunica link and swapping btn_inc_cima's
 * background to show the held state.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

/**
 * Press-and-hold handler for btn_inc_cima. Down sends a press and up sends a release of
 * commandCodes[16], so both indexes must be kept equal.
 */
public class JoystickCorridab2TouchListener2 implements View.OnTouchListener {

    public final JoystickCorridab2 joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickCorridab2TouchListener2(JoystickCorridab2 joystick, Vibrator vibrator, long[] pattern) {
        super();
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The -1 repeat index makes the pattern play once instead of looping.
                this.vibrator.vibrate(this.vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), this.joystick.commandCodes[16], this.joystick.comunica);
                this.joystick.btn_inc_cima.setBackgroundResource(R.drawable.fundo_pressionado_b);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated as UP so an interrupted gesture still sends the release.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), this.joystick.commandCodes[16], this.joystick.comunica);
                // Resource 0 clears the background, undoing the pressed look set on DOWN.
                this.joystick.btn_inc_cima.setBackgroundResource(0);
                break;
        }
        // Every action returns true; consuming DOWN is what keeps UP and CANCEL coming to this
        // listener, while MOVE and other actions pass through with no effect.
        return true;
    }

}
