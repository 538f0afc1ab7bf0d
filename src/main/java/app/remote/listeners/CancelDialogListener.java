/*
 * Dialog button handler that cancels the dialog it belongs to. The MenuJoysticks argument is not
 * stored.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.MenuJoysticks;

public class CancelDialogListener implements DialogInterface.OnClickListener {
  public CancelDialogListener(MenuJoysticks menuJoysticks) {

  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Unlike dismiss(), cancel() also fires the dialog's cancel listener.
    dialog.cancel();
  }
}
