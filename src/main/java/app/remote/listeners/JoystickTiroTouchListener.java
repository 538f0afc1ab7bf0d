/*
 * Makes buttonS on the JoystickTiro screen a hold button. On DOWN it vibrates, sends a press for
 * values[7] through the screen's sender with CommandSender.lookup("a") and shows the pressed
 * drawable. On UP or CANCEL it sends the release for values[7] with lookup("b") and clears the
 * background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

public class JoystickTiroTouchListener implements View.OnTouchListener
{

	public final JoystickTiro joystickTiro;
	
	public final Vibrator vibrator;
	
	public final long[] vibrationPattern;

	public JoystickTiroTouchListener(JoystickTiro joystickTiro, Vibrator vibrator, long[] vibrationPattern)
	{
		this.joystickTiro = joystickTiro;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1)
	{
		switch (arg1.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
			this.vibrator.vibrate(this.vibrationPattern, -1);

			CommandSender.press(CommandSender.lookup("a"), this.joystickTiro.values[7], this.joystickTiro.sender);
			this.joystickTiro.buttonS.setBackgroundResource(R.drawable.fundo_pressionado);
			break;
			
		case MotionEvent.ACTION_UP:         
		case MotionEvent.ACTION_CANCEL:
			CommandSender.release(CommandSender.lookup("b"), this.joystickTiro.values[7], this.joystickTiro.sender);
			this.joystickTiro.buttonS.setBackgroundResource(0);
	         break;
		}
		// True is returned for every action, so the gesture's release events keep reaching this
		// listener.
		return true;
	}
}
