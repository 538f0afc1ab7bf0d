/*
 * On the dialog's confirm button, sends the EditText contents, trimmed of leading and trailing
 * whitespace, with the "f" prefix through the owner's slide connection.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import app.commands.CommandSender;

public class TextInputConfirmListener implements DialogInterface.OnClickListener {

  public final SlideAddButtonClickListener owner;
  public final EditText text;

  public TextInputConfirmListener(SlideAddButtonClickListener owner, EditText text) {
    this.owner = owner;
    this.text = text;
  }

  /**
   * whichButton is ignored, and no length check is made, so an empty entry is still sent.
   */
  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
    //recupera o texto do editText
    // e o envia com o prefixo "f"
    CommandSender.send("f", text.getText().toString().trim(), owner.slide.connection);
  }

}
