/*
 * On click, builds an Intent for MainProcurarServidores on the activity returned by fragment.e().
 * It then passes the fragment, that Intent, -1 and null to the activity's method a.
 */
package app.remote.listeners;

import android.content.Intent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.customadapter.MainProcurarServidores;

public class ServerSearchClickListener implements View.OnClickListener
{
	public final InfoFragment fragment;
	
	public ServerSearchClickListener(final InfoFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v)
	{
		final b.l.a.h activity = (b.l.a.h) fragment.e();
		final Intent intent = new Intent(activity, MainProcurarServidores.class);
		final b.l.a.l host = fragment.s;

		// When fragment.s is null, an IllegalStateException naming the fragment is thrown after
		// the Intent is built but before the call below.
		if (host == null)
		{
			throw new IllegalStateException(CommandSender.concat("Fragment ", fragment, " not attached to Activity"));
		}

		// Start the activity from the fragment through its hosting activity
		activity.a(fragment, intent, -1, null);
	}
}
