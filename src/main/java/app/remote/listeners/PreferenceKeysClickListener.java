/*
 * Preference click handler that logs the clicked preference's key and starts the ConfigurarTeclas
 * activity from the settings screen.
 */
package app.remote.listeners;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.fenrerio.maxremote.ConfiguracoesUsuario;
import com.fenrerio.maxremote.customadapter.ConfigurarTeclas;

public class PreferenceKeysClickListener implements Preference.OnPreferenceClickListener {
    public final ConfiguracoesUsuario settings;

    public PreferenceKeysClickListener(ConfiguracoesUsuario configuracoesUsuario) {
        this.settings = configuracoesUsuario;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Log.d("wwwwwwwwwww", "Key " + preference.getKey());
        PreferenceActivity settings = this.settings;
        // The application context is used only to build the intent; the settings activity itself
        // starts it.
        settings.startActivity(new Intent(settings.getApplicationContext(), ConfigurarTeclas.class));
        // False leaves the click marked as not handled by this listener.
        return false;
    }
}
