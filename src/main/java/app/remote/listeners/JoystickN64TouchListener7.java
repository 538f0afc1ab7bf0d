/*
 * Drives a virtual stick for a JoystickN64 screen: each touch point is kept within the pad's size,
 * the thumb image buttonTopImage follows the finger, and the pad is split into a grid whose outer
 * cells pass one or two of commandCodes[18] to [21] to joystick.updateKeys. All position state
 * lives in fields of the joystick, so the down, move and up events of one gesture share it. On
 * lift or cancel the thumb returns to where it started and the commands held in KeyC_last and
 * KeyD_last are released and cleared.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickN64;

public class JoystickN64TouchListener7 implements View.OnTouchListener {
  public final JoystickN64 joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public JoystickN64TouchListener7(JoystickN64 joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View ignored, MotionEvent motionEvent) {
    // The pad size is read from button_start on every event, not cached; before layout both are 0,
    // which lets only a touch at exactly 0 pass the bounds checks.
    int padHeight = this.joystick.button_start.getHeight();
    int padWidth = this.joystick.button_start.getWidth();

    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        vibrator.vibrate(vibrationPattern, -1);
        // The press point becomes the previous point, so when the press lies inside the pad the
        // delta computed in the fall-through is zero and the thumb does not jump.
        this.joystick.lastTouchX = (int) motionEvent.getX();
        this.joystick.lastTouchY = (int) motionEvent.getY();

        // The thumb's resting position is saved only once the joystick is initialized; the up
        // branch restores from these same fields under the same check.
        if (joystick.initialized) {
          joystick.stickStartX = joystick.buttonTopImage.getX();
          joystick.stickStartY = joystick.buttonTopImage.getY();
        }
        // falls through: a press is handled like a move

      case MotionEvent.ACTION_MOVE:
        // Out-of-range coordinates are skipped rather than clamped, so touchX keeps its last
        // in-range value and dragging past an edge leaves the stick in the last cell it was in.
        if (motionEvent.getX() >= 0 && motionEvent.getX() <= padWidth)
          this.joystick.touchX = (int) motionEvent.getX();

        if (motionEvent.getY() >= 0 && motionEvent.getY() <= padHeight)
          this.joystick.touchY = (int) motionEvent.getY();

        if (joystick.initialized) {
          // The thumb moves by the change since the last accepted point: touchX 180 after
          // lastTouchX 150 shifts it right by 30.
          joystick.buttonTopImage.setX((float) (joystick.buttonTopImage.getX() + (this.joystick.touchX - this.joystick.lastTouchX)));
          joystick.buttonTopImage.setY((float) (joystick.buttonTopImage.getY() + (this.joystick.touchY - this.joystick.lastTouchY)));
        }

        // The previous point is updated only after the shift and under the same bounds, so each
        // accepted move is counted once and an out-of-range move adds a delta of 0.
        if (motionEvent.getX() >= 0 && motionEvent.getX() <= padWidth)
          this.joystick.lastTouchX = (int) motionEvent.getX();

        if (motionEvent.getY() >= 0 && motionEvent.getY() <= padHeight)
          this.joystick.lastTouchY = (int) motionEvent.getY();

        // the pad is split into a 3x3 grid; each outer cell maps to one or two direction keys
        if (joystick.touchX >= 0 && joystick.touchX <= padWidth / 3 &&
                joystick.touchY >= 0 && joystick.touchY <= padHeight / 3) {
          // Cell edges use integer division: on a 300 by 300 pad the edges are 100 and 200, so
          // (50, 40) falls in the top-left cell and gets commandCodes[18] with [20]; edges are
          // inclusive, so a point such as x = 100 goes to the first branch in this order that
          // matches.
          joystick.updateKeys(joystick.commandCodes[18], joystick.commandCodes[20]);
        } else if (joystick.touchX >= padWidth / 3 && joystick.touchX <= padWidth / 3 * 2 &&
                joystick.touchY >= 0 && joystick.touchY <= padHeight / 3) {
          // An empty string as the second argument passes a single key for a cell that touches
          // only one side.
          joystick.updateKeys(joystick.commandCodes[18], "");
        } else if (joystick.touchX >= padWidth / 3 * 2 && joystick.touchX <= padWidth &&
                joystick.touchY >= 0 && joystick.touchY <= padHeight / 3) {
          joystick.updateKeys(joystick.commandCodes[18], joystick.commandCodes[21]);
        } else if (joystick.touchX >= 0 && joystick.touchX <= padWidth / 3 &&
                joystick.touchY >= padHeight / 3 && joystick.touchY <= padHeight / 3 * 2) {
          // The middle row has only side cells; the centre, such as (150, 150) on a 300 by 300
          // pad, matches no branch, so updateKeys is not called while the finger stays there.
          joystick.updateKeys(joystick.commandCodes[20], "");
        } else if (joystick.touchX >= padWidth / 3 * 2 && joystick.touchX <= padWidth &&
                joystick.touchY >= padHeight / 3 && joystick.touchY <= padHeight / 3 * 2) {
          // Division happens before doubling, so a 301-wide pad gets edges at 100 and 200 and its
          // right column, 200 to 301, is one unit wider than the left.
          joystick.updateKeys(joystick.commandCodes[21], "");
        } else if (joystick.touchX >= 0 && joystick.touchX <= padWidth / 3 &&
                joystick.touchY >= padHeight / 3 * 2 && joystick.touchY <= padHeight) {
          joystick.updateKeys(joystick.commandCodes[19], joystick.commandCodes[20]);
        } else if (joystick.touchX >= padWidth / 3 && joystick.touchX <= padWidth / 3 * 2 &&
                joystick.touchY >= padHeight / 3 * 2 && joystick.touchY <= padHeight) {
          joystick.updateKeys(joystick.commandCodes[19], "");
        } else if (joystick.touchX >= padWidth / 3 * 2 && joystick.touchX <= padWidth &&
                joystick.touchY >= padHeight / 3 * 2 && joystick.touchY <= padHeight) {
          joystick.updateKeys(joystick.commandCodes[19], joystick.commandCodes[21]);
        }

        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Restoring from stickStartX and stickStartY undoes every move delta of the gesture,
        // however far the thumb travelled.
        if (joystick.initialized) {
          joystick.buttonTopImage.setX((float) joystick.stickStartX);
          joystick.buttonTopImage.setY((float) joystick.stickStartY);
        }

        // Each held command is released once and its field reset to "", so a later UP or CANCEL
        // with nothing held sends nothing.
        if (!joystick.KeyC_last.equals("")) {
          CommandSender.sendUp(CommandSender.getMode("b"), joystick.KeyC_last, joystick.busca);
          joystick.KeyC_last = "";
        }

        if (!joystick.KeyD_last.equals("")) {
          // KeyD_last goes out through releaseSecondary rather than sendUp, with the same "b" mode
          // and joystick.busca.
          CommandSender.releaseSecondary(CommandSender.getMode("b"), joystick.KeyD_last, joystick.busca);
          joystick.KeyD_last = "";
        }
        break;
    }

    return true;
  }
}
