/*
 * Lets the user drag the joystickImageQ view of a PersonalizarJoystick screen and stores its
 * position under "c" for MenuJoysticks.selectedId when the finger lifts. A double tap instead
 * hides the image and sets messageShown. The following release then stores -50, -50 and clears the
 * flag.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class JoystickDragTouchListener implements View.OnTouchListener
{
	public final PersonalizarJoystick disable;
	
	public JoystickDragTouchListener(final PersonalizarJoystick disable)
	{
		this.disable = disable;
	}
	
	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		// Half the image size is subtracted on each move. For a 100 px wide image at x 200 and an
		// event x of 80, the new x is 200 - 50 + 80 = 230.
		final int yDelta = disable.joystickImageQ.getHeight() / 2;
		final int xDelta = disable.joystickImageQ.getWidth() / 2;

		final int eventaction = event.getAction();

		switch (eventaction)
		{
			case MotionEvent.ACTION_DOWN:
				long actualTime = System.currentTimeMillis();
				
				// A second tap within 250 ms hides the image
				if(actualTime - PersonalizarJoystick.getSavedId(disable) < 250L)
				{
					// Storing -1 makes a third quick tap count as a first tap again, because any
					// real time minus -1 is far more than 250 ms.
					PersonalizarJoystick.setSavedId(disable, -1L);
					
					disable.joystickImageQ.setVisibility(View.GONE);
					disable.messageShown = true;
				}
				else
				{
					PersonalizarJoystick.setSavedId(disable, actualTime);
				}
			break;
			case MotionEvent.ACTION_MOVE:
				disable.joystickImageQ.setX(disable.joystickImageQ.getX() - xDelta + event.getX());
				disable.joystickImageQ.setY(disable.joystickImageQ.getY() - yDelta + event.getY());
			break;
			case MotionEvent.ACTION_UP:
				PersonalizarJoystick.getJoystickDatabase(disable).open();
				
				if(disable.messageShown)
				{
					PersonalizarJoystick.getJoystickDatabase(disable).savePosition((int) MenuJoysticks.selectedId, "c", -50, -50);
					disable.messageShown = false;
				}
				else
				{
					PersonalizarJoystick.getJoystickDatabase(disable).savePosition((int) MenuJoysticks.selectedId, "c",
							(int) disable.joystickImageQ.getX(), (int) disable.joystickImageQ.getY());
				}
				
				PersonalizarJoystick.getJoystickDatabase(disable).database.close();
			break;
		}

		return true;
	}
}
