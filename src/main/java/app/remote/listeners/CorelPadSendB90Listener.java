package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

/**
 * Stores "a90" as the first command and "b90" as the second on pad.connection. The pair differs
 * only in the a/b prefix.
 */
public class CorelPadSendB90Listener implements View.OnClickListener {

  public final CorelPad pad;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public CorelPadSendB90Listener(CorelPad pad, Vibrator vibrator, long[] vibrationPattern) {
    this.pad = pad;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View v) {
    // Vibra o dispositivo usando o padrão de vibração fornecido
    this.vibrator.vibrate(this.vibrationPattern, -1);

    // Define o primeiro comando como "a90"
    this.pad.connection.setFirstCommand("a90");

    // Define o segundo comando como "b90"
    this.pad.connection.setSecondCommand("b90");
  }
}
