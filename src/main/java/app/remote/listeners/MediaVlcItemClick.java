/*
 * List-item handler for a VLC options dialog: it closes the dialog, then sends the chosen item,
 * prefixed through startCommand("d"), as the second command of the VLC connection.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcItemClick implements DialogInterface.OnClickListener {

    public final VlcOptionsClickListener holder;

    public MediaVlcItemClick(VlcOptionsClickListener pHolder){
        holder = pHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // which indexes both getItems and getChoices, so the two arrays have to line up row for
        // row.
        holder.vlc.connection.setSecondCommand(CommandSender.startCommand("d").append(MediaVLC.getItems(holder.vlc)[which]).toString());
        Log.i("OBJ Lidta", " " + dialog + " " + MediaVLC.getChoices(holder.vlc)[which] + " ");
    }
}
