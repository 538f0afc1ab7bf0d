/*
 * Click handler that vibrates and then opens a list dialog on the Teclado activity. Each click
 * reloads the names and commands arrays from resources into the activity and shows the names as
 * items. This listener is handed to the item and cancel handlers, which can reach the activity
 * through the public keyboard field.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.Teclado;

public class TecladoMenuClickListener implements View.OnClickListener {

    public final Teclado keyboard;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public TecladoMenuClickListener(Teclado keyboard, Vibrator vibrator, long[] vibrationPattern) {
        this.keyboard = keyboard;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        vibrator.vibrate(this.vibrationPattern, -1);

        // The resources must be stored first, because readResources on the next two lines reads
        // what this line sets.
        Teclado.setResources(keyboard, keyboard.getApplicationContext().getResources());

        Teclado.setEntries(keyboard, Teclado.readResources(keyboard).getStringArray(R.array.programas_nomes));
        Teclado.setEntryValues(keyboard, Teclado.readResources(keyboard).getStringArray(R.array.programas_comandos));

        AlertDialog.Builder builder = new AlertDialog.Builder(this.keyboard);
        builder.setTitle(R.string.selecione_opcao);

        builder.setItems(Teclado.getEntries(keyboard), new TecladoDialogItemClickListener(this));

        builder.setPositiveButton(CommandSender.getText(keyboard, R.string.botao_cancelar), new TecladoDialogDismissListener(this));

        // A new dialog is built and shown on every click.
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
