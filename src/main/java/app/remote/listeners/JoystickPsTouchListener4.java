/*
 * Turns touches on JoystickPS's controlButtonH into one or two held direction keys by splitting
 * the view into a 3x3 grid. Down and move both fall through to the grid test. That test hands the
 * chosen key pair to the screen's updateCommandPairA and swaps in the matching d-pad image. Up or
 * cancel restores the centre image, releases whichever held key in pairACommandOne and
 * pairACommandTwo is non-empty, and resets both to "".
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;

public class JoystickPsTouchListener4 implements View.OnTouchListener {
    public final JoystickPS joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickPsTouchListener4(JoystickPS joystickPS, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickPS;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The size is read on every event, so the grid follows the view's current layout.
        int height = this.joystick.controlButtonH.getHeight();
        int width = this.joystick.controlButtonH.getWidth();
        int[] location = new int[2];
        this.joystick.controlButtonH.getLocationOnScreen(location);
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.joystick.controlButtonH.setImageResource(R.drawable.dpad_centro);
                // An empty string means that slot holds no key, so a release is sent only for a
                // slot that holds one.
                if (!this.joystick.pairACommandOne.equals("")) {
                    CommandSender.releaseKey(CommandSender.prefixFor("b"), this.joystick.pairACommandOne, this.joystick.connection);
                    this.joystick.pairACommandOne = "";
                }
                if (!this.joystick.pairACommandTwo.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.prefixFor("b"), this.joystick.pairACommandTwo, this.joystick.connection);
                    this.joystick.pairACommandTwo = "";
                }
                return true;
            // Move leaves the switch just as down does, so dragging re-runs the grid test and can
            // change direction in the middle of a gesture.
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return true;
        }
        // The pad is split into a 3x3 grid; each outer cell sends one or two direction keys
        int thirdX = width / 3;
        float firstLine = thirdX;
        float secondLine = thirdX * 2;
        int thirdY = height / 3;
        // Both bounds are inclusive, so a point exactly on a line matches the first branch tested.
        // The centre cell and points outside the view match no branch, which leaves the held keys
        // and the image unchanged.
        if (x >= 0.0f && x <= thirdX && y >= 0.0f && y <= thirdY) {
            this.joystick.updateCommandPairA(this.joystick.commandKeys[0], this.joystick.commandKeys[2]);
            this.joystick.controlButtonH.setImageResource(R.drawable.dpad_noroeste);
        } else if (x >= firstLine && x <= secondLine && y >= 0.0f && y <= thirdY) {
            // "" as the second key marks a single-direction cell.
            this.joystick.updateCommandPairA(this.joystick.commandKeys[0], "");
            this.joystick.controlButtonH.setImageResource(R.drawable.dpad_norte);
        } else if (x >= secondLine && x <= width && y >= 0.0f && y <= thirdY) {
            this.joystick.updateCommandPairA(this.joystick.commandKeys[0], this.joystick.commandKeys[3]);
            this.joystick.controlButtonH.setImageResource(R.drawable.dpad_nordeste);
        } else if (x >= 0.0f && x <= firstLine && y >= thirdY && y <= thirdY * 2) {
            this.joystick.updateCommandPairA(this.joystick.commandKeys[2], "");
            this.joystick.controlButtonH.setImageResource(R.drawable.dpad_oeste);
        } else if (x >= secondLine && x <= width && y >= thirdY && y <= thirdY * 2) {
            this.joystick.updateCommandPairA(this.joystick.commandKeys[3], "");
            this.joystick.controlButtonH.setImageResource(R.drawable.dpad_leste);
        } else if (x >= 0.0f && x <= firstLine && y >= thirdY * 2 && y <= height) {
            this.joystick.updateCommandPairA(this.joystick.commandKeys[1], this.joystick.commandKeys[2]);
            this.joystick.controlButtonH.setImageResource(R.drawable.dpad_sudoeste);
        } else if (x >= firstLine && x <= secondLine && y >= thirdY * 2 && y <= height) {
            this.joystick.updateCommandPairA(this.joystick.commandKeys[1], "");
            this.joystick.controlButtonH.setImageResource(R.drawable.dpad_sul);
        } else if (x >= secondLine && x <= width && y >= thirdY * 2 && y <= height) {
            this.joystick.updateCommandPairA(this.joystick.commandKeys[1], this.joystick.commandKeys[3]);
            this.joystick.controlButtonH.setImageResource(R.drawable.dpad_sudeste);
        }
        return true;
    }
}
