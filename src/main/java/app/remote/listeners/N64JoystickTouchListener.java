/*
 * Touch handler for the N64 C button. Pressing vibrates, sends "a" with commandCodes[16] over
 * busca and shows the arrow pressed background. Lifting or cancelling sends "b" with the same code
 * and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickN64;
import com.fenrerio.maxremote.R;

public class N64JoystickTouchListener implements View.OnTouchListener {
  public final JoystickN64 joystick;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  public N64JoystickTouchListener(JoystickN64 joystick, Vibrator vibrator, long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // 0 is ACTION_DOWN, which presses commandCodes[16] and marks buttonC. 1 is ACTION_UP,
    // which releases it and clears the background. Other actions change nothing.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The pattern plays once, since the repeat index is -1.
        vibrator.vibrate(vibratePattern, -1);
        CommandSender.press(
          CommandSender.newCommand("a"),
          joystick.commandCodes[16],
          joystick.busca
        );
        joystick.buttonC.setBackgroundResource(R.drawable.fundo_pressionado_seta);
        break;
      case MotionEvent.ACTION_UP:
      // Cancel falls into the same release path as up, so an interrupted touch still sends the "b"
      // release and clears buttonC.
      case MotionEvent.ACTION_CANCEL:
        CommandSender.releaseOther(
          CommandSender.newCommand("b"),
          joystick.commandCodes[16],
          joystick.busca
        );
        // Resource id 0 removes the pressed background.
        joystick.buttonC.setBackgroundResource(0);
    }

    // Returning true claims the gesture, so the later up or cancel event reaches this listener.
    return true;
  }
}
