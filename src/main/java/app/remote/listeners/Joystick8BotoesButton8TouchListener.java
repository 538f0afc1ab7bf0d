/*
 * Keeps a remote key held exactly as long as a finger rests on the button, and marks the hold by
 * giving the joystick's button12 a pressed background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

/**
 * Button S of Joystick8Botoes. A press sends key-down and a release sends key-up for
 * commands[8], which must exist.
 */
public class Joystick8BotoesButton8TouchListener implements View.OnTouchListener {
    public final Joystick8Botoes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8BotoesButton8TouchListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only DOWN, UP and CANCEL act; MOVE and multi-pointer actions match no case but are still
        // consumed below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newBuilder("a"), this.joystick.commands[8], this.joystick.comunica);
                this.joystick.button12.setBackgroundResource(R.drawable.botao_a8p);
                break;
            // UP and CANCEL both release, so the key-down gets its key-up even when the gesture is
            // aborted.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newBuilder("b"), this.joystick.commands[8], this.joystick.comunica);
                // Resource id 0 removes the background, undoing the pressed look set on DOWN.
                this.joystick.button12.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
