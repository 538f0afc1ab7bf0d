/*
 * Dialog item handler that dismisses the dialog, then sends the picked item's value with prefix
 * "d" as the second command on the RemotePersonalizado screen's conexaoNet connection. It logs the
 * dialog and the item's label, and it has no fast-connection branch.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.commands.CommandSender;
import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoOptionClickListener implements DialogInterface.OnClickListener {
    public final RemotePersonalizadoMenuClickListener owner;

    public RemotePersonalizadoOptionClickListener(RemotePersonalizadoMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.remotePersonalizado.conexaoNet.setSecondCommand(CommandSender.prefix("d").append(RemotePersonalizado.getItemValues(this.owner.remotePersonalizado)[which]).toString());
        Log.i("OBJ Lidta", " " + dialog + " " + RemotePersonalizado.getItemLabels(this.owner.remotePersonalizado)[which] + " ");
    }
}
