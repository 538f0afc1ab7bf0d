/*
 * Handles a pick in the Media item dialog. It closes the dialog, passes the picked secondary item,
 * built with CommandSender.newBuilder("d"), to con.setSecondCommand, and logs the matching primary
 * item.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Media;

public class MediaPickDialogClickListener implements DialogInterface.OnClickListener {
    public final MediaOptionsClickListener2 owner;

    public MediaPickDialogClickListener(MediaOptionsClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Both item arrays are indexed by the picked position, so each must have an entry at every
        // dialog position.
        this.owner.media.con.setSecondCommand(CommandSender.newBuilder("d").append((Object) Media.getItemsSecondary(this.owner.media)[which]).toString());
        Log.i("OBJ Lidta", " " + dialog + " " + Media.getItemsPrimary(this.owner.media)[which] + " ");
    }
}
