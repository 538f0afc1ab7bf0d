/*
 * Click handler for a custom-remote button. It marks button number 2 as the selected one and then
 * asks the remote screen to configure the clicked view.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarRemoteModeListener implements android.view.View.OnClickListener {
    public final PersonalizarRemote remote;

    public PersonalizarRemoteModeListener(PersonalizarRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View v) {
        // The static selection is set before configuraBotao runs so that call sees button 2.
        PersonalizarRemote.selectedButton = 2;
        remote.configuraBotao(v);
    }
}
