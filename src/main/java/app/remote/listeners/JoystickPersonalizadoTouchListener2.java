/*
 * Sends key-down for commandAlternates[10] over the joystick's comunica connection when the view
 * is pressed, and key-up when the press ends or is cancelled. IJoyBox shows a pressed background
 * in between.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;

public class JoystickPersonalizadoTouchListener2 implements View.OnTouchListener {
    public final JoystickPersonalizado joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickPersonalizadoTouchListener2(JoystickPersonalizado joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the vibration pattern once.
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newBuilder("a"), this.joystick.commandAlternates[10], this.joystick.comunica);
                this.joystick.IJoyBox.setBackgroundResource(R.drawable.botao_a8p);
                break;
            // CANCEL must release too, or the key would stay down on the remote after an aborted
            // gesture.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newBuilder("b"), this.joystick.commandAlternates[10], this.joystick.comunica);
                this.joystick.IJoyBox.setBackgroundResource(0);
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }
}
