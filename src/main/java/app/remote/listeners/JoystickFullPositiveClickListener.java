/*
 * Click handler for a dialog, held by a JoystickSaveClickListener: it cancels the dialog, then
 * opens the url_loja store link with an ACTION_VIEW intent, using the owner's menuJoysticks
 * activity to read the string and start the intent.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import com.fenrerio.maxremote.R;

public class JoystickFullPositiveClickListener implements DialogInterface.OnClickListener {
  public final JoystickSaveClickListener owner;

  public JoystickFullPositiveClickListener(JoystickSaveClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    String url = owner.menuJoysticks.getString(R.string.url_loja);
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    owner.menuJoysticks.startActivity(intent);
  }
}
