package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

/**
 * Touch listener for moving the alternative joystick image around the screen.
 * Handles drag operations and double-tap to hide the image.
 * 
 * This listener has the same functionality as PersonalizarJoystickTouchListener
 * but operates on the alternative joystick image (joystickImageY) instead.
 * It allows the user to position both joystick images independently on the screen.
 */
public class PersonalizarJoystickAltTouchListener implements View.OnTouchListener {
	public final PersonalizarJoystick personalizarJoystick;

	/**
	 * Constructor for PersonalizarJoystickAltTouchListener.
	 * 
	 * @param personalizarJoystick Reference to the parent screen
	 */
	public PersonalizarJoystickAltTouchListener(PersonalizarJoystick personalizarJoystick) {
		this.personalizarJoystick = personalizarJoystick;
	}

	/**
	 * Handles touch events for the alternative joystick image.
	 * Supports dragging the image to a new position and double-tap to hide.
	 * 
	 * @param v The view that was touched
	 * @param event The motion event
	 * @return true if the event was handled
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Calculate half dimensions for positioning
		int dy = this.personalizarJoystick.joystickImageY.getHeight() / 2;
		// As in the primary listener, dy is half the height and dx is half the width, used for Y
		// and X respectively.
		int dx = this.personalizarJoystick.joystickImageY.getWidth() / 2;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Check for double-tap (hide)
				long currentTime = System.currentTimeMillis();
				// A second ACTION_DOWN within 250 ms counts as a double tap. Resetting the stored
				// time to -1 keeps a third quick tap from counting again. Both images share this
				// stored time.
				if (currentTime - PersonalizarJoystick.getSavedId(this.personalizarJoystick) < 250L) {
					// Double-tap detected - hide the joystick
					PersonalizarJoystick.setSavedId(this.personalizarJoystick, -1L);
					this.personalizarJoystick.joystickImageY.setVisibility(View.GONE);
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
				
				// A hidden image is stored at (-50, -50) under key "an2", separate from the
				// primary image's "an".
				if (this.personalizarJoystick.messageShown) {
					// If hidden, save off-screen position
					PersonalizarJoystick.getJoystickDatabase(this.personalizarJoystick)
						.savePosition((int) MenuJoysticks.selectedId, "an2", -50, -50);
					this.personalizarJoystick.messageShown = false;
				} else {
					// Save current position
					PersonalizarJoystick.getJoystickDatabase(this.personalizarJoystick)
						.savePosition((int) MenuJoysticks.selectedId, "an2", 
							(int)this.personalizarJoystick.joystickImageY.getX(),
							(int)this.personalizarJoystick.joystickImageY.getY());
				}
				// This close pairs with the open() above, so each release opens and closes the
				// database once.
				PersonalizarJoystick.getJoystickDatabase(this.personalizarJoystick).database.close();
				break;
				
			// Subtracting half the size centres the image under the finger. Example: Y=300, height
			// 80, touch at y=10 gives 300-40+10 = 270.
			case MotionEvent.ACTION_MOVE:
				// Move the joystick image with touch
				this.personalizarJoystick.joystickImageY.setX(
					(this.personalizarJoystick.joystickImageY.getX() - dx) + event.getX());
				this.personalizarJoystick.joystickImageY.setY(
					(this.personalizarJoystick.joystickImageY.getY() - dy) + event.getY());
				break;
		}
		return true;
	}
}
