/*
 * On click, vibrates once and sets only the first command of PsPad's connection; the second
 * command is not touched here.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadClickListener7 implements View.OnClickListener {
  public final PsPad pad;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public PsPadClickListener7(PsPad pad, Vibrator vibrator, long[] vibrationPattern) {
    this.pad = pad;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View view) {
    vibrator.vibrate(vibrationPattern, -1);
    // The int is concatenated onto the prefix, giving the string "e29".
    pad.connection.setFirstCommand("e" + 29);
  }
}
