/*
 * Turns touches on the d-pad image buttonN of JoystickPersonalizado into eight-way direction
 * commands. The view is split into a 3x3 grid, and each outer cell passes one or two of
 * commandAlternates[0..3] to joystick.sendDirectionCommands while the image switches to match. Up
 * or cancel restores the centre image and passes joystick.comandoLastAngled and comandoLastAngled2
 * to CommandSender's release calls, then empties them; this class only reads and resets those
 * fields.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;

public class PersonalizadoDpadTouchListener implements View.OnTouchListener {
    public final JoystickPersonalizado joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PersonalizadoDpadTouchListener(JoystickPersonalizado joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Size is read on every event, so layout changes are picked up without re-creating the
        // listener.
        int height = joystick.buttonN.getHeight();
        int width = joystick.buttonN.getWidth();

        // Obtém a posição do botão na tela
        int[] array = new int[2];
        joystick.buttonN.getLocationOnScreen(array);

        // Coordenadas do toque relativas ao botão
        float x = event.getX();
        float y = event.getY();
        int actionCode = event.getAction();

        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                // Down vibrates once and then falls through into the move branch, so the first
                // contact already selects a direction.
                vibrator.vibrate(vibrationPattern, -1);
                // segue para o tratamento de ACTION_MOVE
            case MotionEvent.ACTION_MOVE:
                // The cut points use integer thirds. With width 300 and height 300 they are 100
                // and 200, so a touch at (50, 40) is north-west and sends alternates 0 and 2.
                // Bounds are inclusive, so a point exactly on x = 100 matches this earlier branch
                // first.
                if (x >= 0 && x <= width / 3 &&
                        y >= 0 && y <= height / 3) {
                    // Every move event re-evaluates the cell and calls sendDirectionCommands
                    // again, even when the cell has not changed.
                    joystick.sendDirectionCommands(joystick.commandAlternates[0], joystick.commandAlternates[2]);
                    joystick.buttonN.setImageResource(R.drawable.dpad_noroeste); // Noroeste
                } else if (x >= width / 3 && x <= width / 3 * 2 &&
                        y >= 0 && y <= height / 3) {
                    joystick.sendDirectionCommands(joystick.commandAlternates[0], "");
                    joystick.buttonN.setImageResource(R.drawable.dpad_norte); // Norte
                } else if (x >= width / 3 * 2 && x <= width &&
                        y >= 0 && y <= height / 3) {
                    joystick.sendDirectionCommands(joystick.commandAlternates[0], joystick.commandAlternates[3]);
                    joystick.buttonN.setImageResource(R.drawable.dpad_nordeste); // Nordeste
                } else if (x >= 0 && x <= width / 3 &&
                        y >= height / 3 && y <= height / 3 * 2) {
                    joystick.sendDirectionCommands(joystick.commandAlternates[2], "");
                    joystick.buttonN.setImageResource(R.drawable.dpad_oeste); // Oeste

                } else if (x >= width / 3 * 2 && x <= width &&
                        y >= height / 3 && y <= height / 3 * 2) {
                    joystick.sendDirectionCommands(joystick.commandAlternates[3], "");
                    joystick.buttonN.setImageResource(R.drawable.dpad_leste); // Leste

                } else if (x >= 0 && x <= width / 3 &&
                        y >= height / 3 * 2 && y <= height) {
                    joystick.sendDirectionCommands(joystick.commandAlternates[1], joystick.commandAlternates[2]);
                    joystick.buttonN.setImageResource(R.drawable.dpad_sudoeste); // Sudoeste

                } else if (x >= width / 3 && x <= width / 3 * 2 &&
                        y >= height / 3 * 2 && y <= height) {
                    joystick.sendDirectionCommands(joystick.commandAlternates[1], "");
                    joystick.buttonN.setImageResource(R.drawable.dpad_sul); // Sul

                } else if (x >= width / 3 * 2 && x <= width &&
                        y >= height / 3 * 2 && y <= height) {
                    joystick.sendDirectionCommands(joystick.commandAlternates[1], joystick.commandAlternates[3]);
                    // No branch covers the centre cell or points outside the view, so moving there
                    // sends nothing and leaves the image as it was.
                    joystick.buttonN.setImageResource(R.drawable.dpad_sudeste); // Sudeste
                }
                break;

            // ACTION_CANCEL and ACTION_UP both release the held direction.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only the image reset is unconditional. Each release is sent only when its field
                // is non-empty, so an up with nothing recorded sends no release.
                joystick.buttonN.setImageResource(R.drawable.dpad_centro);
                if (!joystick.comandoLastAngled.equals("")) {
                    CommandSender.sendDirectionRelease(CommandSender.begin("b"), joystick.comandoLastAngled, joystick.comunica);
                    joystick.comandoLastAngled = "";
                }
                if (!joystick.comandoLastAngled2.equals("")) {
                    // The second code goes through releaseSecondary rather than
                    // sendDirectionRelease; both use a builder begun from "b".
                    CommandSender.releaseSecondary(CommandSender.begin("b"), joystick.comandoLastAngled2, joystick.comunica);
                    joystick.comandoLastAngled2 = "";
                }
                break;
        }
        return true;
    }

}
