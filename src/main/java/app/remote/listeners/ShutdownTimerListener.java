/*
 * Dialog confirm that reads a minute count and sends it, converted to seconds, as the connection's
 * second command.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import app.commands.CommandSender;

public class ShutdownTimerListener implements DialogInterface.OnClickListener {
  public final PowerInputDialogClickListener host;
  public final EditText input;

  public ShutdownTimerListener(PowerInputDialogClickListener host, EditText input) {
    this.host = host;
    this.input = input;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String text = input.getText().toString().trim();
    int minutes;
    try {
      minutes = Integer.valueOf(text).intValue();
    } catch (NumberFormatException e) {
      // Text that is not a whole number ends the click without sending anything.
      return;
    }
    // Minutes become seconds at the end of the fixed command text; for example, 5 gives "-t 300".
    host.power.connection.setSecondCommand(CommandSender.newBuilder("dshutdown -s -f -t ").append(minutes * 60).toString());
  }
}
