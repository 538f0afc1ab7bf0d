package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorrida2;
import app.commands.CommandSender;

/**
 * Drives the racing stick from touches on the fire button area. Each touch maps to a 3x3 grid of
 * direction commands.
 */
public class RacingJoystickTouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public RacingJoystickTouchListener(JoystickCorrida2 joystickCorrida, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickCorrida;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int height = joystick.botaoFogo.getHeight();
        int width = joystick.botaoFogo.getWidth();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down records the touch point and, once started, where the stick rests. It then
                // breaks into the tracking code below, so the first touch already picks a cell.
                this.vibrator.vibrate(this.vibrationPattern, -1);
                joystick.lastTouchX = (int) motionEvent.getX();
                joystick.lastTouchY = (int) motionEvent.getY();
                if (joystick.started) {
                    joystick.stickStartX = joystick.stick.getX();
                    joystick.stickStartY = joystick.stick.getY();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel put the stick back where it was on down and release any held
                // commands. An empty string marks nothing held, so clearing them keeps a second up
                // from resending.
                if (joystick.started) {
                    joystick.stick.setX(joystick.stickStartX);
                    joystick.stick.setY(joystick.stickStartY);
                }
                if (!joystick.ultimoa.equals("")) {
                    CommandSender.releasePrimary(CommandSender.newCommand("b"), joystick.ultimoa, joystick.connection);
                    joystick.ultimoa = "";
                }
                if (!joystick.ultimob.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.newCommand("b"), joystick.ultimob, joystick.connection);
                    joystick.ultimob = "";
                    return true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            // Other actions return without moving the stick or sending anything.
            default:
                return true;
        }
        // Coordinates are taken only inside 0..width on X and 0..height on Y. Outside those bounds
        // the last inside value is kept.
        if (motionEvent.getX() >= 0.0f && motionEvent.getX() <= ((float) width)) {
            joystick.touchX = (int) motionEvent.getX();
        }
        if (motionEvent.getY() >= 0.0f && motionEvent.getY() <= ((float) height)) {
            joystick.touchY = (int) motionEvent.getY();
        }
        // This has to run before lastTouch is updated, because the stick moves by the difference
        // between the two.
        if (joystick.started) {
            joystick.stick.setX(joystick.stick.getX() + (joystick.touchX - joystick.lastTouchX));
            joystick.stick.setY(joystick.stick.getY() + (joystick.touchY - joystick.lastTouchY));
        }
        if (motionEvent.getX() >= 0.0f && motionEvent.getX() <= ((float) width)) {
            joystick.lastTouchX = (int) motionEvent.getX();
        }
        if (motionEvent.getY() >= 0.0f && motionEvent.getY() <= ((float) height)) {
            joystick.lastTouchY = (int) motionEvent.getY();
        }
        // The touch area is split into a 3x3 grid; the centre cell sends nothing
        if (joystick.touchX < 0 || joystick.touchX > width / 3 || joystick.touchY < 0 || joystick.touchY > height / 3) {
            // The row picks the first code: top 18, bottom 19. The column picks the second: left
            // 20, right 21. In the middle row the column code goes first, on its own. With width
            // 301, X cells are 0-100, 100-200 and 200-301. Shared edges go to the cell tested
            // first.
            if (joystick.touchX < width / 3 || joystick.touchX > (width / 3) * 2 || joystick.touchY < 0 || joystick.touchY > height / 3) {
                if (joystick.touchX < (width / 3) * 2 || joystick.touchX > width || joystick.touchY < 0 || joystick.touchY > height / 3) {
                    if (joystick.touchX < 0 || joystick.touchX > width / 3 || joystick.touchY < height / 3 || joystick.touchY > (height / 3) * 2) {
                        if (joystick.touchX < (width / 3) * 2 || joystick.touchX > width || joystick.touchY < height / 3 || joystick.touchY > (height / 3) * 2) {
                            if (joystick.touchX < 0 || joystick.touchX > width / 3 || joystick.touchY < (height / 3) * 2 || joystick.touchY > height) {
                                if (joystick.touchX < width / 3 || joystick.touchX > (width / 3) * 2 || joystick.touchY < (height / 3) * 2 || joystick.touchY > height) {
                                    if (joystick.touchX < (width / 3) * 2 || joystick.touchX > width || joystick.touchY < (height / 3) * 2 || joystick.touchY > height) {
                                        return true;
                                    }
                                    joystick.updateCommands(joystick.commandCodes[19], joystick.commandCodes[21]);
                                } else {
                                    joystick.updateCommands(joystick.commandCodes[19], "");
                                }
                            } else {
                                joystick.updateCommands(joystick.commandCodes[19], joystick.commandCodes[20]);
                            }
                        } else {
                            joystick.updateCommands(joystick.commandCodes[21], "");
                        }
                    } else {
                        joystick.updateCommands(joystick.commandCodes[20], "");
                    }
                } else {
                    joystick.updateCommands(joystick.commandCodes[18], joystick.commandCodes[21]);
                }
            } else {
                joystick.updateCommands(joystick.commandCodes[18], "");
            }
        } else {
            joystick.updateCommands(joystick.commandCodes[18], joystick.commandCodes[20]);
        }
        return true;
    }
}
