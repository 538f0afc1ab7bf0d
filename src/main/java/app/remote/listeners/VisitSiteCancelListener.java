/*
 * Cancels the dialog on click; the MenuAppConfirmListener passed to the constructor is not stored.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class VisitSiteCancelListener implements DialogInterface.OnClickListener
{
	public VisitSiteCancelListener(final MenuAppConfirmListener owner)
	{}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.cancel();
	}
}
