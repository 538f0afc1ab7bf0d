/*
 * Lets the user drag the left joystick image in the layout editor, hide it with a double tap, and
 * save its position when the finger lifts. Up events store the image's coordinates, or -50,-50 if
 * a double tap hid it, under key "l2" for the id in MenuJoysticks.selectedId.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickLeftTouchListener implements View.OnTouchListener {

    public final PersonalizarJoystick joystick;

    public PersonalizarJoystickLeftTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Half sizes are subtracted below so the image centre, not its corner, follows the finger.
        int iconHeight = joystick.joystickImageG.getHeight();
        iconHeight = iconHeight / 2;
        int iconWidth = joystick.joystickImageG.getWidth();
        iconWidth = iconWidth / 2;

        // The action is compared unmasked, so secondary-pointer actions match no case.
        int maskedAction = event.getAction();

        switch (maskedAction){
            case MotionEvent.ACTION_MOVE:{
                // E.g. x 300, width 80 and touch x 60 give 300 - 40 + 60 = 320.
                joystick.joystickImageG.setX(joystick.joystickImageG.getX() - (iconWidth) + event.getX());
                joystick.joystickImageG.setY(joystick.joystickImageG.getY() - (iconHeight) + event.getY());

                break;
            }

            case MotionEvent.ACTION_UP:{

                PersonalizarJoystick.getJoystickDatabase(joystick).open();
                if (joystick.messageShown){
                    // The hidden flag is reset after saving -50,-50, so the next save writes real
                    // coordinates.
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "l2", -50, -50);
                    joystick.messageShown = false;
                }
                else {
                    PersonalizarJoystick.getJoystickDatabase(joystick).savePosition((int) MenuJoysticks.selectedId, "l2", (int) joystick.joystickImageG.getX(), (int) joystick.joystickImageG.getY());
                }
                PersonalizarJoystick.getJoystickDatabase(joystick).database.close();

                break;
            }

            case MotionEvent.ACTION_DOWN:{

                // Toque duplo em menos de 250 ms esconde o botão
                long tempoAtual = System.currentTimeMillis();
                // The saved value is the previous down time; downs at 1000 and 1180 ms differ by
                // 180, under 250, so the image hides.
                if (tempoAtual - PersonalizarJoystick.getSavedId(joystick) < 250){
                    // Resetting to -1 stops a third quick tap from counting as another double tap.
                    PersonalizarJoystick.setSavedId(joystick, -1);

                    joystick.joystickImageG.setVisibility(View.GONE);
                    joystick.messageShown = true;
                }
                else{
                    PersonalizarJoystick.setSavedId(joystick, tempoAtual);
                }

                break;
            }

        }

        return true;
    }
}
