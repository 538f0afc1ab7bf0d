/*
 * Turns touches on an eight-way directional pad into direction commands. The touch position is
 * mapped to one of the eight outer cells of a 3x3 grid laid over joystickImage. Each cell hands
 * one or two entries of joystick.commands to pressDirection and swaps the pad image to match.
 * Lifting or cancelling the touch restores the centre image and releases whatever lastButtonA and
 * lastButtonB hold through CommandSender.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

public class Joystick8ButtonsTouch implements View.OnTouchListener {
    public final Joystick8Botoes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8ButtonsTouch(final Joystick8Botoes pJoystick, final Vibrator pVibrator, long[] pVibrationPattern){
        joystick = pJoystick;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {

        // Cell bounds come from joystickImage's size using integer division, while x and y are
        // relative to the view that received the touch. Example: a 300x300 image gives thirds at
        // 100 and 200. A 301-wide image also gives 100 and 200, so its right column spans 200 to
        // 301.
        int imgWidth = joystick.joystickImage.getWidth();
        int imgHeight = joystick.joystickImage.getHeight();
        int[] x2 = new int[2];
        joystick.joystickImage.getLocationOnScreen(x2);
        float x = m.getX();
        float y = m.getY();


        switch(m.getAction())
        {
            // ACTION_DOWN has no break, so after the vibration it falls into the ACTION_MOVE grid
            // test and the first contact already picks a direction.
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                vibrator.vibrate(vibrationPattern, -1);

                // The joystick image is split into a 3x3 grid; the centre cell sends nothing
                case MotionEvent.ACTION_MOVE:
                // Neighbouring cells share their edges and the first matching branch wins: with
                // 300x300, x = 100 and y = 50 pass this top-left test before the top-centre one is
                // tried. A touch in the centre cell or outside the image matches no branch, so
                // nothing is sent and the image stays as it was.
                if(x >= 0 && x <= (imgWidth / 3) && y >= 0 && y <= imgHeight / 3)
                {
                    // commands[0] goes with the top row, commands[1] with the bottom row,
                    // commands[2] with the left column and commands[3] with the right. Diagonals
                    // pass two of them; straight directions pass one plus an empty string.
                    joystick.pressDirection(joystick.commands[0], joystick.commands[2]);

                    joystick.joystickImage.setImageResource(R.drawable.dpad_noroeste);
                }

                else if(x>=(imgWidth / 3) && x <= ((imgWidth / 3) * 2) && y >= 0 && y <= imgHeight / 3)
                {
                    joystick.pressDirection(joystick.commands[0], "");
                    joystick.joystickImage.setImageResource(R.drawable.dpad_norte);
                }

                else if(x >= ((imgWidth / 3) * 2) && x <= imgWidth && y >= 0 && y <= imgHeight / 3)
                {
                    joystick.pressDirection(joystick.commands[0], joystick.commands[3]);
                    joystick.joystickImage.setImageResource(R.drawable.dpad_nordeste);
                }

                else if(x >= 0 && x <= imgWidth / 3 && y >= imgHeight / 3 && y <= (imgHeight / 3) * 2)
                {
                    joystick.pressDirection(joystick.commands[2], "");
                    joystick.joystickImage.setImageResource(R.drawable.dpad_oeste);
                }

                else if(x >= ((imgWidth / 3) * 2) && x <= imgWidth && y >= imgHeight / 3 && y <= (imgHeight / 3) * 2)
                {
                    joystick.pressDirection(joystick.commands[3], "");
                    joystick.joystickImage.setImageResource(R.drawable.dpad_leste);
                }

                else if(x >= 0 && x <= imgWidth / 3 && y >= (imgHeight / 3) * 2 && y <= imgHeight)
                {
                    joystick.pressDirection(joystick.commands[1], joystick.commands[2]);

                    joystick.joystickImage.setImageResource(R.drawable.dpad_sudoeste);
                }

                else if(x >= imgWidth / 3 && x <= ((imgWidth / 3) * 2) && y >= (imgHeight / 3) * 2 && y <= imgHeight)
                {
                    joystick.pressDirection(joystick.commands[1], "");
                    joystick.joystickImage.setImageResource(R.drawable.dpad_sul);
                }

                else if(x >= ((imgWidth / 3) * 2) && x <= imgWidth && y >= (imgHeight / 3) * 2 && y <= imgHeight)
                {
                    joystick.pressDirection(joystick.commands[1], joystick.commands[3]);
                    joystick.joystickImage.setImageResource(R.drawable.dpad_sudeste);
                }
                break;
            // CANCEL is handled like UP, so a gesture taken away by a parent view still resets the
            // image and releases the held commands.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                joystick.joystickImage.setImageResource(R.drawable.dpad_centro);
                if(!joystick.lastButtonA.equals(""))
                {
                    // The first held command is released through sendDirectionRelease and the
                    // second through releaseSecondary.
                    CommandSender.sendDirectionRelease(CommandSender.startCommand("b"), joystick.lastButtonA, joystick.comunica);
                    // Resetting to "" makes a later UP or CANCEL skip this release instead of
                    // sending it again.
                    joystick.lastButtonA = "";
                }
                if(!joystick.lastButtonB.equals(""))
                {
                    CommandSender.releaseSecondary(CommandSender.startCommand("b"), joystick.lastButtonB, joystick.comunica);
                    joystick.lastButtonB = "";
                }
        }
        // Returning true consumes the event, which keeps the ACTION_MOVE and ACTION_UP events of
        // this gesture coming to this listener.
        return true;
    }
}
