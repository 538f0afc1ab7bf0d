/*
 * Turns touches on the JoystickPSb directional pad image buttonH into direction commands. The pad
 * is divided into a 3x3 grid from buttonH's current size; on touch-down and each move the touched
 * outer cell passes one or two commandLabels entries to the joystick's sendButtons and swaps in a
 * matching pad image. On lift or cancel the image returns to the centre picture and any key held
 * in the joystick's lastPrimary or lastSecondary is released through CommandSender, then cleared,
 * so that shared state starts empty for the next gesture.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class JoystickPSbDpadTouchListener implements View.OnTouchListener {
    public final JoystickPSb joystick;
    public final Vibrator vibrator;
    /**
     * Pattern for a single haptic pulse, played on touch-down only.
     */
    public final long[] pattern;

    public JoystickPSbDpadTouchListener(JoystickPSb joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // The size is read on every event, so the grid follows buttonH's current layout.
        int height = this.joystick.buttonH.getHeight();
        int width = this.joystick.buttonH.getWidth();
        int[] location = new int[2];
        this.joystick.buttonH.getLocationOnScreen(location);
        // x is tested against the width and y against the height. Thirds use integer division, so
        // width 100 gives cell bounds 33 and 66.
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN vibrates and then leaves the switch for the grid test, so the first contact
                // already sends a direction.
                this.vibrator.vibrate(this.pattern, -1);
                break;
            // MOVE skips vibration but also reaches the grid test, so sliding into another cell
            // calls sendButtons again for that cell.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.joystick.buttonH.setImageResource(R.drawable.dpad_centro);

                // An empty string marks no held key; each field is checked and cleared on its own.
                if (!this.joystick.lastPrimary.equals("")) {
                    Comunica comunica = this.joystick.connection;
                    StringBuilder prefix = CommandSender.newBuilder("b");
                    String key = this.joystick.lastPrimary;
                    // The primary key goes out through sendPendingRelease and the secondary
                    // through releaseSecondary, each with a "b" prefix.
                    CommandSender.sendPendingRelease(prefix, key, comunica);
                    // Clearing after sending keeps a later lift from sending the same release
                    // twice.
                    this.joystick.lastPrimary = "";
                }
                if (!this.joystick.lastSecondary.equals("")) {
                    Comunica comunica = this.joystick.connection;
                    StringBuilder prefix = CommandSender.newBuilder("b");
                    String key = this.joystick.lastSecondary;
                    CommandSender.releaseSecondary(prefix, key, comunica);
                    this.joystick.lastSecondary = "";
                }
                // Returns before the grid test, so lifting never sends a direction.
                return true;
            default:
                // Any other action is consumed without sending anything or changing the image.
                return true;
        }

        // The pad is split into a 3x3 grid; each outer cell presses one or two directions
        if ((x >= 0.0F) && (x <= width / 3) && (y >= 0.0F) && (y <= height / 3)) {
            // Top-left cell: commandLabels[0] together with commandLabels[2]. All bounds are
            // inclusive, so a point on a shared edge takes the earlier branch.
            this.joystick.sendButtons(this.joystick.commandLabels[0], this.joystick.commandLabels[2]);
            this.joystick.buttonH.setImageResource(R.drawable.dpad_noroeste);
        } else if ((x >= width / 3) && (x <= 2 * (width / 3)) && (y >= 0.0F)
                && (y <= height / 3)) {
            // Top-middle cell sends commandLabels[0] alone, with "" as the second key. With width
            // 100 and height 90, a touch at (50, 10) lands here, since 33 <= 50 <= 66 and 10 <=
            // 30.
            this.joystick.sendButtons(this.joystick.commandLabels[0], "");
            this.joystick.buttonH.setImageResource(R.drawable.dpad_norte);
        } else if ((x >= 2 * (width / 3)) && (x <= width) && (y >= 0.0F)
                && (y <= height / 3)) {
            this.joystick.sendButtons(this.joystick.commandLabels[0], this.joystick.commandLabels[3]);
            this.joystick.buttonH.setImageResource(R.drawable.dpad_nordeste);
        } else if ((x >= 0.0F) && (x <= width / 3)
                && (y >= height / 3) && (y <= 2 * (height / 3))) {
            // Middle-left cell sends commandLabels[2] alone. The centre cell has no branch, so a
            // touch there sends nothing and keeps the current image.
            this.joystick.sendButtons(this.joystick.commandLabels[2], "");
            this.joystick.buttonH.setImageResource(R.drawable.dpad_oeste);
        } else if ((x >= 2 * (width / 3)) && (x <= width)
                && (y >= height / 3) && (y <= 2 * (height / 3))) {
            this.joystick.sendButtons(this.joystick.commandLabels[3], "");
            this.joystick.buttonH.setImageResource(R.drawable.dpad_leste);
        } else if ((x >= 0.0F) && (x <= width / 3)
                && (y >= 2 * (height / 3)) && (y <= height)) {
            // Bottom row uses commandLabels[1], joined with [2] in the left cell and [3] in the
            // right cell.
            this.joystick.sendButtons(this.joystick.commandLabels[1], this.joystick.commandLabels[2]);
            this.joystick.buttonH.setImageResource(R.drawable.dpad_sudoeste);
        } else if ((x >= width / 3) && (x <= 2 * (width / 3))
                && (y >= 2 * (height / 3)) && (y <= height)) {
            this.joystick.sendButtons(this.joystick.commandLabels[1], "");
            this.joystick.buttonH.setImageResource(R.drawable.dpad_sul);
        } else if ((x >= 2 * (width / 3)) && (x <= width)
                && (y >= 2 * (height / 3)) && (y <= height)) {
            this.joystick.sendButtons(this.joystick.commandLabels[1], this.joystick.commandLabels[3]);
            this.joystick.buttonH.setImageResource(R.drawable.dpad_sudeste);
        }
        // A point outside 0..width or 0..height matches no cell and sends nothing, yet the event
        // is still consumed.
        return true;
    }
}
