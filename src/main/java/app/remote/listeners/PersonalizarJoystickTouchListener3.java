/*
 * Lets the user drag joystickImageJ into place. A second touch-down within 250 ms hides it, and
 * lifting the finger stores its position, or -50,-50 when hidden, in the joystick database under
 * key "r1" and MenuJoysticks.selectedId.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickTouchListener3 implements OnTouchListener{
	public final PersonalizarJoystick personalizarJoystick;
	
	public PersonalizarJoystickTouchListener3(PersonalizarJoystick personalizarJoystick)
	{
		this.personalizarJoystick = personalizarJoystick;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int halfHeight = personalizarJoystick.joystickImageJ.getHeight()/2;
		int halfWidth = personalizarJoystick.joystickImageJ.getWidth()/2;

		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			//double tap detection ahead
			long time = System.currentTimeMillis();

			if(time - PersonalizarJoystick.getSavedId(personalizarJoystick) < 250L)
			{
				// Resetting the saved time to -1 makes the next touch start a fresh pair, so three
				// quick taps count as one double tap.
				PersonalizarJoystick.setSavedId(personalizarJoystick, -1);
				personalizarJoystick.joystickImageJ.setVisibility(View.GONE);
				personalizarJoystick.messageShown = true;

			}else{
				PersonalizarJoystick.setSavedId(personalizarJoystick, time);
			}
			break;
		}
		case MotionEvent.ACTION_MOVE:
		{
			// event.getX is measured from the view's left edge, so subtracting half the width
			// centres the image under the finger: with a 100px image and the finger at x=80, the
			// image moves right by 30.
			personalizarJoystick.joystickImageJ.setX(personalizarJoystick.joystickImageJ.getX() - halfWidth + event.getX());
			personalizarJoystick.joystickImageJ.setY(personalizarJoystick.joystickImageJ.getY() - halfHeight + event.getY());
			break;
		}
		case MotionEvent.ACTION_UP:
			//save by here, only
		{
			PersonalizarJoystick.getJoystickDatabase(personalizarJoystick).open();
			if(personalizarJoystick.messageShown)
			{
				PersonalizarJoystick.getJoystickDatabase(personalizarJoystick).savePosition((int)MenuJoysticks.selectedId,"r1",-50,-50);
				personalizarJoystick.messageShown = false;

			}else{
				PersonalizarJoystick.getJoystickDatabase(personalizarJoystick).savePosition((int)MenuJoysticks.selectedId,"r1"
						,(int)personalizarJoystick.joystickImageJ.getX(),(int)personalizarJoystick.joystickImageJ.getY());
			}
			PersonalizarJoystick.getJoystickDatabase(personalizarJoystick).database.close();
		}
		break;
		}
		return true;
	}

}
