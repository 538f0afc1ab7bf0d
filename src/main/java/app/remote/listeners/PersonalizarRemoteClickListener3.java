/*
 * Records slot 5 in the static selectedButton, which all PersonalizarRemote instances share, then
 * passes the clicked view to configuraBotao.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarRemoteClickListener3 implements View.OnClickListener {

    public final PersonalizarRemote remote;

    public PersonalizarRemoteClickListener3(PersonalizarRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View v) {
        // Set before configuraBotao runs, so that call already sees 5.
        PersonalizarRemote.selectedButton = 5;
        remote.configuraBotao(v);
    }
}
