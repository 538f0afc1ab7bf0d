/*
 * Turns touches on the JoystickN64 stick image into directional key commands. A press vibrates
 * once and then falls through to the move case. Both cases map the touch point to one cell of a
 * 3x3 grid, pass one or two command codes to joystick.updateKeys and swap the stick image to
 * match. Release or cancel resets the image and releases any key still recorded in KeyC_last or
 * KeyD_last through CommandSender.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickN64;
import com.fenrerio.maxremote.R;

public class JoystickN64TouchListener8 implements View.OnTouchListener {
    public final JoystickN64 joystick;
    public final Vibrator vibrator;
    /**
     * Passed to Vibrator.vibrate with repeat index -1, so the pattern plays once per press.
     */
    public final long[] vibratePattern;

    public JoystickN64TouchListener8(JoystickN64 joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = joystick.stickImage.getHeight();
        int width = joystick.stickImage.getWidth();
        int[] imgCoordinates = new int[2];
        joystick.stickImage.getLocationOnScreen(imgCoordinates);

        // These coordinates are relative to the touched view, but the grid bounds come from
        // stickImage's size, so the cells line up only when both views are the same size.
        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                // Continua no case ACTION_MOVE

            case MotionEvent.ACTION_MOVE:
                // Cell bounds use integer thirds: with width 300 the column edges are 100 and 200.
                // Because the tests are inclusive and checked in order, x = 100 lands in the left
                // column, not the middle one.
                ImageView imageView;
                int drawableId;

                // Touch area is split into a 3x3 grid; the center cell does nothing
                if (touchX >= 0 && touchX <= width / 3 && touchY >= 0 && touchY <= height / 3) {
                    // Diagonal cells pass two codes and straight directions pass an empty second
                    // code. Going by the images they pair with, commandCodes index 0 is up, 1
                    // down, 2 left and 3 right.
                    joystick.updateKeys(joystick.commandCodes[0], joystick.commandCodes[2]);
                    imageView = joystick.stickImage;
                    drawableId = R.drawable.analogupleft;
                } else if (touchX >= width / 3 && touchX <= width / 3 * 2 && touchY >= 0 && touchY <= height / 3) {
                    joystick.updateKeys(joystick.commandCodes[0], "");
                    imageView = joystick.stickImage;
                    drawableId = R.drawable.analogup;
                } else if (touchX >= width / 3 * 2 && touchX <= width && touchY >= 0 && touchY <= height / 3) {
                    joystick.updateKeys(joystick.commandCodes[0], joystick.commandCodes[3]);
                    imageView = joystick.stickImage;
                    drawableId = R.drawable.analogupright;
                } else if (touchX >= 0 && touchX <= width / 3 && touchY >= height / 3 && touchY <= height / 3 * 2) {
                    joystick.updateKeys(joystick.commandCodes[2], "");
                    imageView = joystick.stickImage;
                    drawableId = R.drawable.analogleft;
                } else if (touchX >= width / 3 * 2 && touchX <= width && touchY >= height / 3 && touchY <= height / 3 * 2) {
                    joystick.updateKeys(joystick.commandCodes[3], "");
                    imageView = joystick.stickImage;
                    drawableId = R.drawable.analogright;
                } else if (touchX >= 0 && touchX <= width / 3 && touchY >= height / 3 * 2 && touchY <= height) {
                    joystick.updateKeys(joystick.commandCodes[1], joystick.commandCodes[2]);
                    imageView = joystick.stickImage;
                    drawableId = R.drawable.analogdownleft;
                } else if (touchX >= width / 3 && touchX <= width / 3 * 2 && touchY >= height / 3 * 2 && touchY <= height) {
                    joystick.updateKeys(joystick.commandCodes[1], "");
                    imageView = joystick.stickImage;
                    drawableId = R.drawable.analogdown;
                } else if (touchX >= width / 3 * 2 && touchX <= width && touchY >= height / 3 * 2 && touchY <= height) {
                    joystick.updateKeys(joystick.commandCodes[1], joystick.commandCodes[3]);
                    imageView = joystick.stickImage;
                    drawableId = R.drawable.analogdownright;
                } else {
                    // The centre cell and any point outside the image end here, leaving the keys
                    // and the image unchanged.
                    return true;
                }

                imageView.setImageResource(drawableId);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                joystick.stickImage.setImageResource(R.drawable.analogbg);

                // An empty string means no key is held. Clearing each field after its release
                // keeps a later up or cancel from releasing the same key twice.
                if (!joystick.KeyC_last.equals("")) {
                    CommandSender.releasePrimary(CommandSender.startCommand("b"), joystick.KeyC_last, joystick.busca);
                    joystick.KeyC_last = "";
                }

                if (!joystick.KeyD_last.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.startCommand("b"), joystick.KeyD_last, joystick.busca);
                    joystick.KeyD_last = "";
                }

                return true;
        }

        // Any other action is consumed without releasing keys.
        return true;
    }
}
