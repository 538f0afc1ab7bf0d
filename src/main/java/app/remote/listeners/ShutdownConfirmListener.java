/*
 * Confirmation button handler that passes the fixed text "dshutdown -s -f -t 2" to
 * setSecondCommand on the connection of owner.power. It does nothing else on click.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class ShutdownConfirmListener implements DialogInterface.OnClickListener {
    public final PowerClickListener2 owner;

    public ShutdownConfirmListener(PowerClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.power.connection.setSecondCommand("dshutdown -s -f -t 2");
    }
}
