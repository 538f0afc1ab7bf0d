/*
 * Touchpad handler for the Navegador screen: one moving finger sends relative mouse moves, and a
 * second finger starts a pinch that sends "is" while the fingers spread and "id" while they close.
 * The last finger position lives in navegador.lastEventCount and pressCount, the span at pinch
 * start in pinchSpan, and the pinch state in voiceRunning. Every message goes to a pending field
 * of fastConnection when fastConnectionEnabled is set, otherwise through the regular connection's
 * setters; afterwards the event is passed to the screen's gesture detector.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

public class NavegadorTouchListener2 implements View.OnTouchListener{

    public final Navegador navegador;

    public NavegadorTouchListener2(Navegador navegador) {
        this.navegador = navegador;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int maskedAction;

        event.getX();
        event.getY();

        //Verifica a ação de toque
        maskedAction = event.getAction() & MotionEvent.ACTION_MASK;

        switch (maskedAction){

            //Iniciou o toque na tela
            case MotionEvent.ACTION_DOWN:{
                // The landing point becomes the reference, so the first move is measured from
                // where the finger touched down.
                navegador.lastEventCount = (int) event.getX();
                navegador.pressCount = (int) event.getY();
                break;
            }

            //ponteiro secundário tocou a tela
            case MotionEvent.ACTION_POINTER_DOWN:{
                navegador.pinchSpan = Navegador.getPinchSpan(navegador, event);

                // A span of 10 or less starts no pinch and sends no "a17", so fingers landing
                // nearly together keep ordinary move handling.
                if (navegador.pinchSpan > 10f){
                    navegador.voiceRunning = true;
                    if (navegador.fastConnectionEnabled) {
                        navegador.fastConnection.pendingMessage2 = "a17";
                    }
                    else{
                        navegador.connection.setFirstCommand("a17");
                    }
                }

                break;
            }

            //ponteiro secundário deixou de tocar a tela
            case MotionEvent.ACTION_POINTER_UP:{
                // Lifting the extra finger ends the pinch, so later moves of the remaining finger
                // move the pointer again.
                navegador.voiceRunning = false;

                if (navegador.fastConnectionEnabled) {
                    navegador.fastConnection.pendingMessage8 = "b17";
                }
                else{
                    navegador.connection.setSeventhCommand("b17");
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:{
                if (navegador.voiceRunning) {
                    float span = Navegador.getPinchSpan(navegador, event);

                    if (span > 10f) {
                        // pinchSpan keeps its start value, so e.g. start 200 and now 260 gives 1.3
                        // and sends "is", now 150 gives 0.75 and sends "id", and exactly 1 sends
                        // nothing; each move event resends while the fingers stay apart.
                        float factor = span / navegador.pinchSpan;
                        if (factor > 1f) {
                            if (navegador.fastConnectionEnabled) {
                                navegador.fastConnection.pendingMessage4 = "is";
                            }
                            else{
                                navegador.connection.setFifthCommand("is");
                            }
                        } else if (factor < 1f) {
                            if (navegador.fastConnectionEnabled) {
                                navegador.fastConnection.pendingMessage6 = "id";
                            }
                            else{
                                navegador.connection.setSixthCommand("id");
                            }
                        }
                    }


                }
                else {
                    // Sends the change since the last stored position: e.g. stored (100,200) and
                    // now (112,195) give "g12,-5".
                    int moveX = (int) event.getX();
                    float y = event.getY();
                    int moveY = (int) y;

                    try {
                        //Envia o comando do deslocamento do mouse, a subtração calcula o deslocamento.
                        if (navegador.fastConnectionEnabled) {
                            navegador.fastConnection.pendingMessage2 = "g" + (moveX - navegador.lastEventCount) + "," + (moveY - navegador.pressCount);
                        }
                        else {
                            navegador.connection.setFirstCommand("g" + (moveX - navegador.lastEventCount) + "," + (moveY - navegador.pressCount));
                        }

                    } catch (Exception e) {

                    }

                    //Salvar essa posição para uso na próxima
                    navegador.lastEventCount = (int) event.getX();
                    navegador.pressCount = (int) event.getY();
                }
                break;
            }

        }


        // Whether the rest of the gesture reaches this listener depends on the detector consuming
        // the down event, since its result is the return value.
        return Navegador.getGestureDetector(navegador).onTouchEvent(event);
    }
}
