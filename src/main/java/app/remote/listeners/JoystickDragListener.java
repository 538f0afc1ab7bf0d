/*
 * Lets the user drag an image on the joystick customisation screen and records where it ends. DOWN
 * detects a double tap from the timestamp kept with PersonalizarJoystick.getSavedId and
 * setSavedId. MOVE moves the image with the finger. UP opens the joystick database, saves the
 * position under "st" for MenuJoysticks.selectedId and closes it. After a double tap hides the
 * image, messageShown makes the next UP save -50, -50 instead of the image's coordinates, and that
 * UP clears the flag.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class JoystickDragListener implements View.OnTouchListener {
    public final PersonalizarJoystick joystick;

    public JoystickDragListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Half the image size offsets the move. With width 100, image x 300 and event x 70, the
        // new x is 70 + (300 - 50) = 320.
        int yOffset = this.joystick.joystickImageU.getHeight() / 2;
        int xOffset = this.joystick.joystickImageU.getWidth() / 2;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                long currentTime = System.currentTimeMillis();

                // a second touch within 250 ms hides the image
                if (currentTime - PersonalizarJoystick.getSavedId(this.joystick) < 250) {
                    // Storing -1 makes the next tap count as a first tap, so three quick taps give
                    // one double tap, not two.
                    PersonalizarJoystick.setSavedId(this.joystick, -1);
                    this.joystick.joystickImageU.setVisibility(ImageView.GONE);
                    this.joystick.messageShown = true;
                } else {
                    PersonalizarJoystick.setSavedId(this.joystick, currentTime);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
                this.joystick.joystickImageU.setX(motionEvent.getX() + (this.joystick.joystickImageU.getX() - xOffset));

                this.joystick.joystickImageU.setY(motionEvent.getY() + (this.joystick.joystickImageU.getY() - yOffset));
                break;

            case MotionEvent.ACTION_UP:
                PersonalizarJoystick.getJoystickDatabase(this.joystick).open();
                if (this.joystick.messageShown) {
                    PersonalizarJoystick.getJoystickDatabase(this.joystick).savePosition((int) MenuJoysticks.selectedId, "st", -50, -50);
                    this.joystick.messageShown = false;
                } else {
                    PersonalizarJoystick.getJoystickDatabase(this.joystick).savePosition((int) MenuJoysticks.selectedId, "st",
                            (int) this.joystick.joystickImageU.getX(), (int) this.joystick.joystickImageU.getY());
                }
                PersonalizarJoystick.getJoystickDatabase(this.joystick).database.close();
                break;
        }

        return true;
    }
}
