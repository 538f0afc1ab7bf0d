/*
 * Turns touches on the Joystick8Botoesb direction button into held keys. While the finger is down
 * or moving, its position picks one of the eight outer cells of a 3 by 3 grid. That cell's one or
 * two key names go to updateHeldKeys, and the matching arrow image is shown. On lift or cancel,
 * the centre image comes back and whatever is left in the joystick's k1 and k2 is released and
 * cleared.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

/**
 * Listener de touch do Joystick8Botoesb.
 *
 * Mapeia o botão direcional em 8 zonas (cardinais + diagonais)
 * e envia comandos de tecla segurada/liberada via CommandSender.
 */
public class Joystick8MenuTouchListener implements View.OnTouchListener {
    public final Joystick8Botoesb joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public Joystick8MenuTouchListener(Joystick8Botoesb joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * The button is split into a 3 by 3 grid using integer division. x is cut at thirds of width
     * and y at thirds of height. For width 300, the x cuts fall at 100 and 200, and any remainder
     * goes to the last third.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = joystick.buttonMenu.getHeight();
        int width = joystick.buttonMenu.getWidth();
        int[] iArr = new int[2];
        joystick.buttonMenu.getLocationOnScreen(iArr);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                // o toque inicial também é tratado como movimento
            case MotionEvent.ACTION_MOVE:
                // Key choice per cell: commands[0] for the top row, commands[1] for the bottom
                // row, commands[2] for the left column and commands[3] for the right column. A
                // corner therefore sends two keys, and an edge sends one with an empty second.
                // Cell edges overlap at equal values and the first matching branch wins, so with
                // width 300, x = 100 counts as the left column.
                if (x >= 0.0f && x <= width / 3 && y >= 0.0f && y <= height / 3) {
                    joystick.updateHeldKeys(joystick.commands[0], joystick.commands[2]);
                    joystick.buttonMenu.setImageResource(R.drawable.b_topleft);
                }
                else if (x >= width / 3 && x <= width / 3 * 2 && y >= 0.0f && y <= height / 3) {
                    joystick.updateHeldKeys(joystick.commands[0], "");
                    joystick.buttonMenu.setImageResource(R.drawable.b_top);
                }
                else if (x >= width / 3 * 2 && x <= width && y >= 0.0f && y <= height / 3) {
                    joystick.updateHeldKeys(joystick.commands[0], joystick.commands[3]);
                    joystick.buttonMenu.setImageResource(R.drawable.b_topright);
                }
                else if (x >= 0.0f && x <= width / 3 && y >= height / 3 && y <= height / 3 * 2) {
                    joystick.updateHeldKeys(joystick.commands[2], "");
                    joystick.buttonMenu.setImageResource(R.drawable.b_left);
                }
                else if (x >= width / 3 * 2 && x <= width && y >= height / 3 && y <= height / 3 * 2) {
                    joystick.updateHeldKeys(joystick.commands[3], "");
                    joystick.buttonMenu.setImageResource(R.drawable.b_right);
                }
                else if (x >= 0.0f && x <= width / 3 && y >= height / 3 * 2 && y <= height) {
                    joystick.updateHeldKeys(joystick.commands[1], joystick.commands[2]);
                    joystick.buttonMenu.setImageResource(R.drawable.b_bottomleft);
                }
                else if (x >= width / 3 && x <= width / 3 * 2 && y >= height / 3 * 2 && y <= height) {
                    joystick.updateHeldKeys(joystick.commands[1], "");
                    joystick.buttonMenu.setImageResource(R.drawable.b_bottom);
                }
                else if (x >= width / 3 * 2 && x <= width && y >= height / 3 * 2 && y <= height) {
                    joystick.updateHeldKeys(joystick.commands[1], joystick.commands[3]);
                    joystick.buttonMenu.setImageResource(R.drawable.b_bottomright);
                }
                // The centre cell and points outside the button match no branch. The keys and
                // image from the last matched cell stay as they are until the finger reaches
                // another cell or lifts.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                joystick.buttonMenu.setImageResource(R.drawable.b_centro);
                // k1 is released through releaseKey and k2 through releaseKeyAlt, each with a
                // fresh "b" command. Setting them back to "" stops a second UP or CANCEL from
                // releasing the same key again.
                if (!joystick.k1.equals("")) {
                    CommandSender.releaseKey(CommandSender.buildCommand("b"), joystick.k1, joystick.comunica);
                    joystick.k1 = "";
                }
                if (!joystick.k2.equals("")) {
                    CommandSender.releaseKeyAlt(CommandSender.buildCommand("b"), joystick.k2, joystick.comunica);
                    joystick.k2 = "";
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which is what makes Android deliver the later MOVE
        // and UP events to this listener.
        return true;
    }
}
