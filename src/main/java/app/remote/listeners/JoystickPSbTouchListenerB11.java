/*
 * Handles touches on buttonB of a JoystickPSb: a press vibrates once, sends entry 11 of
 * commandLabels after the "a" start through connection and shows the pressed background; release
 * or cancel sends the same entry after "b" and clears the background, so commandLabels needs at
 * least 12 entries.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class JoystickPSbTouchListenerB11 implements View.OnTouchListener {

  public final JoystickPSb joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public JoystickPSbTouchListenerB11(JoystickPSb joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Verifica o tipo de evento de toque
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        // A repeat index of -1 plays the pattern once instead of looping.
        vibrator.vibrate(this.vibrationPattern, -1);
        CommandSender.sendPress(CommandSender.startCommand("a"), this.joystick.commandLabels[11], this.joystick.connection);
        joystick.buttonB.setBackgroundResource(R.drawable.fundo_pressionado_b2);
        break;
      }
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP: {
        CommandSender.sendRelease(CommandSender.startCommand("b"), this.joystick.commandLabels[11], this.joystick.connection);
        joystick.buttonB.setBackgroundResource(0);
        break;
      }
    }
    // Returning true consumes every event, moves included, so the view's own touch handling never
    // runs.
    return true;
  }
}
