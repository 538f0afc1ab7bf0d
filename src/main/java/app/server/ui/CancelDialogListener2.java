/*
 * Dialog button handler that simply cancels the dialog it belongs to, whichever button was
 * pressed.
 */
package app.server.ui;

import android.content.DialogInterface;

import com.fenrerio.maxremote.customadapter.MainServidores;

public class CancelDialogListener2 implements DialogInterface.OnClickListener {

		public CancelDialogListener2 (MainServidores context) {
				
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();

		}
	}
