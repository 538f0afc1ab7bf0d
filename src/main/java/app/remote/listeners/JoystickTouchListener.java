/*
 * Lets the user place the joystick image on the PersonalizarJoystick screen and stores the result.
 * A second touch down within 250 ms of the previous one hides the image, and dragging moves it
 * under the finger. Lifting writes its position under key "sl" for MenuJoysticks.selectedId, or
 * -50, -50 when it was just hidden.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

/**
 * Listener de touch do joystick no PersonalizarJoystick.
 *
 * Suporta: doubleTap para ocultar o joystick,
 * drag para mover, e UP para fixar posição no banco de dados.
 */
public class JoystickTouchListener implements View.OnTouchListener {
    public final PersonalizarJoystick joystick;

    public JoystickTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = joystick.joystickImageT.getHeight() / 2;
        int width = joystick.joystickImageT.getWidth() / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTimeMillis = System.currentTimeMillis();
                // getSavedId holds the time of the last touch down. After a double tap it is reset
                // to -1, so a third quick tap starts a new pair instead of counting again.
                if (currentTimeMillis - PersonalizarJoystick.getSavedId(joystick) < 250) {
                    PersonalizarJoystick.setSavedId(joystick, -1L);
                    joystick.joystickImageT.setVisibility(View.GONE);
                    joystick.messageShown = true;
                    break;
                } else {
                    PersonalizarJoystick.setSavedId(joystick, currentTimeMillis);
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                // Taking away half the size and adding the event point centres the image on the
                // finger: for a 100-wide image at x = 200 with event x = 80, x becomes 200 - 50 +
                // 80 = 230.
                joystick.joystickImageT.setX(joystick.joystickImageT.getX() - width);
                joystick.joystickImageT.setX(joystick.joystickImageT.getX() + event.getX());
                joystick.joystickImageT.setY(joystick.joystickImageT.getY() - height);
                joystick.joystickImageT.setY(joystick.joystickImageT.getY() + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                PersonalizarJoystick.getJoystickDatabase(joystick).open();
                // messageShown marks a double tap in this touch, so the hidden joystick is stored
                // at -50, -50 and the flag is cleared for the next touch.
                if (joystick.messageShown) {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "sl", -50, -50);
                    joystick.messageShown = false;
                } else {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "sl", (int) joystick.joystickImageT.getX(), (int) joystick.joystickImageT.getY());
                }
                PersonalizarJoystick.getJoystickDatabase(joystick).helper.close();
                break;
        }
        return true;
    }
}
