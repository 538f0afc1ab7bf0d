/*
 * Lets the user drag joystickImageP on a PersonalizarJoystick screen and stores where it ends up.
 * Two downs within 250 ms count as a double tap: the image is hidden and messageShown is set.
 * Moves recentre the image under the finger. On the lift, the joystick database is opened and key
 * "a" for MenuJoysticks.selectedId gets either -50, -50 (after a double tap) or the image's
 * current x and y; then the database is closed.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickDragListener implements View.OnTouchListener {
    public final PersonalizarJoystick joystick;

    public PersonalizarJoystickDragListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Half sizes are read on every event, so they follow any change in the image's size.
        int halfHeight = joystick.joystickImageP.getHeight() / 2;
        int halfWidth = joystick.joystickImageP.getWidth() / 2;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                // Example: a down at 1000 ms after one saved at 800 ms is 200 ms apart, under 250,
                // so it is a double tap. A 300 ms gap only saves the new time.
                if (currentTime - PersonalizarJoystick.getSavedId(joystick) < 250) {
                    // Reiniciar ID para não reconhecer este timestamp em nenhum próximo toque
                    PersonalizarJoystick.setSavedId(joystick, -1);

                    joystick.joystickImageP.setVisibility(View.GONE);
                    joystick.messageShown = true;
                } else {
                    PersonalizarJoystick.setSavedId(joystick, currentTime);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the image, so old x minus half width plus
                // event x puts the centre under the finger. Example: width 100 at x 200 with a
                // touch at 70 gives 220, centre 270.
                joystick.joystickImageP.setX((joystick.joystickImageP.getX() - halfWidth) + event.getX());
                joystick.joystickImageP.setY((joystick.joystickImageP.getY() - halfHeight) + event.getY());
                break;

            case MotionEvent.ACTION_UP:
                // This also runs on the lift that ends a double tap; the flag set on that down
                // picks the -50, -50 branch and is then reset.
                PersonalizarJoystick.getJoystickDatabase(joystick).open();
                if (joystick.messageShown) {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "a", -50, -50);
                    joystick.messageShown = false;
                } else {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "a", (int) joystick.joystickImageP.getX(), (int) joystick.joystickImageP.getY());
                }
                PersonalizarJoystick.getJoystickDatabase(joystick).database.close();
        }
        return true;
    }
}
