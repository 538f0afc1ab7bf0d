/*
 * Handles a dialog button by dismissing the dialog, with no other effect.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener{

	public DialogDismissListener(VibratingPowerListener listener)
	{
		super();
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
