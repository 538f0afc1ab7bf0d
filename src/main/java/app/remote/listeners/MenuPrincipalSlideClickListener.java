/*
 * Opens the Slide screen from the main menu: each click vibrates once, then starts Slide with the
 * application context while MenuPrincipal stays running, so back returns to the menu.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MenuPrincipal;
import com.fenrerio.maxremote.Slide;

public class MenuPrincipalSlideClickListener implements View.OnClickListener {
    public final MenuPrincipal menu;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MenuPrincipalSlideClickListener(MenuPrincipal menu, Vibrator vibrator, long[] vibrationPattern) {
        this.menu = menu;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        // Unlike the dialog menu listeners, the calling screen is not finished here.
        this.menu.startActivity(new Intent(this.menu.getApplicationContext(), Slide.class));
    }
}
