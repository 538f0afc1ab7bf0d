/*
 * Marks button 14 as the one being configured, then hands the clicked view to
 * PersonalizarRemote.configuraBotao.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class ConfigureButtonClickListener14 implements View.OnClickListener {
    public final PersonalizarRemote remote;

    public ConfigureButtonClickListener14(PersonalizarRemote remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // Must be set before configuraBotao runs, since that call is given only the view and not
        // the button number.
        PersonalizarRemote.selectedButton = 14;
        this.remote.configuraBotao(view);
    }
}
