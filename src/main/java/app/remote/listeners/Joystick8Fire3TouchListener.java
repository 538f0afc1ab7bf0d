/*
 * Each touch reads commands and comunica from the shared pad, so changes made there take effect on
 * the next press. A down starts the hold and an up or cancel ends it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

/**
 * Holds fire button 3. A press sends commands[9] and an UP sends its release, both over comunica.
 * The button stays highlighted in between.
 */
public class Joystick8Fire3TouchListener implements OnTouchListener{

	public final Joystick8Botoesb joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	public Joystick8Fire3TouchListener(Joystick8Botoesb joystick,Vibrator vibrator,long[] pattern)
	{
		super();
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = pattern;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 // MOVE and other actions match no case and are still consumed by the return below.
		 switch(event.getAction())
		 {
		 case MotionEvent.ACTION_DOWN:
		 {	
			 // A repeat index of -1 plays the pattern once.
			 vibrator.vibrate(vibrationPattern, -1);
			 CommandSender.sendPress(CommandSender.buildCommand("a"), joystick.commands[9], joystick.comunica );
			 joystick.buttonFire3.setBackgroundResource(R.drawable.fundo_pressionado_b2);
		 }
		 break;
		 case MotionEvent.ACTION_UP:
		 case MotionEvent.ACTION_CANCEL:
		 {	 
			 // Cancel shares this path, so a gesture taken from the view still releases the key.
			 CommandSender.sendSecondRelease(CommandSender.buildCommand("b"), joystick.commands[9], joystick.comunica );
			 // Resource 0 removes the highlight.
			 joystick.buttonFire3.setBackgroundResource(0); 
		 }
		 break;		 
		 }
		 // Consuming the down is what keeps the matching up coming here.
		 return true;
	}

}
