/*
 * On click, vibrates once and starts the EntradaBasica activity from the base context of the
 * RemotePersonalizado screen.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoClickListener5 implements OnClickListener{
	public final RemotePersonalizado remotePersonalizado;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public RemotePersonalizadoClickListener5(RemotePersonalizado remotePersonalizado,Vibrator v,long pattern[])
	{
		super();
		this.remotePersonalizado = remotePersonalizado;
		this.vibrator = v;
		this.vibrationPattern = pattern;
		
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern,-1);

		Intent turnBackToBasicMenu = new Intent(remotePersonalizado.getBaseContext(),EntradaBasica.class);
		// No flags are set and the current activity is not finished, so it stays beneath the new
		// one and the back key returns to it.
		remotePersonalizado.startActivity(turnBackToBasicMenu);
		
	}

}
