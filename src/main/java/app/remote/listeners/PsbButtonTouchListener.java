/*
 * Gives a JoystickPSb screen a held key on imageW: touching down vibrates, sends commandLabels[17]
 * as a down through joystick.connection and shows the fundo_pressionado_b background, and lifting
 * or cancelling sends the release of that label and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class PsbButtonTouchListener implements View.OnTouchListener {
  public final JoystickPSb joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public PsbButtonTouchListener(JoystickPSb joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View ignored, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        vibrator.vibrate(vibrationPattern, -1);
        // The down and the release both read commandLabels[17], with the modes for "a" and "b", so
        // each press is paired with its own release.
        CommandSender.sendDown(CommandSender.getMode("a"), joystick.commandLabels[17], joystick.connection);
        // pressed background
        joystick.imageW.setBackgroundResource(R.drawable.fundo_pressionado_b);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        CommandSender.sendRelease(CommandSender.getMode("b"), joystick.commandLabels[17], joystick.connection);
        // Background resource 0 clears the drawable set on press.
        joystick.imageW.setBackgroundResource(0);
        break;
    }
    // Consuming the down is what makes the matching UP or CANCEL arrive here, so the release can
    // be sent.
    return true;
  }
}
