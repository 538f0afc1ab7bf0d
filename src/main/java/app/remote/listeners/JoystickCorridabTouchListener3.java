/*
 * Turns touches on the touchButton14 image into one of eight directions held on the remote side.
 * Down and every move pick the grid cell under the finger, call joystick.pressDirection with one
 * or two of commands[0..3] and swap in the matching image. Up or cancel restores the centre image,
 * releases whatever aAtual and bAtual still hold, then empties them.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;

public class JoystickCorridabTouchListener3 implements OnTouchListener{

	public final JoystickCorridab joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	public JoystickCorridabTouchListener3(JoystickCorridab joystick,Vibrator vibrator,long pattern[])
	{
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = pattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The grid splits x by the width and y by the height. With a 301px view, width/3 is 100,
		// so the columns are 0..100, 100..200 and 200..301.
		int height = joystick.touchButton14.getHeight();
		int width = joystick.touchButton14.getWidth();

		int[] imageLocation = new int[2];
		joystick.touchButton14.getLocationOnScreen(imageLocation);
		float x = event.getX();
		float y = event.getY();

		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			vibrator.vibrate(vibrationPattern,-1);
		}
		// falls through: a press is handled like a move
		case MotionEvent.ACTION_MOVE:
		{
			// Cells are tested in order and their bounds overlap on shared edges, so a point on an
			// edge goes to the first matching cell: in a 301px square, x=100,y=100 passes the
			// upper-left test and never reaches upper-middle.
			if(x >= 0 && x <= width/3 && y >= 0 && y <= height/3) //upper-left
			{
				joystick.pressDirection(joystick.commands[0], joystick.commands[2]);
				joystick.touchButton14.setImageResource(R.drawable.dpad_noroeste);
			}
			else if(x >= width/3 && x <= 2*(width/3) && y >= 0 && y <= height/3)//upper-middle
			{
				joystick.pressDirection(joystick.commands[0], "");
				joystick.touchButton14.setImageResource(R.drawable.dpad_norte);
			}
			else if(x >= 2*(width/3) && x <= width && y >= 0 && y <= height/3)//upper-right
			{
				joystick.pressDirection(joystick.commands[0], joystick.commands[3]);
				joystick.touchButton14.setImageResource(R.drawable.dpad_nordeste);
			}
			else if(x >= 0 && x <= width/3 && y >= height/3 && y <= 2*(height/3))//middle-left
			{
				joystick.pressDirection(joystick.commands[2], "");
				joystick.touchButton14.setImageResource(R.drawable.dpad_oeste);
			}
			else if(x >= 2*(width/3) && x <= width && y >= height/3 && y <= 2*(height/3))//middle-right
			{
				joystick.pressDirection(joystick.commands[3], "");
				joystick.touchButton14.setImageResource(R.drawable.dpad_leste);
			}
			else if(x >= 0 && x <= width/3 && y >= 2*(height/3) && y <= height) //bottom-left
			{
				joystick.pressDirection(joystick.commands[1], joystick.commands[2]);
				joystick.touchButton14.setImageResource(R.drawable.dpad_sudoeste);
			}
			else if(x >= width/3 && x <= 2*(width/3) && y >= 2*(height/3) && y <= height)//bottom-middle
			{
				joystick.pressDirection(joystick.commands[1], "");
				joystick.touchButton14.setImageResource(R.drawable.dpad_sul);
			}
			else if(x >= 2*(width/3) && x <= width && y >= 2*(height/3) && y <= height)//bottom-right
			{
				joystick.pressDirection(joystick.commands[1], joystick.commands[3]);
				joystick.touchButton14.setImageResource(R.drawable.dpad_sudeste);
			}

		}
		// No branch covers the centre cell or points outside the view, so a finger resting at
		// 150,150 in a 301px square, or dragged past the edge, makes no call here and leaves the
		// last direction and image in place.
		break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		{
			joystick.touchButton14.setImageResource(R.drawable.dpad_centro);
			// Each slot is released only when non-empty and then set back to "", so a cancel
			// arriving after an up sends no second release.
			if(!joystick.aAtual.equals(""))
			{
				CommandSender.sendFirstRelease(CommandSender.buildCommand("b"), joystick.aAtual, joystick.connection);
				joystick.aAtual ="";
			}
			if(!joystick.bAtual.equals(""))
			{
				CommandSender.releaseSecondary(CommandSender.buildCommand("b"), joystick.bAtual, joystick.connection);
				joystick.bAtual ="";
			}

		}
		break;
		}
		return true;
	}




}
