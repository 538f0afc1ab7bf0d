/*
 * Handles a tap on an entry of the screen menu that PsPadOptionsClickListener builds: it dismisses
 * the dialog, finishes the PsPad activity and starts the activity matching the tapped position,
 * without transition animation. Positions 0 to 11 each open one screen; the position follows the
 * order of the R.array.telas strings, so that array and this switch must stay in the same order.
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

public class MenuItemSelectListener implements DialogInterface.OnClickListener {

    /**
     * The listener that opened the menu; its pad field is the activity that gets finished and is
     * used to start the next one.
     */
    public final PsPadOptionsClickListener dialog;

    public MenuItemSelectListener(PsPadOptionsClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Here dialog is the parameter, which shadows the field, so this closes the shown menu and
        // does not touch the owning listener.
        dialog.dismiss(); // Fecha o diálogo

        new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);// Cria uma nova intenção
        // finish does not end the running method, so pad can still start the next activity in the
        // switch below.
        this.dialog.pad.finish(); // Fecha a atividade atual

        // Inicia a nova atividade apropriada com base no item selecionado
        switch (item) {
            // Each case builds an explicit intent from pad's base context with
            // FLAG_ACTIVITY_NO_ANIMATION; an item outside 0 to 11 matches no case, so pad still
            // closes but nothing new opens.
            case 0:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),EntradaBasica.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 1:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),Teclado.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 2:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),MediaVLC.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 3:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),MediaClassic.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 4:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),Media.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 5:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),MediaYouTube.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 6:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),Slide.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 7:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),Numpad.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 8:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(), PsPad.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 9:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(), CorelPad.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 10:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),Navegador.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 11:
                this.dialog.pad.startActivity(new Intent(this.dialog.pad.getBaseContext(),Power.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

        }
    }
}
