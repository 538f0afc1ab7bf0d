/*
 * Click handler that vibrates once and then calls PsPad.launchSpeech with the pad it was built
 * with.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadClickListener implements View.OnClickListener {
  public final PsPad pad;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  public PsPadClickListener(PsPad pad, Vibrator vibrator, long[] vibratePattern) {
    this.pad = pad;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  @Override
  public void onClick(View v) {
    vibrator.vibrate(vibratePattern, -1);

    // launchSpeech is static, so the pad instance is passed to it explicitly.
    PsPad.launchSpeech(pad);
  }
}
