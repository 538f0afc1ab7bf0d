/*
 * Handles a choice in the screen-selection dialog that TecladoMenuClick shows: it closes the
 * dialog, finishes the current Teclado screen and starts the activity for the chosen position. It
 * reaches the Teclado through the menu listener's owner field, so it must be built with the
 * TecladoMenuClick that created the dialog.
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

public class TecladoDialogItemClick implements DialogInterface.OnClickListener {
    public final TecladoMenuClick owner;

    public TecladoDialogItemClick(TecladoMenuClick owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first so its window does not outlive the activity that is about
        // to finish.
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // finish() only marks the activity for closing, so the startActivity calls below still
        // work on it, and the chosen screen replaces this one instead of stacking on top.
        owner.owner.finish();
        // Each dialog entry opens the matching remote screen
        if (which == 0) {
            // which is the position in the list passed to setItems, which follows the order of
            // R.array.telas; for example 5 opens MediaYouTube and 11 opens Power, so reordering
            // that array means changing this chain too.
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), EntradaBasica.class));
        } else if (which == 1) {
            // Position 1 starts Teclado again, as a new instance after this one finishes.
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), Teclado.class));
        } else if (which == 2) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), MediaVLC.class));
        } else if (which == 3) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), MediaClassic.class));
        } else if (which == 4) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), Media.class));
        } else if (which == 5) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), MediaYouTube.class));
        } else if (which == 6) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), Slide.class));
        } else if (which == 7) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), Numpad.class));
        } else if (which == 8) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), PsPad.class));
        } else if (which == 9) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), CorelPad.class));
        } else if (which == 10) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), Navegador.class));
        } else if (which == 11) {
            owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), Power.class));
        }
    }
}
