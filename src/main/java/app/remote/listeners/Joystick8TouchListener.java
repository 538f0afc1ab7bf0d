/*
 * Touch handler for button10 of Joystick8Botoes. Touching down vibrates, sends "a" with
 * commands[5] over comunica and shows the second pressed background. Lifting or cancelling sends
 * "b" with the same entry and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

public class Joystick8TouchListener implements View.OnTouchListener {
  public final Joystick8Botoes joystick;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  public Joystick8TouchListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A repeat of -1 plays the vibration pattern a single time.
        vibrator.vibrate(vibratePattern, -1);

        CommandSender.press(
          CommandSender.newCommand("a"),
          joystick.commands[5],
          joystick.comunica
        );

        joystick.button10.setBackgroundResource(R.drawable.fundo_pressionado_2);
        break;

      case MotionEvent.ACTION_UP:
      // Treated like ACTION_UP so the "b" release still goes out when the system cancels the
      // gesture.
      case MotionEvent.ACTION_CANCEL:
        CommandSender.releaseOther(
          CommandSender.newCommand("b"),
          joystick.commands[5],
          joystick.comunica
        );

        // Passing 0 clears the background resource.
        joystick.button10.setBackgroundResource(0);
    }

    // Always true, which keeps the rest of the gesture coming to this listener.
    return true;
  }
}
