/*
 * Maps press and release of one on-screen button to a key-down and a matching key-up, both sent
 * through the joystick's shared comunica connection, and highlights the joystick's button7 while
 * the button is held.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

/**
 * Button 11 of Joystick8Botoes. It sends key-down on press and key-up on release for
 * commands[11], which must exist.
 */
public class Joystick8BotoesButton11TouchListener implements View.OnTouchListener {
    public final Joystick8Botoes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8BotoesButton11TouchListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the pattern once instead of looping it.
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newBuilder("a"), this.joystick.commands[11], this.joystick.comunica);
                this.joystick.button7.setBackgroundResource(R.drawable.botao_a8p);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release path, so a gesture taken away by a parent view still sends
            // key-up and the key is not left held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newBuilder("b"), this.joystick.commands[11], this.joystick.comunica);
                this.joystick.button7.setBackgroundResource(0);
                break;
        }
        // Returning true claims the gesture, which keeps UP and CANCEL coming to this listener.
        return true;
    }
}
