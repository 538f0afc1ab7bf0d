/*
 * On each click, vibrates once and writes "a77" and then "b77" as the first and second commands of
 * media.comunica, so one tap sets both halves of the pair.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.MediaYouTube;

public class MediaYouTubeClickListener5 implements OnClickListener{
	public final MediaYouTube media;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public MediaYouTubeClickListener5(MediaYouTube media,Vibrator v,long pattern[])
	{
		super();
		this.media = media;
		this.vibrator = v;
		this.vibrationPattern = pattern;
		
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern,-1);
		media.comunica.setFirstCommand("a77");
		media.comunica.setSecondCommand("b77");
	}
	
}
