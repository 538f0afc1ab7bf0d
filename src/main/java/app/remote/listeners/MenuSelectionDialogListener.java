/*
 * Handles a pick in a list dialog opened by MediaOptionsClickListener. The dialog is closed, the
 * activity behind it is finished, and the list index chooses which remote screen starts in its
 * place. Every start suppresses the transition animation, so the swap looks immediate.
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

public class MenuSelectionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Held only for its media field, the activity that is finished and then used to start the next
     * screen.
     */
    private final MediaOptionsClickListener parent;

    public MenuSelectionDialogListener(MediaOptionsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // finish only marks the activity to close; the method keeps running, so the startActivity
        // calls below still use it as their context.
        parent.media.finish();
        // Indexes must match the dialog's item order: 0 starts EntradaBasica, 1 Teclado, 7 Numpad,
        // 11 Power. An index outside 0 to 11 starts nothing, leaving the user with the current
        // activity already finished.
        if (which == 0) {
            // getBaseContext supplies the context for the intent's target, while the start itself
            // goes through the media activity.
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), EntradaBasica.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 1) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), Teclado.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 2) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), MediaVLC.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 3) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), MediaClassic.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 4) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), Media.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 5) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), MediaYouTube.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 6) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), Slide.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 7) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), Numpad.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 8) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), PsPad.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 9) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), CorelPad.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 10) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), Navegador.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else if (which == 11) {
            parent.media.startActivity(new Intent(parent.media.getBaseContext(), Power.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        }
    }
}
