/*
 * Touch handler for the Fire 1 button of a Joystick8Botoesb screen. A press vibrates once (-1
 * means the pattern is not repeated), sends a press of commands[8] over the host's comunica link
 * and shows the pressed background. Lifting or cancelling sends the matching release and removes
 * the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class Joystick8Fire1TouchListener implements View.OnTouchListener {
    public final Joystick8Botoesb joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public Joystick8Fire1TouchListener(Joystick8Botoesb host, Vibrator vibString, long[] vibLong) {
        joystick = host;
        vibrator = vibString;
        vibratePattern = vibLong;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commands[8], joystick.comunica);
                joystick.buttonFire1.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commands[8], joystick.comunica);
                joystick.buttonFire1.setBackgroundResource(0);
                break;
        }
        // Returning true consumes the gesture, so this view keeps receiving the up and cancel
        // events that end the press.
        return true;
    }
}
