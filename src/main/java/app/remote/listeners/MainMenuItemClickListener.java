/*
 * Handles a pick in SlideMenuClickListener's dialog menu: it dismisses the dialog, finishes the
 * current slide activity, and starts the screen chosen by the item index 0 through 11 with no
 * transition animation. The menuListener's slide activity serves both as the context for the
 * intent and as the launcher.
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

public class MainMenuItemClickListener implements DialogInterface.OnClickListener {

    public final SlideMenuClickListener menuListener;

    public MainMenuItemClickListener(SlideMenuClickListener listener) {
        this.menuListener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = null;

        new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Finishing happens before the index is checked, so an index outside 0..11 closes the
        // slide screen and opens nothing. startActivity after finish still works because finishing
        // takes effect after this callback returns.
        this.menuListener.slide.finish();

        // Index to screen: 0 EntradaBasica, 1 Teclado, 2 MediaVLC, 3 MediaClassic, 4 Media, 5
        // MediaYouTube, 6 Slide, 7 Numpad, 8 PsPad, 9 CorelPad, 10 Navegador, 11 Power.
        if (which == 0) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), EntradaBasica.class);
        }
        if (which == 1) {
            intent = new Intent(this.menuListener.slide.getBaseContext(),Teclado.class);
        }
        if (which == 2) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), MediaVLC.class);
        }
        if (which == 3) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), MediaClassic.class);
        }
        if (which == 4) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), Media.class);
        }
        if (which == 5) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), MediaYouTube.class);
        }
        if (which == 6) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), Slide.class);
        }
        if (which == 7) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), Numpad.class);
        }
        if (which == 8) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), PsPad.class);
        }
        if (which == 9) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), CorelPad.class);
        }
        if (which == 10) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), Navegador.class);
        }
        if (which == 11) {
            intent = new Intent(this.menuListener.slide.getBaseContext(), Power.class);
        }
        if (intent == null) {
            return;
        }
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when the new screen appears.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.menuListener.slide.startActivity(intent);
    }

}
