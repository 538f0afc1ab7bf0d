/*
 * Turns touches on the buttonX d-pad of a JoystickTiro screen into direction commands. The pad is
 * cut into a 3×3 grid. The cell under the finger chooses a pair from values for
 * joystick.sendCommandPair: 0 for up, 1 for down, 2 for left, 3 for right, with "" when only one
 * axis applies. A direction picture is shown for that cell. UP or CANCEL restores the centre
 * picture and releases any keys left in lastC and lastCl through sender.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

public class TiroJoystickListener implements View.OnTouchListener {
    public final JoystickTiro joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public TiroJoystickListener(JoystickTiro joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Cell borders are at width/3 and width/3*2, using integer division. Example: height 150
        // gives row borders at 50 and 100.
        int imageHeight = joystick.buttonX.getHeight();
        int imageWidth = joystick.buttonX.getWidth();
        float x = event.getX();
        float y = event.getY();
        
        int[] imageLocation = new int[2];
        joystick.buttonX.getLocationOnScreen(imageLocation);
        
        int action = event.getAction();
        // ACTION_MASK removes the pointer index, but a second finger's pointer actions keep
        // distinct codes and fall to default.
        switch(action & event.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                // The order matters on shared borders: with <= and >= both inclusive, a point on a
                // line goes to the earlier cell. Example: with a 150×150 pad, (50, 50) falls in
                // the top-left cell.
                if(x >= 0 && x <= imageWidth/3 && y >= 0 && y <= imageHeight/3) {
                    joystick.sendCommandPair(joystick.values[0], joystick.values[2]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_noroeste);
                } else if(x >= imageWidth/3 && x <= imageWidth/3 * 2 && y >= 0 && y <= imageHeight/3) {
                    joystick.sendCommandPair(joystick.values[0], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_norte);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= 0 && y <= imageHeight/3) {
                    joystick.sendCommandPair(joystick.values[0], joystick.values[3]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_nordeste);
                } else if(x >= 0 && x <= imageWidth/3 && y >= imageHeight/3 && y <= imageHeight/3 * 2) {
                    joystick.sendCommandPair(joystick.values[2], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_oeste);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= imageHeight/3 && y <= imageHeight/3 * 2) {
                    joystick.sendCommandPair(joystick.values[3], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_leste);
                } else if(x >= 0 && x <= imageWidth/3 && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.sendCommandPair(joystick.values[1], joystick.values[2]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_sudoeste);
                } else if(x >= imageWidth/3 && x <= imageWidth/3 * 2 && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.sendCommandPair(joystick.values[1], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_sul);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.sendCommandPair(joystick.values[1], joystick.values[3]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_sudeste);
                }
                // Each MOVE step calls sendCommandPair again, even when the finger stays in the
                // same cell.
                return true;
                
            // DOWN adds one vibration and otherwise repeats the MOVE grid, so a tap sends a
            // direction at once.
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                
                if(x >= 0 && x <= imageWidth/3 && y >= 0 && y <= imageHeight/3) {
                    joystick.sendCommandPair(joystick.values[0], joystick.values[2]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_noroeste);
                } else if(x >= imageWidth/3 && x <= imageWidth/3 * 2 && y >= 0 && y <= imageHeight/3) {
                    joystick.sendCommandPair(joystick.values[0], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_norte);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= 0 && y <= imageHeight/3) {
                    joystick.sendCommandPair(joystick.values[0], joystick.values[3]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_nordeste);
                } else if(x >= 0 && x <= imageWidth/3 && y >= imageHeight/3 && y <= imageHeight/3 * 2) {
                    joystick.sendCommandPair(joystick.values[2], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_oeste);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= imageHeight/3 && y <= imageHeight/3 * 2) {
                    joystick.sendCommandPair(joystick.values[3], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_leste);
                } else if(x >= 0 && x <= imageWidth/3 && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.sendCommandPair(joystick.values[1], joystick.values[2]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_sudoeste);
                } else if(x >= imageWidth/3 && x <= imageWidth/3 * 2 && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.sendCommandPair(joystick.values[1], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_sul);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.sendCommandPair(joystick.values[1], joystick.values[3]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_sudeste);
                }
                return true;
                
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The centre picture is set even when no key is stored.
                joystick.buttonX.setImageResource(R.drawable.dpad_centro);
                
                // Each stored key is released at most once, because it is reset to "" right after
                // its release is sent.
                if(!joystick.lastC.equals("")) {
                    // A is released through sendFirstRelease and B through releaseSecondary, both
                    // on a "b" command via sender.
                    CommandSender.sendFirstRelease(CommandSender.newCommand("b"), joystick.lastC, joystick.sender);
                    joystick.lastC = "";
                }
                
                // An empty lastCl, as after a straight direction, skips the second release.
                if(!joystick.lastCl.equals("")) {
                    CommandSender.releaseSecondary(CommandSender.newCommand("b"), joystick.lastCl, joystick.sender);
                    joystick.lastCl = "";
                }
                
                return true;
                
            // Other actions are consumed without releasing lastC or
            // lastCl.
            default:
                return true;
        }
    }
    
}
