/*
 * Turns a tap in a list dialog into a screen switch: it closes the dialog, finishes the activity
 * held by host.owner, then starts one of twelve activities chosen by the tapped index. The only
 * state used is host.owner. It supplies both the context for each Intent and the startActivity
 * call.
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

public class ActivityNavigationDialogListener implements DialogInterface.OnClickListener {

    /**
     * Menu-click object whose owner activity is closed here and also used to launch the next
     * screen.
     */
    public final MediaYouTubeMenuClick host;

    public ActivityNavigationDialogListener(MediaYouTubeMenuClick mediaYouTubeMenuClick) {
        this.host = mediaYouTubeMenuClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Closing the dialog first avoids leaving its window attached to an activity that is about
        // to finish.
        dialog.dismiss();

        Intent intent;

        Intent intent0 = (new Intent(Intent.ACTION_MAIN)).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // finish() only schedules the close, so the owner can still start the next activity below.
        // For a which outside 0 to 11, the owner is finished and nothing is started.
        host.owner.finish();

        // which is the index of the tapped item. 0 opens EntradaBasica, 1 Teclado, 2 MediaVLC, 3
        // MediaClassic, 4 Media, 5 MediaYouTube, 6 Slide, 7 Numpad, 8 PsPad, 9 CorelPad, 10
        // Navegador and 11 Power.
        if (which == 0) {
            // Each intent is built from the owner's base context and opens without animation.
            intent = new Intent(host.owner.getBaseContext(), EntradaBasica.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 1) {
            intent = new Intent(host.owner.getBaseContext(), Teclado.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 2) {
            intent = new Intent(host.owner.getBaseContext(), MediaVLC.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 3) {
            intent = new Intent(host.owner.getBaseContext(), MediaClassic.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 4) {
            intent = new Intent(host.owner.getBaseContext(), Media.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 5) {
            intent = new Intent(host.owner.getBaseContext(), MediaYouTube.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 6) {
            intent = new Intent(host.owner.getBaseContext(), Slide.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 7) {
            intent = new Intent(host.owner.getBaseContext(), Numpad.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 8) {
            intent = new Intent(host.owner.getBaseContext(), PsPad.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 9) {
            intent = new Intent(host.owner.getBaseContext(), CorelPad.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 10) {
            intent = new Intent(host.owner.getBaseContext(), Navegador.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        } else if (which == 11) {
            intent = new Intent(host.owner.getBaseContext(), Power.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.owner.startActivity(intent);
        }
    }

}
