/*
 * Click handler on the main menu that vibrates and then opens the Navegador activity.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MenuPrincipal;
import com.fenrerio.maxremote.Navegador;

public class MenuNavigatorClick implements View.OnClickListener {

    public final MenuPrincipal menu;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MenuNavigatorClick(MenuPrincipal pMenu, Vibrator pVibrator, long[] pVibrationPattern) {
        menu = pMenu;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // The vibration is started before startActivity, so feedback comes before the screen
        // changes.
        vibrator.vibrate(vibrationPattern, -1);
        menu.startActivity(new Intent(menu.getApplicationContext(), Navegador.class));
    }
}
