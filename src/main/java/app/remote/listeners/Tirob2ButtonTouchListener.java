/*
 * Touch handler for one held button on the JoystickTirob2 screen. On finger down it vibrates,
 * sends a press of commandNames[13] over the screen's connection and shows the tirobao background
 * on btnButtonR. On up or cancel it sends the matching release and clears that background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class Tirob2ButtonTouchListener implements View.OnTouchListener {
    public final JoystickTirob2 joystickTirob2;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public Tirob2ButtonTouchListener(JoystickTirob2 joystickTirob2, Vibrator vibrator, long[] vibratePattern) {
        this.joystickTirob2 = joystickTirob2;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                // Press and release carry the same commandNames[13] entry, with code "a" for down
                // and "b" for up, so the release always names the pressed key.
                CommandSender.sendPress(CommandSender.commandCode("a"), joystickTirob2.commandNames[13], joystickTirob2.connection);
                joystickTirob2.btnButtonR.setBackgroundResource(R.drawable.tirobao);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so the key is still released when the gesture is aborted.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandCode("b"), joystickTirob2.commandNames[13], joystickTirob2.connection);
                joystickTirob2.btnButtonR.setBackgroundResource(0);
                return true;
            // Returning true for other actions keeps this view as the target of the gesture.
            default:
                return true;
        }
    }
}
