/*
 * Handles a choice in a screen-picker dialog: it dismisses the dialog, finishes the activity held
 * by the MediaVlcOptionsClickListener that owns it, and starts the activity class that matches the
 * chosen index. The mapping is positional, from index 0 for EntradaBasica to 11 for Power.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenrerio.maxremote.CorelPad;
import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.Media;
import com.fenrerio.maxremote.MediaClassic;
import com.fenrerio.maxremote.MediaVLC;
import com.fenrerio.maxremote.MediaYouTube;
import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.Numpad;
import com.fenrerio.maxremote.Power;
import com.fenrerio.maxremote.PsPad;
import com.fenrerio.maxremote.Slide;
import com.fenrerio.maxremote.Teclado;

public class MediaVlcOptionsItemClickListener implements DialogInterface.OnClickListener {
  public final MediaVlcOptionsClickListener host;

  public MediaVlcOptionsItemClickListener(MediaVlcOptionsClickListener host) {
    this.host = host;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    // Finishing the host removes it from the back stack, so the screen started below replaces it
    // instead of stacking on top; an index outside 0 to 11 returns after this with only the finish
    // done.
    host.activity.finish();

    // Example: which 2 builds an explicit intent for MediaVLC against the host's base context.
    if (which == 0)
      intent = new Intent(host.activity.getBaseContext(), EntradaBasica.class);
    else if (which == 1)
      intent = new Intent(host.activity.getBaseContext(), Teclado.class);
    else if (which == 2)
      intent = new Intent(host.activity.getBaseContext(), MediaVLC.class);
    else if (which == 3)
      intent = new Intent(host.activity.getBaseContext(), MediaClassic.class);
    else if (which == 4)
      intent = new Intent(host.activity.getBaseContext(), Media.class);
    else if (which == 5)
      intent = new Intent(host.activity.getBaseContext(), MediaYouTube.class);
    else if (which == 6)
      intent = new Intent(host.activity.getBaseContext(), Slide.class);
    else if (which == 7)
      intent = new Intent(host.activity.getBaseContext(), Numpad.class);
    else if (which == 8)
      intent = new Intent(host.activity.getBaseContext(), PsPad.class);
    else if (which == 9)
      intent = new Intent(host.activity.getBaseContext(), CorelPad.class);
    else if (which == 10)
      intent = new Intent(host.activity.getBaseContext(), Navegador.class);
    else if (which == 11)
      intent = new Intent(host.activity.getBaseContext(), Power.class);
    else
      return;

    // Each branch creates a new intent, so the no-animation flag is set again on the chosen one
    // before it is started.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    host.activity.startActivity(intent);
  }
}
