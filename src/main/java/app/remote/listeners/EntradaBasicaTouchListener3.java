/*
 * Turns vertical finger drags on a view into repeated commands for an EntradaBasica screen. On
 * DOWN the touch Y is saved in entrada.pinchCountB. On each MOVE the new Y is compared with the
 * saved Y: a larger Y queues "id", a smaller one queues "is". The new Y is then saved, so every
 * move step is measured from the one before it.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;

public class EntradaBasicaTouchListener3 implements View.OnTouchListener {
    
    public final EntradaBasica entrada;
    
    public EntradaBasicaTouchListener3(EntradaBasica entrada) { this.entrada = entrada; }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        int action = e.getAction();
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                entrada.pinchCountB = (int)e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int y = (int)e.getY();
                // Example: saved Y 100 and new Y 112 give +12, so "id" is sent. An equal Y sends
                // nothing.
                if(y - entrada.pinchCountB > 0) {
                    // With conexao_rapida set, the string is placed in a udpClient pending slot.
                    // Otherwise it goes through remote's command setters.
                    if(entrada.conexao_rapida) {
                        entrada.udpClient.pendingMessage3 = "id";
                    } else {
                        entrada.remote.setFifthCommand("id");
                    }
                }
                if(y - entrada.pinchCountB < 0) {
                    if(entrada.conexao_rapida) {
                        entrada.udpClient.pendingMessage4 = "is";
                    } else {
                        entrada.remote.setSixthCommand("is");
                    }
                }
                // Without this update the next step would still be measured from the DOWN point.
                entrada.pinchCountB = (int)e.getY();
                return true;
            default:
            return true;
        }
    }
}
