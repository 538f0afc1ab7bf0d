/*
 * Eight-way d-pad on touchButton13 of a JoystickSaturnb screen. A press vibrates once and is then
 * handled like a move. Each event picks the zone under the finger, passes its one or two keys to
 * the host's updateKeys and shows the matching direction image. Release resets the image to the
 * centre and sends releases for the keys still held in keyOne and keyTwo.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickSaturnTouchListener7 implements View.OnTouchListener {
    public final Vibrator vibrator;
    public final JoystickSaturnb joystick;
    public final long[] vibratePattern;

    public JoystickSaturnTouchListener7(JoystickSaturnb host, Vibrator vibString, long[] vibLong) {
        joystick = host;
        vibrator = vibString;
        vibratePattern = vibLong;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Size is read on every event, so the zone bounds follow the view's current layout.
        int h = joystick.touchButton13.getHeight();
        int w = joystick.touchButton13.getWidth();

        int[] viewLocation = new int[2];
        joystick.touchButton13.getLocationOnScreen(viewLocation);

        // These coordinates are relative to the touched view, with the origin at its top-left
        // corner.
        float X = motionEvent.getX();
        float Y = motionEvent.getY();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break, so a press falls through and its zone is applied at once.
                vibrator.vibrate(vibratePattern, -1);
            case MotionEvent.ACTION_MOVE:
                // X bands are thirds of the width and Y bands thirds of the height, by integer
                // division: size 90 gives 0–30, 30–60, 60–90, and touch (10, 80) sends
                // secondaryCommands[1] and [2]. On a shared edge the earlier check wins.
                if (X >= 0 && X <= w / 3 && Y >= 0 && Y <= h / 3) {
                    // Rows use secondaryCommands[0] for the top and [1] for the bottom, and
                    // columns use [2] for the left and [3] for the right. An edge zone passes an
                    // empty second key.
                    joystick.updateKeys(joystick.secondaryCommands[0], joystick.secondaryCommands[2]);
                    joystick.touchButton13.setImageResource(R.drawable.dpad_noroeste);
                } else if (X >= w / 3 && X <= (w / 3) * 2 && Y >= 0 && Y <= h / 3) {
                    joystick.updateKeys(joystick.secondaryCommands[0], "");
                    joystick.touchButton13.setImageResource(R.drawable.dpad_norte);
                } else if (X >= (w / 3) * 2 && X <= w && Y >= 0 && Y <= h / 3) {
                    joystick.updateKeys(joystick.secondaryCommands[0], joystick.secondaryCommands[3]);
                    joystick.touchButton13.setImageResource(R.drawable.dpad_nordeste);
                } else if (X >= 0 && X <= w / 3 && Y >= h / 3 && Y <= (h / 3) * 2) {
                    joystick.updateKeys(joystick.secondaryCommands[2], "");
                    joystick.touchButton13.setImageResource(R.drawable.dpad_oeste);
                } else if (X >= (w / 3) * 2 && X <= w && Y >= h / 3 && Y <= (h / 3) * 2) {
                    joystick.updateKeys(joystick.secondaryCommands[3], "");
                    joystick.touchButton13.setImageResource(R.drawable.dpad_leste);
                } else if (X >= 0 && X <= w / 3 && Y >= (h / 3) * 2 && Y <= h) {
                    joystick.updateKeys(joystick.secondaryCommands[1], joystick.secondaryCommands[2]);
                    joystick.touchButton13.setImageResource(R.drawable.dpad_sudoeste);
                } else if (X >= w / 3 && X <= (w / 3) * 2 && Y >= (h / 3) * 2 && Y <= h) {
                    joystick.updateKeys(joystick.secondaryCommands[1], "");
                    joystick.touchButton13.setImageResource(R.drawable.dpad_sul);
                } else if (X >= (w / 3) * 2 && X <= w && Y >= (h / 3) * 2 && Y <= h) {
                    joystick.updateKeys(joystick.secondaryCommands[1], joystick.secondaryCommands[3]);
                    joystick.touchButton13.setImageResource(R.drawable.dpad_sudeste);
                }
                // The centre zone and any point outside the view match no branch, so the keys and
                // the image stay as they were.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release always restores the centre image, even when no key was held.
                joystick.touchButton13.setImageResource(R.drawable.dpad_centro);

                // Each held key is released once and reset to empty, so a repeated up or cancel
                // sends nothing more.
                if (!joystick.keyOne.equals("")) {
                    CommandSender.sendPrimaryRelease(CommandSender.newBuilder("b"), joystick.keyOne, joystick.sender);
                    joystick.keyOne = "";
                }
                if (!joystick.keyTwo.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.newBuilder("b"), joystick.keyTwo, joystick.sender);
                    joystick.keyTwo = "";
                }
        }
        return true;
    }
}
