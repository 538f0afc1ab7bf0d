/*
 * Runs an eight-direction pad on Joystick8Botoes2: each touch point inside botaoH picks one or two
 * direction commands, and the knob image buttonG follows the finger. The state is kept on the
 * joystick: touchX/touchY hold the latest in-bounds point, lastTouchX/lastTouchY the previous one,
 * and stickStartX/stickStartY the knob's resting place. A down event records the start and then
 * runs the move logic. Up or cancel puts the knob back, releases whatever ai and ait hold and
 * empties them. The knob moves only while the joystick's initialized flag is set.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Joystick8Botoes2;

public class Joystick8DpadTouchListener implements View.OnTouchListener {
    public final Joystick8Botoes2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8DpadTouchListener(Joystick8Botoes2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    
    @Override 
    public boolean onTouch(View view, MotionEvent event) {
        // The size is read on every event, so the grid follows the current layout. Before layout
        // both sizes are 0 and every in-bounds test fails except at exactly 0.
        int buttonHeight = joystick.botaoH.getHeight();
        int buttonWidth = joystick.botaoH.getWidth();
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Vibration happens only on down; the fall-through into the move case does not
                // repeat it.
                vibrator.vibrate(vibrationPattern, -1);

                // Down records the start point in lastTouchX and lastTouchY, and saves the knob
                // position so lift can restore it.
                int downX = (int)event.getX();
                joystick.lastTouchX = downX;
                joystick.lastTouchY = (int)event.getY();
                // The resting position is captured under the same initialized guard that later
                // moves and restores the knob, so the three steps stay consistent.
                if (joystick.initialized) {
                    joystick.stickStartX = joystick.buttonG.getX();
                    joystick.stickStartY = joystick.buttonG.getY();
                }

                // A press is then handled like a move
            case MotionEvent.ACTION_MOVE:
                // A coordinate is stored only while inside the pad, so a finger dragged outside
                // keeps the last in-bounds value. X is bounded by the width and Y by the height.
                if (event.getX() >= 0.0F && event.getX() <= (float)buttonWidth) {
                    joystick.touchX = (int)event.getX();
                }

                if (event.getY() >= 0.0F && event.getY() <= (float)buttonHeight) {
                    joystick.touchY = (int)event.getY();
                }

                if (joystick.initialized) {
                    ImageView knob = joystick.buttonG;
                    // The knob shifts by the change since the previous point: with lastTouchX 40
                    // and touchX 55 it moves 15 pixels right. For a press inside the pad,
                    // lastTouch was just set to the same point, so the first delta is 0 and the
                    // knob does not jump.
                    knob.setX(knob.getX() + (float)(joystick.touchX - joystick.lastTouchX));
                    knob = joystick.buttonG;
                    knob.setY(knob.getY() + (float)(joystick.touchY - joystick.lastTouchY));
                }

                // lastTouch is updated only after the knob has moved, so the delta above is
                // measured from the previous point. The same bounds test keeps an outside drag
                // from changing it.
                if (event.getX() >= 0.0F && event.getX() <= (float)buttonWidth) {
                    joystick.lastTouchX = (int)event.getX();
                }

                if (event.getY() >= 0.0F && event.getY() <= (float)buttonHeight) {
                    joystick.lastTouchY = (int)event.getY();
                }

                // The pad is split into a 3x3 grid; each outer cell sends one or two direction keys
                if (joystick.touchX >= 0 && joystick.touchX <= buttonWidth / 3 && joystick.touchY >= 0 && joystick.touchY <= buttonHeight / 3) {
                    // Integer division gives the cell bounds, so a width of 90 gives columns
                    // split at 30 and 60. commandValues[18] is the top row, [19] the bottom, [20]
                    // the left column and [21] the right; "" means no second command.
                    joystick.updateCommands(joystick.commandValues[18], joystick.commandValues[20]);
                } else if (joystick.touchX >= buttonWidth / 3 && joystick.touchX <= 2 * (buttonWidth / 3) && joystick.touchY >= 0 && joystick.touchY <= buttonHeight / 3) {
                    // Cells share their edge values, so with width 90 a touch at x = 30 matches
                    // the top-left branch first; the order of branches decides which cell gets a
                    // boundary point.
                    joystick.updateCommands(joystick.commandValues[18], "");
                } else if (joystick.touchX >= 2 * (buttonWidth / 3) && joystick.touchX <= buttonWidth && joystick.touchY >= 0 && joystick.touchY <= buttonHeight / 3) {
                    joystick.updateCommands(joystick.commandValues[18], joystick.commandValues[21]);
                } else if (joystick.touchX >= 0 && joystick.touchX <= buttonWidth / 3 && joystick.touchY >= buttonHeight / 3 && joystick.touchY <= 2 * (buttonHeight / 3)) {
                    joystick.updateCommands(joystick.commandValues[20], "");
                } else if (joystick.touchX >= 2 * (buttonWidth / 3) && joystick.touchX <= buttonWidth && joystick.touchY >= buttonHeight / 3 && joystick.touchY <= 2 * (buttonHeight / 3)) {
                    // The middle row has branches only for the left and right cells, so a touch in
                    // the centre cell makes no updateCommands call.
                    joystick.updateCommands(joystick.commandValues[21], "");
                } else if (joystick.touchX >= 0 && joystick.touchX <= buttonWidth / 3 && joystick.touchY >= 2 * (buttonHeight / 3) && joystick.touchY <= buttonHeight) {
                    joystick.updateCommands(joystick.commandValues[19], joystick.commandValues[20]);
                } else if (joystick.touchX >= buttonWidth / 3 && joystick.touchX <= 2 * (buttonWidth / 3) && joystick.touchY >= 2 * (buttonHeight / 3) && joystick.touchY <= buttonHeight) {
                    joystick.updateCommands(joystick.commandValues[19], "");
                } else if (joystick.touchX >= 2 * (buttonWidth / 3) && joystick.touchX <= buttonWidth && joystick.touchY >= 2 * (buttonHeight / 3) && joystick.touchY <= buttonHeight) {
                    // Bottom-right diagonal: the bottom-row and right-column commands together,
                    // with the same pairing of indices as the top corners.
                    joystick.updateCommands(joystick.commandValues[19], joystick.commandValues[21]);
                }
                // break instead of return, so down and move reach the final return true below.
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (joystick.initialized) {
                    // Puts the knob back at the position saved on down, undoing all drag offsets
                    // at once.
                    joystick.buttonG.setX(joystick.stickStartX);
                    joystick.buttonG.setY(joystick.stickStartY);
                }

                // ai is released with sendPrimaryRelease and ait with releaseSecondary. Each is
                // skipped when empty and reset to empty after sending, so a second lift sends no
                // duplicate release.
                if (!joystick.ai.equals("")) {
                    CommandSender.sendPrimaryRelease(CommandSender.withPrefix("b"), joystick.ai, joystick.connection);
                    joystick.ai = "";
                }

                if (!joystick.ait.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.withPrefix("b"), joystick.ait, joystick.connection);
                    joystick.ait = "";
                }
                return true;

            default:
                return true;
        }
        // Reached only after the down/move path breaks out of the switch.
        return true;
    }
}
