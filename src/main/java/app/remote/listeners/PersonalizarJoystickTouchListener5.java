/*
 * Lets the user drag joystickImageS, save where it was dropped, and hide it with a double tap. A
 * move shifts the image by the finger's offset from its centre. A lift opens the joystick
 * database, saves the image's position for the currently selected joystick under the key "t", and
 * closes the database. A down within 250 ms of the previous down hides the image and sets
 * messageShown, so the following lift stores -50, -50 instead of the coordinates.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickTouchListener5 implements View.OnTouchListener {
    
    public final PersonalizarJoystick personalizarJoystick;
    
    public PersonalizarJoystickTouchListener5(PersonalizarJoystick personalizarJoystick) {
        this.personalizarJoystick = personalizarJoystick;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Half sizes are used so the image moves by the touch offset from its centre rather than
        // from its top-left corner.
        int imageHeight = personalizarJoystick.joystickImageS.getHeight() / 2;
        int imageWidth = personalizarJoystick.joystickImageS.getWidth() / 2;
        
        int action = event.getAction();
        
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Example: with a width of 100 the half is 50, so a touch at x 80 moves the
                    // image 30 pixels right, and a touch at x 20 moves it 30 left.
                    personalizarJoystick.joystickImageS
                            .setX(personalizarJoystick.joystickImageS.getX() - imageWidth + event.getX());
                    personalizarJoystick.joystickImageS
                            .setY(personalizarJoystick.joystickImageS.getY() - imageHeight + event.getY());
                }
            } else {
                PersonalizarJoystick.getJoystickDatabase(personalizarJoystick).open();
                // A double tap just before this lift means the image was hidden, so -50, -50 is
                // saved in place of its coordinates. The flag is then cleared so later lifts store
                // the real position.
                if (personalizarJoystick.messageShown) {
                    PersonalizarJoystick.getJoystickDatabase(personalizarJoystick).savePosition((int) MenuJoysticks.selectedId, "t", -50, -50);
                    personalizarJoystick.messageShown = false;
                } else {
                    // The float coordinates are cut to int before saving.
                    PersonalizarJoystick.getJoystickDatabase(personalizarJoystick).savePosition((int) MenuJoysticks.selectedId, "t",
                            (int) personalizarJoystick.joystickImageS.getX(),
                            (int) personalizarJoystick.joystickImageS.getY());
                }
                // The database is opened at the start of this branch and closed here after the
                // single save.
                PersonalizarJoystick.getJoystickDatabase(personalizarJoystick).database.close();
            }
        } else {
            // A second tap within 250 ms hides the image
            long currentTimeMillis = System.currentTimeMillis();
            // The stored value is the time of the previous down. For example, downs at 1000 and
            // 1200 ms are 200 apart, so the image hides.
            if (currentTimeMillis - PersonalizarJoystick.getSavedId(personalizarJoystick) < 250) {
                // Resetting it to -1 makes the next tap start a new pair instead of counting as a
                // further double tap.
                PersonalizarJoystick.setSavedId(personalizarJoystick, -1L);
                personalizarJoystick.joystickImageS.setVisibility(View.GONE);
                personalizarJoystick.messageShown = true;
            } else {
                PersonalizarJoystick.setSavedId(personalizarJoystick, currentTimeMillis);
            }
        }
        return true;
    }
}
