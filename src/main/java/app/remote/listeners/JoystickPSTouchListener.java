/*
 * Turns touches on the JoystickPS control into direction keys and, when commandsLoaded is set,
 * drags the controlButtonJ image along with the finger. Each down or move event updates the
 * in-range touch point, shifts the image by the change from the previous point and sends the
 * matching key pair through updateCommandPairA. Lift or cancel puts the image back where it was at
 * touch down and releases whatever remains in pairACommandOne and pairACommandTwo.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPS;

import app.commands.CommandSender;

/**
 * Listener de touch do JoystickPS.
 *
 * Mapeia o toque em 8 zonas de direção e envia os comandos correspondentes.
 * Quando commandsLoaded, a imagem controlButtonJ acompanha o toque
 * e volta à posição original ao soltar.
 */
public class JoystickPSTouchListener implements View.OnTouchListener {
    public final JoystickPS joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickPSTouchListener(JoystickPS joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * lastTouchX and lastTouchY hold the previous touch point, and touchX and touchY hold the
     * current one. They only take values inside the control, so a touch outside keeps the last
     * inside value.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Zone bounds come from controlButtonK's size, while the image that moves is
        // controlButtonJ.
        int width = joystick.controlButtonK.getWidth();
        int height = joystick.controlButtonK.getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystick.lastTouchX = (int) event.getX();
                joystick.lastTouchY = (int) event.getY();
                // The stick's position at touch down is saved so that ACTION_UP can put it back
                // exactly, however far it was dragged.
                if (joystick.commandsLoaded) {
                    joystick.stickStartX = joystick.controlButtonJ.getX();
                    joystick.stickStartY = joystick.controlButtonJ.getY();
                }
                // o toque inicial também é tratado como movimento
            case MotionEvent.ACTION_MOVE:
                if (event.getX() >= 0.0f && event.getX() <= width) {
                    joystick.touchX = (int) event.getX();
                }
                if (event.getY() >= 0.0f && event.getY() <= height) {
                    joystick.touchY = (int) event.getY();
                }
                if (joystick.commandsLoaded) {
                    // The image moves by the change since the last event. On the first touch, the
                    // current point equals the previous one, so the shift is 0.
                    joystick.controlButtonJ.setX(joystick.controlButtonJ.getX() + (joystick.touchX - joystick.lastTouchX));
                    joystick.controlButtonJ.setY(joystick.controlButtonJ.getY() + (joystick.touchY - joystick.lastTouchY));
                }
                // lastTouch is updated only after the shift, so the next event measures its change
                // from this point; for example, x going from 100 to 130 moves the image 30 to the
                // right.
                if (event.getX() >= 0.0f && event.getX() <= width) {
                    joystick.lastTouchX = (int) event.getX();
                }
                if (event.getY() >= 0.0f && event.getY() <= height) {
                    joystick.lastTouchY = (int) event.getY();
                }
                // Each nested test negates one cell of a 3 by 3 grid, checked in the order
                // top-left, top, top-right, left, right, bottom-left, bottom, bottom-right; the
                // first cell that holds picks the keys. commandKeys[18] is used for the top row,
                // [19] for the bottom row, [20] for the left column and [21] for the right column.
                // Example with a 300 by 300 control and a touch at (250, 150): the first three
                // tests pass (250 > 100, 250 > 200, 150 > 100) and the left test fails. The
                // negated right-cell test is then false, so commandKeys[21] is sent alone.
                if (joystick.touchX < 0 || joystick.touchX > width / 3 || joystick.touchY < 0 || joystick.touchY > height / 3) {
                    if (joystick.touchX < width / 3 || joystick.touchX > width / 3 * 2 || joystick.touchY < 0 || joystick.touchY > height / 3) {
                        if (joystick.touchX < width / 3 * 2 || joystick.touchX > width || joystick.touchY < 0 || joystick.touchY > height / 3) {
                            if (joystick.touchX >= 0 && joystick.touchX <= width / 3 && joystick.touchY >= height / 3 && joystick.touchY <= height / 3 * 2) {
                                joystick.updateCommandPairA(joystick.commandKeys[20], "");
                                break;
                            } else if (joystick.touchX < width / 3 * 2 || joystick.touchX > width || joystick.touchY < height / 3 || joystick.touchY > height / 3 * 2) {
                                if (joystick.touchX < 0 || joystick.touchX > width / 3 || joystick.touchY < height / 3 * 2 || joystick.touchY > height) {
                                    if (joystick.touchX < width / 3 || joystick.touchX > width / 3 * 2 || joystick.touchY < height / 3 * 2 || joystick.touchY > height) {
                                        if (joystick.touchX < width / 3 * 2 || joystick.touchX > width || joystick.touchY < height / 3 * 2 || joystick.touchY > height) {
                                            // The centre cell lands here and sends nothing, so
                                            // keys from the previous cell stay held.
                                            break;
                                        } else {
                                            joystick.updateCommandPairA(joystick.commandKeys[19], joystick.commandKeys[21]);
                                            break;
                                        }
                                    } else {
                                        joystick.updateCommandPairA(joystick.commandKeys[19], "");
                                        break;
                                    }
                                } else {
                                    joystick.updateCommandPairA(joystick.commandKeys[19], joystick.commandKeys[20]);
                                    break;
                                }
                            } else {
                                joystick.updateCommandPairA(joystick.commandKeys[21], "");
                                break;
                            }
                        } else {
                            joystick.updateCommandPairA(joystick.commandKeys[18], joystick.commandKeys[21]);
                            break;
                        }
                    } else {
                        joystick.updateCommandPairA(joystick.commandKeys[18], "");
                        break;
                    }
                } else {
                    joystick.updateCommandPairA(joystick.commandKeys[18], joystick.commandKeys[20]);
                    break;
                }
            // Every path in the MOVE block ends in break; without one, a move would fall into this
            // case and release the keys in the middle of a drag.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (joystick.commandsLoaded) {
                    joystick.controlButtonJ.setX(joystick.stickStartX);
                    joystick.controlButtonJ.setY(joystick.stickStartY);
                }
                // Clearing the fields to "" after release stops a repeated UP or CANCEL from
                // releasing the same key again.
                if (!joystick.pairACommandOne.equals("")) {
                    CommandSender.releaseKey(CommandSender.buildCommand("b"), joystick.pairACommandOne, joystick.connection);
                    joystick.pairACommandOne = "";
                }
                if (!joystick.pairACommandTwo.equals("")) {
                    CommandSender.releaseKeyAlt(CommandSender.buildCommand("b"), joystick.pairACommandTwo, joystick.connection);
                    joystick.pairACommandTwo = "";
                }
                break;
        }
        return true;
    }
}
