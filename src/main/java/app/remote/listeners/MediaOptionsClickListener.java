/*
 * Opens a list dialog of screens when the options button is tapped. The click stores the app's
 * resources into the Media activity, loads the names from R.array.telas into its primary items and
 * shows them; picking an item goes to MenuSelectionDialogListener and the button goes to
 * DismissDialogListener2.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Media;
import com.fenrerio.maxremote.R;

public class MediaOptionsClickListener implements View.OnClickListener {
    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MediaOptionsClickListener(Media midia, Vibrator vibrator, long[] vibratePattern) {
        this.media = midia;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        // Resources are stored first because the next statement reads them back through
        // Media.getResources.
        Media.setResources(media, media.getApplicationContext().getResources());
        Media.setItemsPrimary(media,
                Media.getResources(media).getStringArray(R.array.telas));
        AlertDialog.Builder builder = new AlertDialog.Builder(media);
        builder.setTitle(R.string.selecione_opcao);
        builder.setItems(Media.getItemsPrimary(media), new MenuSelectionDialogListener(this));
        // The cancel label sits on the positive button slot.
        builder.setPositiveButton(CommandSender.getLocalizedText(media, R.string.botao_cancelar), new DismissDialogListener2(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
