/*
 * Touch handler for the PS joystick's imageY button. Down vibrates, sends "a" with
 * commandLabels[16] over the connection and shows the "b" pressed background. Up or cancel sends
 * "b" with the same label and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class PsJoystickTouchListener implements View.OnTouchListener {
  public final JoystickPSb joystick;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  public PsJoystickTouchListener(JoystickPSb joystick, Vibrator vibrator, long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // With a repeat index of -1, the pattern runs once.
        vibrator.vibrate(vibratePattern, -1);
        CommandSender.press(
          CommandSender.newCommand("a"),
          joystick.commandLabels[16],
          joystick.connection
        );
        joystick.imageY.setBackgroundResource(R.drawable.fundo_pressionado_b);
        break;
      case MotionEvent.ACTION_UP:
      // Cancel is handled like up, so the release still goes out when the touch is taken away.
      case MotionEvent.ACTION_CANCEL:
        CommandSender.releaseOther(
          CommandSender.newCommand("b"),
          joystick.commandLabels[16],
          joystick.connection
        );
        // A resource of 0 clears the pressed look.
        joystick.imageY.setBackgroundResource(0);
    }

    // Consuming every event keeps the whole gesture on this view.
    return true;
  }
}
