/*
 * Turns touches on the buttonX d-pad image of a JoystickSaturn screen into direction keys. The
 * image is split into a 3×3 grid. The cell under the finger picks up to two keys from
 * secondaryLabels, which go to joystick.updateKeys: indices 0 and 1 for the top and bottom rows,
 * and 2 and 3 for the left and right columns. The matching direction picture is shown. UP or
 * CANCEL shows the centre picture and releases whatever keys are stored in currentKeyOne and
 * currentKeyTwo.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

public class SaturnJoystickListener implements View.OnTouchListener {
    public final JoystickSaturn joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public SaturnJoystickListener(JoystickSaturn joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Full sizes of the pad. The grid borders sit at one and two thirds, computed with integer
        // division. Example: a width of 200 gives borders at 66 and 132.
        int imageHeight = joystick.buttonX.getHeight();
        int imageWidth = joystick.buttonX.getWidth();
        float x = event.getX();
        float y = event.getY();
        
        int[] imageLocation = new int[2];
        joystick.buttonX.getLocationOnScreen(imageLocation);
        
        int action = event.getAction();
        // Masking strips the pointer index bits, but a second finger's pointer DOWN or UP keeps
        // its own code, so it matches no case and reaches default.
        switch(action & event.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                // Cells are tested top row first, left to right. Borders use both >= and <=, so a
                // point exactly on a border takes the first cell that matches. Example: with a
                // 200×200 pad, a touch at (66, 10) is the top-left cell, not top-middle.
                if(x >= 0 && x <= imageWidth/3 && y >= 0 && y <= imageHeight/3) {
                    joystick.updateKeys(joystick.secondaryLabels[0], joystick.secondaryLabels[2]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_noroeste);
                } else if(x >= imageWidth/3 && x <= imageWidth/3 * 2 && y >= 0 && y <= imageHeight/3) {
                    // Straight directions pass "" as the second key.
                    joystick.updateKeys(joystick.secondaryLabels[0], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_norte);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= 0 && y <= imageHeight/3) {
                    joystick.updateKeys(joystick.secondaryLabels[0], joystick.secondaryLabels[3]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_nordeste);
                } else if(x >= 0 && x <= imageWidth/3 && y >= imageHeight/3 && y <= imageHeight/3 * 2) {
                    joystick.updateKeys(joystick.secondaryLabels[2], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_oeste);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= imageHeight/3 && y <= imageHeight/3 * 2) {
                    joystick.updateKeys(joystick.secondaryLabels[3], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_leste);
                } else if(x >= 0 && x <= imageWidth/3 && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.updateKeys(joystick.secondaryLabels[1], joystick.secondaryLabels[2]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_sudoeste);
                } else if(x >= imageWidth/3 && x <= imageWidth/3 * 2 && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.updateKeys(joystick.secondaryLabels[1], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_sul);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.updateKeys(joystick.secondaryLabels[1], joystick.secondaryLabels[3]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_sudeste);
                }
                // MOVE reruns the grid on every step, so sliding across cells switches direction
                // without lifting the finger.
                return true;
                
            // DOWN vibrates once, then applies the same grid as MOVE, so the first touch already
            // lands on a direction.
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                
                if(x >= 0 && x <= imageWidth/3 && y >= 0 && y <= imageHeight/3) {
                    joystick.updateKeys(joystick.secondaryLabels[0], joystick.secondaryLabels[2]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_noroeste);
                } else if(x >= imageWidth/3 && x <= imageWidth/3 * 2 && y >= 0 && y <= imageHeight/3) {
                    joystick.updateKeys(joystick.secondaryLabels[0], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_norte);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= 0 && y <= imageHeight/3) {
                    joystick.updateKeys(joystick.secondaryLabels[0], joystick.secondaryLabels[3]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_nordeste);
                } else if(x >= 0 && x <= imageWidth/3 && y >= imageHeight/3 && y <= imageHeight/3 * 2) {
                    joystick.updateKeys(joystick.secondaryLabels[2], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_oeste);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= imageHeight/3 && y <= imageHeight/3 * 2) {
                    joystick.updateKeys(joystick.secondaryLabels[3], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_leste);
                } else if(x >= 0 && x <= imageWidth/3 && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.updateKeys(joystick.secondaryLabels[1], joystick.secondaryLabels[2]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_sudoeste);
                } else if(x >= imageWidth/3 && x <= imageWidth/3 * 2 && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.updateKeys(joystick.secondaryLabels[1], "");
                    joystick.buttonX.setImageResource(R.drawable.dpad_sul);
                } else if(x >= imageWidth/3 * 2 && x <= imageWidth && y >= imageHeight/3 * 2 && y <= imageHeight) {
                    joystick.updateKeys(joystick.secondaryLabels[1], joystick.secondaryLabels[3]);
                    joystick.buttonX.setImageResource(R.drawable.dpad_sudeste);
                }
                return true;
                
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The centre picture is restored whether or not any key is held.
                joystick.buttonX.setImageResource(R.drawable.dpad_centro);
                
                // Each key is released only if set, then cleared to "" so that a later UP or
                // CANCEL does not release it again.
                if(!joystick.currentKeyOne.equals("")) {
                    // Key one is released with sendFirstRelease and key two with releaseSecondary,
                    // each on a command built from "b".
                    CommandSender.sendFirstRelease(CommandSender.newCommand("b"), joystick.currentKeyOne, joystick.keyboardConnection);
                    joystick.currentKeyOne = "";
                }
                
                if(!joystick.currentKeyTwo.equals("")) {
                    // The second key uses releaseSecondary over the same keyboardConnection.
                    CommandSender.releaseSecondary(CommandSender.newCommand("b"), joystick.currentKeyTwo, joystick.keyboardConnection);
                    joystick.currentKeyTwo = "";
                }
                
                return true;
                
            // Any other action is consumed and leaves currentKeyOne and
            // currentKeyTwo as they are.
            default:
                return true;
        }
    }
    
}
