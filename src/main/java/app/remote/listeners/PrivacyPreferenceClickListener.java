/*
 * Opens a web page from the settings screen: the address is read from the string resource
 * url_privacidade and handed to an ACTION_VIEW intent started by the settings activity.
 */
package app.remote.listeners;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.fenrerio.maxremote.ConfiguracoesUsuario;
import com.fenrerio.maxremote.R;

public class PrivacyPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final ConfiguracoesUsuario settings;

    public PrivacyPreferenceClickListener(ConfiguracoesUsuario settings) {
        this.settings = settings;
    }

    /**
     * Opens the privacy policy address in the browser.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(R.string.url_privacidade))));
        // False leaves the click unhandled, so the framework's default preference click handling
        // still runs.
        return false;
    }
}
