/*
 * Drives touchButton3 of the JoystickCorridab screen. Touch down vibrates, sends the a-prefixed
 * press of command slot 16 through the screen's connection and highlights the button. Up or cancel
 * sends the matching b-prefixed release and removes the highlight. Every event is consumed.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickCorridabTouchListener5 implements View.OnTouchListener {
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public final JoystickCorridab corridab;

	public JoystickCorridabTouchListener5(JoystickCorridab corridab, Vibrator vibrator, long[] vibrationPattern) {
		this.corridab = corridab;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The pattern is played once; -1 as the repeat index means no repeat.
				this.vibrator.vibrate(this.vibrationPattern, -1);
				CommandSender.pressCommand(CommandSender.prefixFor("a"), this.corridab.commands[16], this.corridab.connection);
				this.corridab.touchButton3.setBackgroundResource(R.drawable.fundo_pressionado_b);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				CommandSender.releaseCommand(CommandSender.prefixFor("b"), this.corridab.commands[16], this.corridab.connection);
				this.corridab.touchButton3.setBackgroundResource(0);
				break;
		}
		return true;
	}
}
