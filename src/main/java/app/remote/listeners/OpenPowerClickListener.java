/*
 * On click from the MenuPrincipal activity, vibrates once and starts the Power activity with an
 * explicit intent.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MenuPrincipal;
import com.fenrerio.maxremote.Power;

public class OpenPowerClickListener implements View.OnClickListener {
    public final MenuPrincipal menu;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public OpenPowerClickListener(MenuPrincipal menu, Vibrator vibrator, long[] vibrationPattern) {
        this.menu = menu;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    @Override 
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);
        // The intent is built from the application context, but it is launched through
        // menu.startActivity, an activity, so FLAG_ACTIVITY_NEW_TASK is not required.
        Intent intent = new Intent(menu.getApplicationContext(), Power.class);
        menu.startActivity(intent);
    }
}
