/*
 * Dialog item handler for the Slide screen. It dismisses the dialog, sets the connection's second
 * command to "d" followed by the entry value at the chosen index, then logs the matching entry
 * label.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Slide;

public class SlideDialogListener implements DialogInterface.OnClickListener {
  public final SlideOptionsClick host;


  public SlideDialogListener(SlideOptionsClick slideOptionsClick) {
    this.host = slideOptionsClick;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

    // which indexes both getEntryValues and getEntries, so both arrays must cover every list item.
    // For example, which 2 sends "d" plus the third entry value.
    host.slide.connection.setSecondCommand(
      CommandSender.newCommand("d").append(
        (Object) Slide.getEntryValues(this.host.slide)[which]
      ).toString()
    );

    Log.i(
      "OBJ Lidta",
      " " + dialog + " " + Slide.getEntries(this.host.slide)[which] + " "
    );
  }
}
