/*
 * On click, cancels the dialog, reads R.string.site_url through owner.menu and starts an
 * ACTION_VIEW intent for that address. startActivity throws ActivityNotFoundException if no
 * installed app can handle it.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenrerio.maxremote.R;

public class VisitSiteClickListener implements DialogInterface.OnClickListener
{
	public final MenuAppConfirmListener owner;
	
	public VisitSiteClickListener(final MenuAppConfirmListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.cancel();
		
		final String url = owner.menu.getString(R.string.site_url);
		
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		owner.menu.startActivity(intent);
	}
}
