/*
 * On each tap, buzzes once and routes the command "e50" to whichever channel the owner has active.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

public class NavegadorE50Click implements View.OnClickListener {
    public final Navegador owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NavegadorE50Click(Navegador owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        // With fastConnectionEnabled the string is left in fastConnection.pendingMessage5;
        // otherwise it becomes the second command of the normal connection, and its first command
        // is not touched.
        if (owner.fastConnectionEnabled) {
            owner.fastConnection.pendingMessage5 = "e50";
        } else {
            owner.connection.setSecondCommand("e50");
        }
    }
}
