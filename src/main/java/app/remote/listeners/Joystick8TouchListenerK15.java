package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

/**
 * Sends entry 15 of joystick.commands on press and release of the button shown by button3,
 * so the array needs at least 16 entries.
 */
public class Joystick8TouchListenerK15 implements View.OnTouchListener {

  public final Joystick8Botoes joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public Joystick8TouchListenerK15(Joystick8Botoes joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Verifica o tipo de evento de toque
    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN:
        // Vibra o dispositivo
        vibrator.vibrate(vibrationPattern, -1);

        // Processa o evento de acordo com o botão pressionado
        CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commands[15], joystick.comunica);

        // Altera o fundo do botão para indicar que foi pressionado
        joystick.button3.setBackgroundResource(R.drawable.fundo_pressionado_seta);
        break;

      // Release sends the same entry with "b" instead of "a" and does not vibrate. Moves and other
      // actions send nothing.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Processa o evento de acordo com o botão liberado
        CommandSender.sendRelease(CommandSender.startCommand("b"), joystick.commands[15], joystick.comunica);

        // Remove o fundo do botão para indicar que foi liberado
        joystick.button3.setBackgroundResource(0);
        break;
    }

    // Always returns true, because without consuming ACTION_DOWN the view would not deliver the
    // later ACTION_UP here.
    return true;
  }
}
