/*
 * On click, sets the first command of the MediaClassic screen's connection to "e38"; no second
 * command is set here.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicSecondClickListener implements View.OnClickListener
{
	public final MediaClassic mc;
	
	public MediaClassicSecondClickListener(final MediaClassic mc)
	{
		this.mc = mc;
	}

	@Override
	public void onClick(final View v)
	{
		mc.connection.setFirstCommand("e38");
	}
}
