/*
 * Click handler for Numpad that vibrates once and then loads the same numeric code, 46, into both
 * command slots of numpad.comunica under the prefixes "a" and "b".
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadClickListener8 implements View.OnClickListener {
  public final Numpad numpad;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public NumpadClickListener8(Numpad numpad, Vibrator vibrator, long[] vibrationPattern) {
    this.numpad = numpad;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View view) {
    vibrator.vibrate(vibrationPattern, -1);
    // The first command becomes "a46" and the second "b46", set in that order on each click.
    numpad.comunica.setFirstCommand("a" + 46);
    numpad.comunica.setSecondCommand("b" + 46);
  }
}
