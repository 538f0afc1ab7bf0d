/*
 * Writes 7 into the static PersonalizarRemote.selectedButton, which every instance shares, and
 * then has the remote run configuraBotao on the tapped view.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarModeSevenClick implements View.OnClickListener {
    public final PersonalizarRemote remote;

    public PersonalizarModeSevenClick(PersonalizarRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View v) {
        PersonalizarRemote.selectedButton = 7;
        remote.configuraBotao(v);
    }
}
