/*
 * Click handler on the main menu that vibrates once and then opens the ConfiguracoesUsuario
 * screen, using the application context to build the Intent and the menu activity to start it.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.ConfiguracoesUsuario;
import com.fenrerio.maxremote.MenuPrincipal;

public class SettingsClickListener implements View.OnClickListener {
    public final MenuPrincipal menu;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public SettingsClickListener(MenuPrincipal menu, Vibrator vibrator, long[] vibratePattern) {
        this.menu = menu;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // The Intent uses the application context, but startActivity is still called on the menu
        // activity.
        menu.startActivity(new Intent(menu.getApplicationContext(), ConfiguracoesUsuario.class));
    }
}
