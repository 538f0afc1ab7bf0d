/*
 * Drag handler for joystickImageL, stored under key "z". Moving centres the image under the
 * finger. Two taps less than 250 ms apart hide the image and set messageShown. Lifting opens the
 * database and saves the image's X and Y, or -50, -50 right after it was hidden, for
 * MenuJoysticks.selectedId, then closes the database. The time of the last tap is kept through
 * getSavedId/setSavedId between events.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class JoystickZDragListener implements View.OnTouchListener {
    public final PersonalizarJoystick joystick;

    public JoystickZDragListener(PersonalizarJoystick personalizarJoystick) {
        this.joystick = personalizarJoystick;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int height = joystick.joystickImageL.getHeight() / 2;
        int width = joystick.joystickImageL.getWidth() / 2;
        int action = motionEvent.getAction();

        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Example: an image at 300 with width 80 and touch x 10 moves to 300 - 40 + 10
                    // = 270, centring it on the touch point.
                    joystick.joystickImageL.setX((joystick.joystickImageL.getX() - ((float) width)) + motionEvent.getX());
                    joystick.joystickImageL.setY((joystick.joystickImageL.getY() - ((float) height)) + motionEvent.getY());
                }
            } else {
                PersonalizarJoystick.getJoystickDatabase(joystick).open();
                if (joystick.messageShown) {
                    // Clearing messageShown after saving the hidden marker means later drags
                    // record real positions.
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "z", -50, -50);
                    joystick.messageShown = false;
                } else {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "z", (int) joystick.joystickImageL.getX(), (int) joystick.joystickImageL.getY());
                }
                // Each lift closes the database it opened, leaving nothing open between gestures.
                PersonalizarJoystick.getJoystickDatabase(joystick).database.close();
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // A second tap within 250 ms hides the image
            if (currentTimeMillis - PersonalizarJoystick.getSavedId(joystick) < 250) {
                // -1 pushes the reference time far back, so the tap after a hide starts a new
                // timing window.
                PersonalizarJoystick.setSavedId(joystick, -1);
                joystick.joystickImageL.setVisibility(View.GONE);
                joystick.messageShown = true;
            } else {
                PersonalizarJoystick.setSavedId(joystick, currentTimeMillis);
            }
        }
        return true;
    }
}
