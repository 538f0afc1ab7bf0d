/*
 * Stores 20 in the static PersonalizarRemote.selectedButton, where the button listener stores 1,
 * then passes the tapped view to configuraBotao on the remote.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarResetClickListener implements View.OnClickListener {

    public final PersonalizarRemote remote;

    public PersonalizarResetClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View view) {
        PersonalizarRemote.selectedButton = 20;
        remote.configuraBotao(view);
    }
}
