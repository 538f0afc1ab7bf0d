/*
 * Click handler that writes 11 into the static PersonalizarRemote.selectedButton field and then
 * passes the clicked view to that remote's configuraBotao.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class ConfigureButtonClickListener2 implements View.OnClickListener {
    public final PersonalizarRemote remote;
    public ConfigureButtonClickListener2(PersonalizarRemote remote) {
        this.remote = remote;
    }
    @Override
    public void onClick(View view) {
        // The static field is written before configuraBotao runs, so anything reading it during
        // that call already sees 11.
        PersonalizarRemote.selectedButton = 11;
        remote.configuraBotao(view);
    }
}
