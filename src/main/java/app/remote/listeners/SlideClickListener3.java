/*
 * On click, buzzes once and sets both commands on the Slide screen's connection, "a27" first and
 * "b27" second, matching the a and b prefixes the touch listeners use for press and stop.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Slide;

public class SlideClickListener3 implements View.OnClickListener {
    public final Slide slide;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public SlideClickListener3(Slide slide, Vibrator vibrator, long[] vibrationPattern) {
        this.slide = slide;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        slide.connection.setFirstCommand("a27");
        slide.connection.setSecondCommand("b27");
    }
}
