/*
 * Maps a hold on the joystick's button5 to a press and a release of commands[14], sent over the
 * joystick's comunica field. Finger down vibrates once, sends the press and shows the arrow-style
 * pressed background; finger up or cancel sends the release and clears the background with
 * resource 0.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

public class Joystick8BotoesTouchListener implements View.OnTouchListener {
    public final Joystick8Botoes joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public Joystick8BotoesTouchListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves and other actions match no case and fall through to the final return without
        // sending.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.commands[14], joystick.comunica);
                joystick.button5.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.commands[14], joystick.comunica);
                joystick.button5.setBackgroundResource(0);
                return true;
        }
        // Consuming every event, DOWN included, is what lets the matching UP reach this listener.
        return true;
    }
}
