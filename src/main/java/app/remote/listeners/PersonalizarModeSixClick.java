package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarModeSixClick implements View.OnClickListener {
    public final PersonalizarRemote remote;

    public PersonalizarModeSixClick(PersonalizarRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View v) {
        // selectedButton is static, so it is shared by all instances. It is set before
        // configuraBotao so that call runs with selectedButton 6.
        PersonalizarRemote.selectedButton = 6;
        remote.configuraBotao(v);
    }
}
