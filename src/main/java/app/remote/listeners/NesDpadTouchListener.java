/*
 * Maps touches on the NES pad image buttonUp to direction keys. The view is cut into a 3x3 grid,
 * and each outer cell sends one or two buttonCodes entries through sendKeys and shows a matching
 * arrow image. Down vibrates, and both down and move then leave the switch and run the grid test.
 * Up or cancel resets the image to the centre, releases lastKey1 and lastKey2 when they are set,
 * clears them and returns before the grid test.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickNes;
import com.fenrerio.maxremote.R;

public class NesDpadTouchListener implements View.OnTouchListener {
    public final JoystickNes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NesDpadTouchListener(JoystickNes joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Size is taken on every event; before layout it is 0 and only a touch at exactly 0 passes
        // the bounds tests.
        int buttonHeight = joystick.buttonUp.getHeight();
        int buttonWidth = joystick.buttonUp.getWidth();
        int[] location = new int[2];
        joystick.buttonUp.getLocationOnScreen(location);
        float touchX = event.getX();
        // Integer division runs before the cast, so a width of 100 gives 33 and 66. Column bounds
        // come from the width and row bounds from the height.
        float xThird = (float) (buttonWidth / 3);
        float xTwoThirds = (float) ((buttonWidth / 3) * 2);

        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                vibrator.vibrate(vibrationPattern, -1);
                // break rather than return, so the first direction is sent on touch down and not
                // only after the finger moves.
                break;

            case MotionEvent.ACTION_MOVE:
                // Move only falls out of the switch so the grid test below runs for the new point.
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The centre image is restored before the keys are released, so the picture resets
                // even when no key was held.
                joystick.buttonUp.setImageResource(R.drawable.dpad_centro);
                // lastKey1 is released with sendPrimaryRelease and lastKey2 with releaseSecondary.
                // Each is skipped when empty and emptied after sending, so a second lift sends
                // nothing.
                if (!joystick.lastKey1.equals("")) {
                    CommandSender.sendPrimaryRelease(CommandSender.withPrefix("b"), joystick.lastKey1, joystick.connection);
                    joystick.lastKey1 = "";
                }
                if (!joystick.lastKey2.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.withPrefix("b"), joystick.lastKey2, joystick.connection);
                    joystick.lastKey2 = "";
                }
                return true;

            default:
                return true;
        }

        // The pad is split into a 3x3 grid; each outer cell sends one or two direction keys
        if (touchX >= 0 && touchX <= xThird && touchY >= 0 && touchY <= (buttonHeight / 3)) {
            // buttonCodes[0] pairs with the top row, [1] with the bottom, [2] with the left column
            // and [3] with the right, so this top-left cell sends [0] and [2].
            joystick.sendKeys(joystick.buttonCodes[0], joystick.buttonCodes[2]);
            joystick.buttonUp.setImageResource(R.drawable.dpad_noroeste);
        } else if (touchX >= xThird && touchX <= xTwoThirds && touchY >= 0 && touchY <= (buttonHeight / 3)) {
            // With width 100, x = 33.0 meets the top-left test first, so a point on a shared edge
            // goes to the earlier branch. An empty second key means only one direction.
            joystick.sendKeys(joystick.buttonCodes[0], "");
            joystick.buttonUp.setImageResource(R.drawable.dpad_norte);
        } else if (touchX >= xTwoThirds && touchX <= buttonWidth && touchY >= 0 && touchY <= (buttonHeight / 3)) {
            joystick.sendKeys(joystick.buttonCodes[0], joystick.buttonCodes[3]);
            joystick.buttonUp.setImageResource(R.drawable.dpad_nordeste);
        } else if (touchX >= 0 && touchX <= xThird && touchY >= (buttonHeight / 3) && touchY <= ((buttonHeight / 3) * 2)) {
            joystick.sendKeys(joystick.buttonCodes[2], "");
            joystick.buttonUp.setImageResource(R.drawable.dpad_oeste);
        } else if (touchX >= xTwoThirds && touchX <= buttonWidth && touchY >= (buttonHeight / 3) && touchY <= ((buttonHeight / 3) * 2)) {
            // The middle row has only left and right branches; a touch in the centre cell changes
            // neither keys nor image.
            joystick.sendKeys(joystick.buttonCodes[3], "");
            joystick.buttonUp.setImageResource(R.drawable.dpad_leste);
        } else if (touchX >= 0 && touchX <= xThird && touchY >= ((buttonHeight / 3) * 2) && touchY <= buttonHeight) {
            joystick.sendKeys(joystick.buttonCodes[1], joystick.buttonCodes[2]);
            joystick.buttonUp.setImageResource(R.drawable.dpad_sudoeste);
        } else if (touchX >= xThird && touchX <= xTwoThirds && touchY >= ((buttonHeight / 3) * 2) && touchY <= buttonHeight) {
            joystick.sendKeys(joystick.buttonCodes[1], "");
            joystick.buttonUp.setImageResource(R.drawable.dpad_sul);
        } else if (touchX >= xTwoThirds && touchX <= buttonWidth && touchY >= ((buttonHeight / 3) * 2) && touchY <= buttonHeight) {
            // Bottom-right diagonal: the bottom key [1] together with the right key [3].
            joystick.sendKeys(joystick.buttonCodes[1], joystick.buttonCodes[3]);
            joystick.buttonUp.setImageResource(R.drawable.dpad_sudeste);
        }
        return true;
    }

}
