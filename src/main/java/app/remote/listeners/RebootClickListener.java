/*
 * On confirmation, passes the command string "dshutdown -r -f -t 2" to setSecondCommand on the
 * connection held by the PowerClickListener3's power object.
 */
package app.remote.listeners;

import android.content.DialogInterface;

/**
 * Listener de confirmação para reiniciar o computador.
 */
public class RebootClickListener implements DialogInterface.OnClickListener {
    public final PowerClickListener3 session;

    public RebootClickListener(PowerClickListener3 session) {
        this.session = session;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        session.power.connection.setSecondCommand("dshutdown -r -f -t 2");
    }
}
