/*
 * Lets a view act as a switch for a Joystick8Botoes screen; the switching itself is left to the
 * joystick's toggleSensor, and this listener keeps no state beyond its vibration settings.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoes;

/**
 * Only ACTION_DOWN acts: it vibrates and calls toggleSensor once per touch.
 */
public class Botoes8PressListener implements View.OnTouchListener {
  public final Joystick8Botoes joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public Botoes8PressListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        vibrator.vibrate(vibrationPattern, -1);
        joystick.toggleSensor();
        break;
    }

    // Consuming the down keeps the rest of the gesture here, where moves and the lift fall through
    // the switch unhandled, so holding a finger down never toggles twice.
    return true;

  }
}
