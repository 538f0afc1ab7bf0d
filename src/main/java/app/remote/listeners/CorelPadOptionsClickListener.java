/*
 * Shows the CorelPad's command menu on click. After a single vibration it loads the command list
 * from R.array.comandos into the pad and lists it in a dialog. The picked position goes to
 * MenuDialogClickListener, which uses it to choose the next screen.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.CorelPad;
import com.fenrerio.maxremote.R;

public class CorelPadOptionsClickListener implements View.OnClickListener {
    public final CorelPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorelPadOptionsClickListener(CorelPad pad, Vibrator vibrator, long[] vibrationPattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        CorelPad.setResources(this.pad, this.pad.getApplicationContext().getResources());
        // Item order in this array must follow the position-to-screen mapping in
        // MenuDialogClickListener, because the list position becomes its which.
        CorelPad.setEntries(this.pad, CorelPad.getResources(this.pad).getStringArray(R.array.comandos));
        AlertDialog.Builder builder = new AlertDialog.Builder(this.pad);
        builder.setTitle(R.string.PersonalizarRemoteSelectMenuTitle);
        builder.setItems(CorelPad.getEntries(this.pad), new MenuDialogClickListener(this)).setPositiveButton(CommandSender.resourceString(this.pad, R.string.Cancelar), new DismissDialogListener3(this));
        builder.create().show();
    }
}
