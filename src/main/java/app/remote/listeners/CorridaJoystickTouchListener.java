/*
 * Touch handler for one JoystickCorrida button. A press vibrates, sends an "a" command for
 * commands[14] over the joystick's connection and shows a pressed background. A release or cancel
 * sends a "b" command for the same entry and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

public class CorridaJoystickTouchListener implements View.OnTouchListener {
  public final JoystickCorrida joystick;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  public CorridaJoystickTouchListener(
    JoystickCorrida joystick,
    Vibrator vibrator,
    long[] vibratePattern
  ) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Repeat index -1 plays the pattern once.
        vibrator.vibrate(vibratePattern, -1);

        CommandSender.press(
          CommandSender.newCommand("a"),
          joystick.commands[14],
          joystick.connection
        );

        joystick.buttonRight.setBackgroundResource(R.drawable.fundo_pressionado);
        break;
      case MotionEvent.ACTION_UP:
      // Cancel shares the release path, so an interrupted gesture still sends the "b" command.
      case MotionEvent.ACTION_CANCEL:
        CommandSender.releaseOther(
          CommandSender.newCommand("b"),
          joystick.commands[14],
          joystick.connection
        );

        // Resource 0 removes the background.
        joystick.buttonRight.setBackgroundResource(0);
    }

    // Returning true consumes the event, so this view keeps receiving the later events of the
    // gesture.
    return true;
  }
}
