/*
 * Drives an on-screen directional pad. The finger position inside buttonK is tracked, the knob
 * view buttonJ is dragged by the finger's movement, and the grid cell under the finger picks one
 * or two direction names from commandLabels for joystick.sendButtons. Release puts the knob back
 * where it was at press and releases any names still held in lastPrimary and lastSecondary. All
 * tracking state lives in fields of the JoystickPSb activity and carries from one event of a
 * gesture to the next.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPSb;

public class PsJoystickTouchListener3 implements View.OnTouchListener {
    public final JoystickPSb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PsJoystickTouchListener3(JoystickPSb activity, Vibrator vibrator, long[] pattern) {
        this.joystick = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        String secondCommand;
        // The bounds are read from buttonK's current size on every event, so the grid always
        // matches the view's present layout.
        int buttonWidth = joystick.buttonK.getWidth();
        int buttonHeight = joystick.buttonK.getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The vibration pattern plays once, and only on press; moves do not vibrate.
                vibrator.vibrate(vibrationPattern, -1);
                // lastTouchX and lastTouchY hold the previous in-bounds touch point. Each move shifts the
                // knob by the distance from it.
                joystick.lastTouchX = (int) event.getX();
                joystick.lastTouchY = (int) event.getY();
                // stickStartX and stickStartY keep the knob position at press, so release can restore it.
                if (joystick.initialized) {
                    joystick.stickStartX = joystick.buttonJ.getX();
                    joystick.stickStartY = joystick.buttonJ.getY();
                }
                // falls through: a press is handled like a move
            case MotionEvent.ACTION_MOVE:
                // touchX and touchY take a new coordinate only when it lies inside buttonK. A
                // finger dragged past the edge leaves them at the last inside value, so the knob
                // and the chosen cell stop at the border.
                if (event.getX() >= 0.0f && event.getX() <= buttonWidth) {
                    joystick.touchX = (int) event.getX();
                }
                if (event.getY() >= 0.0f && event.getY() <= buttonHeight) {
                    joystick.touchY = (int) event.getY();
                }
                if (joystick.initialized) {
                    // The knob moves by the change from the previous inside point. On press both
                    // points are equal, so the delta is 0 and the knob does not jump. For example,
                    // lastTouchX 40 and touchX 55 move buttonJ 15 pixels right.
                    joystick.buttonJ.setX(joystick.buttonJ.getX() + (joystick.touchX - joystick.lastTouchX));
                    joystick.buttonJ.setY(joystick.buttonJ.getY() + (joystick.touchY - joystick.lastTouchY));
                }
                // These are updated only after the move, so the next event measures its delta from
                // this point.
                if (event.getX() >= 0.0f && event.getX() <= buttonWidth) {
                    joystick.lastTouchX = (int) event.getX();
                }
                if (event.getY() >= 0.0f && event.getY() <= buttonHeight) {
                    joystick.lastTouchY = (int) event.getY();
                }
                // The pad is split into a 3x3 grid; each outer cell maps to one or two direction commands
                if (joystick.touchX >= 0 && joystick.touchX <= buttonWidth / 3 && joystick.touchY >= 0 && joystick.touchY <= buttonHeight / 3) {
                    String firstCommand = joystick.commandLabels[18];
                    secondCommand = joystick.commandLabels[20];
                    joystick.sendButtons(firstCommand, secondCommand);
                    return true;
                }
                // Single-direction cells pass an empty string as the second name.
                if (joystick.touchX >= buttonWidth / 3 && joystick.touchX <= (buttonWidth / 3) * 2 && joystick.touchY >= 0 && joystick.touchY <= buttonHeight / 3) {
                    String firstCommand2 = joystick.commandLabels[18];
                    joystick.sendButtons(firstCommand2, "");
                    return true;
                }
                // The thirds use integer division, so with width 100 the boundaries are 33 and 66,
                // and the right column covers 66 to 100.
                if (joystick.touchX >= (buttonWidth / 3) * 2 && joystick.touchX <= buttonWidth && joystick.touchY >= 0 && joystick.touchY <= buttonHeight / 3) {
                    String firstCommand3 = joystick.commandLabels[18];
                    secondCommand = joystick.commandLabels[21];
                    joystick.sendButtons(firstCommand3, secondCommand);
                    return true;
                }
                if (joystick.touchX >= 0 && joystick.touchX <= buttonWidth / 3 && joystick.touchY >= buttonHeight / 3 && joystick.touchY <= (buttonHeight / 3) * 2) {
                    String firstCommand4 = joystick.commandLabels[20];
                    joystick.sendButtons(firstCommand4, "");
                    return true;
                }
                if (joystick.touchX >= (buttonWidth / 3) * 2 && joystick.touchX <= buttonWidth && joystick.touchY >= buttonHeight / 3 && joystick.touchY <= (buttonHeight / 3) * 2) {
                    String firstCommand5 = joystick.commandLabels[21];
                    joystick.sendButtons(firstCommand5, "");
                    return true;
                }
                if (joystick.touchX >= 0 && joystick.touchX <= buttonWidth / 3 && joystick.touchY >= (buttonHeight / 3) * 2 && joystick.touchY <= buttonHeight) {
                    String firstCommand6 = joystick.commandLabels[19];
                    secondCommand = joystick.commandLabels[20];
                    joystick.sendButtons(firstCommand6, secondCommand);
                    return true;
                }
                if (joystick.touchX >= buttonWidth / 3 && joystick.touchX <= (buttonWidth / 3) * 2 && joystick.touchY >= (buttonHeight / 3) * 2 && joystick.touchY <= buttonHeight) {
                    String firstCommand7 = joystick.commandLabels[19];
                    joystick.sendButtons(firstCommand7, "");
                    return true;
                }
                if (joystick.touchX >= (buttonWidth / 3) * 2 && joystick.touchX <= buttonWidth && joystick.touchY >= (buttonHeight / 3) * 2 && joystick.touchY <= buttonHeight) {
                    String firstCommand8 = joystick.commandLabels[19];
                    secondCommand = joystick.commandLabels[21];
                    joystick.sendButtons(firstCommand8, secondCommand);
                    return true;
                }
                // The centre cell matches none of the tests, so touching there sends nothing but
                // still consumes the event.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Puts the knob back at the position saved on press.
                if (joystick.initialized) {
                    joystick.buttonJ.setX(joystick.stickStartX);
                    joystick.buttonJ.setY(joystick.stickStartY);
                }
                // Each stored name is released once and then cleared, so a repeated UP or CANCEL
                // sends nothing more. The primary goes through sendThird and the secondary through
                // releaseSecondary, both built on "b".
                if (!joystick.lastPrimary.equals("")) {
                    CommandSender.sendThird(CommandSender.builder("b"), joystick.lastPrimary, joystick.connection);
                    joystick.lastPrimary = "";
                }
                if (!joystick.lastSecondary.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.builder("b"), joystick.lastSecondary, joystick.connection);
                    joystick.lastSecondary = "";
                    return true;
                }
                return true;
            // Any other action is consumed without effect.
            default:
                return true;
        }
    }
}
