/*
 * Cancels the dialog whose button was pressed; the owner passed to the constructor is not kept.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class EditDialogCancelListener implements DialogInterface.OnClickListener
{
	public EditDialogCancelListener(final EditDialogClickListener owner)
	{}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.cancel();
	}
}
