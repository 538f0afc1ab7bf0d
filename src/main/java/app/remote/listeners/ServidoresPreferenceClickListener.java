/*
 * Preference click handler on ConfiguracoesUsuario that starts the ListarServidores activity with
 * an intent built from the base context. It returns false, which reports the click as not handled,
 * so the preference's default click handling still runs.
 */
package app.remote.listeners;

import android.content.Intent;
import android.preference.Preference;

import com.fenrerio.maxremote.ConfiguracoesUsuario;
import com.fenrerio.maxremote.customadapter.ListarServidores;

public class ServidoresPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final ConfiguracoesUsuario usuario;

    public ServidoresPreferenceClickListener(ConfiguracoesUsuario usuario) {
        this.usuario = usuario;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        usuario.startActivity(new Intent(usuario.getBaseContext(), ListarServidores.class));
        return false;
    }
}
