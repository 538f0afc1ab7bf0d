/*
 * Tap handler for the slide screen that vibrates once, then sets a first and a second command
 * string on the slide's connection, the two differing only in their leading letter, a then b.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Slide;

public class SlideClickListener implements View.OnClickListener {
    public final Slide slide;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public SlideClickListener(Slide slide, Vibrator vibrator, long[] vibratePattern) {
        this.slide = slide;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        slide.connection.setFirstCommand("a67");
        slide.connection.setSecondCommand("b67");
    }
}
