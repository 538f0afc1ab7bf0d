/*
 * Click handler that vibrates once and then sets the first command of the Media screen's
 * connection to "e13".
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaClickListener implements View.OnClickListener {
  public final Media media;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  public MediaClickListener(Media media, Vibrator vibrator, long[] vibratePattern) {
    this.media = media;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  @Override
  public void onClick(View v) {
    vibrator.vibrate(vibratePattern, -1);

    // Only the first command is set. The second command is left as it was.
    media.con.setFirstCommand("e13");
  }
}
