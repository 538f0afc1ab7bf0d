package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickN64b;
import com.fenrerio.maxremote.R;

// Classe para gerenciar o TouchListener de buttonCUp
public class N64Button5TouchListener implements View.OnTouchListener {
    /**
     * Each listener gets its joystick, vibrator and pattern from its creator, and these are held
     * as final fields.
     */
    public final JoystickN64b joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public N64Button5TouchListener(JoystickN64b joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only down, and up or cancel, send codes. Moves are consumed without effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Aciona a vibração ao pressionar
                vibrator.vibrate(vibrationPattern, -1);

                // Aciona a vibração
                vibrator.vibrate(vibrationPattern, -1);

                // Envia o código do botão
                CommandSender.sendPress(CommandSender.begin("a"), joystick.buttonCodes[5], joystick.connection);

                // Altera o background para indicar que está pressionado
                joystick.buttonCUp.setBackgroundResource(R.drawable.fundo_pressionado_2);
                return true;

            // The release reuses buttonCodes[5], so every press is paired with a release carrying
            // the same code.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Envia o código do botão
                CommandSender.sendRelease(CommandSender.begin("b"), joystick.buttonCodes[5], joystick.connection);

                // Restaura o background ao normal
                joystick.buttonCUp.setBackgroundResource(0);
                return true;
        }
        // Returning true for every action keeps the whole gesture routed to buttonCUp's listener.
        return true;
    }
}
