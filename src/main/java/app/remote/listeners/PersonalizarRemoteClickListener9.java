/*
 * Selects button slot 9 and then opens its configuration by passing the clicked view to
 * configuraBotao.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarRemoteClickListener9 implements View.OnClickListener {

    private final PersonalizarRemote remote;

    public PersonalizarRemoteClickListener9(PersonalizarRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View view) {
        // selectedButton is static and shared by all PersonalizarRemote instances; it is set first
        // so that it already holds 9 when configuraBotao runs.
        PersonalizarRemote.selectedButton = 9;
        remote.configuraBotao(view);
    }
}
