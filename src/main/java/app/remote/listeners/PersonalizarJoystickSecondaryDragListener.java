/*
 * Lets the user reposition the joystickImageI view on the PersonalizarJoystick screen by dragging,
 * hide it with a quick double tap and persist the result on lift. The tap timestamp and
 * messageShown are stored on the activity, carrying state from DOWN to the later UP. Positions are
 * written under MenuJoysticks.selectedId with the key "l1".
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickSecondaryDragListener implements View.OnTouchListener {

    public final PersonalizarJoystick joystick;

    public PersonalizarJoystickSecondaryDragListener(PersonalizarJoystick activity) {
        this.joystick = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // These half sizes let the MOVE step keep the view centered on the touch point.
        final int height = joystick.joystickImageI.getHeight() / 2;
        final int width = joystick.joystickImageI.getWidth() / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // a second tap within 250 ms hides the button
                long savedId = System.currentTimeMillis();
                // Example: taps at 5000 ms and 5100 ms differ by 100, under 250, so the view goes
                // GONE; resetting the stored time to -1 keeps a third tap from also counting as a
                // double.
                if (savedId - PersonalizarJoystick.getSavedId(joystick) < 250) {
                    PersonalizarJoystick.setSavedId(joystick, -1L);
                    joystick.joystickImageI.setVisibility(View.GONE);
                    joystick.messageShown = true;
                    break;
                } else {
                    PersonalizarJoystick.setSavedId(joystick, savedId);
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                // Touch coordinates are relative to the view, so view X plus touch X gives the
                // screen position, minus half the width to center it. With X 40, width 60 and
                // touch X 50, the new X is 60 and the center lands at 90.
                joystick.joystickImageI.setX(event.getX() + (joystick.joystickImageI.getX() - width));
                joystick.joystickImageI.setY(event.getY() + (joystick.joystickImageI.getY() - height));
                break;
            case MotionEvent.ACTION_UP:
                PersonalizarJoystick.getJoystickDatabase(joystick).open();
                // After a double tap the fixed pair -50, -50 is stored in place of coordinates,
                // then the flag is reset so later drags store real positions.
                if (joystick.messageShown) {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "l1", -50, -50);
                    joystick.messageShown = false;
                } else {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "l1", (int) joystick.joystickImageI.getX(), (int) joystick.joystickImageI.getY());
                }
                // The database is opened before the save and closed after it on every UP.
                PersonalizarJoystick.getJoystickDatabase(joystick).database.close();
                break;
        }
        return true;
    }

}
