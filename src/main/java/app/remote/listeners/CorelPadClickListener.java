/*
 * Opens a chooser dialog on click: after a buzz it loads the Corel button names and their values
 * from resources into the pad, lists the names as items handled by CorelPadItemClickListener, and
 * adds a positive button handled by DismissDialogListener4.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class CorelPadClickListener implements View.OnClickListener {
    public final CorelPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorelPadClickListener(CorelPad corelPad, Vibrator vibrator, long[] vibrationPattern) {
        this.pad = corelPad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        CorelPad.setResources(this.pad, pad.getApplicationContext().getResources());
        // The names must be stored on the pad before the builder reads them back through
        // getEntries, so this order has to stay.
        CorelPad.setEntries(this.pad, CorelPad.getResources(this.pad).getStringArray(R.array.Botoes_Corel_items));
        CorelPad.setEntryValues(this.pad, CorelPad.getResources(this.pad).getStringArray(R.array.Botoes_Corel_values));
        AlertDialog.Builder builder = new AlertDialog.Builder(this.pad);
        builder.setTitle(R.string.title_dialog);
        // Both listeners are handed this listener, whose public pad field gives them the activity.
        builder.setItems(CorelPad.getEntries(this.pad), new CorelPadItemClickListener(this)).setPositiveButton(CommandSender.getString(this.pad, R.string.PardeEnviar), new DismissDialogListener4(this));
        builder.create().show();
    }
}
