/*
 * Turns touches on buttonTopRight of a JoystickSaturn screen into a press and a release of entry
 * 16 of secondaryLabels, sent over keyboardConnection. Finger down vibrates once, sends the press
 * with a builder made from "a" and sets a pressed background. Lifting or cancelling sends the
 * release with "b" and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class SaturnButtonTouchListener2 implements View.OnTouchListener {
    public final JoystickSaturn saturn;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public SaturnButtonTouchListener2(JoystickSaturn saturn, Vibrator vibrator, long[] vibrationPattern) {
        this.saturn = saturn;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), saturn.secondaryLabels[16], saturn.keyboardConnection);
                saturn.buttonTopRight.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL counts as a lift, so the key is not left held after an interrupted gesture.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), saturn.secondaryLabels[16], saturn.keyboardConnection);
                saturn.buttonTopRight.setBackgroundResource(0);
                break;
        }
        // Returning true claims the gesture, so UP and CANCEL reach this listener.
        return true;
    }
}
