/*
 * Touch handler for dragging PersonalizarJoystick's joystickImageV and saving where it ends up. A
 * down event records its time, or hides the image and sets messageShown if it comes within 250 ms
 * of the recorded time. Moves reposition the image. The up event saves the position, or -50, -50
 * for a hidden image, under MenuJoysticks.selectedId and the key "dr".
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickTouchListener2 implements View.OnTouchListener {

    private final PersonalizarJoystick personalizar;

    public PersonalizarJoystickTouchListener2(PersonalizarJoystick personalizar) {
        this.personalizar = personalizar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int halfHeight = this.personalizar.joystickImageV.getHeight() / 2;
        int halfWidth = this.personalizar.joystickImageV.getWidth() / 2;
        switch (motionEvent.getAction()) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                long currentTimeMillis = System.currentTimeMillis();
                // a second tap within 250 ms hides the image
                if (currentTimeMillis - PersonalizarJoystick.getSavedId(personalizar) < 250) {
                    // Resetting to -1 makes the next tap count as a first tap, so a third quick
                    // tap does not hide the image again. For example, taps at 1000 and 1200 ms
                    // differ by 200, which hides it.
                    PersonalizarJoystick.setSavedId(personalizar, -1L);
                    this.personalizar.joystickImageV.setVisibility(View.GONE);
                    this.personalizar.messageShown = true;
                    break;
                } else {
                    PersonalizarJoystick.setSavedId(personalizar, currentTimeMillis);
                    break;
                }

            case MotionEvent.ACTION_MOVE:
                // The image moves by the touch's offset from its center. For example, X 200, width
                // 100 and touch x 70 give 70 + (200 - 50) = 220.
                this.personalizar.joystickImageV.setX(motionEvent.getX() + (this.personalizar.joystickImageV.getX() - halfWidth));
                this.personalizar.joystickImageV.setY(motionEvent.getY() + (this.personalizar.joystickImageV.getY() - halfHeight));
                break;

            case MotionEvent.ACTION_UP:
                // The database is opened before the save, and its database field is closed
                // afterwards. Only ACTION_UP saves, so a cancelled drag stores nothing.
                PersonalizarJoystick.getJoystickDatabase(this.personalizar).open();
                if (this.personalizar.messageShown) {
                    PersonalizarJoystick.getJoystickDatabase(this.personalizar).savePosition((int) MenuJoysticks.selectedId, "dr", -50, -50);
                    // Clearing the flag lets the next drag save real coordinates.
                    this.personalizar.messageShown = false;
                } else {
                    PersonalizarJoystick.getJoystickDatabase(this.personalizar).savePosition((int) MenuJoysticks.selectedId, "dr", (int) this.personalizar.joystickImageV.getX(), (int) this.personalizar.joystickImageV.getY());
                }

                PersonalizarJoystick.getJoystickDatabase(this.personalizar).database.close();
                break;
        }
        return true;
    }


}
