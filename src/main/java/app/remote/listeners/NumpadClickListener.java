/*
 * Click handler that vibrates and then sets both commands of the numpad's connection, "a50" first
 * and "b50" second.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadClickListener implements View.OnClickListener {
  public final Numpad numpad;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  public NumpadClickListener(Numpad numpad, Vibrator vibrator, long[] vibratePattern) {
    this.numpad = numpad;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  @Override
  public void onClick(View v) {
    vibrator.vibrate(vibratePattern, -1);

    // Both commands carry the same code, with the "a" and "b" prefixes that the touch listeners
    // use for press and release.
    numpad.comunica.setFirstCommand("a50");
    numpad.comunica.setSecondCommand("b50");
  }
}
