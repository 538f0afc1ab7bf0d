/*
 * Each click vibrates once and sends the fixed pair "a37" and "b37" to the Slide connection as its
 * first and second commands; the pair is the same on every click.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Slide;

public class SlideClickListener2 implements View.OnClickListener {
    public final Slide slide;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public SlideClickListener2(Slide slide, Vibrator vibrator, long[] vibrationPattern) {
        this.slide = slide;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        this.slide.connection.setFirstCommand("a37");
        this.slide.connection.setSecondCommand("b37");
    }
}
