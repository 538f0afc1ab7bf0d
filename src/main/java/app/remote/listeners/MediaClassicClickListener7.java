/*
 * On click, sets the first command of the MediaClassic screen's connection to "a34" and then the
 * second to "b34".
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicClickListener7 implements View.OnClickListener
{
	public final MediaClassic mc;
	
	public MediaClassicClickListener7(final MediaClassic mc)
	{
		this.mc = mc;
	}

	@Override
	public void onClick(View v)
	{
		mc.connection.setFirstCommand("a34");
		mc.connection.setSecondCommand("b34");
	}
}
