/*
 * Press and release handling for buttonLeft on a JoystickCorrida screen: the down event vibrates,
 * sends commands[16] as a down over joystick.connection and paints the pressed drawable; UP and
 * CANCEL send the release for the same entry and clear the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

public class CorridaKeyTouchListener implements View.OnTouchListener {
  public final JoystickCorrida joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public CorridaKeyTouchListener(JoystickCorrida joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View ignored, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        vibrator.vibrate(vibrationPattern, -1);
        // commands[16] is read at press time and again at release, so changing that entry during a
        // gesture would release a different command than the one pressed.
        CommandSender.sendDown(CommandSender.getMode("a"), joystick.commands[16], joystick.connection);
        // pressed background
        joystick.buttonLeft.setBackgroundResource(R.drawable.fundo_pressionado);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // CANCEL shares this branch so an interrupted gesture still releases the command.
        CommandSender.sendRelease(CommandSender.getMode("b"), joystick.commands[16], joystick.connection);
        joystick.buttonLeft.setBackgroundResource(0);
        break;
    }
    // Returning true consumes the gesture; without it the UP would not reach this listener.
    return true;
  }
}
