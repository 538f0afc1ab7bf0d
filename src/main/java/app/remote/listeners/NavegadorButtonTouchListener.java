/*
 * Left-click button of the Navegador screen: a touch down sends "hl" and an up or cancel sends
 * "hm", and the button colour tracks the pressed state. Each message goes to a pending field of
 * navegador.fastConnection when fastConnectionEnabled is set, otherwise through the regular
 * connection's setters.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.R;

public class NavegadorButtonTouchListener implements View.OnTouchListener {

    public final Vibrator vibrator;
    public final long[] pattern;
    public final Navegador navegador;

    public NavegadorButtonTouchListener(Navegador navegador, Vibrator vibrator, long[] pattern) {
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The vibration runs once per press, not on moves or the release.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            vibrator.vibrate(pattern, -1);

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                if (navegador.fastConnectionEnabled) {
                    // Press and release use different pending fields, pendingMessage2 and
                    // pendingMessage5, so setting one leaves the other untouched.
                    navegador.fastConnection.pendingMessage2 = "hl";
                }
                else{
                    navegador.connection.setFirstCommand("hl");
                }
                navegador.leftClickButton.setBackgroundResource(R.color.botao_pressionado_cor);
                break;
            }

            // Cancel counts as release so "hm" still goes out when the gesture is interrupted.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:{
                if (navegador.fastConnectionEnabled) {
                    navegador.fastConnection.pendingMessage5 = "hm";
                }
                else{
                    navegador.connection.setSecondCommand("hm");
                }
                navegador.leftClickButton.setBackgroundResource(R.color.botao_normal);
                break;
            }
        }

        // Returning true keeps the up and cancel events coming to this listener.
        return true;
    }
}
