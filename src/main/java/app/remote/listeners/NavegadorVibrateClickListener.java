package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

/**
 * Vibrates once, then sends "e53" through whichever sender the screen currently has enabled.
 */
public class NavegadorVibrateClickListener implements View.OnClickListener
{

    public final Vibrator vibrator;
    public final long[] vibrationPattern;
    public final Navegador navegador;

    public NavegadorVibrateClickListener(Navegador navegador, Vibrator vibrator, long[] vibrationPattern)
    {
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View arg0)
    {
        vibrator.vibrate(vibrationPattern, -1);

        // With the fast connection on, the code is written straight into the pendingMessage5 field.
        // Otherwise it goes through the regular connection's second-command setter.
        if (navegador.fastConnectionEnabled)
        {
            navegador.fastConnection.pendingMessage5 = "e53";
        }
        else
        {
            navegador.connection.setSecondCommand("e53");
        }
    }

}
