/*
 * Handles a pick in a MediaClassic list dialog. It closes the dialog, then sets as the
 * connection's second command a string built from "d" plus the chosen entry of getItems. It also
 * logs the matching entry of getChoices.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrerio.maxremote.MediaClassic;

import app.commands.CommandSender;

public class MediaClassicDialogListener implements DialogInterface.OnClickListener {
    public final MediaClassicMenuClickListener holder;

    public MediaClassicDialogListener(MediaClassicMenuClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The list index which is used directly in both arrays, so they must line up with the
        // dialog's list.
        holder.classic.connection.setSecondCommand(CommandSender.newBuilder("d")
                .append(MediaClassic.getItems(holder.classic)[which])
                .toString());
        Log.i("OBJ Lidta", " " + dialog + " " + MediaClassic.getChoices(holder.classic)[which] + " ");
    }
}
