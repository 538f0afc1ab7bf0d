/*
 * Handles touchButton9 on the JoystickSaturnb screen as a held key for secondaryCommands[7]. Touch
 * down vibrates, sends the press through the screen's sender and shows the pressed background. Up
 * or cancel sends the matching release and clears the background. Every event is claimed by
 * returning true.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.R;

public class JoystickSaturnbTouchListener implements View.OnTouchListener {
    public final JoystickSaturnb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickSaturnbTouchListener(JoystickSaturnb joystickSaturnb, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickSaturnb;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.press(CommandSender.prefixFor("a"), this.joystick.secondaryCommands[7], this.joystick.sender);
                // Here touchButton9 pairs with secondaryCommands[7], while
                // JoystickSaturnbTouchListener2 pairs touchButton10 with secondaryCommands[6].
                this.joystick.touchButton9.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Press and release must use the same entry. Only an up or cancel event releases
                // the key, and move is consumed silently.
                CommandSender.releaseAlternate(CommandSender.prefixFor("b"), this.joystick.secondaryCommands[7], this.joystick.sender);
                // Background resource 0 clears the pressed drawable.
                this.joystick.touchButton9.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
