/*
 * Turns touches on the start button of the racing joystick into direction keys. The button is
 * split into a 3x3 grid, and down and every move pick the cell under the finger. The listener
 * sends that cell's one or two command codes through the joystick's sendKeys and swaps the button
 * image to the matching arrow. Up or cancel restores the neutral image and releases whatever is
 * recorded in lastSentFirst and lastSentSecond, which this listener reads and resets but never
 * fills itself.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

public class JoystickCorridaTouchListener7 implements View.OnTouchListener
{

    public final JoystickCorrida joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickCorridaTouchListener7(JoystickCorrida joystick, Vibrator vibrator, long[] pattern)
    {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        final int heightMax = this.joystick.buttonStart.getHeight();
        final int widthMax = this.joystick.buttonStart.getWidth();
        int[] xyMax = new int[2];
        this.joystick.buttonStart.getLocationOnScreen(xyMax);

        // getX and getY are relative to the view this listener is attached to, and the grid is
        // laid over them using the start button's width and height, which are read afresh on every
        // event.
        float x = motionEvent.getX();
        float y = motionEvent.getY();

        switch (motionEvent.getAction())
        {
            // On release the first key goes through tapKey and the second through releaseSecondary.
            // Both are cleared so a repeated up sends nothing.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.joystick.buttonStart.setImageResource(R.drawable.botao_start_neutro);

                if (!this.joystick.lastSentFirst.equals(""))
                {
                    Comunica connection = this.joystick.connection;
                    CommandSender.tapKey(CommandSender.prefix("b"), this.joystick.lastSentFirst, connection);
                    this.joystick.lastSentFirst = "";
                }

                if (!this.joystick.lastSentSecond.equals(""))
                {
                    Comunica connection = this.joystick.connection;
                    CommandSender.releaseSecondary(CommandSender.prefix("b"), this.joystick.lastSentSecond, connection);
                    this.joystick.lastSentSecond = "";
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // There is no break, so down vibrates once and then falls into the move handling,
                // sending the first direction straight away.
                this.vibrator.vibrate(this.pattern, -1);
            // Each move re-runs the grid test on the current point. The centre cell has no branch,
            // e.g. (150, 150) at 300x300, and neither do points outside the button such as a
            // negative x after sliding off it. Those events send nothing and leave the image as it
            // was.
            case MotionEvent.ACTION_MOVE:
                // pick the direction from the 3x3 grid cell that was touched
                if ((x >= 0.0F) && (x <= widthMax / 3) && (y >= 0.0F) && (y <= heightMax / 3))
                {
                    // x is measured against widthMax and y against heightMax, with integer thirds.
                    // At 300x300 the cuts are 100 and 200, and a touch at (50, 150) is the
                    // left-middle cell, sending commands[2] alone. The bounds are inclusive, so a
                    // point on a cut takes the first branch listed.
                    this.joystick.sendKeys(this.joystick.commands[0], this.joystick.commands[2]);
                    this.joystick.buttonStart.setImageResource(R.drawable.novo_diagonal_superior_esquerdo);
                }
                else if ((x >= widthMax / 3) && (x <= widthMax / 3 * 2) && (y >= 0.0F) && (y <= heightMax / 3))
                {
                    // Straight directions pass an empty second code, so the edge-middle cells send
                    // a single key.
                    this.joystick.sendKeys(this.joystick.commands[0], "");
                    this.joystick.buttonStart.setImageResource(R.drawable.novo_seta_superior);
                }
                else if ((x >= widthMax / 3 * 2) && (x <= widthMax) && (y >= 0.0F) && (y <= heightMax / 3))
                {
                    this.joystick.sendKeys(this.joystick.commands[0], this.joystick.commands[3]);
                    this.joystick.buttonStart.setImageResource(R.drawable.novo_diagonal_superior_direito);
                }
                else if ((x >= 0.0F) && (x <= widthMax / 3) && (y >= heightMax / 3) && (y <= heightMax / 3 * 2))
                {
                    this.joystick.sendKeys(this.joystick.commands[2], "");
                    this.joystick.buttonStart.setImageResource(R.drawable.novo_seta_esquerda);
                }
                else if ((x >= widthMax / 3 * 2) && (x <= widthMax) && (y >= heightMax / 3) && (y <= heightMax / 3 * 2))
                {
                    this.joystick.sendKeys(this.joystick.commands[3], "");

                    this.joystick.buttonStart.setImageResource(R.drawable.novo_seta_direita);
                }
                else if ((x >= 0.0F) && (x <= widthMax / 3) && (y >= heightMax / 3 * 2) && (y <= heightMax))
                {
                    // The bottom row pairs commands[1] with the side code, as the top row does
                    // with commands[0]; at 300x300 a touch at (250, 250) sends commands[1] and
                    // commands[3].
                    this.joystick.sendKeys(this.joystick.commands[1], this.joystick.commands[2]);
                    this.joystick.buttonStart.setImageResource(R.drawable.novo_diagonal_inferior_esquerdo);
                }
                else if ((x >= widthMax / 3) && (x <= widthMax / 3 * 2) && (y >= heightMax / 3 * 2) && (y <= heightMax))
                {
                    this.joystick.sendKeys(this.joystick.commands[1], "");
                    this.joystick.buttonStart.setImageResource(R.drawable.novo_seta_inferior);
                }
                else if ((x >= widthMax / 3 * 2) && (x <= widthMax) && (y >= heightMax / 3 * 2) && (y <= heightMax))
                {
                    this.joystick.sendKeys(this.joystick.commands[1], this.joystick.commands[3]);
                    this.joystick.buttonStart.setImageResource(R.drawable.novo_diagonal_inferior_direito);
                }
        }

        // Every event is consumed so moves and the final up keep arriving at this listener.
        return true;
    }
}
