/*
 * Dialog button listener whose click handler does nothing, leaving any dismissal to the dialog
 * itself.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class EmptyDialogListener2 implements android.content.DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }

  public EmptyDialogListener2(PrecisionPreferenceClickListener precisionpreferenceclicklistener) {
  }
}
