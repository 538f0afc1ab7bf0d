package app.remote.listeners;

import android.util.Log;
import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarButtonClickListener implements View.OnClickListener {

    public final PersonalizarRemote remote;

    public PersonalizarButtonClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View v) {
        // selectedButton is static, so this value is shared by every instance. It is written as 1
        // before configuraBotao runs.
        PersonalizarRemote.selectedButton = 1;

        // Configura o botão clicado
        this.remote.configuraBotao(v);

        // Registra uma mensagem de log indicando que um clique foi detectado
        Log.d("dddd", "click");
    }
}
