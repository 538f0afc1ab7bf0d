/*
 * Middle-click button handler for a Navegador screen. DOWN vibrates, sends "hi" and paints the
 * pressed colour. UP or CANCEL sends "hj" and restores the normal colour. The
 * fastConnectionEnabled flag picks the path: with it set, the strings go into fastConnection's
 * pending slots 1 and 2; without it, they go through connection's first and second command
 * setters.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.R;

public class NavegadorTouchListener4 implements View.OnTouchListener {
    
    public final Navegador navegador;
    public final Vibrator vibrator;
    public final long[] vibratePattern;
    
    public NavegadorTouchListener4(Navegador navegador, Vibrator vibrator, long[] vibratePattern) {
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This runs before the action check, but only vibrates once per press.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            vibrator.vibrate(vibratePattern, -1);
        // The action is read again here; it is the same value already tested for the vibration.
        int action = event.getAction();
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                // The flag is checked on each event, so switching it between DOWN and UP sends the
                // two halves by different paths.
                if(navegador.fastConnectionEnabled) {
                    navegador.fastConnection.pendingMessage1 = "hi";
                } else {
                    navegador.connection.setFirstCommand("hi");
                }
                navegador.middleClickButton.setBackgroundResource(R.color.botao_pressionado_cor);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(navegador.fastConnectionEnabled) {
                    navegador.fastConnection.pendingMessage2 = "hj";
                } else {
                    navegador.connection.setSecondCommand("hj");
                }
                navegador.middleClickButton.setBackgroundResource(R.color.botao_normal);
                return true;
        }
        // MOVE, pointer actions and others are consumed without sending anything.
        return true;
    }
}
