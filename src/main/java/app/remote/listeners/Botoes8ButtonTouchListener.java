/*
 * Turns touches on one view into a held key for a Joystick8Botoes screen: pressing vibrates, sends
 * commands[6] as a down through joystick.comunica and shows the pressed background on button9, and
 * lifting or cancelling sends the matching release and clears that background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

public class Botoes8ButtonTouchListener implements View.OnTouchListener {
  public final Joystick8Botoes joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public Botoes8ButtonTouchListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View ignored, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A repeat index of -1 plays the pattern once instead of looping it.
        vibrator.vibrate(vibrationPattern, -1);
        CommandSender.sendDown(CommandSender.getMode("a"), joystick.commands[6], joystick.comunica);
        // pressed background
        joystick.button9.setBackgroundResource(R.drawable.fundo_pressionado);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // CANCEL shares the UP branch so a gesture taken over by a parent view still sends the
        // release for commands[6].
        CommandSender.sendRelease(CommandSender.getMode("b"), joystick.commands[6], joystick.comunica);
        joystick.button9.setBackgroundResource(0);
        break;
    }
    // Returning true, for the down event too, is what keeps the later UP or CANCEL of the same
    // gesture coming to this listener.
    return true;
  }
}
