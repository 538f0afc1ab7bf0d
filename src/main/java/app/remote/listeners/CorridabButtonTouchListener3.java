/*
 * Drives one held button of a JoystickCorridab2 screen and vibrates once on touch down. It reads
 * the command table, the comunica link and btn_item3 from that screen on every event, so it always
 * uses whatever the screen holds at that moment.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

/**
 * Press on touch down, release on touch up, both for commandCodes[5]. btn_item3 carries a
 * background only while held.
 */
public class CorridabButtonTouchListener3 implements View.OnTouchListener
{
	public final Vibrator vibrate;
	public final JoystickCorridab2 buttons;
	public final long[] vibrationPattern;
	
	public CorridabButtonTouchListener3(JoystickCorridab2 buttons, Vibrator vibrate, long[] vibrationPattern)
	{
		this.buttons = buttons;
		this.vibrate = vibrate;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				vibrate.vibrate(vibrationPattern, -1);
				// The press starts from a builder seeded with "a" and the release from one seeded
				// with "b". Both use the same code index, so the pair matches.
				CommandSender.sendPress(CommandSender.newBuilder("a"), buttons.commandCodes[5], buttons.comunica);
				buttons.btn_item3.setBackgroundResource(R.drawable.fundo_pressionado_2);
			break;			
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				CommandSender.sendRelease(CommandSender.newBuilder("b"), buttons.commandCodes[5], buttons.comunica);
				buttons.btn_item3.setBackgroundResource(0);
			break;
			default: return true;
		}
		
		return true;
	}
}
