package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.R;

/**
 * Sends "hi" on press and "hj" on release for the zoom button, and swaps its background.
 */
public class EntradaBasicaTouchListener2 implements View.OnTouchListener {
    private final EntradaBasica entrada;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public EntradaBasicaTouchListener2(EntradaBasica entrada, Vibrator vibrator, long[] vibrationPattern) {
        this.entrada = entrada;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // This vibration runs once per press, not for moves.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            vibrator.vibrate(this.vibrationPattern, -1);
        switch (motionEvent.getAction()) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                // With the fast connection the command goes into udpClient's fields; otherwise it
                // goes into the remote's first or second command slot.
                if (entrada.conexao_rapida) {
                    entrada.udpClient.pendingMessage1 = "hi";
                } else {
                    entrada.remote.setFirstCommand("hi");
                }
                this.entrada.botao_zoom.setBackgroundResource(R.color.botao_pressionado_cor);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release is sent through the same path as the press, chosen by conexao_rapida
                // at the time of the up event.
                if (entrada.conexao_rapida) {
                    entrada.udpClient.pendingMessage2 = "hj";
                } else {
                    entrada.remote.setSecondCommand("hj");
                }
                this.entrada.botao_zoom.setBackgroundResource(R.color.botao_normal);
                break;
        }
        return true;
    }
}
