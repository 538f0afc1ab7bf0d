/*
 * On each click, vibrates once and sets the pair "a73" and "b73" as first and second commands on
 * the CorelPad connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadVibrateClickListener implements View.OnClickListener
{

	public final CorelPad corelPad;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public CorelPadVibrateClickListener(CorelPad corelPad, Vibrator vibrator, long[] vibrationPattern)
	{
		this.corelPad = corelPad;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View arg0)
	{
		// Repeat index -1 makes the pattern play a single time.
		this.vibrator.vibrate(this.vibrationPattern, -1);

		corelPad.connection.setFirstCommand("a73");
		corelPad.connection.setSecondCommand("b73");
	}
}
