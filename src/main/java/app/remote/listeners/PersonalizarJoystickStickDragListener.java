/*
 * Lets the user drag the stick image on the PersonalizarJoystick editor, hide it with a double
 * tap, and store its place under key x for the selected joystick. The last-tap time and hidden
 * flag are editor fields that the button drag listener also reads and writes. A tap on the button
 * followed by one here within 250 ms therefore counts as a double tap.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickStickDragListener implements View.OnTouchListener {
    public final PersonalizarJoystick joystick;

    public PersonalizarJoystickStickDragListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Half sizes make the finger point the image centre on move: left 300, width 80, finger at
        // 50 gives 300 - 40 + 50 = 310.
        int yMin = this.joystick.joystickImageN.getHeight() / 2;
        int xMin = this.joystick.joystickImageN.getWidth() / 2;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A second tap within 250 ms hides the stick
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - PersonalizarJoystick.getSavedId(this.joystick);
            if (timeDiff < 250) {
                PersonalizarJoystick.setSavedId(this.joystick, -1L);
                this.joystick.joystickImageN.setVisibility(View.GONE);
                this.joystick.messageShown = true;
            } else {
                PersonalizarJoystick.setSavedId(this.joystick, currentTime);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // The database is opened just for this write and closed right after. A hidden stick is
            // stored as -50, -50 and the flag is reset.
            PersonalizarJoystick.getJoystickDatabase(this.joystick).open();
            if (this.joystick.messageShown) {
                PersonalizarJoystick.getJoystickDatabase(this.joystick).savePosition((int) MenuJoysticks.selectedId, "x", -50, -50);
                this.joystick.messageShown = false;
            } else {
                PersonalizarJoystick.getJoystickDatabase(this.joystick).savePosition((int) MenuJoysticks.selectedId, "x", (int) this.joystick.joystickImageN.getX(), (int) this.joystick.joystickImageN.getY());
            }
            PersonalizarJoystick.getJoystickDatabase(this.joystick).database.close();
        } else if (action == MotionEvent.ACTION_MOVE) {
            this.joystick.joystickImageN.setX((this.joystick.joystickImageN.getX() - ((float) xMin)) + event.getX());
            this.joystick.joystickImageN.setY((this.joystick.joystickImageN.getY() - ((float) yMin)) + event.getY());
        }
        return true;
    }
}
