/*
 * Marks button slot 17 for editing on the PersonalizarRemote screen. It sets the static
 * selectedButton first, then calls configuraBotao with the clicked view.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarRemoteClickListener7 implements View.OnClickListener {

    public final PersonalizarRemote personalizarRemote;

    public PersonalizarRemoteClickListener7(PersonalizarRemote personalizarRemote) {
        this.personalizarRemote = personalizarRemote;
    }

    @Override
    public void onClick(View v) {
        PersonalizarRemote.selectedButton = 17;
        personalizarRemote.configuraBotao(v);
    }
}
