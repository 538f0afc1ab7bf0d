package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

/**
 * Touch listener for moving the primary joystick image around the screen.
 * Handles drag operations and double-tap to hide the image.
 * 
 * This listener allows the user to drag the primary joystick image to a custom position
 * on the screen. It also supports double-tap to hide the image. The position
 * is saved to the database.
 */
public class PersonalizarJoystickTouchListener implements View.OnTouchListener {
    public final PersonalizarJoystick personalizarJoystick;

    /**
     * Constructor for PersonalizarJoystickTouchListener.
     * 
     * @param personalizarJoystick Reference to the parent screen
     */
    public PersonalizarJoystickTouchListener(PersonalizarJoystick personalizarJoystick) {
        this.personalizarJoystick = personalizarJoystick;
    }

    /**
     * Handles touch events for the primary joystick image.
     * Supports dragging the image to a new position and double-tap to hide.
     * 
     * @param v The view that was touched
     * @param event The motion event
     * @return true if the event was handled
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Calculate half dimensions for positioning
        int dy = this.personalizarJoystick.joystickImageX.getHeight() / 2;
        // dy is half the height and dx is half the width. ACTION_MOVE uses dx for X and dy for Y.
        int dx = this.personalizarJoystick.joystickImageX.getWidth() / 2;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Check for double-tap (hide)
                long currentTime = System.currentTimeMillis();
                // A second ACTION_DOWN within 250 ms of the stored time counts as a double tap.
                if (currentTime - PersonalizarJoystick.getSavedId(this.personalizarJoystick) < 250L) {
                    // Double-tap detected - hide the joystick
                    PersonalizarJoystick.setSavedId(this.personalizarJoystick, -1L);
                    // Resetting the stored time to -1 keeps a third quick tap from counting as
                    // another double tap. Visibility 8 is View.GONE.
                    this.personalizarJoystick.joystickImageX.setVisibility(View.GONE);
                    // messageShown carries the hide from this ACTION_DOWN to the next ACTION_UP,
                    // which saves it and clears the flag.
                    this.personalizarJoystick.messageShown = true;
                } else {
                    // Single tap - remember the time
                    PersonalizarJoystick.setSavedId(this.personalizarJoystick, currentTime);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Save position to database
                PersonalizarJoystick.getJoystickDatabase(this.personalizarJoystick).open();
                
                // A hidden image is stored at (-50, -50) under key "an" instead of its real
                // coordinates.
                if (this.personalizarJoystick.messageShown) {
                    // If hidden, save off-screen position
                    PersonalizarJoystick.getJoystickDatabase(this.personalizarJoystick)
                        .savePosition((int) MenuJoysticks.selectedId, "an", -50, -50);
                    this.personalizarJoystick.messageShown = false;
                } else {
                    // Save current position
                    PersonalizarJoystick.getJoystickDatabase(this.personalizarJoystick)
                        .savePosition((int) MenuJoysticks.selectedId, "an", 
                            (int)this.personalizarJoystick.joystickImageX.getX(),
                            (int)this.personalizarJoystick.joystickImageX.getY());
                }
                // This close pairs with the open() above, so each release opens and closes the
                // database once.
                PersonalizarJoystick.getJoystickDatabase(this.personalizarJoystick).database.close();
                break;
                
            // event.getX()/getY() are relative to the view, so subtracting half the size centres
            // the image under the finger. Example: X=200, width 100, touch at x=70 gives 200-50+70
            // = 220.
            case MotionEvent.ACTION_MOVE:
                // Move the joystick image with touch
                this.personalizarJoystick.joystickImageX.setX(
                    (this.personalizarJoystick.joystickImageX.getX() - dx) + event.getX());
                this.personalizarJoystick.joystickImageX.setY(
                    (this.personalizarJoystick.joystickImageX.getY() - dy) + event.getY());
                break;
        }
        return true;
    }
}
