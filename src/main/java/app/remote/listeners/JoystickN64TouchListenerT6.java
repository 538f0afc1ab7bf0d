/*
 * Handles touches on the rightTurn button of a JoystickN64: a press vibrates once, sends entry 6
 * of commandCodes after the "a" start through busca and shows the pressed background; release or
 * cancel sends the same entry after "b" and clears the background, so commandCodes needs at least
 * 7 entries.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickN64;
import com.fenrerio.maxremote.R;

public class JoystickN64TouchListenerT6 implements View.OnTouchListener {

  public final JoystickN64 joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public JoystickN64TouchListenerT6(JoystickN64 joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN:
        // A repeat index of -1 plays the pattern once instead of looping.
        this.vibrator.vibrate(this.vibrationPattern, -1);
        CommandSender.sendPress(CommandSender.startCommand("a"),
            this.joystick.commandCodes[6],
            this.joystick.busca);
        this.joystick.rightTurn.setBackgroundResource(R.drawable.fundo_pressionado);
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        CommandSender.sendRelease(CommandSender.startCommand("b"),
            this.joystick.commandCodes[6],
            this.joystick.busca);
        this.joystick.rightTurn.setBackgroundResource(0);
        break;
    }

    // Returning true consumes every event, moves included, so the view's own touch handling never
    // runs.
    return true;
  }
}
