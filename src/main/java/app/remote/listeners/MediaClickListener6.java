/*
 * On click, vibrates once and sets a single first command on Media's connection object con, with
 * no second command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaClickListener6 implements View.OnClickListener {
  public final Media media;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public MediaClickListener6(Media media, Vibrator vibrator, long[] vibrationPattern) {
    this.media = media;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View view) {
    vibrator.vibrate(vibrationPattern, -1);
    // Concatenation yields the string "e11".
    media.con.setFirstCommand("e" + 11);
  }
}
