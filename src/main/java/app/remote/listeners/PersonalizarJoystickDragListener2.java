/*
 * Lets the user drag the joystickImageW view on the PersonalizarJoystick screen, hide it with a
 * double tap and have its spot stored when the finger lifts. The last tap time and the
 * messageShown flag live on the activity, so DOWN, MOVE and UP share them across events. The
 * position is saved under MenuJoysticks.selectedId with the key "n".
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickDragListener2 implements View.OnTouchListener{

    public final PersonalizarJoystick joystick;

    public PersonalizarJoystickDragListener2(PersonalizarJoystick activity) {
        this.joystick = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Half the view's size is used to center the view on the finger during MOVE.
        final int height = joystick.joystickImageW.getHeight() / 2;
        final int width = joystick.joystickImageW.getWidth() / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // a second tap within 250 ms hides the button
                long savedId = System.currentTimeMillis();
                // Example: a tap at 1000 ms stores 1000; a tap at 1200 ms gives 200 < 250, so the
                // view is hidden and the stored time becomes -1, which makes the next tap count as
                // a fresh first tap.
                if (savedId - PersonalizarJoystick.getSavedId(joystick) < 250) {
                    PersonalizarJoystick.setSavedId(joystick, -1L);
                    joystick.joystickImageW.setVisibility(View.GONE);
                    joystick.messageShown = true;
                    break;
                } else {
                    PersonalizarJoystick.setSavedId(joystick, savedId);
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                // event.getX() is relative to the view, so adding the view's X and subtracting
                // half its width puts its center under the finger. For example, with X 100, width
                // 80 and touch X 60, the new X is 120 and the center sits at 160.
                joystick.joystickImageW.setX(event.getX() + (joystick.joystickImageW.getX() - width));
                joystick.joystickImageW.setY(event.getY() + (joystick.joystickImageW.getY() - height));
                break;
            case MotionEvent.ACTION_UP:
                PersonalizarJoystick.getJoystickDatabase(joystick).open();
                // A hidden view is saved with the fixed pair -50, -50 instead of coordinates, and
                // the flag is cleared so the next drag saves real ones.
                if (joystick.messageShown) {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "n", -50, -50);
                    joystick.messageShown = false;
                } else {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "n", (int) joystick.joystickImageW.getX(), (int) joystick.joystickImageW.getY());
                }
                // The database is opened before the save and closed after it on every UP.
                PersonalizarJoystick.getJoystickDatabase(joystick).database.close();
                break;
        }
        return true;
    }

}
