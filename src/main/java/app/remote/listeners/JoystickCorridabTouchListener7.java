/*
 * Touch handler for a slide pad whose state all lives in public fields of the host
 * JoystickCorridab2. A press vibrates and records where it started, and each move tracks the
 * finger inside the pad and drags buttonMenu by the same step when ready. It then hands the
 * matching direction keys to the host's sendKeys. Release puts buttonMenu back and sends releases
 * for whatever keys teclaBase1 and teclaBase2 still hold.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorridab2;

import app.commands.CommandSender;

/**
 * Slide pad on btn_incial with a 3x3 grid of zones; while ready, buttonMenu follows the finger. X
 * bands are thirds of the width and Y bands thirds of the height, by integer division: 301 gives
 * 0–100, 100–200, 200–301. On a shared edge the earlier check wins, and the centre zone sends
 * nothing.
 */
public class JoystickCorridabTouchListener7 implements View.OnTouchListener {
    public final JoystickCorridab2 joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickCorridabTouchListener7(JoystickCorridab2 host, Vibrator vibString, long[] vibLong) {
        joystick = host;
        vibrator = vibString;
        vibratePattern = vibLong;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Pad size is read on every event, so the zone bounds follow the current layout of
        // btn_incial.
        int h = joystick.btn_incial.getHeight();
        int w = joystick.btn_incial.getWidth();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                // Seeding the last position with the press point makes the first move step's delta
                // zero, so buttonMenu does not jump on touch down.
                joystick.lastTouchX = (int) motionEvent.getX();
                joystick.lastTouchY = (int) motionEvent.getY();

                if (joystick.ready) {
                    // The stick start is remembered only in ready mode, and it is restored on
                    // release.
                    joystick.stickStartX = joystick.buttonMenu.getX();
                    joystick.stickStartY = joystick.buttonMenu.getY();
                }
            // There is no break above, so a press falls through here and the zone under the first
            // touch is sent at once.
            case MotionEvent.ACTION_MOVE:
                // A coordinate outside the pad leaves touchX or touchY at its last in-range value,
                // so dragging off an edge keeps the last zone reached inside.
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= w) {
                    joystick.touchX = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= h) {
                    joystick.touchY = (int) motionEvent.getY();
                }

                if (joystick.ready) {
                    // buttonMenu moves by the finger's step since the previous event; for example,
                    // lastTouchX 40 and touchX 55 shift it right by 15.
                    joystick.buttonMenu.setX(joystick.buttonMenu.getX() + (joystick.touchX - joystick.lastTouchX));
                    joystick.buttonMenu.setY(joystick.buttonMenu.getY() + (joystick.touchY - joystick.lastTouchY));
                }

                // The last position is updated only after the move, which keeps each delta
                // relative to the previous event rather than to the press point.
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= w) {
                    joystick.lastTouchX = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= h) {
                    joystick.lastTouchY = (int) motionEvent.getY();
                }

                // CIMA/ESQUERDA
                if (joystick.touchX >= 0 && joystick.touchX <= w / 3 && joystick.touchY >= 0 && joystick.touchY <= h / 3) {
                    // Rows use commandCodes[18] for the top and [19] for the bottom, and columns
                    // use [20] for the left and [21] for the right. A corner passes two keys, and
                    // an edge passes one key plus an empty second key.
                    joystick.sendKeys(joystick.commandCodes[18], joystick.commandCodes[20]);
                    // CIMA
                } else if (joystick.touchX >= w / 3 && joystick.touchX <= (w / 3) * 2 && joystick.touchY >= 0 && joystick.touchY <= h / 3) {
                    joystick.sendKeys(joystick.commandCodes[18], "");
                    // CIMA/DIREITA
                } else if (joystick.touchX >= (w / 3) * 2 && joystick.touchX <= w && joystick.touchY >= 0 && joystick.touchY <= h / 3) {
                    joystick.sendKeys(joystick.commandCodes[18], joystick.commandCodes[21]);
                    // ESQUERDA
                } else if (joystick.touchX >= 0 && joystick.touchX <= w / 3 && joystick.touchY >= h / 3 && joystick.touchY <= (h / 3) * 2) {
                    joystick.sendKeys(joystick.commandCodes[20], "");
                    // DIREITA
                } else if (joystick.touchX >= (w / 3) * 2 && joystick.touchX <= w && joystick.touchY >= h / 3 && joystick.touchY <= (h / 3) * 2) {
                    joystick.sendKeys(joystick.commandCodes[21], "");
                    // BAIXO/ESQUERDA
                } else if (joystick.touchX >= 0 && joystick.touchX <= w / 3 && joystick.touchY >= (h / 3) * 2 && joystick.touchY <= h) {
                    joystick.sendKeys(joystick.commandCodes[19], joystick.commandCodes[20]);
                    // BAIXO
                } else if (joystick.touchX >= w / 3 && joystick.touchX <= (w / 3) * 2 && joystick.touchY >= (h / 3) * 2 && joystick.touchY <= h) {
                    joystick.sendKeys(joystick.commandCodes[19], "");
                    // BAIXO/DIREITA
                } else if (joystick.touchX >= (w / 3) * 2 && joystick.touchX <= w && joystick.touchY >= (h / 3) * 2 && joystick.touchY <= h) {
                    joystick.sendKeys(joystick.commandCodes[19], joystick.commandCodes[21]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Return the button to the position it had before sliding

                if (joystick.ready) {
                    joystick.buttonMenu.setX(joystick.stickStartX);
                    joystick.buttonMenu.setY(joystick.stickStartY);
                }

                // Each held key is released once and then reset to empty, so a repeated up or
                // cancel sends nothing more. teclaBase1 uses the primary release and teclaBase2
                // the secondary one.
                if (!joystick.teclaBase1.equals("")) {
                    CommandSender.sendPrimaryRelease(CommandSender.newBuilder("b"), joystick.teclaBase1, joystick.comunica);
                    joystick.teclaBase1 = "";
                }
                if (!joystick.teclaBase2.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.newBuilder("b"), joystick.teclaBase2, joystick.comunica);
                    joystick.teclaBase2 = "";
                }
                break;
        }
        return true;
    }
}
