package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.R;

/**
 * Scroll-down key. Press and release each send their own code, by the fast or the normal path.
 */
public class EntradaKeyTouchListener implements View.OnTouchListener {

	public final EntradaBasica entrada;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public EntradaKeyTouchListener(EntradaBasica entrada, Vibrator vibrator, long[] vibrationPattern) {
		this.entrada = entrada;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// This runs before the action check, but only vibrates once per press.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			this.vibrator.vibrate(this.vibrationPattern, -1);
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// The fast path writes udpClient's fields directly. The normal path goes through
				// the remote's setters.
				if (this.entrada.conexao_rapida) {
					this.entrada.udpClient.pendingMessage2 = "hl";
				} else {
					this.entrada.remote.setFirstCommand("hl");
				}
				// pressed background
				this.entrada.botao_down.setBackgroundResource(R.color.botao_pressionado_cor);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (this.entrada.conexao_rapida) {
					this.entrada.udpClient.pendingMessage5 = "hm";
				} else {
					this.entrada.remote.setSecondCommand("hm");
				}
				// released background
				this.entrada.botao_down.setBackgroundResource(R.color.botao_normal);
				return true;
		}
		// Other actions are consumed without sending anything.
		return true;
	}
}
