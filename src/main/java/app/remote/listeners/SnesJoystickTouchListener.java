/*
 * Touch handler for the SNES d-pad image buttonL. It splits the image into a 3 by 3 grid and, on
 * press or move, picks one of eight directions from the touched cell. It passes up to two key
 * names to joystick.updateKeys and shows the matching d-pad image. On up or cancel it shows the
 * centre image and sends a "b" release for each key held in horizontalKey and verticalKey,
 * clearing each one afterwards.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;

public class SnesJoystickTouchListener implements View.OnTouchListener {
  public final JoystickSnes joystick;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  public SnesJoystickTouchListener(JoystickSnes joystick, Vibrator vibrator, long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Width and height are read on every event, so the grid follows the button's current size.
    int height = joystick.buttonL.getHeight();
    int width = joystick.buttonL.getWidth();
    int[] location = new int[2];
    joystick.buttonL.getLocationOnScreen(location);

    // These coordinates are relative to the touched view v, while the grid bounds come from
    // buttonL's size.
    float touchX = event.getX();
    float touchY = event.getY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        vibrator.vibrate(vibratePattern, -1);
        // fall through: a press is handled like a move

      case MotionEvent.ACTION_MOVE:
        // touchX is cut at thirds of the width and touchY at thirds of the height, using integer
        // division: a width of 100 gives edges at 33 and 66. On a shared edge the earlier branch
        // wins. The centre cell and touches out of bounds match nothing, so the keys and image
        // stay as they were.
        if ((touchX >= 0.0F) && (touchX <= width / 3) && (touchY >= 0.0F) && (touchY <= height / 3)) {
          // Corner cells pass two keys, and edge cells pass one key and an empty string. For
          // example, touch (10, 10) on a 99 by 99 image is in the top-left cell and passes
          // keyNames[0] and keyNames[2].
          joystick.updateKeys(joystick.keyNames[0], joystick.keyNames[2]);
          joystick.buttonL.setImageResource(R.drawable.dpad_noroeste);
        } else if ((touchX >= width / 3) && (touchX <= 2 * (width / 3)) && (touchY >= 0.0F) && (touchY <= height / 3)) {
          joystick.updateKeys(joystick.keyNames[0], "");
          joystick.buttonL.setImageResource(R.drawable.dpad_norte);
        } else if ((touchX >= 2 * (width / 3)) && (touchX <= width) && (touchY >= 0.0F) && (touchY <= height / 3)) {
          joystick.updateKeys(joystick.keyNames[0], joystick.keyNames[3]);
          joystick.buttonL.setImageResource(R.drawable.dpad_nordeste);
        } else if ((touchX >= 0.0F) && (touchX <= width / 3) && (touchY >= height / 3) && (touchY <= 2 * (height / 3))) {
          joystick.updateKeys(joystick.keyNames[2], "");
          joystick.buttonL.setImageResource(R.drawable.dpad_oeste);
        } else if ((touchX >= 2 * (width / 3)) && (touchX <= width) && (touchY >= height / 3) && (touchY <= 2 * (height / 3))) {
          joystick.updateKeys(joystick.keyNames[3], "");
          joystick.buttonL.setImageResource(R.drawable.dpad_leste);
        } else if ((touchX >= 0.0F) && (touchX <= width / 3) && (touchY >= 2 * (height / 3)) && (touchY <= height)) {
          // Bottom-row corners pair keyNames[1] with keyNames[2] or keyNames[3], mirroring the top
          // row, which uses keyNames[0].
          joystick.updateKeys(joystick.keyNames[1], joystick.keyNames[2]);
          joystick.buttonL.setImageResource(R.drawable.dpad_sudoeste);
        } else if ((touchX >= width / 3) && (touchX <= 2 * (width / 3)) && (touchY >= 2 * (height / 3)) && (touchY <= height)) {
          joystick.updateKeys(joystick.keyNames[1], "");
          joystick.buttonL.setImageResource(R.drawable.dpad_sul);
        } else if ((touchX >= 2 * (width / 3)) && (touchX <= width) && (touchY >= 2 * (height / 3)) && (touchY <= height)) {
          joystick.updateKeys(joystick.keyNames[1], joystick.keyNames[3]);
          joystick.buttonL.setImageResource(R.drawable.dpad_sudeste);
        }
        // This break keeps ACTION_MOVE from running into the release code below.
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // The centre image is shown even when no key is held.
        joystick.buttonL.setImageResource(R.drawable.dpad_centro);
        // An empty string means no key is held, so no release is sent. horizontalKey is released
        // through releasePrimary and verticalKey through releaseSecondary.
        if (!joystick.horizontalKey.equals("")) {

          CommandSender.releasePrimary(
            CommandSender.newCommand("b"),
            joystick.horizontalKey,
            joystick.connection
          );

          // Cleared after sending, so a repeated up or cancel sends nothing more for this key.
          joystick.horizontalKey = "";
        }
        if (!joystick.verticalKey.equals("")) {

          CommandSender.releaseSecondary(
            CommandSender.newCommand("b"),
            joystick.verticalKey,
            joystick.connection
          );

          // Clearing verticalKey likewise keeps a later release from sending it twice.
          joystick.verticalKey = "";
        }
    }

    // Returning true keeps move and up events coming to this listener for the whole gesture.
    return true;
  }
}
