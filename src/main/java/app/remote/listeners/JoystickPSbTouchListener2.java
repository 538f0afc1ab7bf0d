/*
 * Drives a dragged stick on the JoystickPSb pad. Touches on buttonM are tracked in the joystick's
 * slot fields: slotI/slotH hold the previous point and slotF/slotG the current one. Once the
 * joystick is initialized, their difference moves the buttonL image with the finger. The current
 * point is then placed in a 3x3 grid over buttonM, and the chosen pair of commandLabels goes to
 * sendButtons. Release puts buttonL back and sends b-prefixed releases of lastPrimary and
 * lastSecondary, which this listener reads and clears but does not set.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPSb;

public class JoystickPSbTouchListener2 implements View.OnTouchListener
{
    public final JoystickPSb joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickPSbTouchListener2(JoystickPSb joystick, Vibrator vibrator, long[] pattern)
    {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // x is checked against widthMax and y against heightMax throughout this method.
        int heightMax = this.joystick.buttonM.getHeight();
        int widthMax = this.joystick.buttonM.getWidth();
        switch (event.getAction())
        {
            // On release the stick image returns to the stick2StartX/stick2StartY position saved at down. The
            // last horizontal and vertical codes are then released through the seventh and eighth
            // slots.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Without initialization the stick image is neither saved at down nor moved, so
                // there is nothing to restore.
                if (this.joystick.initialized)
                {
                    this.joystick.buttonL.setX(this.joystick.stick2StartX);
                    this.joystick.buttonL.setY(this.joystick.stick2StartY);
                }

                if (!this.joystick.lastPrimary.equals(""))
                {
                    this.joystick.connection.setSeventhCommand(CommandSender.prefix("b").append(this.joystick.lastPrimary).toString());
                    // Clearing each field right after sending means a repeated up or cancel sends
                    // no second release.
                    this.joystick.lastPrimary = "";
                }

                if (!this.joystick.lastSecondary.equals(""))
                {
                    this.joystick.connection.setEighthCommand(CommandSender.prefix("b").append(this.joystick.lastSecondary).toString());
                    this.joystick.lastSecondary = "";
                }
                break;
            // There is no break here. Down records the start point in slotI/slotH and the stick
            // position in stick2StartX/stick2StartY, then falls into the move handling.
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);

                // Seeding slotI/slotH with the down point makes the first drag delta zero, so the
                // stick does not jump when the finger lands.
                this.joystick.slotI = ((int)event.getX());
                this.joystick.slotH = ((int)event.getY());
                if (this.joystick.initialized)
                {
                    this.joystick.stick2StartX = this.joystick.buttonL.getX();
                    this.joystick.stick2StartY = this.joystick.buttonL.getY();
                }
            case MotionEvent.ACTION_MOVE:
                // Coordinates outside buttonM's width or height are not stored, so slotF/slotG
                // keep the last in-bounds value. Dragging past an edge stops the stick moving on
                // that axis, and the grid keeps using the edge value.
                if ((event.getX() >= 0.0F) && (event.getX() <= widthMax))
                {
                    this.joystick.slotF = ((int)event.getX());
                }

                if ((event.getY() >= 0.0F) && (event.getY() <= heightMax))
                {
                    this.joystick.slotG = ((int)event.getY());
                }

                // drag the stick image by the distance moved since the last event
                if (this.joystick.initialized)
                {
                    this.joystick.buttonL
                            .setX(this.joystick.buttonL.getX() + (this.joystick.slotF - this.joystick.slotI));

                    this.joystick.buttonL
                            .setY(this.joystick.buttonL.getY() + (this.joystick.slotG - this.joystick.slotH));
                }

                if ((event.getX() >= 0.0F) && (event.getX() <= widthMax))
                {
                    // The previous point is updated only after the drag, so the next event's delta
                    // is measured from this one. Example: with slotI at 100 and a move to 130,
                    // buttonL shifts right by 30 pixels, then slotI becomes 130.
                    this.joystick.slotI = ((int)event.getX());
                }

                if ((event.getY() >= 0.0F) && (event.getY() <= heightMax))
                {
                    this.joystick.slotH = ((int)event.getY());
                }

                String tempH0Values1;
                String tempH0Values2;
                // widthMax / 3 is integer division: with a 100-pixel-wide buttonM the cuts are 33
                // and 66, so slotF 20 is left, 50 is middle and 80 is right. The top row sends
                // labels[22] plus the side label, and the bottom row labels[23] plus the side
                // label; left is [24] and right is [25]. Points on a cut take the first branch
                // listed.
                if ((this.joystick.slotF >= 0) && (this.joystick.slotF <= widthMax / 3) && (this.joystick.slotG >= 0) && (this.joystick.slotG <= heightMax / 3))
                {
                    tempH0Values1 = this.joystick.commandLabels[22];
                    tempH0Values2 = this.joystick.commandLabels[24];
                }
                else if ((this.joystick.slotF >= widthMax / 3) && (this.joystick.slotF <= widthMax / 3 * 2) && (this.joystick.slotG >= 0) && (this.joystick.slotG <= heightMax / 3))
                {
                    tempH0Values1 = this.joystick.commandLabels[22];
                    tempH0Values2 = "";
                }
                else if ((this.joystick.slotF >= widthMax / 3 * 2) && (this.joystick.slotF <= widthMax) && (this.joystick.slotG >= 0) && (this.joystick.slotG <= heightMax / 3))
                {
                    tempH0Values1 = this.joystick.commandLabels[22];
                    tempH0Values2 = this.joystick.commandLabels[25];
                }
                else if ((this.joystick.slotF >= 0) && (this.joystick.slotF <= widthMax / 3) && (this.joystick.slotG >= heightMax / 3) && (this.joystick.slotG <= heightMax / 3 * 2))
                {
                    tempH0Values1 = this.joystick.commandLabels[24];
                    tempH0Values2 = "";
                }
                else if ((this.joystick.slotF >= widthMax / 3 * 2) && (this.joystick.slotF <= widthMax) && (this.joystick.slotG >= heightMax / 3) && (this.joystick.slotG <= heightMax / 3 * 2))
                {
                    tempH0Values1 = this.joystick.commandLabels[25];
                    tempH0Values2 = "";
                }
                else if ((this.joystick.slotF >= 0) && (this.joystick.slotF <= widthMax / 3) && (this.joystick.slotG >= heightMax / 3 * 2) && (this.joystick.slotG <= heightMax))
                {
                    tempH0Values1 = this.joystick.commandLabels[23];
                    tempH0Values2 = this.joystick.commandLabels[24];
                }
                else if ((this.joystick.slotF >= widthMax / 3) && (this.joystick.slotF <= widthMax / 3 * 2) && (this.joystick.slotG >= heightMax / 3 * 2) && (this.joystick.slotG <= heightMax))
                {
                    tempH0Values1 = this.joystick.commandLabels[23];
                    tempH0Values2 = "";
                }
                else if ((this.joystick.slotF >= widthMax / 3 * 2) && (this.joystick.slotF <= widthMax) && (this.joystick.slotG >= heightMax / 3 * 2) && (this.joystick.slotG <= heightMax))
                {
                    tempH0Values1 = this.joystick.commandLabels[23];
                    tempH0Values2 = this.joystick.commandLabels[25];
                }
                else
                {
                    // The centre cell has no branch; returning here skips sendButtons, so whatever
                    // it last sent is left unchanged.
                    return true;
                }

                this.joystick.sendButtons(tempH0Values1, tempH0Values2);
                break;
        }

        // Returning true keeps the gesture's later events coming to this listener.
        return true;
    }
}
