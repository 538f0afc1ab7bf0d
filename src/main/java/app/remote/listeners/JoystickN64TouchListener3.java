/*
 * Turns touches on the N64 screen's d-pad image into direction keys. A press or drag picks one of
 * the eight outer cells of a 3x3 grid laid over buttonUp and passes up to two key codes to
 * joystick.sendKeys. Lifting the finger releases the keys recorded in lastKey1 and lastKey2 and
 * restores the centre image. All shared state lives on the joystick: the key codes in buttonCodes,
 * the last keys sent and the connection. The listener itself holds only its vibration settings.
 */
package app.remote.listeners;

import android.annotation.SuppressLint;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.JoystickN64b;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickN64TouchListener3 implements OnTouchListener {
    public final JoystickN64b joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickN64TouchListener3(JoystickN64b joystick, Vibrator vibrator,
			long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

@SuppressLint("ClickableViewAccessibility") 
	@Override
    public boolean onTouch(View v, MotionEvent event){
        // The size is read on every event. The grid thresholds below use integer division, so a
        // width of 100 splits the columns at 33 and 66.
        int viewHeight = joystick.buttonUp.getHeight();
        int viewWidth = joystick.buttonUp.getWidth();
        int[] viewCoords = new int[2];
        joystick.buttonUp.getLocationOnScreen(viewCoords);
        // Event coordinates are relative to the touched view and are compared directly with
        // buttonUp's width and height.
        float touchx = event.getX();
        float touchy = event.getY();

        switch (event.getAction()) {
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
		        joystick.buttonUp.setImageResource(R.drawable.dpad_centro);
		        // An empty string marks "no key held". Only a recorded key is released, and it is
		        // reset to "" afterwards, so a second UP sends nothing.
		        if (!joystick.lastKey1.equals("")) {
					CommandSender.releasePrimary(CommandSender.startCommand("b"), joystick.lastKey1, joystick.connection);
					joystick.lastKey1 = "";
		        }
		        if (!joystick.lastKey2.equals("")) {
					CommandSender.releaseSecondary(CommandSender.startCommand("b"), joystick.lastKey2, joystick.connection);
					joystick.lastKey2 = "";
		        }
		        break;
	        case MotionEvent.ACTION_DOWN:
		        // The vibration happens only on the initial press; MOVE events go straight to the
		        // grid test.
		        vibrator.vibrate(vibrationPattern, -1);
		        vibrator.vibrate(vibrationPattern, -1);
		        // falls through: a press is handled like a move
            case MotionEvent.ACTION_MOVE:
                // The pad is split into a 3x3 grid; each outer cell sends one or two direction keys
                if (touchx>= 0 && touchx <= viewWidth/3 && touchy >= 0 && touchy <= viewHeight/3) {
            		// Bounds are inclusive and the first matching branch wins, so with a width of
            		// 300 a touch at x = 100 counts as the left column. A corner sends the top-row
            		// key buttonCodes[0] together with the left-column key buttonCodes[2].
            		joystick.sendKeys(joystick.buttonCodes[0], joystick.buttonCodes[2]);
                    joystick.buttonUp.setImageResource(R.drawable.dpad_noroeste);
                } else if(touchx>= viewWidth/3 && touchx <= viewWidth/3*2 && touchy >= 0 && touchy <= viewHeight/3) {
            		// An edge cell passes "" as the second code, so only one direction key is
            		// sent.
            		joystick.sendKeys(joystick.buttonCodes[0], "");
                    joystick.buttonUp.setImageResource(R.drawable.dpad_norte);
                } else if(touchx>= viewWidth/3*2 && touchx <= viewWidth && touchy >= 0 && touchy <= viewHeight/3) {
            		joystick.sendKeys(joystick.buttonCodes[0], joystick.buttonCodes[3]);
                    joystick.buttonUp.setImageResource(R.drawable.dpad_nordeste);
                } else if(touchx>= 0 && touchx <= viewWidth/3 && touchy >= viewHeight/3 && touchy <= viewHeight/3*2) {
		        	joystick.sendKeys(joystick.buttonCodes[2], "");
                    joystick.buttonUp.setImageResource(R.drawable.dpad_oeste);
                } else if(touchx>= viewWidth/3*2 && touchx <= viewWidth && touchy >= viewHeight/3 && touchy <= viewHeight/3*2) {
		        	joystick.sendKeys(joystick.buttonCodes[3], "");
                    joystick.buttonUp.setImageResource(R.drawable.dpad_leste);
                } else if(touchx>= 0 && touchx <= viewWidth/3 && touchy >= viewHeight/3*2 && touchy <= viewHeight) {
            		// The bottom row uses buttonCodes[1], and corners pair it with buttonCodes[2]
            		// on the left or buttonCodes[3] on the right.
            		joystick.sendKeys(joystick.buttonCodes[1], joystick.buttonCodes[2]);
                    joystick.buttonUp.setImageResource(R.drawable.dpad_sudoeste);
                } else if(touchx >= viewWidth/3 && touchx <= viewWidth/3*2 && touchy >= viewHeight/3*2 && touchy <= viewHeight) {
            		joystick.sendKeys(joystick.buttonCodes[1], "");
                    joystick.buttonUp.setImageResource(R.drawable.dpad_sul);
                } else if(touchx >= viewWidth/3*2 && touchx <= viewWidth && touchy >= viewHeight/3*2 && touchy <= viewHeight) {
            		joystick.sendKeys(joystick.buttonCodes[1], joystick.buttonCodes[3]);
                    joystick.buttonUp.setImageResource(R.drawable.dpad_sudeste);

                }
        }
        // A touch in the centre cell, or outside the image, matches no branch: it sends nothing
        // and leaves the image as it was. Returning true keeps the gesture's later MOVE and UP
        // events coming here.
        return true;
    }
}
