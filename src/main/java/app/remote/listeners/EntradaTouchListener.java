/*
 * Turns raw touches on the touchpad view into text commands, keeping state between events in
 * fields of the EntradaBasica screen. A second finger going down starts pinch mode and sends a
 * press string. Moves in pinch mode send zoom strings measured against the starting pinch value,
 * and the second finger lifting sends a release string and ends pinch mode. Otherwise each move
 * sends the pointer delta. Every event is then handed on to the screen's gesture detector.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;

/**
 * Touchpad screen: one finger moves the pointer, two fingers pinch. Commands go to udpClient
 * fields on a fast connection, otherwise through the remote's setters.
 */
public class EntradaTouchListener implements View.OnTouchListener {

    public final EntradaBasica entrada;

    public EntradaTouchListener(EntradaBasica entrada) {
        this.entrada = entrada;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Masking with 255 keeps only the action code (0 down, 2 move, 5 extra pointer down, 6
        // extra pointer up) and drops the pointer index bits.
        int control = action & 255;
        if (control == 5) {
            entrada.pinchScale = EntradaBasica.calculatePinchDistance(entrada, event);
            if (entrada.pinchScale > 10.0f) {
                if (entrada.conexao_rapida) {
                    entrada.udpClient.pendingMessage2 = "a17";
                } else {
                    entrada.remote.setFirstCommand("a17");
                }
                // Pinch mode starts only when the value is above 10. The release string on
                // pointer-up is sent either way.
                entrada.longPressDisabled = true;
            }
        } else if (control == 2) {
            if (entrada.longPressDisabled) {
                float newScale = EntradaBasica.calculatePinchDistance(entrada, event);
                if (newScale > 10.0f) {
                    // The ratio is taken against the value stored when the second finger went
                    // down, so every move repeats a command: 100 to 150 gives 1.5 and sends is,
                    // 100 to 80 gives 0.8 and sends id, exactly 1.0 sends nothing.
                    float pinchDiff = newScale / entrada.pinchScale;
                    if (pinchDiff > 1.0f) {
                        if (entrada.conexao_rapida) {
                            entrada.udpClient.pendingMessage4 = "is";
                        } else {
                            entrada.remote.setFifthCommand("is");
                        }
                    } else if (pinchDiff < 1.0f) {
                        if (entrada.conexao_rapida) {
                            entrada.udpClient.pendingMessage6 = "id";
                        } else {
                            entrada.remote.setSixthCommand("id");
                        }
                    }
                }
            } else {
                // The fields hold the last seen position, so the delta is per event: last (100,
                // 200) and now (112, 195) sends g12,-5.
                int xDiff = ((int) event.getX()) - entrada.pinchCountA;
                int yDiff = ((int) event.getY()) - entrada.pinchStartY;
                try {
                    if (entrada.conexao_rapida) {
                        entrada.udpClient.pendingMessage2 = "g" + xDiff + "," + yDiff;
                    } else {
                        entrada.remote.setFirstCommand("g" + xDiff + "," + yDiff);
                    }
                } catch (Exception e) {
                }
                entrada.pinchCountA = (int) event.getX();
                entrada.pinchStartY = (int) event.getY();
                entrada.pinchStartX++;
            }
        } else if (control == 6) {
            if (entrada.conexao_rapida) {
                entrada.udpClient.pendingMessage8 = "b17";
            } else {
                entrada.remote.setSeventhCommand("b17");
            }
            entrada.longPressDisabled = false;
        } else if (control == 0) {
            entrada.pinchStartX = 0;
            entrada.pinchCountA = (int) event.getX();
            entrada.pinchStartY = (int) event.getY();
        }
        try {
            // If the detector throws, the event is still reported as handled.
            return EntradaBasica.getGestureDetector(entrada).onTouchEvent(event);
        } catch (Exception e) {
            return true;
        }
    }
}
