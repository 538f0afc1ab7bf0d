/*
 * Marks button 13 as the one being configured, then hands the clicked view to
 * PersonalizarRemote.configuraBotao.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class ConfigureButtonClickListener13 implements View.OnClickListener {
    public final PersonalizarRemote remote;

    public ConfigureButtonClickListener13(PersonalizarRemote remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // Set first because configuraBotao receives only the view and reads the selection from
        // this static field.
        PersonalizarRemote.selectedButton = 13;
        this.remote.configuraBotao(view);
    }
}
