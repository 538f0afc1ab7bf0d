package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

/**
 * Press/release handler for buttonC, driven by entry 10 of joystick.commands. That array must hold
 * at least 11 entries.
 */
public class JoystickCorridaTouchListenerP10 implements View.OnTouchListener {

  public final JoystickCorrida joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public JoystickCorridaTouchListenerP10(JoystickCorrida joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    // Trata o evento de toque com base no tipo de a√ßao
    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN: {
        // Vibra o dispositivo ao pressionar o botao
        this.vibrator.vibrate(this.vibrationPattern, -1);

        // Envia um comando indicando que o botao foi pressionado
        CommandSender.sendPress(CommandSender.startCommand("a"), this.joystick.commands[10], this.joystick.connection);

        // Altera a imagem do botao para indicar visualmente que o botao foi pressionado
        this.joystick.buttonC.setBackgroundResource(R.drawable.fundo_pressionado);
        break;
      }

      // The release uses the same entry as the press, only with the "b" prefix. Setting the
      // background to 0 removes the pressed highlight.
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP: {
        // Envia um comando indicando que o botao foi liberado
        CommandSender.sendRelease(CommandSender.startCommand("b"), this.joystick.commands[10], this.joystick.connection);

        // Remove o fundo do botao para indicar visualmente que o botao foi liberado
        this.joystick.buttonC.setBackgroundResource(0);
        break;
      }
    }

    // Returning true consumes ACTION_DOWN, which is what makes the view deliver the matching
    // ACTION_UP to this listener.
    return true;
  }
}
