/*
 * Restores three settings in the private "maxRemote" preferences file to fixed values when a
 * preference is clicked.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.util.Log;

import com.fenrerio.maxremote.ConfiguracoesUsuario;

public class ConfiguracoesUsuarioResetListener implements Preference.OnPreferenceClickListener {

    public final ConfiguracoesUsuario configuracoes;

    public ConfiguracoesUsuarioResetListener(ConfiguracoesUsuario configuracoes) {
        this.configuracoes = configuracoes;
    }

    public boolean onPreferenceClick(Preference preference) {
        Log.d("wwwwwwwwwww", "Key " + preference.getKey());
        SharedPreferences.Editor editor = this.configuracoes.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit();
        // precisao and aceleracao are stored as strings but atualizacao as an int, so a reader
        // must fetch each key with the matching type or the read fails.
        editor.putString("precisao", "4");
        editor.putString("aceleracao", "5");
        editor.putInt("atualizacao", 10);
        // commit writes synchronously, so the values are stored before the click handler returns.
        editor.commit();
        return false;
    }

}
