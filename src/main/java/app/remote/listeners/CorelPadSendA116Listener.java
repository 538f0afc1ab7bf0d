package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

/**
 * Stores "a116" as the first command and "b116" as the second on pad.connection. Both use the same
 * number, with the a/b prefixes used elsewhere for press and release.
 */
public class CorelPadSendA116Listener implements View.OnClickListener {

  public final CorelPad pad;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public CorelPadSendA116Listener(CorelPad pad, Vibrator vibrator, long[] vibrationPattern) {
    this.pad = pad;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View v) {
    // Vibra o dispositivo usando o padr√£o de vibracao fornecido
    this.vibrator.vibrate(this.vibrationPattern, -1);

    // Define o primeiro comando como "a116"
    this.pad.connection.setFirstCommand("a116");

    // Define o segundo comando como "b116"
    this.pad.connection.setSecondCommand("b116");
  }
}
