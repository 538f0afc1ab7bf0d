/*
 * Click handler for the Slide screen that vibrates and then sets a pair of fixed commands on the
 * slide's connection: "a39" as first and "b39" as second. Both share one code after the prefix
 * letter.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.Slide;

public class SlideButtonClickListener implements OnClickListener {
	public final Slide slide;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public SlideButtonClickListener(Slide slide, Vibrator vibrator,
			long[] vibrationPattern) {
		this.slide = slide;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
		slide.connection.setFirstCommand("a39");
		slide.connection.setSecondCommand("b39");
	}
}
