package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarRemoteClick implements View.OnClickListener {

    public final PersonalizarRemote remote;

    public PersonalizarRemoteClick(final PersonalizarRemote remote){
        this.remote = remote;
    }

    @Override
    public void onClick(View v) {
        // selectedButton is static, so it is set before configuraBotao runs with this view.
        PersonalizarRemote.selectedButton = 19;
        remote.configuraBotao(v);
    }
}
