/*
 * Turns drags inside the buttonCRight view into analog-stick input for JoystickN64b. stickView
 * follows the finger, and the finger's cell in a 3x3 grid over that view chooses the direction
 * keys passed to sendKeys. All touch state lives in the joystick's fields, so each gesture relies
 * on ACTION_DOWN to seed lastX and lastY. Release puts the stick back and sends key-ups for any
 * recorded lastKey1 and lastKey2.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickN64b;

public class JoystickN64TouchListener2 implements View.OnTouchListener {
    public final JoystickN64b joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickN64TouchListener2(JoystickN64b joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        JoystickN64b joystickN64b;
        String action1;
        String action2;
        // Size is read on every event; zone borders use integer thirds, so a 300-pixel side splits
        // at 100 and 200.
        int pad_height = this.joystick.buttonCRight.getHeight();
        int pad_width = this.joystick.buttonCRight.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                this.vibrator.vibrate(this.vibrationPattern, -1);
                this.joystick.lastX = (int) event.getX();
                this.joystick.lastY = (int) event.getY();
                // Once initialized, the stick's press-time x and y are saved in lastTilt and
                // lastRoll and restored on release.
                if (this.joystick.initialized) {
                    joystickN64b = this.joystick;
                    joystickN64b.lastTilt = joystickN64b.stickView.getX();
                    joystickN64b = this.joystick;
                    joystickN64b.lastRoll = joystickN64b.stickView.getY();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.joystick.initialized) {
                    this.joystick.stickView.setX(this.joystick.lastTilt);
                    this.joystick.stickView.setY(this.joystick.lastRoll);
                }
                // Each recorded key is released once and its field cleared, so a later release
                // does not repeat it: lastKey1 goes through sendHeldKeyUp and lastKey2 through
                // releaseSecondary.
                if (!this.joystick.lastKey1.equals("")) {
                    CommandSender.sendHeldKeyUp(CommandSender.newBuilder("b"), this.joystick.lastKey1, this.joystick.connection);
                    this.joystick.lastKey1 = "";
                }
                if (!this.joystick.lastKey2.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.newBuilder("b"), this.joystick.lastKey2, this.joystick.connection);
                    this.joystick.lastKey2 = "";
                }
                // Release returns here, so no zone key is sent for the lifting finger.
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return true;
        }
        // touchX is bounded by the width and touchY by the height. Outside those bounds the
        // previous value is kept, so the stick stops at the edge.
        if (event.getX() >= 0.0f && event.getX() <= ((float) pad_width)) {
            this.joystick.touchX = (int) event.getX();
        }
        if (event.getY() >= 0.0f && event.getY() <= ((float) pad_height)) {
            this.joystick.touchY = (int) event.getY();
        }
        // The stick moves by the in-bounds step since the last event: a finger going from x 40 to
        // 55 shifts stickView 15 pixels right.
        if (this.joystick.initialized) {
            joystickN64b = this.joystick;
            joystickN64b.stickView.setX(joystickN64b.stickView.getX() + ((float) (this.joystick.touchX - this.joystick.lastX)));
            joystickN64b = this.joystick;
            joystickN64b.stickView.setY(joystickN64b.stickView.getY() + ((float) (this.joystick.touchY - this.joystick.lastY)));
        }
        // lastX and lastY follow the same bounds, so a finger that leaves and re-enters moves the
        // stick by the gap between its last inside point and its re-entry point.
        if (event.getX() >= 0.0f && event.getX() <= ((float) pad_width)) {
            this.joystick.lastX = (int) event.getX();
        }
        if (event.getY() >= 0.0f && event.getY() <= ((float) pad_height)) {
            this.joystick.lastY = (int) event.getY();
        }
        // Map the touch point to one of the pad's 3x3 zones and send that zone's key(s)
        String[] strArr;
        // Top-left: on a 300x300 pad a touch at (50, 40) sends buttonCodes[18] with [20]; the
        // tests are inclusive, so x = 100 still counts as the left column.
        if (this.joystick.touchX >= 0 && this.joystick.touchX <= pad_width / 3 && this.joystick.touchY >= 0 && this.joystick.touchY <= pad_height / 3) {
            strArr = this.joystick.buttonCodes;
            action1 = strArr[18];
            action2 = strArr[20];
        } else if (this.joystick.touchX < pad_width / 3 || this.joystick.touchX > (pad_width / 3) * 2 || this.joystick.touchY < 0 || this.joystick.touchY > pad_height / 3) {
            // Else: top-right, [18] with [21].
            if (this.joystick.touchX < (pad_width / 3) * 2 || this.joystick.touchX > pad_width || this.joystick.touchY < 0 || this.joystick.touchY > pad_height / 3) {
                // Middle-left sends [20] alone.
                if (this.joystick.touchX >= 0 && this.joystick.touchX <= pad_width / 3 && this.joystick.touchY >= pad_height / 3 && this.joystick.touchY <= (pad_height / 3) * 2) {
                    this.joystick.sendKeys(this.joystick.buttonCodes[20], "");
                    return true;
                } else if (this.joystick.touchX < (pad_width / 3) * 2 || this.joystick.touchX > pad_width || this.joystick.touchY < pad_height / 3 || this.joystick.touchY > (pad_height / 3) * 2) {
                    // Bottom-left sends [19] with [20].
                    if (this.joystick.touchX >= 0 && this.joystick.touchX <= pad_width / 3 && this.joystick.touchY >= (pad_height / 3) * 2 && this.joystick.touchY <= pad_height) {
                        strArr = this.joystick.buttonCodes;
                        action1 = strArr[19];
                        action2 = strArr[20];
                    } else if (this.joystick.touchX < pad_width / 3 || this.joystick.touchX > (pad_width / 3) * 2 || this.joystick.touchY < (pad_height / 3) * 2 || this.joystick.touchY > pad_height) {
                        // Only bottom-right, [19] with [21], passes this test; other points, such
                        // as the centre (150, 150) of a 300 pad, send nothing.
                        if (this.joystick.touchX < (pad_width / 3) * 2 || this.joystick.touchX > pad_width || this.joystick.touchY < (pad_height / 3) * 2 || this.joystick.touchY > pad_height) {
                            return true;
                        }
                        strArr = this.joystick.buttonCodes;
                        action1 = strArr[19];
                        action2 = strArr[21];
                    } else {
                        this.joystick.sendKeys(this.joystick.buttonCodes[19], "");
                        return true;
                    }
                } else {
                    this.joystick.sendKeys(this.joystick.buttonCodes[21], "");
                    return true;
                }
            } else {
                strArr = this.joystick.buttonCodes;
                action1 = strArr[18];
                action2 = strArr[21];
            }
        } else {
            this.joystick.sendKeys(this.joystick.buttonCodes[18], "");
            return true;
        }
        // Corner zones arrive here with two keys; edge zones have already sent one key with an
        // empty second and returned.
        this.joystick.sendKeys(action1, action2);
        return true;
    }
}
