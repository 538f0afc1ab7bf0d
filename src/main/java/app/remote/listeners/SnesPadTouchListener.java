/*
 * Turns touches on the buttonL pad of the JoystickSnesb screen into directions. DOWN vibrates and
 * then falls through to the same handling as MOVE. That code maps the touch point to a 3x3 grid of
 * the pad, passes one or two commands to updateDirections and shows the matching pad image. UP or
 * CANCEL restores the neutral image and releases any direction still held in currentX and
 * currentY.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class SnesPadTouchListener implements View.OnTouchListener {
    public final JoystickSnesb joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public SnesPadTouchListener(JoystickSnesb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Sizes are read from buttonL on each event, and the grid below uses touch coordinates
        // measured within that view.
        int height = joystick.buttonL.getHeight();
        int width = joystick.buttonL.getWidth();
        int[] location = new int[2];
        joystick.buttonL.getLocationOnScreen(location);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Actions other than down, move, up and cancel are consumed without any effect.
            default:
                return true;
            case MotionEvent.ACTION_DOWN:
                // There is no break here, so the first touch is mapped to a direction at once,
                // without waiting for a move.
                this.vibrator.vibrate(this.vibratePattern, -1);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Map the touch point to one cell of the 3x3 pad grid
                if (x >= 0.0f && x <= width / 3 && y >= 0.0f && y <= height / 3) {
                    // The grid cuts use integer division; for a 90-pixel-wide pad they fall at 30
                    // and 60, and x=30 goes to this first branch. Rows pick commands[0] at the top
                    // and commands[1] at the bottom, columns commands[2] on the left and
                    // commands[3] on the right.
                    joystick.updateDirections(joystick.commands[0], joystick.commands[2]);
                    joystick.buttonL.setImageResource(R.drawable.snes_top_left);
                    return true;
                } else if (x >= width / 3 && x <= width / 3 * 2 && y >= 0.0f && y <= height / 3) {
                    // Edge cells pass "" as the second command, meaning only one direction is
                    // held.
                    joystick.updateDirections(joystick.commands[0], "");
                    joystick.buttonL.setImageResource(R.drawable.snes_top);
                    return true;
                } else if (x >= width / 3 * 2 && x <= width && y >= 0.0f && y <= height / 3) {
                    joystick.updateDirections(joystick.commands[0], joystick.commands[3]);
                    joystick.buttonL.setImageResource(R.drawable.snes_top_right);
                    return true;
                } else if (x >= 0.0f && x <= width / 3 && y >= height / 3 && y <= height / 3 * 2) {
                    joystick.updateDirections(joystick.commands[2], "");
                    joystick.buttonL.setImageResource(R.drawable.snes_left);
                    return true;
                } else if (x >= width / 3 * 2 && x <= width && y >= height / 3 && y <= height / 3 * 2) {
                    joystick.updateDirections(joystick.commands[3], "");
                    joystick.buttonL.setImageResource(R.drawable.snes_right);
                    return true;
                } else if (x >= 0.0f && x <= width / 3 && y >= height / 3 * 2 && y <= height) {
                    joystick.updateDirections(joystick.commands[1], joystick.commands[2]);
                    joystick.buttonL.setImageResource(R.drawable.snes_bottom_left);
                    return true;
                } else if (x >= width / 3 && x <= width / 3 * 2 && y >= height / 3 * 2 && y <= height) {
                    joystick.updateDirections(joystick.commands[1], "");
                    joystick.buttonL.setImageResource(R.drawable.snes_bottom);
                    return true;
                } else if (x >= width / 3 * 2 && x <= width && y >= height / 3 * 2 && y <= height) {
                    joystick.updateDirections(joystick.commands[1], joystick.commands[3]);
                    joystick.buttonL.setImageResource(R.drawable.snes_bottom_right);
                    return true;
                } else {
                    // The centre cell and points outside the pad change neither the directions nor
                    // the image.
                    return true;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                joystick.buttonL.setImageResource(R.drawable.snes_pad);
                // currentX is released through releasePrimary and currentY through sendReleaseAlt.
                // Each is reset to "", so a second UP or CANCEL sends nothing.
                if (!joystick.currentX.equals("")) {
                    CommandSender.releasePrimary(CommandSender.commandCode("b"), joystick.currentX, joystick.comunica);
                    joystick.currentX = "";
                }
                if (!joystick.currentY.equals("")) {
                    CommandSender.sendReleaseAlt(CommandSender.commandCode("b"), joystick.currentY, joystick.comunica);
                    joystick.currentY = "";
                    return true;
                }
                return true;
        }
    }
}
