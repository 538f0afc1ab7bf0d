/*
 * Hands the stored Media activity to the static Media.startSpeechRecognitionFor on each tap, after
 * one pass of the vibration pattern (repeat index -1); the listener keeps no other state.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaActionClickListener implements View.OnClickListener {

  public final Media media;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public MediaActionClickListener(Media media, Vibrator vibrator, long[] vibrationPattern) {
    this.media = media;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View v) {
    // Vibra o dispositivo
    vibrator.vibrate(vibrationPattern, -1);

    Media.startSpeechRecognitionFor(media);
  }
}
