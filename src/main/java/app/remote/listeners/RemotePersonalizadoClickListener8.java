/*
 * Opens the mode picker for RemotePersonalizado: a click vibrates, reloads the modes_value array
 * into the activity's item labels and shows them as dialog items. A chosen item goes to
 * ModeSelectDialogListener, and the R.string.no button goes to GmDismissListener; both get this
 * listener so they reach the same activity.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.RemotePersonalizado;

import app.commands.CommandSender;

/**
 * Listener do botão de modo no RemotePersonalizado.
 */
public class RemotePersonalizadoClickListener8 implements View.OnClickListener {
    public final RemotePersonalizado activity;
    public final Vibrator vibrator;
    public final long[] pattern;

    public RemotePersonalizadoClickListener8(RemotePersonalizado remote, Vibrator vibrator, long[] pattern) {
        this.activity = remote;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(pattern, -1);
        RemotePersonalizado.setAppResources(activity, activity.getApplicationContext().getResources());
        // The labels are reloaded on every click, just before the dialog is built, so the dialog
        // lists the current array.
        RemotePersonalizado.setItemLabels(activity, RemotePersonalizado.getAppResources(activity).getStringArray(R.array.modes_value));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.selectmode);
        builder.setItems(RemotePersonalizado.getItemLabels(activity), new ModeSelectDialogListener(this)).setPositiveButton(CommandSender.getText(activity, R.string.no), new GmDismissListener(this));
        builder.create().show();
    }
}
