/*
 * Holds the key at commandValues[8] of the Joystick8Botoes2 screen on the host while botaoZ is
 * touched. Down vibrates once, sends the press with prefix "a" and shows the pressed background;
 * up or cancel sends the release with prefix "b" for the same index and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class Joystick8BotoesTouchListener5 implements View.OnTouchListener {

    public final Joystick8Botoes2 joystick8Botoes2;
    public final Vibrator vibrator;
    public final long[] pattern;

    public Joystick8BotoesTouchListener5(Joystick8Botoes2 joystick8Botoes2, Vibrator vibrator, long[] pattern) {
        this.joystick8Botoes2 = joystick8Botoes2;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction())  {
            case MotionEvent.ACTION_DOWN: {
                // Repeat index -1 plays the pattern once per press.
                vibrator.vibrate(pattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), this.joystick8Botoes2.commandValues[8], this.joystick8Botoes2.connection);
                this.joystick8Botoes2.botaoZ.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:{
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), this.joystick8Botoes2.commandValues[8], this.joystick8Botoes2.connection);
                this.joystick8Botoes2.botaoZ.setBackgroundResource(0);
                break;
            }
        }

        // Consuming every event keeps the up and cancel events arriving here, so the release gets
        // sent.
        return true;
    }
}
