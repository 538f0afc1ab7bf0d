/*
 * Click handler on MenuPrincipal that vibrates once and opens the MenuAplicativosPC activity.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MenuAplicativosPC;
import com.fenrerio.maxremote.MenuPrincipal;

public class MenuAplicativosClickListener2 implements View.OnClickListener {
    public final MenuPrincipal principal;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MenuAplicativosClickListener2(MenuPrincipal principal, Vibrator vibrator, long[] vibrationPattern) {
        this.principal = principal;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Aciona a vibração
        vibrator.vibrate(vibrationPattern, -1);

        // Abre o menu de aplicativos
        Intent intent = new Intent(principal.getApplicationContext(), MenuAplicativosPC.class);
        // The intent is built with the application context but started from the activity itself.
        // As a result, the new screen joins the current task; starting it from the application
        // context alone would need FLAG_ACTIVITY_NEW_TASK.
        principal.startActivity(intent);
    }
}
