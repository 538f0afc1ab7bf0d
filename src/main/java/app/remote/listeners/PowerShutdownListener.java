/*
 * On click, vibrates once with the given pattern, then sets the second command of the Power
 * screen's connection to "dshutdown -a". The first command is not set here.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Power;

public class PowerShutdownListener implements View.OnClickListener
{
	public final Power power;
	public final Vibrator vibrate;
	
	public final long[] vibrationPattern;

	public PowerShutdownListener(final Power power, final Vibrator vibrate, final long[] vibrationPattern)
	{
		this.power = power;
		this.vibrate = vibrate;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(final View v)
	{
		vibrate.vibrate(vibrationPattern, -1);
		
		power.connection.setSecondCommand("dshutdown -a");
	}
}
