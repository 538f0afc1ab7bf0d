/*
 * Click handler that vibrates and then sets the pad connection's first command to "a121" and its
 * second to "b121".
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class PadButtonClickListener implements View.OnClickListener {
  public final CorelPad pad;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  public PadButtonClickListener(CorelPad pad, Vibrator vibrator, long[] vibratePattern) {
    this.pad = pad;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  @Override
  public void onClick(View v) {
    vibrator.vibrate(vibratePattern, -1);

    // The pair shares code 121 and uses the same "a" and "b" prefixes as the touch listeners'
    // press and release commands.
    pad.connection.setFirstCommand("a121");
    pad.connection.setSecondCommand("b121");
  }
}
