/*
 * Opens a web page from the settings screen: the address is read from the string resource
 * url_mais_aplicativos and handed to an ACTION_VIEW intent started by the settings activity.
 */
package app.remote.listeners;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.fenrerio.maxremote.ConfiguracoesUsuario;
import com.fenrerio.maxremote.R;

public class MoreAppsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final ConfiguracoesUsuario settings;

    public MoreAppsPreferenceClickListener(ConfiguracoesUsuario settings) {
        this.settings = settings;
    }

    /**
     * Opens the address of the developer's other apps in the browser.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(R.string.url_mais_aplicativos))));
        // Returning false reports the click as not handled, so the framework goes on with its
        // default preference click handling.
        return false;
    }
}
