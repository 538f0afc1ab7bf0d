/*
 * Runs a virtual analog stick: touch coordinates are clamped to btnX's size, the knob view is
 * moved by each step of the finger, and the touch point's cell in a three-by-three grid selects up
 * to two commandNames entries for sendDirectionCommands. All position state lives on the shared
 * JoystickTirob2 object: touchX/Y, lastTouchX/Y, stickStartX/Y, activeCommandOne/Two and
 * initialized. DOWN must come first because it seeds lastTouchX/Y and stickStartX/Y for the MOVE
 * and UP handling.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTirob2;
import app.commands.CommandSender;

/**
 * Drags buttonZ with the finger over btnX and maps the touch to a 3x3 grid of direction
 * commands. Lifting puts buttonZ back and releases any held commands.
 */
public class JoystickTirob2Touch implements View.OnTouchListener {

    public final JoystickTirob2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickTirob2Touch(JoystickTirob2 joystickTirob2, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickTirob2;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Width and height are read on every event, so the grid always follows btnX's current
        // size.
        int height = joystick.btnX.getHeight();
        int width = joystick.btnX.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // Seeding lastTouchX/Y with the down point makes the first delta computed below
                // zero, so the knob does not jump on contact.
                joystick.lastTouchX = (int) event.getX();
                joystick.lastTouchY = (int) event.getY();

                // stickStartX and stickStartY are saved only when initialized is set. The UP branch restores
                // them under the same check.
                if (joystick.initialized) {
                    joystick.stickStartX = joystick.buttonZ.getX();
                    joystick.stickStartY = joystick.buttonZ.getY();
                }

            // There is no break after DOWN, so the first contact falls through here and is mapped
            // to a direction at once instead of waiting for a move.
            case MotionEvent.ACTION_MOVE:

                // A coordinate outside 0 to width leaves touchX at its last in-range value. For
                // example, dragging past the right edge of a 300 px wide view keeps touchX at 300
                // or below, so the knob stops following and the grid cell stays the same.
                if (event.getX() >= 0 && event.getX() <= width)
                    joystick.touchX = (int) event.getX();

                if (event.getY() >= 0 && event.getY() <= height)
                    joystick.touchY = (int) event.getY();

                if (joystick.initialized) {
                    // The delta must be taken before lastTouchX and lastTouchY are updated
                    // below. For example, a previous value of 120 and a current value of 135 move
                    // buttonZ 15 px.
                    joystick.buttonZ.setX(joystick.buttonZ.getX() + (joystick.touchX - joystick.lastTouchX));
                    joystick.buttonZ.setY(joystick.buttonZ.getY() + (joystick.touchY - joystick.lastTouchY));
                }

                // The same bounds check as for touchX keeps lastTouchX equal to touchX after each
                // event, so the next delta covers only the newest step.
                if (event.getX() >= 0 && event.getX() <= width)
                    joystick.lastTouchX = (int) event.getX();

                if (event.getY() >= 0 && event.getY() <= height)
                    joystick.lastTouchY = (int) event.getY();

                // Left Top
                if (joystick.touchX >= 0
                        && joystick.touchX <= width / 3
                        && joystick.touchY >= 0
                        && joystick.touchY <= height / 3) {

                    // Cells use integer thirds and inclusive edges, checked in this order. With
                    // width 300 and height 300 the cuts are 100 and 200, so a touch at (150, 50)
                    // is Top, and a touch at exactly (100, 50) is taken by Left Top because that
                    // branch is tested first. A touch in the middle cell, for example at (150,
                    // 150), matches no branch and calls nothing.
                    joystick.sendDirectionCommands(
                            joystick.commandNames[18],
                            joystick.commandNames[20]);
                }

                // Top
                else if (joystick.touchX >= width / 3
                        && joystick.touchX <= width / 3 * 2
                        && joystick.touchY >= 0
                        && joystick.touchY <= height / 3) {

                    // An empty string as the second argument marks a straight direction with no
                    // second command.
                    joystick.sendDirectionCommands(
                            joystick.commandNames[18],
                            "");
                }

                // Right Top
                else if (joystick.touchX >= width / 3 * 2
                        && joystick.touchX <= width
                        && joystick.touchY >= 0
                        && joystick.touchY <= height / 3) {

                    joystick.sendDirectionCommands(
                            joystick.commandNames[18],
                            joystick.commandNames[21]);
                }

                // Left
                else if (joystick.touchX >= 0
                        && joystick.touchX <= width / 3
                        && joystick.touchY >= height / 3
                        && joystick.touchY <= height / 3 * 2) {

                    // Side cells pass a single command, while corner cells combine a vertical
                    // entry (18 or 19) with a horizontal one (20 or 21).
                    joystick.sendDirectionCommands(
                            joystick.commandNames[20],
                            "");
                }

                // Right
                else if (joystick.touchX >= width / 3 * 2
                        && joystick.touchX <= width
                        && joystick.touchY >= height / 3
                        && joystick.touchY <= height / 3 * 2) {

                    joystick.sendDirectionCommands(
                            joystick.commandNames[21],
                            "");
                }

                // Left Down
                else if (joystick.touchX >= 0
                        && joystick.touchX <= width / 3
                        && joystick.touchY >= height / 3 * 2
                        && joystick.touchY <= height) {

                    joystick.sendDirectionCommands(
                            joystick.commandNames[19],
                            joystick.commandNames[20]);
                }

                // Down
                else if (joystick.touchX >= width / 3
                        && joystick.touchX <= width / 3 * 2
                        && joystick.touchY >= height / 3 * 2
                        && joystick.touchY <= height) {

                    joystick.sendDirectionCommands(
                            joystick.commandNames[19],
                            "");
                }

                // Right Down
                else if (joystick.touchX >= width / 3 * 2
                        && joystick.touchX <= width
                        && joystick.touchY >= height / 3 * 2
                        && joystick.touchY <= height) {

                    joystick.sendDirectionCommands(
                            joystick.commandNames[19],
                            joystick.commandNames[21]);
                }
                // This break ends both the DOWN and MOVE paths, so neither runs into the release
                // code below.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // stickStartX/Y were saved on DOWN under the same flag, so the knob snaps back to
                // where it began only when both saves happened.
                if (joystick.initialized) {
                    joystick.buttonZ.setX(joystick.stickStartX);
                    joystick.buttonZ.setY(joystick.stickStartY);
                }

                // activeCommandOne and activeCommandTwo must be non-null here because equals is
                // called on them; an empty string means nothing is held.
                if (!joystick.activeCommandOne.equals("")) {

                    // The first held command goes through sendFirstRelease and the second through
                    // releaseSecondary.
                    CommandSender.sendFirstRelease(CommandSender.newCommand("b"), joystick.activeCommandOne, joystick.connection);

                    // Resetting to "" keeps a second UP or CANCEL from sending the same release
                    // again.
                    joystick.activeCommandOne = "";
                }

                if (!joystick.activeCommandTwo.equals("")) {

                    CommandSender.releaseSecondary(CommandSender.newCommand("b"), joystick.activeCommandTwo, joystick.connection);

                    joystick.activeCommandTwo = "";
                }

                break;
        }
        return true;
    }

}
