/*
 * Reads the Joystick8Botoes screen's commands, comunica and button4 on each touch event and keeps
 * no press state itself, so the screen's fields decide what is sent.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Holds commands[16] down while button4 is touched, and shows a red background during the
 * press.
 */
public class Joystick8ButtonsTouchListener implements View.OnTouchListener {
    private final Joystick8Botoes joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public Joystick8ButtonsTouchListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // commands[16] is looked up again on release; if that entry changes mid-press, the
                // key-up names a different key from the key-down.
                CommandSender.sendKeyDown(CommandSender.newCommand("a"), joystick.commands[16], joystick.comunica);
                joystick.button4.setBackgroundResource(R.drawable.zz_ff0000_1);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newCommand("b"), joystick.commands[16], joystick.comunica);
                joystick.button4.setBackgroundResource(0);
                break;
        }
        // Returning true for every action, the down event included, keeps the later up or cancel
        // events coming to this listener.
        return true;
    }
}
