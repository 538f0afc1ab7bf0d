/*
 * Drives the second stick of the JoystickPS screen from touches on controlButtonM. The finger
 * position is kept in touch2X/touch2Y and lastTouch2X/lastTouch2Y on the joystick. When
 * commandsLoaded is set, the controlButtonL knob follows the finger's movement and snaps back on
 * release. Each DOWN or MOVE maps the finger to a cell of a 3x3 grid and passes up to two codes
 * from commandKeys to updateCommandPairB, the row choosing 22 or 23 and the column 24 or 25. UP
 * and CANCEL send any codes held in pairBCommandOne and pairBCommandTwo, with prefix "b", as the
 * connection's seventh and eighth commands.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPS;

public class JoystickPsTouchListener3 implements View.OnTouchListener {
    public final JoystickPS joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickPsTouchListener3(JoystickPS joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The pad size is read on each event; it bounds the accepted coordinates and places the
        // grid lines.
        int maxHeight = this.joystick.controlButtonM.getHeight();
        int maxWidth = this.joystick.controlButtonM.getWidth();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.vibrator.vibrate(this.vibrationPattern, -1);
                // Seeding the last point with the DOWN point makes the knob delta zero when the
                // shared MOVE code runs for a touch inside the pad.
                this.joystick.lastTouch2X = (int) motionEvent.getX();
                this.joystick.lastTouch2Y = (int) motionEvent.getY();
                if (this.joystick.commandsLoaded) {
                    // The knob's position at DOWN is what UP and CANCEL restore.
                    this.joystick.stick2StartX = this.joystick.controlButtonL.getX();
                    this.joystick.stick2StartY = this.joystick.controlButtonL.getY();
                }
                // falls through: the touch point is handled like a move
            }
            case MotionEvent.ACTION_MOVE: {
                // An out-of-range coordinate is ignored on that axis, so touch2X or touch2Y keeps
                // its last in-range value and a finger sliding off the pad leaves the knob and
                // grid cell unchanged on that axis.
                if (motionEvent.getX() >= 0.0f && motionEvent.getX() <= (float) maxWidth) {
                    this.joystick.touch2X = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0.0f && motionEvent.getY() <= (float) maxHeight) {
                    this.joystick.touch2Y = (int) motionEvent.getY();
                }
                if (this.joystick.commandsLoaded) {
                    // The knob moves by the change since the previous accepted point: a last x of
                    // 40 and a new x of 55 shift it 15 pixels right.
                    this.joystick.controlButtonL.setX(this.joystick.controlButtonL.getX() + (this.joystick.touch2X - this.joystick.lastTouch2X));
                    this.joystick.controlButtonL.setY(this.joystick.controlButtonL.getY() + (this.joystick.touch2Y - this.joystick.lastTouch2Y));
                }

                // The last point is updated only after the knob moves, so the next event's delta
                // starts from here.
                if (motionEvent.getX() >= 0.0f && motionEvent.getX() <= (float) maxWidth) {
                    this.joystick.lastTouch2X = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0.0f && motionEvent.getY() <= (float) maxHeight) {
                    this.joystick.lastTouch2Y = (int) motionEvent.getY();
                }

                String commandPressA;
                String commandPressB;

                // the pad is split into a 3x3 grid; the centre cell sends nothing
                if (this.joystick.touch2X >= 0 && this.joystick.touch2X <= maxWidth / 3 && this.joystick.touch2Y >= 0 && this.joystick.touch2Y <= maxHeight / 3) {
                    // Bounds are inclusive, so a point on a grid line takes the first cell that
                    // lists it. On a 300x300 pad, (100, 40) is top-left and sends commandKeys[22]
                    // with commandKeys[24].
                    commandPressA = this.joystick.commandKeys[22];
                    commandPressB = this.joystick.commandKeys[24];
                } else if (this.joystick.touch2X >= maxWidth / 3 && this.joystick.touch2X <= maxWidth / 3 * 2 && this.joystick.touch2Y >= 0 && this.joystick.touch2Y <= maxHeight / 3) {
                    commandPressA = this.joystick.commandKeys[22];
                    commandPressB = "";
                } else if (this.joystick.touch2X >= maxWidth / 3 * 2 && this.joystick.touch2X <= maxWidth && this.joystick.touch2Y >= 0 && this.joystick.touch2Y <= maxHeight / 3) {
                    commandPressA = this.joystick.commandKeys[22];
                    commandPressB = this.joystick.commandKeys[25];
                } else if (this.joystick.touch2X >= 0 && this.joystick.touch2X <= maxWidth / 3 && this.joystick.touch2Y >= maxHeight / 3 && this.joystick.touch2Y <= maxHeight / 3 * 2) {
                    // The middle cells of the edges pass a single code with an empty second one.
                    commandPressA = this.joystick.commandKeys[24];
                    commandPressB = "";
                } else if (this.joystick.touch2X >= maxWidth / 3 * 2 && this.joystick.touch2X <= maxWidth && this.joystick.touch2Y >= maxHeight / 3 && this.joystick.touch2Y <= maxHeight / 3 * 2) {
                    commandPressA = this.joystick.commandKeys[25];
                    commandPressB = "";
                } else if (this.joystick.touch2X >= 0 && this.joystick.touch2X <= maxWidth / 3 && this.joystick.touch2Y >= maxHeight / 3 * 2 && this.joystick.touch2Y <= maxHeight) {
                    commandPressA = this.joystick.commandKeys[23];
                    commandPressB = this.joystick.commandKeys[24];
                } else if (this.joystick.touch2X >= maxWidth / 3 && this.joystick.touch2X <= maxWidth / 3 * 2 && this.joystick.touch2Y >= maxHeight / 3 * 2 && this.joystick.touch2Y <= maxHeight) {
                    commandPressA = this.joystick.commandKeys[23];
                    commandPressB = "";
                } else if (this.joystick.touch2X >= maxWidth / 3 * 2 && this.joystick.touch2X <= maxWidth && this.joystick.touch2Y >= maxHeight / 3 * 2 && this.joystick.touch2Y <= maxHeight) {
                    commandPressA = this.joystick.commandKeys[23];
                    commandPressB = this.joystick.commandKeys[25];
                } else {
                    // A point in the centre cell, e.g. (150, 150) on a 300x300 pad, lands here,
                    // and updateCommandPairB is not called for it.
                    break;
                }
                this.joystick.updateCommandPairB(commandPressA, commandPressB);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (this.joystick.commandsLoaded) {
                    this.joystick.controlButtonL.setX(this.joystick.stick2StartX);
                    this.joystick.controlButtonL.setY(this.joystick.stick2StartY);
                }
                // Each code is released once and then emptied, so a second UP or CANCEL sends
                // nothing more for it.
                if (!this.joystick.pairBCommandOne.equals("")) {
                    this.joystick.connection.setSeventhCommand(CommandSender.prefix("b").append(this.joystick.pairBCommandOne).toString());
                    this.joystick.pairBCommandOne = "";
                }
                if (!this.joystick.pairBCommandTwo.equals("")) {
                    this.joystick.connection.setEighthCommand(CommandSender.prefix("b").append(this.joystick.pairBCommandTwo).toString());
                    this.joystick.pairBCommandTwo = "";
                }
                break;
            }
        }
        return true;
    }
}
