package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;

/**
 * Drives directionButton13 with secondaryCommands[4], sent over joystick.comunica: "a" on press
 * and "b" on release. The array needs at least 5 entries.
 */
public class JoystickTirobTouchListenerW4 implements View.OnTouchListener {

  public final JoystickTirob joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public JoystickTirobTouchListenerW4(JoystickTirob joystick, Vibrator vibrator, long[] vibrationPattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    //Trata apenas os eventos de pressionar e soltar o botao.
    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN:

        //Quando o botao for pressionado o aparelho vibra com o padrao fornecido.
        vibrator.vibrate(vibrationPattern, -1);

        //Envia o comando do botao pressionado.
        CommandSender.sendPress(CommandSender.startCommand("a"), this.joystick.secondaryCommands[4], this.joystick.comunica);

        //Depois, o fundo e definido para o botao pressionado.
        this.joystick.directionButton13.setBackgroundResource(R.drawable.fundo_pressionado_2);
        break;

      // Release resends entry 4 with the "b" prefix and clears the background to 0. Moves are
      // not handled.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:

        //Envia o comando do botao liberado.
        CommandSender.sendRelease(CommandSender.startCommand("b"), this.joystick.secondaryCommands[4], this.joystick.comunica);

        //Depois, o fundo e removido para indicar que nao esta mais pressionado.
        this.joystick.directionButton13.setBackgroundResource(0);
        break;
    }

    // Returns true to consume the gesture, so the later ACTION_UP is delivered here.
    return true;
  }
}
