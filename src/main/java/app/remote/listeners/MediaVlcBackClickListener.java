/*
 * On tap, vibrates once and starts EntradaBasica from the MediaVLC activity, using its base
 * context for the explicit intent.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcBackClickListener implements View.OnClickListener {

  public final MediaVLC vlc;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public MediaVlcBackClickListener(MediaVLC vlc, Vibrator vibrator, long[] vibrationPattern) {
    this.vlc = vlc;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View v) {
    // Vibra o dispositivo
    vibrator.vibrate(vibrationPattern, -1);

    // Cria uma intent para voltar para a tela de entrada b√°sica
    Intent backIntent = new Intent(vlc.getBaseContext(), EntradaBasica.class);
    // vlc is not finished here, unlike the PsPad menu, which calls finish first, so with default
    // launch settings it stays beneath the new screen.
    vlc.startActivity(backIntent);
  }
}
