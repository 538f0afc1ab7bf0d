/*
 * Opens the EntradaBasica screen when a preference on the ConfiguracoesUsuario screen is clicked,
 * starting it through the screen held in configuracoes.
 */
package app.remote.listeners;

import android.content.Intent;
import android.preference.Preference;
import android.util.Log;

import com.fenrerio.maxremote.ConfiguracoesUsuario;
import com.fenrerio.maxremote.EntradaBasica;

public class ConfiguracoesUsuarioEntradaListener implements Preference.OnPreferenceClickListener {

    public final ConfiguracoesUsuario configuracoes;

    public ConfiguracoesUsuarioEntradaListener(ConfiguracoesUsuario configuracoes) {
        this.configuracoes = configuracoes;
    }

    public boolean onPreferenceClick(Preference preference) {
        Log.d("wwwwwwwwwww", "Key " + preference.getKey());
        this.configuracoes.startActivity(new Intent(this.configuracoes.getApplicationContext(), EntradaBasica.class));
        // Returning false reports the click as not handled, so the preference framework still runs
        // its own click handling.
        return false;
    }

}
