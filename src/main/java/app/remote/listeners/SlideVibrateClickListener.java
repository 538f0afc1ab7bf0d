/*
 * On click, vibrates once with the supplied pattern and then calls the static Slide.launchSpeech,
 * passing the Slide instance this listener was built for.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Slide;

public class SlideVibrateClickListener implements View.OnClickListener
{
    public final Slide slide;
    public final Vibrator vibrator;
    public final long[] pattern;

    public SlideVibrateClickListener(Slide slide, Vibrator vibrator, long[] pattern)
    {
        this.slide = slide;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View v)
    {
        this.vibrator.vibrate(this.pattern, -1);
        Slide.launchSpeech(this.slide);
    }
}
