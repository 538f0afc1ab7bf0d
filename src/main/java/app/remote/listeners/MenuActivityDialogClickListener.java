/*
 * Switches from the Numpad screen to the screen picked in its menu dialog. The dialog is dismissed
 * and the numpad finished before the new activity is started, and the picked position, 0 to 11,
 * chooses the target.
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

public class MenuActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final NumpadOptionsClickListener owner;

    public MenuActivityDialogClickListener(NumpadOptionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent2 = new Intent(Intent.ACTION_MAIN);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // finish() runs before any index check, so a position outside 0 to 11 closes the numpad
        // without opening anything. finish() only requests the close, so the startActivity calls
        // below still run on this activity.
        this.owner.numpad.finish();
        // Positions follow the menu list: picking the eighth item (which = 7) reopens Numpad
        // itself as a fresh instance, since this one was finished.
        if (which == 0) {
            // Each target intent is built from getBaseContext() of the finishing numpad; this
            // order must stay in step with the dialog items that produced which.
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), EntradaBasica.class));
        } else if (which == 1) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Teclado.class));
        } else if (which == 2) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), MediaVLC.class));
        } else if (which == 3) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), MediaClassic.class));
        } else if (which == 4) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Media.class));
        } else if (which == 5) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), MediaYouTube.class));
        } else if (which == 6) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Slide.class));
        } else if (which == 7) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Numpad.class));
        } else if (which == 8) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), PsPad.class));
        } else if (which == 9) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), CorelPad.class));
        } else if (which == 10) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Navegador.class));
        } else if (which == 11) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Power.class));
        }
    }
}
