/*
 * Lets the user drag or hide joystickImageM while laying out a custom joystick, and stores its
 * position in the joystick database. MOVE recentres the image under the finger. Two DOWNs within
 * 250 ms hide it. UP saves either the image's X and Y, or -50, -50 after a hide, under
 * MenuJoysticks.selectedId and key "y". The database is closed at the end of every event.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickTouchListener4 implements View.OnTouchListener {
    public final PersonalizarJoystick joystick;

    public PersonalizarJoystickTouchListener4(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Half sizes let the image centre follow the touch. Example: with width 100 (half 50) and
        // touch X 80, relative to the touched view, the image moves right by 80 - 50 = 30.
        int imageHeight = joystick.joystickImageM.getHeight()/2;
        int imageWidth = joystick.joystickImageM.getWidth()/2;
        int action = event.getAction();
        switch(action) {
            case MotionEvent.ACTION_MOVE:
            joystick.joystickImageM.setX(joystick.joystickImageM.getX()-imageWidth+event.getX());
            joystick.joystickImageM.setY(joystick.joystickImageM.getY()-imageHeight+event.getY());
            break;
            case MotionEvent.ACTION_DOWN:
            long id = System.currentTimeMillis();
            // a second touch within 250 ms hides the image
            if(id - PersonalizarJoystick.getSavedId(joystick) < 250) {
                // Resetting the saved time to -1 makes the next tap start a fresh pair instead of
                // counting as a third tap.
                PersonalizarJoystick.setSavedId(joystick, -1L);
                joystick.joystickImageM.setVisibility(View.GONE);
                // The flag makes the following UP store -50, -50 instead of the current position.
                // That UP then clears the flag.
                joystick.messageShown = true;
            } else {
                PersonalizarJoystick.setSavedId(joystick, id);
            }
            break;
            case MotionEvent.ACTION_UP:
            // The database is opened only for UP; the save below needs it open.
            PersonalizarJoystick.getJoystickDatabase(joystick).open();
            if(joystick.messageShown) {
                PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int)MenuJoysticks.selectedId, "y", -50, -50);
                joystick.messageShown = false;
            } else {
                PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int)MenuJoysticks.selectedId, "y", (int)joystick.joystickImageM.getX(), (int)joystick.joystickImageM.getY());
            }
            break;
        }
        // The close runs after every action, not just UP.
        PersonalizarJoystick.getJoystickDatabase(joystick).database.close();
        return true;
    }
}
