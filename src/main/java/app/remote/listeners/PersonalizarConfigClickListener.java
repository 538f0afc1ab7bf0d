/*
 * Selects button slot 3 on PersonalizarRemote and opens its configuration through configuraBotao.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarConfigClickListener implements View.OnClickListener {
    public final PersonalizarRemote remote;

    // Construtor para acessar a classe PersonalizarRemote
    public PersonalizarConfigClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View view) {
        // This field is static, so it is shared by all PersonalizarRemote instances; it is set
        // before configuraBotao(view) is called.
        PersonalizarRemote.selectedButton = 3;
        remote.configuraBotao(view);
    }
}
