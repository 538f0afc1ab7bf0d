/*
 * Shows the PsPad's program list when tapped. Each click reloads resources into the pad, fills its
 * options from R.array.programas_nomes and its values from R.array.programas_comandos, then lists
 * the options in a dialog whose item taps go to PsPadItemDialogListener and whose button goes to
 * PsPadOptionsCancelListener.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.PsPad;
import com.fenrerio.maxremote.R;

public class PsPadOptionsClickListener2 implements View.OnClickListener {
    public final PsPad pad;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public PsPadOptionsClickListener2(PsPad pad, Vibrator vibrator, long[] vibratePattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        // This must be set before the two array reads below, which fetch the resources back
        // through PsPad.getStoredResources.
        PsPad.setResources(pad, pad.getApplicationContext().getResources());
        PsPad.setOptions(pad, PsPad.getStoredResources(pad).getStringArray(R.array.programas_nomes));
        // Values are reloaded alongside options on every click, so both always come from the same
        // stored resources.
        PsPad.setValues(pad, PsPad.getStoredResources(pad).getStringArray(R.array.programas_comandos));
        AlertDialog.Builder builder = new AlertDialog.Builder(pad);
        builder.setTitle(R.string.selecione_opcao);
        builder.setItems(PsPad.getOptions(pad), new PsPadItemDialogListener(this));
        // The cancel label is placed on the positive button slot.
        builder.setPositiveButton(CommandSender.getLocalizedText(pad, R.string.botao_cancelar), new PsPadOptionsCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
