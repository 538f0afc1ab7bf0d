/*
 * Presses and releases keyNames[6] on the remote in step with the finger on the view, using the
 * joystick's connection, and gives buttonB a pressed background only while the finger is down.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;

public class JoystickSnesTouchListener2 implements View.OnTouchListener {
    public final JoystickSnes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickSnesTouchListener2(JoystickSnes joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newBuilder("a"), this.joystick.keyNames[6], this.joystick.connection);
                this.joystick.buttonB.setBackgroundResource(R.drawable.botao_a8p);
                break;
            // A cancelled gesture releases like a lift, so the key-down gets its key-up even when
            // the gesture is cut off.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newBuilder("b"), this.joystick.keyNames[6], this.joystick.connection);
                this.joystick.buttonB.setBackgroundResource(0);
                break;
        }
        // Returning true for DOWN is what lets UP and CANCEL arrive here.
        return true;
    }
}
