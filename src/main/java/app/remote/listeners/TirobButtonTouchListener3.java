/*
 * Makes directionButton8 on a JoystickTirob screen act as a held key: pressing vibrates, sends
 * secondaryCommands[13] as a down through joystick.comunica and sets the fundo_pressionado_b
 * background, and lifting or cancelling sends the release of the same entry and clears the
 * background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;

public class TirobButtonTouchListener3 implements View.OnTouchListener {
  public final JoystickTirob joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public TirobButtonTouchListener3(JoystickTirob joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View ignored, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        vibrator.vibrate(vibrationPattern, -1);
        // secondaryCommands[13] is read on press and again on release, so the entry must not
        // change during a gesture or a different command would be released.
        CommandSender.sendDown(CommandSender.getMode("a"), joystick.secondaryCommands[13], joystick.comunica);
        // pressed background
        joystick.directionButton8.setBackgroundResource(R.drawable.fundo_pressionado_b);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // CANCEL takes the same path as UP, so an interrupted touch still sends the release and
        // resets the background.
        CommandSender.sendRelease(CommandSender.getMode("b"), joystick.secondaryCommands[13], joystick.comunica);
        joystick.directionButton8.setBackgroundResource(0);
        break;
    }
    // Consuming the down event is what routes the rest of the gesture, including its end, to this
    // listener.
    return true;
  }
}
