/*
 * Drives a virtual stick over the btnFire area: each touch position is mapped to one or two
 * direction keys, and the stick image btnMenu follows the finger. On down and move, the touch is
 * stored and clipped to the area, the image is moved by the change since the last accepted point,
 * and a 3x3 grid picks the keys passed to updateActiveKeys. On up or cancel the image goes back to
 * where it stood at the down event, and any held keys are released and cleared. All this state
 * lives on the joystick (touchX/Y, lastTouchX/Y, stickStartX/Y, activeKeyA/B, ready), and image
 * movement happens only while ready is set.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro2;
import app.commands.CommandSender;

public class JoystickTiroTouchListener8 implements View.OnTouchListener {
    public final JoystickTiro2 joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickTiroTouchListener8(JoystickTiro2 joystickTiro2, Vibrator vibrator, long[] jArr) {
        this.joystick = joystickTiro2;
        this.vibrator = vibrator;
        this.pattern = jArr;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Throughout this method X is bounded by width and Y by height.
        int height = this.joystick.btnFire.getHeight();
        // Both sizes are read on every event, so they follow the current layout.
        int width = this.joystick.btnFire.getWidth();
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // stickStartX/Y are saved under the same ready check at down, so the restore uses
                // the position from that down.
                if (this.joystick.ready) {
                    this.joystick.btnMenu.setX(this.joystick.stickStartX);
                    this.joystick.btnMenu.setY(this.joystick.stickStartY);
                }

                // An empty string means no key is held; clearing it after the release keeps a
                // later up from releasing the same key twice.
                if (!this.joystick.activeKeyA.equals("")) {
                    CommandSender.sendPrimaryRelease(CommandSender.commandPrefix("b"), this.joystick.activeKeyA, this.joystick.connection);
                    this.joystick.activeKeyA = "";
                }

                if (!this.joystick.activeKeyB.equals("")) {
                    // The second key goes through releaseSecondary instead of sendPrimaryRelease.
                    CommandSender.releaseSecondary(CommandSender.commandPrefix("b"), this.joystick.activeKeyB, this.joystick.connection);
                    this.joystick.activeKeyB = "";
                }

                return true;
            }
            // Actions other than move end here; move falls through to the same tracking as down.
            if (action != MotionEvent.ACTION_MOVE) {
                return true;
            }
        } else {
            // Repeat index -1 plays the pattern once.
            vibrator.vibrate(pattern, -1);
            // Seeding lastTouch with the down point makes the first delta zero, so the image does
            // not jump on touch.
            this.joystick.lastTouchX = (int) motionEvent.getX();
            this.joystick.lastTouchY = (int) motionEvent.getY();
            if (this.joystick.ready) {
                this.joystick.stickStartX = this.joystick.btnMenu.getX();
                this.joystick.stickStartY = this.joystick.btnMenu.getY();
            }
        }

        // A point outside 0..width leaves touchX at its last in-bounds value, so a finger that
        // slides off the area keeps the last position inside it.
        if (motionEvent.getX() >= 0.0f && motionEvent.getX() <= width) {
            this.joystick.touchX = (int) motionEvent.getX();
        }

        if (motionEvent.getY() >= 0.0f && motionEvent.getY() <= height) {
            this.joystick.touchY = (int) motionEvent.getY();
        }

        if (this.joystick.ready) {
            // The image moves by the change since the last accepted point: lastTouchX 40 and
            // touchX 55 shift it 15 px right.
            this.joystick.btnMenu.setX(this.joystick.btnMenu.getX() + (this.joystick.touchX - this.joystick.lastTouchX));
            this.joystick.btnMenu.setY(this.joystick.btnMenu.getY() + (this.joystick.touchY - this.joystick.lastTouchY));
        }

        // Updated only after the move so the next event's delta is measured from this point.
        if (motionEvent.getX() >= 0.0f && motionEvent.getX() <= width) {
            this.joystick.lastTouchX = (int) motionEvent.getX();
        }

        if (motionEvent.getY() >= 0.0f && motionEvent.getY() <= height) {
            this.joystick.lastTouchY = (int) motionEvent.getY();
        }
        // The touch area is split into a 3x3 grid; each outer cell maps to one or two direction keys
        String commandA;
        String commandB;
        // Y thirds choose commands[18], none or commands[19]; X thirds choose commands[20], none
        // or commands[21]; corners pass both. With width 100 the X cuts are 33 and 66, and a
        // value on a cut matches the earlier branch.
        if (this.joystick.touchX >= 0 && this.joystick.touchX <= width / 3 && this.joystick.touchY >= 0 && this.joystick.touchY <= height / 3) {
            commandA = this.joystick.commands[18];
            commandB = this.joystick.commands[20];
        } else if (this.joystick.touchX >= width / 3 && this.joystick.touchX <= (width / 3) * 2 && this.joystick.touchY >= 0 && this.joystick.touchY <= height / 3) {
            this.joystick.updateActiveKeys(this.joystick.commands[18], "");
            return true;
        } else if (this.joystick.touchX >= (width / 3) * 2 && this.joystick.touchX <= width && this.joystick.touchY >= 0 && this.joystick.touchY <= height / 3) {
            commandA = this.joystick.commands[18];
            commandB = this.joystick.commands[21];
        } else if (this.joystick.touchX >= 0 && this.joystick.touchX <= width / 3 && this.joystick.touchY >= height / 3 && this.joystick.touchY <= (height / 3) * 2) {
            this.joystick.updateActiveKeys(this.joystick.commands[20], "");
            return true;
        } else if (this.joystick.touchX >= (width / 3) * 2 && this.joystick.touchX <= width && this.joystick.touchY >= height / 3 && this.joystick.touchY <= (height / 3) * 2) {
            this.joystick.updateActiveKeys(this.joystick.commands[21], "");
            return true;
        } else if (this.joystick.touchX >= 0 && this.joystick.touchX <= width / 3 && this.joystick.touchY >= (height / 3) * 2 && this.joystick.touchY <= height) {
            commandA = this.joystick.commands[19];
            commandB = this.joystick.commands[20];
        } else if (this.joystick.touchX >= width / 3 && this.joystick.touchX <= (width / 3) * 2 && this.joystick.touchY >= (height / 3) * 2 && this.joystick.touchY <= height) {
            JoystickTiro2 joystickTiro23 = this.joystick;
            joystickTiro23.updateActiveKeys(joystickTiro23.commands[19], "");
            return true;
        } else if (this.joystick.touchX < (width / 3) * 2 || this.joystick.touchX > width || this.joystick.touchY < (height / 3) * 2 || this.joystick.touchY > height) {
            return true;
        } else {
            commandA = this.joystick.commands[19];
            commandB = this.joystick.commands[21];
        }

        // Example: width 90, height 90 and touch (80, 10) give X at least 60 and Y at most 30, the
        // top-right cell, so commands[18] and commands[21] are passed together.
        this.joystick.updateActiveKeys(commandA, commandB);
        return true;
    }
}
