/*
 * Shows a program picker for the Navegador screen. Each tap vibrates once and reloads the name and
 * command string arrays into the screen through its static setters. It then lists the names in a
 * dialog whose selection goes to NavegadorOptionClickListener and whose cancel button goes to
 * DismissListener.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.R;

public class NavegadorMenuClickListener implements View.OnClickListener {
    public final Navegador navegador;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NavegadorMenuClickListener(Navegador navegador, Vibrator vibrator, long[] pattern) {
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        // The arrays are read again on every tap, so the dialog lists the current resource
        // strings, for example after a locale change.
        Navegador.setResources(this.navegador, this.navegador.getApplicationContext().getResources());
        Navegador.setEntries(this.navegador, Navegador.getResources(this.navegador).getStringArray(R.array.programas_nomes));
        Navegador.setEntryValues(this.navegador, Navegador.getResources(this.navegador).getStringArray(R.array.programas_comandos));
        AlertDialog.Builder builder = new AlertDialog.Builder(this.navegador);
        builder.setTitle(R.string.selecione_opcao);
        builder.setItems(Navegador.getEntries(this.navegador), new NavegadorOptionClickListener(this)).setPositiveButton(CommandSender.getLabel(this.navegador, R.string.botao_cancelar), new DismissListener(this));
        builder.create().show();
    }
}
