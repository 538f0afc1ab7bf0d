/*
 * Cancels the dialog it is attached to and ignores any exception; the ServerDialogListener
 * argument is not stored.
 */
package app.server.ui;

import android.content.DialogInterface;

public class CancelEditListener implements DialogInterface.OnClickListener
{
	public CancelEditListener(ServerDialogListener owner){}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		try
		{
			dialog.cancel();
		}catch(Exception e){}
	}

}
