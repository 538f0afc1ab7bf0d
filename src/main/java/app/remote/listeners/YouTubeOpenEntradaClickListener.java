/*
 * Click handler on the MediaYouTube screen that vibrates once and then starts the EntradaBasica
 * activity.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.MediaYouTube;

public class YouTubeOpenEntradaClickListener implements View.OnClickListener {
    private final MediaYouTube youtube;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public YouTubeOpenEntradaClickListener(MediaYouTube youtube, Vibrator vibrator, long[] vibrationPattern) {
        this.youtube = youtube;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);
        // The Intent is built from the base context, and startActivity is called on the
        // MediaYouTube activity itself.
        youtube.startActivity(new Intent(this.youtube.getBaseContext(), EntradaBasica.class));
    }
}
