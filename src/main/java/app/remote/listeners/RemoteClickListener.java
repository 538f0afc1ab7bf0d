/*
 * Click handler that asks the host RemotePersonalizado to send key command 1 through its
 * sendKeyCommand.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemoteClickListener implements View.OnClickListener {
    public final RemotePersonalizado remote;

    public RemoteClickListener(RemotePersonalizado host) {
        remote = host;

    }

    @Override
    public void onClick(View view) {
        remote.sendKeyCommand(1);
    }
}
