/*
 * Turns one touch on an N64-style pad button into a press and a matching release, both sent
 * through the joystick's busca field rather than a connection field. Vibration runs once per
 * press, and the pressed background stays on the button until the finger lifts or the gesture is
 * cancelled.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickN64;
import com.fenrerio.maxremote.R;

/**
 * Touch handler for aButton: the press goes out on ACTION_DOWN and the release on ACTION_UP,
 * both for commandCodes[5].
 */
public class JoystickN64TouchListener implements View.OnTouchListener {
    public final JoystickN64 joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickN64TouchListener(JoystickN64 joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only DOWN, UP and CANCEL send anything; every other action drops to the last return.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.commandCodes[5], joystick.busca);
                joystick.aButton.setBackgroundResource(R.drawable.fundo_pressionado_2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.commandCodes[5], joystick.busca);
                joystick.aButton.setBackgroundResource(0);
                return true;
        }
        // Returning true here and in both cases consumes the gesture so the UP arrives at this
        // listener.
        return true;
    }
}
