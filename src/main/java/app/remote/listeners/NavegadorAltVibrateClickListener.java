package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

/**
 * Vibrates once, then sends "e51" through whichever sender the screen currently has enabled.
 */
public class NavegadorAltVibrateClickListener implements View.OnClickListener
{

    public final Vibrator vibrator;
    public final long[] vibrationPattern;
    public final Navegador navegador;

    public NavegadorAltVibrateClickListener(Navegador navegador, Vibrator vibrator, long[] vibrationPattern)
    {
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View arg0)
    {
        vibrator.vibrate(vibrationPattern, -1);
        // The fast connection gets the code in its pendingMessage5 field. The regular connection
        // gets it through the second-command setter.
        if (navegador.fastConnectionEnabled)
        {
            navegador.fastConnection.pendingMessage5 = "e51";
        }
        else
        {
            navegador.connection.setSecondCommand("e51");
        }
    }
}
