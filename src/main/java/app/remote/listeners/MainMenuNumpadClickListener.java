/*
 * Starts the Numpad screen from the main menu when a view is clicked, vibrating first.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MenuPrincipal;
import com.fenrerio.maxremote.Numpad;

public class MainMenuNumpadClickListener implements View.OnClickListener {
    private final MenuPrincipal menu;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public MainMenuNumpadClickListener(MenuPrincipal menu, Vibrator vibrator, long[] vibrationPattern) {
        this.menu = menu;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        // The application context builds the intent, but the start goes through the menu activity,
        // which is not finished here and gets no intent flags.
        menu.startActivity(new Intent(menu.getApplicationContext(), Numpad.class));
    }
}
