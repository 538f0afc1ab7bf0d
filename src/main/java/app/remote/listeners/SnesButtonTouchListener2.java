/*
 * Held-key handler for buttonX on a JoystickSnes screen: the down event vibrates, sends
 * keyNames[5] as a down over joystick.connection and paints fundo_pressionado_2, and UP or CANCEL
 * sends the release for the same name and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;

public class SnesButtonTouchListener2 implements View.OnTouchListener {
  public final JoystickSnes joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public SnesButtonTouchListener2(JoystickSnes joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View ignored, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        vibrator.vibrate(vibrationPattern, -1);
        // The "a" mode goes with the down and the "b" mode with the release below, both on
        // keyNames[5], keeping the two calls paired.
        CommandSender.sendDown(CommandSender.getMode("a"), joystick.keyNames[5], joystick.connection);
        // pressed background
        joystick.buttonX.setBackgroundResource(R.drawable.fundo_pressionado_2);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        CommandSender.sendRelease(CommandSender.getMode("b"), joystick.keyNames[5], joystick.connection);
        // Passing 0 removes the pressed background.
        joystick.buttonX.setBackgroundResource(0);
        break;
    }
    // Returning true keeps the gesture's later events, including the lift, coming to this
    // listener.
    return true;
  }
}
