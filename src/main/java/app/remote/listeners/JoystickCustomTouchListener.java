/*
 * Drives the on-screen stick of the JoystickPersonalizado screen. DOWN and MOVE share one path
 * after the switch: the in-bounds touch point is recorded, the knob buttonP is moved by the
 * distance travelled since the last event, and the point is mapped to a 3x3 grid of the QJoyBox
 * area to choose direction commands. UP or CANCEL puts the knob back at its start position and
 * releases any direction still held.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenrerio.maxremote.JoystickPersonalizado;

import app.commands.CommandSender;

public class JoystickCustomTouchListener implements View.OnTouchListener {
    public final JoystickPersonalizado joystickCustom;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickCustomTouchListener(JoystickPersonalizado joystickCustom, Vibrator vibrator, long[] vibratePattern) {
        this.joystickCustom = joystickCustom;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both sizes are read on every event, so the grid follows the box's current layout size.
        int width = joystickCustom.QJoyBox.getWidth();
        int height = joystickCustom.QJoyBox.getHeight();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                // Setting the last point to the down point makes the first knob move a delta of
                // zero.
                joystickCustom.lastTouchX = (int) event.getX();
                joystickCustom.lastTouchY = (int) event.getY();
                // The knob's start position is saved only once initialized is set, and it is
                // restored on release only under the same check.
                if (joystickCustom.initialized) {
                    joystickCustom.stickStartX = joystickCustom.buttonP.getX();
                    joystickCustom.stickStartY = joystickCustom.buttonP.getY();
                }
                // break instead of return, so DOWN goes on to the shared tracking and grid code
                // below.
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (joystickCustom.initialized) {
                    // Returns the knob to the position saved at DOWN, whatever distance it was
                    // dragged.
                    joystickCustom.buttonP.setX(joystickCustom.stickStartX);
                    joystickCustom.buttonP.setY(joystickCustom.stickStartY);
                }
                // The primary direction is released through releasePrimary and the secondary
                // through sendReleaseAlt. Each field is reset to "" afterwards, so a second UP or
                // CANCEL sends nothing.
                if (!joystickCustom.comandoLastAngled.equals("")) {
                    CommandSender.releasePrimary(CommandSender.commandCode("b"), joystickCustom.comandoLastAngled, joystickCustom.comunica);
                    joystickCustom.comandoLastAngled = "";
                }
                if (!joystickCustom.comandoLastAngled2.equals("")) {
                    CommandSender.sendReleaseAlt(CommandSender.commandCode("b"), joystickCustom.comandoLastAngled2, joystickCustom.comunica);
                    joystickCustom.comandoLastAngled2 = "";
                }
                return true;

            default:
                return true;
        }

        // Coordinates are accepted only inside the box. Outside it, touchX and touchY keep their
        // last in-bounds values and the knob stops moving.
        if (event.getX() >= 0.0f && event.getX() <= width) {
            joystickCustom.touchX = (int) event.getX();
        }
        if (event.getY() >= 0.0f && event.getY() <= height) {
            joystickCustom.touchY = (int) event.getY();
        }

        // Move the knob by the distance travelled since the last event
        if (joystickCustom.initialized) {
            ImageView knob = joystickCustom.buttonP;
            // The delta is the touch point minus the previous point, e.g. lastTouchX 120 and
            // touchX 150 move the knob 30 pixels right.
            knob.setX(knob.getX() + (joystickCustom.touchX - joystickCustom.lastTouchX));
            knob = joystickCustom.buttonP;
            knob.setY(knob.getY() + (joystickCustom.touchY - joystickCustom.lastTouchY));
        }

        // The last point is updated only after the knob has moved, so the next event measures its
        // delta from this one.
        if (event.getX() >= 0.0f && event.getX() <= width) {
            joystickCustom.lastTouchX = (int) event.getX();
        }
        if (event.getY() >= 0.0f && event.getY() <= height) {
            joystickCustom.lastTouchY = (int) event.getY();
        }

        // For a 300x300 box the grid cuts at 100 and 200. A touch at (250, 50) is in the top-right
        // cell and sends [18] with [21]. A point exactly on a cut, such as x=100, goes to the
        // earlier branch.
        int x = joystickCustom.touchX;
        int y = joystickCustom.touchY;

        // Map the touch point to one cell of the 3x3 pad grid
        if (x >= 0 && x <= width / 3 && y >= 0 && y <= height / 3) {
            // Rows map to [18] at the top and [19] at the bottom, columns to [20] on the left and
            // [21] on the right. Corner cells pass two commands, and edge cells pass one plus ""
            // for none.
            joystickCustom.sendDirectionCommands(joystickCustom.commandAlternates[18], joystickCustom.commandAlternates[20]);
            return true;
        } else if (x >= width / 3 && x <= width / 3 * 2 && y >= 0 && y <= height / 3) {
            joystickCustom.sendDirectionCommands(joystickCustom.commandAlternates[18], "");
            return true;
        } else if (x >= width / 3 * 2 && x <= width && y >= 0 && y <= height / 3) {
            joystickCustom.sendDirectionCommands(joystickCustom.commandAlternates[18], joystickCustom.commandAlternates[21]);
            return true;
        } else if (x >= 0 && x <= width / 3 && y >= height / 3 && y <= height / 3 * 2) {
            joystickCustom.sendDirectionCommands(joystickCustom.commandAlternates[20], "");
            return true;
        } else if (x >= width / 3 * 2 && x <= width && y >= height / 3 && y <= height / 3 * 2) {
            joystickCustom.sendDirectionCommands(joystickCustom.commandAlternates[21], "");
            return true;
        } else if (x >= 0 && x <= width / 3 && y >= height / 3 * 2 && y <= height) {
            joystickCustom.sendDirectionCommands(joystickCustom.commandAlternates[19], joystickCustom.commandAlternates[20]);
            return true;
        } else if (x >= width / 3 && x <= width / 3 * 2 && y >= height / 3 * 2 && y <= height) {
            joystickCustom.sendDirectionCommands(joystickCustom.commandAlternates[19], "");
            return true;
        } else if (x >= width / 3 * 2 && x <= width && y >= height / 3 * 2 && y <= height) {
            joystickCustom.sendDirectionCommands(joystickCustom.commandAlternates[19], joystickCustom.commandAlternates[21]);
            return true;
        } else {
            // The centre cell matches no branch, so it sends nothing and leaves the current
            // directions as they are.
            return true;
        }
    }
}
