/*
 * Opens a program picker when the menu button is tapped. Each tap vibrates and reloads the name
 * and command string arrays into the EntradaBasica screen through its static setters. It then
 * lists the names in a dialog. A picked item goes to EntradaBasicaOptionClickListener and the
 * cancel button goes to KaDismissListener; both are given this listener so they can reach the same
 * screen.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.R;

public class EntradaBasicaMenuClickListener implements View.OnClickListener {
    public final EntradaBasica entradaBasica;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public EntradaBasicaMenuClickListener(EntradaBasica entradaBasica, Vibrator vibrator, long[] pattern) {
        this.entradaBasica = entradaBasica;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View view) {
        // Repeat index -1 plays the vibration pattern once instead of looping it.
        this.vibrator.vibrate(this.vibrationPattern, -1);
        EntradaBasica.setResources(this.entradaBasica, this.entradaBasica.getApplicationContext().getResources());
        EntradaBasica.setEntries(this.entradaBasica, EntradaBasica.getResources(this.entradaBasica).getStringArray(R.array.programas_nomes));
        EntradaBasica.setEntryValues(this.entradaBasica, EntradaBasica.getResources(this.entradaBasica).getStringArray(R.array.programas_comandos));
        AlertDialog.Builder builder = new AlertDialog.Builder(this.entradaBasica);
        builder.setTitle(R.string.selecione_opcao);
        builder.setItems(EntradaBasica.getEntries(this.entradaBasica), new EntradaBasicaOptionClickListener(this)).setPositiveButton(CommandSender.getLabel(this.entradaBasica, R.string.botao_cancelar), new KaDismissListener(this));
        builder.create().show();
    }
}
