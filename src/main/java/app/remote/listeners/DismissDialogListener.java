/*
 * Dialog button handler that dismisses its dialog without firing a cancel listener. The
 * VlcOptionsClickListener argument is not stored.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
  public DismissDialogListener(VlcOptionsClickListener vlcOptions) {

  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
