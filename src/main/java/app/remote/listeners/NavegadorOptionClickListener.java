package app.remote.listeners;

import android.content.DialogInterface;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Navegador;

/**
 * Sends the picked entry value with prefix "d". It goes as the fast sender's pendingMessage5 when
 * fast connection is on, otherwise as the regular second command.
 */
public class NavegadorOptionClickListener implements DialogInterface.OnClickListener {
    public final NavegadorMenuClickListener parent;

    public NavegadorOptionClickListener(NavegadorMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.parent.navegador.fastConnectionEnabled) {
            // On the fast path the field is assigned directly, not through a setter.
            this.parent.navegador.fastConnection.pendingMessage5 = CommandSender.prefix("d").append(Navegador.getEntryValues(this.parent.navegador)[which]).toString();
        } else {
            this.parent.navegador.connection.setSecondCommand(CommandSender.prefix("d").append(Navegador.getEntryValues(this.parent.navegador)[which]).toString());
        }
    }
}
