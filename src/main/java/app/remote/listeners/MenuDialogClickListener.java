/*
 * Opens the screen chosen in the CorelPad command menu built by CorelPadOptionsClickListener: it
 * dismisses the dialog, finishes the pad and starts the activity for the picked position.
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

public class MenuDialogClickListener implements DialogInterface.OnClickListener {
    public final CorelPadOptionsClickListener owner;

    public MenuDialogClickListener(CorelPadOptionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent2 = new Intent(Intent.ACTION_MAIN);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The pad is finished whatever was picked, so an index past 11 leaves the user with no
        // screen from this pad; startActivity still works after finish() because the close is only
        // requested.
        this.owner.pad.finish();
        // which = 0 starts EntradaBasica, and which = 9 starts CorelPad again as a new pad
        // instance, since the old one was finished above.
        if (which == 0) {
            // These positions must match the order of R.array.comandos, which supplies the
            // dialog's items.
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), EntradaBasica.class));
        } else if (which == 1) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), Teclado.class));
        } else if (which == 2) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), MediaVLC.class));
        } else if (which == 3) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), MediaClassic.class));
        } else if (which == 4) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), Media.class));
        } else if (which == 5) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), MediaYouTube.class));
        } else if (which == 6) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), Slide.class));
        } else if (which == 7) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), Numpad.class));
        } else if (which == 8) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), PsPad.class));
        } else if (which == 9) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), CorelPad.class));
        } else if (which == 10) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), Navegador.class));
        } else if (which == 11) {
            this.owner.pad.startActivity(new Intent(this.owner.pad.getBaseContext(), Power.class));
        }
    }
}
