/*
 * Turns touches on the JoystickTirob screen's directional pad image into one or two direction
 * commands from secondaryCommands, and swaps the pad's image to show the chosen direction. Down
 * and move events locate the finger in a 3x3 grid and pass the matching pair to
 * joystick.updateCommands. Lift or cancel restores the plain image, releases whatever the screen
 * stored in currentCommand and pendingCommand, and empties both. The screen's fields carry all
 * state between events, so this listener and updateCommands share currentCommand and
 * pendingCommand.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class TirobJoystickTouchListener2 implements View.OnTouchListener {
    private final JoystickTirob joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public TirobJoystickTouchListener2(JoystickTirob tirob, Vibrator vibrator, long[] pattern) {
        this.joystick = tirob;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Width bounds x and height bounds y. Cell edges are each size divided by 3 with integer
        // division: 300 gives edges at 100 and 200, and 100 gives 33 and 66.
        int buttonHeight = joystick.directionButton14.getHeight();
        // The size is read on each event, so a resize of the pad is picked up without recreating
        // the listener.
        int buttonWidth = joystick.directionButton14.getWidth();
        int[] location = new int[2];
        ImageView directionButton14 = joystick.directionButton14;

        directionButton14.getLocationOnScreen(location);
        // getX and getY are relative to the touched view and are compared against
        // directionButton14's size, so the listener must be set on that same view.
        float evX = event.getX();
        float evY = event.getY();
        String[] secondaryCommands = joystick.secondaryCommands;
        // The row picks the first command: secondaryCommands[0] for top, [1] for bottom, none for
        // middle. The column picks the second: [2] for left, [3] for right, none for middle. When
        // only one applies it is passed first with an empty second, as middle-left gives [2] and
        // "".
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // fall through to pick the direction under the finger

            case MotionEvent.ACTION_MOVE:
                // The pad is split into a 3x3 grid; the centre cell and touches outside it change nothing
                if (evX < 0 || evX > buttonWidth / 3 || evY < 0 || evY > buttonHeight / 3) {
                    // Cells are tested top-left first, then top-middle, top-right, middle-left,
                    // middle-right, bottom-left, bottom-middle and bottom-right. Each range is
                    // inclusive at both ends, so a point on a shared edge goes to the earlier
                    // cell: with width 300, x = 100 and y = 50 is top-left.
                    if (evX < buttonWidth / 3 || evX > (buttonWidth / 3) * 2 || evY < 0 || evY > buttonHeight / 3) {
                        if (evX < (buttonWidth / 3) * 2 || evX > buttonWidth || evY < 0 || evY > buttonHeight / 3) {
                            if (evX < 0 || evX > buttonWidth / 3 || evY < buttonHeight / 3 || evY > (buttonHeight / 3) * 2) {
                                if (evX < (buttonWidth / 3) * 2 || evX > buttonWidth || evY < buttonHeight / 3 || evY > (buttonHeight / 3) * 2) {
                                    if (evX < 0 || evX > (buttonWidth / 3) || evY < (buttonHeight / 3) * 2 || evY > buttonHeight) {
                                        if (evX < (buttonWidth / 3) || evX > (buttonWidth / 3) * 2 || evY < (buttonHeight / 3) * 2 || evY > buttonHeight) {
                                            // Example: with width and height 300, a touch at (250,
                                            // 250) fails all seven earlier cells and matches
                                            // bottom-right, giving secondaryCommands[1] and [3].
                                            if (evX < (buttonWidth / 3) * 2 || evX > buttonWidth || evY < (buttonHeight / 3) * 2 || evY > buttonHeight) {
                                                break;
                                            } else {
                                                joystick.updateCommands(secondaryCommands[1], secondaryCommands[3]);
                                                joystick.directionButton14.setImageResource(R.drawable.trb_totes_rb0);
                                                break;
                                            }
                                        } else {
                                            joystick.updateCommands(secondaryCommands[1], "");
                                            joystick.directionButton14.setImageResource(R.drawable.trb_totes_b0);
                                            break;
                                        }
                                    } else {
                                        joystick.updateCommands(secondaryCommands[1], secondaryCommands[2]);
                                        joystick.directionButton14.setImageResource(R.drawable.trb_totes_lb0);
                                        break;
                                    }
                                } else {
                                    joystick.updateCommands(secondaryCommands[3], "");
                                    joystick.directionButton14.setImageResource(R.drawable.trb_totes_r0);
                                    break;
                                }
                            } else {
                                joystick.updateCommands(secondaryCommands[2], "");
                                joystick.directionButton14.setImageResource(R.drawable.trb_totes_l0);
                                break;
                            }
                        } else {
                            joystick.updateCommands(secondaryCommands[0], secondaryCommands[3]);
                            joystick.directionButton14.setImageResource(R.drawable.trb_totes_rt0);
                            break;
                        }
                    } else {
                        joystick.updateCommands(secondaryCommands[0], "");
                        joystick.directionButton14.setImageResource(R.drawable.trb_totes_t0);
                        break;
                    }
                }
                // Reached only when the outermost test fails, meaning the finger is in the
                // top-left cell; every other cell breaks out above.
                joystick.updateCommands(secondaryCommands[0], secondaryCommands[2]);
                joystick.directionButton14.setImageResource(R.drawable.trb_totes_lt0);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                joystick.directionButton14.setImageResource(R.drawable.trb_totes);
                // Only a non-empty stored command gets a release, and each is reset so a second
                // lift or cancel sends nothing.
                if (!joystick.currentCommand.equals("")) {
                    // currentCommand is released as a direction, and pendingCommand as the second
                    // key.
                    CommandSender.sendDirectionUp(CommandSender.newCommand("b"), joystick.currentCommand, joystick.comunica);
                    joystick.currentCommand = "";
                }
                if (!joystick.pendingCommand.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.newCommand("b"), joystick.pendingCommand, joystick.comunica);
                    joystick.pendingCommand = "";
                }
                break;
        }
        return true;
    }
}
