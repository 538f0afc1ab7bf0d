/*
 * Touch handler for one held button on the JoystickTirob screen. Finger down vibrates, sends a
 * press of secondaryCommands[10] over comunica and shows tirobao on directionButton7. Up or cancel
 * sends the release and resets the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class TirobButtonTouchListener2 implements View.OnTouchListener {
    public final JoystickTirob tirob;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public TirobButtonTouchListener2(JoystickTirob tirob, Vibrator vibrator, long[] vibratePattern) {
        this.tirob = tirob;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                // Code "a" marks the press and "b" the release, both for the same
                // secondaryCommands[10] value, so the pair always matches.
                CommandSender.sendPress(CommandSender.commandCode("a"), tirob.secondaryCommands[10], tirob.comunica);
                tirob.directionButton7.setBackgroundResource(R.drawable.tirobao);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel goes through the release path too, so the key is not left held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandCode("b"), tirob.secondaryCommands[10], tirob.comunica);
                tirob.directionButton7.setBackgroundResource(0);
                return true;
            // Consuming every other action keeps the gesture's remaining events on this view.
            default:
                return true;
        }
    }
}
