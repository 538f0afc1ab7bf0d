/*
 * Drives Navegador's rightClickButton: touch-down vibrates and sends "hf", up or cancel sends
 * "hg", and the button colour follows the press.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.R;

public class NavegadorTouchListener3 implements OnTouchListener{

	public final Navegador navigator;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public NavegadorTouchListener3(Navegador navigator,Vibrator vibrator,long vibrationPattern[])
	{
		super();
		this.navigator = navigator;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// This runs before the switch, but only vibrates once per press.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
			vibrator.vibrate(vibrationPattern,-1);
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// With fastConnectionEnabled the code is only stored in
			// fastConnection.pendingMessage1. Otherwise it goes to connection directly.
			if(navigator.fastConnectionEnabled)
			{
				navigator.fastConnection.pendingMessage1 ="hf";
			}else{
				navigator.connection.setFirstCommand("hf");
			}
			navigator.rightClickButton.setBackgroundResource(R.color.botao_pressionado_cor);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The route is chosen again on release, so switching fastConnectionEnabled while the
			// button is held sends "hf" one way and "hg" the other.
			if(navigator.fastConnectionEnabled)
			{
				// The UDP loop sends and clears this slot on its next pass; a value still waiting
				// there is overwritten, not queued.
				navigator.fastConnection.pendingMessage2 = "hg";

			}else{
				navigator.connection.setSecondCommand("hg");
			}
			navigator.rightClickButton.setBackgroundResource(R.color.botao_normal);

			break;
		}
		return true;
	}
}
