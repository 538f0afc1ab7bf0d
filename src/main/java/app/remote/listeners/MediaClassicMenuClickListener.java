/*
 * Shows a dialog listing programs when clicked. It reloads the application's resources into the
 * MediaClassic screen and stores the program names and program commands there as two string
 * arrays. It then shows the names as dialog items with a cancel button.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.fenrerio.maxremote.MediaClassic;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class MediaClassicMenuClickListener implements View.OnClickListener {
    
    public final MediaClassic classic;
    
    public MediaClassicMenuClickListener(MediaClassic classic) {
        this.classic = classic;
    }
    
    @Override
    public void onClick(View view) {
        // The arrays are stored on the screen before the dialog is built, because setItems reads
        // the choices back from it.
        MediaClassic.setResources(classic, classic.getApplicationContext().getResources());
        MediaClassic.setChoices(classic, MediaClassic.getResources(classic).getStringArray(R.array.programas_nomes));
        MediaClassic.setItems(classic, MediaClassic.getResources(classic).getStringArray(R.array.programas_comandos));
        
        AlertDialog.Builder builder = new AlertDialog.Builder(classic);
        builder.setTitle(R.string.selecione_opcao);
        // Both the item listener and the cancel listener get this listener as their owner, which
        // gives them its classic field.
        builder.setItems(MediaClassic.getChoices(classic), new MediaClassicDialogListener(this));
        builder.setPositiveButton(CommandSender.getText(classic, R.string.botao_cancelar), new MediaClassicCancelListener(this));
        
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
