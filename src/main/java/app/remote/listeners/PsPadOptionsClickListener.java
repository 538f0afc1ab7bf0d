/*
 * Opens, on tap, a list dialog of screens for the PsPad activity. It vibrates once, loads the
 * R.array.telas strings into pad through PsPad's static setters, reads them back as the dialog
 * items, and wires MenuItemSelectListener to item taps and DialogDismissClick to the cancel
 * button, both given this listener so they can reach pad.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.PsPad;
import com.fenrerio.maxremote.R;

public class PsPadOptionsClickListener implements View.OnClickListener {

  public final PsPad pad;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public PsPadOptionsClickListener(PsPad psPad, Vibrator vibrator, long[] vibrationPattern) {
    this.pad = psPad;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View v) {
    // Vibra o dispositivo usando o padrão de vibração fornecido
    this.vibrator.vibrate(this.vibrationPattern, -1);

    // Obtém os recursos e a lista de opções
    PsPad.setResources(this.pad, this.pad.getApplicationContext().getResources());
    // Reads through the resources stored just above, so the setResources call has to come first.
    String[] optionsForActionButton = PsPad.getStoredResources(this.pad).getStringArray(R.array.telas);

    // Armazena a lista de opções
    PsPad.setOptions(this.pad, optionsForActionButton);

    AlertDialog.Builder psPadMenuDialog = new AlertDialog.Builder(this.pad);

    psPadMenuDialog.setTitle(R.string.selecione_opcao);

    psPadMenuDialog.setItems(PsPad.getOptions(this.pad), new MenuItemSelectListener(this));

    // Define o botão positivo
    psPadMenuDialog.setPositiveButton(CommandSender.getString(this.pad, R.string.botao_cancelar),
        new DialogDismissClick(this));

    AlertDialog dialogMenu = psPadMenuDialog.create();

    dialogMenu.show();
  }
}
