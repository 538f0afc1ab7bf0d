/*
 * Click handler on the Numpad screen that vibrates once and sets a pair of codes on
 * numpad.comunica: "a106" as the first command and "b106" as the second.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadClickListener4 implements View.OnClickListener {
    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NumpadClickListener4(Numpad numpad, Vibrator vibrator, long[] vibrationPattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Aciona a vibração
        vibrator.vibrate(vibrationPattern, -1);

        // Configura os comandos
        numpad.comunica.setFirstCommand("a106");
        // These are the same a/b prefixes that the touch handlers pass to CommandSender.begin for
        // press and release.
        numpad.comunica.setSecondCommand("b106");
    }
}
