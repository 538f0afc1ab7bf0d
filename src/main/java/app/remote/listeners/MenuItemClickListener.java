/*
 * Handles a row picked in the screen-selection dialog built by PowerClickListener: it dismisses
 * the dialog, finishes the Power activity and starts the activity for the chosen row without a
 * transition animation. Positions 0 to 11 each map to one screen; any other position returns after
 * Power has already finished, so no new screen starts.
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

public class MenuItemClickListener implements DialogInterface.OnClickListener {

    public final PowerClickListener parent;

    public MenuItemClickListener(PowerClickListener powerClickListener) {
        parent = powerClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        Intent iniciarActivity;
        dialog.dismiss ();

        // Every branch below either replaces this intent or returns, so this one is never started.
        iniciarActivity = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Finishing Power here means it does not remain behind the chosen screen.
        parent.power.finish();

        // Row order must follow the R.array.telas names shown by PowerClickListener; for example
        // row 5 opens MediaYouTube.
        if (position == 0) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), EntradaBasica.class);
        } else if (position == 1) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), Teclado.class);
        } else if (position == 2) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), MediaVLC.class);
        } else if (position == 3) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), MediaClassic.class);
        } else if (position == 4) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), Media.class);
        } else if (position == 5) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), MediaYouTube.class);
        } else if (position == 6) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), Slide.class);
        } else if (position == 7) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), Numpad.class);
        } else if (position == 8) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), PsPad.class);
        } else if (position == 9) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), CorelPad.class);
        } else if (position == 10) {
            iniciarActivity = new Intent(parent.power.getBaseContext(), Navegador.class);
        } else if (position == 11) {
            // Row 11 opens a fresh Power, since the current one is already finishing.
            iniciarActivity = new Intent(parent.power.getBaseContext(), Power.class);
        }
        else{
            return;
        }

        // The flag suppresses the transition animation when the chosen screen opens.
        iniciarActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        parent.power.startActivity(iniciarActivity);

    }
}
