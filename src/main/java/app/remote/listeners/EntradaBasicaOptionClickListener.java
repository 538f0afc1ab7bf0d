package app.remote.listeners;

import android.content.DialogInterface;

import app.commands.CommandSender;
import com.fenrerio.maxremote.EntradaBasica;

/**
 * Sends the picked entry value with prefix "d". It goes as the fast sender's pendingMessage5 when
 * fast connection is on, otherwise as the remote's second command.
 */
public class EntradaBasicaOptionClickListener implements DialogInterface.OnClickListener {
    public final EntradaBasicaMenuClickListener owner;

    public EntradaBasicaOptionClickListener(EntradaBasicaMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.owner.entradaBasica.conexao_rapida) {
            // On the fast path the field is assigned directly, not through a setter.
            this.owner.entradaBasica.udpClient.pendingMessage5 = CommandSender.prefix("d").append(EntradaBasica.getEntryValues(this.owner.entradaBasica)[which]).toString();
        } else {
            this.owner.entradaBasica.remote.setSecondCommand(CommandSender.prefix("d").append(EntradaBasica.getEntryValues(this.owner.entradaBasica)[which]).toString());
        }
    }
}
