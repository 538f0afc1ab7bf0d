/*
 * Opens the program picker for the RemotePersonalizado screen. Each tap vibrates once, loads the
 * name and command arrays from resources into the screen through its static setters, and lists the
 * names in a dialog. A picked item is handled by RemotePersonalizadoOptionClickListener and the
 * cancel button by RemotePersonalizadoDismissListener, both given this listener.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoMenuClickListener implements View.OnClickListener {
    public final RemotePersonalizado remotePersonalizado;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public RemotePersonalizadoMenuClickListener(RemotePersonalizado remotePersonalizado, Vibrator vibrator, long[] pattern) {
        this.remotePersonalizado = remotePersonalizado;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        RemotePersonalizado.setAppResources(this.remotePersonalizado, this.remotePersonalizado.getApplicationContext().getResources());
        // Labels and values come from programas_nomes and programas_comandos, the same arrays the
        // other program pickers load; only the labels are shown in the dialog.
        RemotePersonalizado.setItemLabels(this.remotePersonalizado, RemotePersonalizado.getAppResources(this.remotePersonalizado).getStringArray(R.array.programas_nomes));
        RemotePersonalizado.setItemValues(this.remotePersonalizado, RemotePersonalizado.getAppResources(this.remotePersonalizado).getStringArray(R.array.programas_comandos));
        AlertDialog.Builder builder = new AlertDialog.Builder(this.remotePersonalizado);
        builder.setTitle(R.string.selecione_opcao);
        builder.setItems(RemotePersonalizado.getItemLabels(this.remotePersonalizado), new RemotePersonalizadoOptionClickListener(this)).setPositiveButton(CommandSender.getLabel(this.remotePersonalizado, R.string.botao_cancelar), new RemotePersonalizadoDismissListener(this));
        builder.create().show();
    }
}
