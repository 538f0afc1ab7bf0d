/*
 * Lets the user drag the button image on the PersonalizarJoystick editor, hide it with a double
 * tap, and save its place on release under key b for the selected joystick. The last-tap time and
 * the hidden flag live on the editor and are shared with the stick drag listener. Taps on either
 * view therefore count toward one double tap.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickButtonDragListener implements View.OnTouchListener {
    public final PersonalizarJoystick joystick;

    public PersonalizarJoystickButtonDragListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int yMin = this.joystick.joystickImageO.getHeight() / 2;
        int xMin = this.joystick.joystickImageO.getWidth() / 2;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A second tap within 250 ms hides the button
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - PersonalizarJoystick.getSavedId(this.joystick);
            if (timeDiff < 250) {
                // Resetting to -1 puts the next tap far outside the window, so it starts a fresh
                // count.
                PersonalizarJoystick.setSavedId(this.joystick, -1L);
                this.joystick.joystickImageO.setVisibility(View.GONE);
                this.joystick.messageShown = true;
            } else {
                PersonalizarJoystick.setSavedId(this.joystick, currentTime);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // event.getX is relative to the image, so subtracting half the width centres the image
            // on the finger: left 300, width 80, finger at 50 gives 300 - 40 + 50 = 310.
            this.joystick.joystickImageO.setX((this.joystick.joystickImageO.getX() - ((float) xMin)) + event.getX());
            this.joystick.joystickImageO.setY((this.joystick.joystickImageO.getY() - ((float) yMin)) + event.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            PersonalizarJoystick.getJoystickDatabase(this.joystick).open();
            if (this.joystick.messageShown) {
                // A hidden button is written as the fixed pair -50, -50 instead of its position.
                // The flag is cleared so the next drag saves normally.
                PersonalizarJoystick.getJoystickDatabase(this.joystick).savePosition((int) MenuJoysticks.selectedId, "b", -50, -50);
                this.joystick.messageShown = false;
            } else {
                PersonalizarJoystick.getJoystickDatabase(this.joystick).savePosition((int) MenuJoysticks.selectedId, "b", (int) this.joystick.joystickImageO.getX(), (int) this.joystick.joystickImageO.getY());
            }
            PersonalizarJoystick.getJoystickDatabase(this.joystick).database.close();
        }
        return true;
    }
}
