/*
 * On click, vibrates once and hands CorelPad's connection a pair of commands built from the same
 * code with different prefixes.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadClickListener6 implements View.OnClickListener {
  public final CorelPad pad;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public CorelPadClickListener6(CorelPad pad, Vibrator vibrator, long[] vibrationPattern) {
    this.pad = pad;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View view) {
    vibrator.vibrate(vibrationPattern, -1);
    // String concatenation gives "a119" for the first command and then "b119" for the second.
    pad.connection.setFirstCommand("a" + 119);
    pad.connection.setSecondCommand("b" + 119);
  }
}
