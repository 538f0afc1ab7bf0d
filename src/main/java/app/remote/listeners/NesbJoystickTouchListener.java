/*
 * Touch handler that makes a JoystickNesb d-pad out of one image. The touch point is matched to
 * one of the eight outer cells of a 3 by 3 grid. The key names for that cell go to updateKeys, and
 * buttonTop shows the matching drawable. On up or cancel the image returns to dpad_centro, and
 * whichever of keyA and keyB is set is released and cleared. The grid size comes from buttonTop,
 * while the touch point comes from the event of the view this listener is attached to.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickNesb;
import com.fenrerio.maxremote.R;

public class NesbJoystickTouchListener implements View.OnTouchListener {
    private final JoystickNesb joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public NesbJoystickTouchListener(JoystickNesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Size is read on every event. Before layout, width and height are 0, so every bound is 0
        // and only a touch at exactly (0, 0) matches a cell.
        int height = joystick.buttonTop.getHeight();
        int width = joystick.buttonTop.getWidth();
        int[] joystickPos = new int[2];
        joystick.buttonTop.getLocationOnScreen(joystickPos);
        float touchX = event.getX();
        // getX and getY are floats relative to the touched view, and they are compared directly
        // with the integer bounds cast to float.
        float touchY = event.getY();

        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN: // Pressed
                vibrator.vibrate(vibrationPattern, -1);
                // falls through: a press is handled like a move
            case MotionEvent.ACTION_MOVE: // Moving
                // touchX is split at width/3 and (width/3)*2, and touchY at height/3 and
                // (height/3)*2, using integer division. For example, width 100 gives bounds 0–33,
                // 33–66 and 66–100. Bounds are inclusive, so a point on a shared edge goes to the
                // first cell tested.
                if (touchX >= 0.0f && touchX <= ((float) (width / 3)) && touchY >= 0.0f && touchY <= ((float) (height / 3))) {
                    // keyNames[0] goes with the top row, keyNames[1] with the bottom row,
                    // keyNames[2] with the left column and keyNames[3] with the right column.
                    // Corner cells pass two names; edge cells pass one name and an empty string.
                    joystick.updateKeys(joystick.keyNames[0], joystick.keyNames[2]);
                    joystick.buttonTop.setImageResource(R.drawable.dpad_noroeste);
                    break;
                } else if (touchX >= ((float) (width / 3)) && touchX <= ((float) ((width / 3) * 2)) && touchY >= 0.0f && touchY <= ((float) (height / 3))) {
                    joystick.updateKeys(joystick.keyNames[0], "");
                    joystick.buttonTop.setImageResource(R.drawable.dpad_norte);
                    break;
                } else if (touchX >= ((float) ((width / 3) * 2)) && touchX <= ((float) width) && touchY >= 0.0f && touchY <= ((float) (height / 3))) {
                    joystick.updateKeys(joystick.keyNames[0], joystick.keyNames[3]);
                    joystick.buttonTop.setImageResource(R.drawable.dpad_nordeste);
                    break;
                } else if (touchX >= 0.0f && touchX <= ((float) (width / 3)) && touchY >= ((float) (height / 3)) && touchY <= ((float) ((height / 3) * 2))) {
                    joystick.updateKeys(joystick.keyNames[2], "");
                    joystick.buttonTop.setImageResource(R.drawable.dpad_oeste);
                    break;
                } else if (touchX >= ((float) ((width / 3) * 2)) && touchX <= ((float) width) && touchY >= ((float) (height / 3)) && touchY <= ((float) ((height / 3) * 2))) {
                    joystick.updateKeys(joystick.keyNames[3], "");
                    joystick.buttonTop.setImageResource(R.drawable.dpad_leste);
                    break;
                } else if (touchX >= 0.0f && touchX <= ((float) (width / 3)) && touchY >= ((float) ((height / 3) * 2)) && touchY <= ((float) height)) {
                    joystick.updateKeys(joystick.keyNames[1], joystick.keyNames[2]);
                    joystick.buttonTop.setImageResource(R.drawable.dpad_sudoeste);
                    break;
                } else if (touchX >= ((float) (width / 3)) && touchX <= ((float) ((width / 3) * 2)) && touchY >= ((float) ((height / 3) * 2)) && touchY <= ((float) height)) {
                    joystick.updateKeys(joystick.keyNames[1], "");
                    joystick.buttonTop.setImageResource(R.drawable.dpad_sul);
                    break;
                } else if (touchX >= ((float) ((width / 3) * 2)) && touchX <= ((float) width) && touchY >= ((float) ((height / 3) * 2)) && touchY <= ((float) height)) {
                    joystick.updateKeys(joystick.keyNames[1], joystick.keyNames[3]);
                    joystick.buttonTop.setImageResource(R.drawable.dpad_sudeste);
                    break;
                }
                // Reached only when no cell matched, so keys and image stay as they were. That
                // happens for the middle cell and for points outside the view. With size 100 by
                // 100, the middle cell is x and y strictly between 33 and 66.
                break;
            case MotionEvent.ACTION_UP: // Release
            case MotionEvent.ACTION_CANCEL:
                // The image resets first, whether or not any key was set.
                joystick.buttonTop.setImageResource(R.drawable.dpad_centro);

                // Each key is released only if set, then cleared to "", so a second up event sends
                // nothing. keyA goes through sendSecondaryRelease and keyB through
                // releaseSecondary.
                if (!joystick.keyA.equals("")) {
                    CommandSender.sendSecondaryRelease(CommandSender.newCommand("b"), joystick.keyA, joystick.comunica);
                    joystick.keyA = "";
                }

                if (!joystick.keyB.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.newCommand("b"), joystick.keyB, joystick.comunica);
                    joystick.keyB = "";
                }

                break;
        }

        return true;
    }
}
