/*
 * Cancels the add-server dialog when its negative button is pressed, ignoring any exception; the
 * owner argument is not stored.
 */
package app.server.ui;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener
{
	public CancelClickListener(ServerMenuListener owner){}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		try
		{
			dialog.cancel();
		}catch(Exception ex){}
	}
}
