/*
 * Opens the Sobre screen when the preference is tapped, starting it from the ConfiguracoesUsuario
 * activity given at construction.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.fenrerio.maxremote.ConfiguracoesUsuario;
import com.fenrerio.maxremote.Sobre;

public class AboutPreferenceClickListener
        implements Preference.OnPreferenceClickListener {
    /**
     * Activity that supplies the base context and starts the new screen.
     */
    public final ConfiguracoesUsuario configuracoes;

    public AboutPreferenceClickListener(ConfiguracoesUsuario configuracoes) {
        this.configuracoes = configuracoes;
    }

    public boolean onPreferenceClick(Preference preference) {
        ConfiguracoesUsuario activity = this.configuracoes;
        Context context = activity.getBaseContext();
        Intent intent = new Intent(context, Sobre.class);
        activity.startActivity(intent);
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
