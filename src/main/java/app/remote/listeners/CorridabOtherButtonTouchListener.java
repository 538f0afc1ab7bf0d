/*
 * Feeds touches on btn_item5 of a JoystickCorridab2 screen to CommandSender and vibrates only on
 * touch down. The repeat index -1 makes the pattern play once instead of looping.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

/**
 * Press for commandCodes[4] on touch down and release on touch up. btn_item5 shows a background
 * only while held.
 */
public class CorridabOtherButtonTouchListener implements View.OnTouchListener
{
	public final Vibrator vibrate;
	public final JoystickCorridab2 buttons;
	public final long[] vibrationPattern;
	
	public CorridabOtherButtonTouchListener(final JoystickCorridab2 buttons, final Vibrator vibrate, final long[] vibrationPattern)
	{
		this.buttons = buttons;
		this.vibrate = vibrate;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				vibrate.vibrate(vibrationPattern, -1);
				CommandSender.sendPress(CommandSender.newBuilder("a"), buttons.commandCodes[4], buttons.comunica);
				buttons.btn_item5.setBackgroundResource(R.drawable.fundo_pressionado_2);
			break;			
			case MotionEvent.ACTION_UP:
			// Cancel shares the release path, so a gesture taken over by a parent view still sends
			// the release and clears the background.
			case MotionEvent.ACTION_CANCEL:
				CommandSender.sendRelease(CommandSender.newBuilder("b"), buttons.commandCodes[4], buttons.comunica);
				buttons.btn_item5.setBackgroundResource(0);
			break;
			// Moves and other actions send nothing, but returning true still consumes them.
			default: return true;
		}
		
		return true;
	}
}
