package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.R;

/**
 * Touch listener for a button in the EntradaBasica (Basic Input) remote.
 * Sends commands when pressed/released.
 * 
 * When pressed, it sends the "hf" command, and when released, it sends the
 * "hg" command. It also provides visual feedback by changing the button's background.
 */
public class EntradaBasicaTouchListener implements View.OnTouchListener {
    /** Device vibrator service for haptic feedback */
    public final Vibrator vibrator;
    
    /** Vibration pattern used for haptic feedback */
    public final long[] vibrationPattern;
    
    /** Reference to the parent EntradaBasica screen */
    public final EntradaBasica entradaBasica;

    /**
     * Constructor for EntradaBasicaTouchListener.
     * 
     * @param entradaBasica Reference to the parent EntradaBasica screen
     * @param vibrator Device vibrator service for haptic feedback
     * @param vibrationPattern Pattern of vibration times in milliseconds
     */
    public EntradaBasicaTouchListener(EntradaBasica entradaBasica, Vibrator vibrator, long[] vibrationPattern) {
        this.entradaBasica = entradaBasica;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    /**
     * Handles touch events on the button.
     * Sends "hf" command when pressed and "hg" command when released.
     * 
     * @param v The view that was touched
     * @param event The motion event that occurred
     * @return true if the event was handled
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Provide haptic feedback, once per press
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            vibrator.vibrate(vibrationPattern, -1);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Send the press command
                if (entradaBasica.conexao_rapida) {
                    // The fast sender takes the press in pendingMessage2 and the release in
                    // pendingMessage5. The regular remote uses its first and second commands
                    // instead.
                    entradaBasica.udpClient.pendingMessage2 = "hf";
                } else {
                    entradaBasica.remote.setFirstCommand("hf");
                }
                // Visual feedback - show pressed state
                entradaBasica.botao_up.setBackgroundResource(R.color.botao_pressionado_cor);
                break;
                
            // The sender is chosen again on release. If conexao_rapida changes while the
            // button is held, the press and release go to different senders.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Send the release command
                if (entradaBasica.conexao_rapida) {
                    entradaBasica.udpClient.pendingMessage5 = "hg";
                } else {
                    entradaBasica.remote.setSecondCommand("hg");
                }
                // Visual feedback - return to normal state
                entradaBasica.botao_up.setBackgroundResource(R.color.botao_normal);
                break;
        }
        // Returning true consumes ACTION_DOWN, which Android needs in order to deliver ACTION_UP
        // here.
        return true;
    }
}
