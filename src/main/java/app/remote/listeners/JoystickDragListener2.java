/*
 * Lets the user place joystickImageR on a PersonalizarJoystick screen. Moving drags it, and a
 * quick second tap hides it. Lifting the finger stores its position for MenuJoysticks.selectedId
 * in the joystick database, or stores -50,-50 when it was hidden by that tap.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class JoystickDragListener2 implements View.OnTouchListener {
    public final PersonalizarJoystick joystick;

    public JoystickDragListener2(PersonalizarJoystick host) {
        this.joystick = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Half sizes offset the image so the touch point becomes its centre; for example, width
        // 100 at X 200 touched at 80 moves to 200 - 50 + 80 = 230.
        final int halfHeight = joystick.joystickImageR.getHeight() / 2;
        final int halfWidth = joystick.joystickImageR.getWidth() / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                joystick.joystickImageR.setX(joystick.joystickImageR.getX() - halfWidth + event.getX());
                joystick.joystickImageR.setY(joystick.joystickImageR.getY() - halfHeight + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // On each release the database is opened before saving, and its helper is closed
                // afterwards.
                PersonalizarJoystick.getJoystickDatabase(joystick).open();
                // messageShown is set only by the double tap below, and it is cleared once the
                // hidden position has been saved.
                if (joystick.messageShown) {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "d", -50, -50);
                    joystick.messageShown = false;
                } else {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "d", (int) joystick.joystickImageR.getX(), (int) joystick.joystickImageR.getY());
                }
                PersonalizarJoystick.getJoystickDatabase(joystick).helper.close();
                break;
            case MotionEvent.ACTION_DOWN:
                long timeInMillis = System.currentTimeMillis();
                // Two presses less than 250 ms apart count as a double tap. Storing -1 makes the
                // next press start a new pair rather than count as a third tap.
                if (timeInMillis - PersonalizarJoystick.getSavedId(joystick) < 250) {
                    PersonalizarJoystick.setSavedId(joystick, -1L);
                    joystick.joystickImageR.setVisibility(View.GONE);
                    joystick.messageShown = true;
                } else {
                    PersonalizarJoystick.setSavedId(joystick, timeInMillis);
                }
                break;
        }
        return true;
    }
}
