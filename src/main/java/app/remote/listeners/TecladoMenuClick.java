/*
 * Shows the screen-selection dialog from the Teclado menu button: after one buzz the R.array.telas
 * labels are loaded into the owner and listed, with TecladoDialogItemClick handling a pick and
 * DismissOtherDialogListener handling the cancel button.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.Teclado;

public class TecladoMenuClick implements View.OnClickListener {
    public final Teclado owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public TecladoMenuClick(Teclado owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        Teclado.setResources(owner, owner.getApplicationContext().getResources());
        Teclado.setEntries(owner, Teclado.readResources(owner).getStringArray(R.array.telas));
        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setTitle(R.string.selecione_opcao);
        // Both listeners receive this object; TecladoDialogItemClick goes through it to reach the
        // Teclado it finishes before starting the next screen.
        builder.setItems(Teclado.getEntries(owner), new TecladoDialogItemClick(this)).setPositiveButton(CommandSender.resourceString(owner, R.string.botao_cancelar), new DismissOtherDialogListener(this));
        builder.create().show();
    }
}
