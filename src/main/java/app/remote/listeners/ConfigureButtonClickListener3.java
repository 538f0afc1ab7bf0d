/*
 * Click handler that stores 10 in the static PersonalizarRemote.selectedButton and only then
 * passes the clicked view to configuraBotao, so the value is in place for that call.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class ConfigureButtonClickListener3 implements View.OnClickListener {
    public final PersonalizarRemote remote;

    public ConfigureButtonClickListener3(PersonalizarRemote activity) {
        this.remote = activity;
    }

    @Override
    public void onClick(View v) {
        PersonalizarRemote.selectedButton = 10;
        remote.configuraBotao(v);
    }
}
