package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;

/**
 * Drives buttonLeft from keyNames[16]: "a" on press and "b" on release of the same key name.
 * keyNames needs at least 17 entries.
 */
public class JoystickSnesTouchListenerL16 implements View.OnTouchListener {

  public final JoystickSnes joystick;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public JoystickSnesTouchListenerL16(JoystickSnes joystick, Vibrator vibrator, long[] vibrationPattern) {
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
        CommandSender.sendPress(CommandSender.startCommand("a"), this.joystick.keyNames[16], this.joystick.connection);

        //Depois, o fundo e definido para o botao pressionado.
        joystick.buttonLeft.setBackgroundResource(R.drawable.fundo_pressionado_seta);
        break;

      // Keep this index equal to the one used on press. Release neither vibrates nor handles
      // cancel or move.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:

        //Envia o comando do botao liberado.
        CommandSender.sendRelease(CommandSender.startCommand("b"), this.joystick.keyNames[16], this.joystick.connection);

        //Depois, o fundo e removido para indicar que nao esta mais pressionado.
        joystick.buttonLeft.setBackgroundResource(0);
        break;
    }

    // Consumes every event, because returning false on ACTION_DOWN would keep ACTION_UP from
    // reaching this listener.
    return true;
  }
}
