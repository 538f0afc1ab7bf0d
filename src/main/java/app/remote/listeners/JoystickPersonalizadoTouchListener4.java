package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPersonalizado;

/**
 * Drag handler for a knob joystick. It moves the knob with the finger, splits the touch area into
 * a 3x3 grid to pick a direction, and releases pending directions when the finger lifts.
 */
public class JoystickPersonalizadoTouchListener4 implements View.OnTouchListener {

	public final JoystickPersonalizado joystickPersonalizado;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public JoystickPersonalizadoTouchListener4(JoystickPersonalizado joystickPersonalizado, Vibrator vibrator, long[] vibrationPattern) {
		this.joystickPersonalizado = joystickPersonalizado;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		int width;
		int height;
		
		// Read on every event, so the grid follows the current size of SJoyBox.
		width = joystickPersonalizado.SJoyBox.getWidth();
		height = joystickPersonalizado.SJoyBox.getHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(vibrationPattern, -1);
			// Starting finger position. The knob's movement is measured from here.
			joystickPersonalizado.lastTouch2X = (int) (event.getX());
			joystickPersonalizado.lastTouch2Y = (int) (event.getY());
			// The knob's resting position is saved so that ACTION_UP can put it back.
			if(joystickPersonalizado.initialized){
				joystickPersonalizado.stick2StartX = joystickPersonalizado.knob.getX();
				joystickPersonalizado.stick2StartY = joystickPersonalizado.knob.getY();
			}
			// DOWN continues into the drag code below. For a touch inside the range the knob moves
			// by zero, but a direction can be sent at once.
			break;
		case MotionEvent.ACTION_MOVE:
			// MOVE does nothing here; all of its work happens after the switch.
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (joystickPersonalizado.initialized) {
				joystickPersonalizado.knob.setX(joystickPersonalizado.stick2StartX);
				joystickPersonalizado.knob.setY(joystickPersonalizado.stick2StartY);
			}
			
			// Each pending direction is sent once with the "b" prefix and then cleared, so a later
			// lift does not send it again.
			if(!joystickPersonalizado.comandoLastAngled.equals("")){
        		joystickPersonalizado.comunica.setSeventhCommand(CommandSender.builderOf("b")+joystickPersonalizado.comandoLastAngled);
        		joystickPersonalizado.comandoLastAngled = "";
        	}
        	if(!joystickPersonalizado.comandoLastAngled2.equals("")){
        		joystickPersonalizado.comunica.setEighthCommand(CommandSender.builderOf("b")+joystickPersonalizado.comandoLastAngled2);
        		joystickPersonalizado.comandoLastAngled2 = "";
        	}
			// UP returns early, so nothing is moved or sent as a direction on lift.
			return true;
		default:
			return true;
		}
		
		// drag the knob by the finger's movement since the last event
		if(event.getX() >= 0 && event.getX() <= width) joystickPersonalizado.touch2X = (int) (event.getX());
		// X is accepted only within 0..width and Y only within 0..height. A coordinate outside that
		// range keeps the last accepted value, so the knob stops at the edge.
		if(event.getY() >= 0 && event.getY() <= height) joystickPersonalizado.touch2Y = (int) (event.getY());
		// The knob moves by the change since the previous event. lastTouch2X and lastTouch2Y
		// must still hold the old position here and are updated only afterwards.
		if(joystickPersonalizado.initialized){
			joystickPersonalizado.knob.setX(joystickPersonalizado.knob.getX() + (joystickPersonalizado.touch2X - joystickPersonalizado.lastTouch2X));
			joystickPersonalizado.knob.setY(joystickPersonalizado.knob.getY() + (joystickPersonalizado.touch2Y - joystickPersonalizado.lastTouch2Y));
		}
		if(event.getX() >= 0 && event.getX() <= width) joystickPersonalizado.lastTouch2X = (int) (event.getX());
		if(event.getY() >= 0 && event.getY() <= height) joystickPersonalizado.lastTouch2Y = (int) (event.getY());
		
		// Example: with width = 300 the cuts fall at 100 and 200, and width = 301 gives the same
		// cuts because of integer division. Bounds are inclusive, so 100 matches the earlier branch.
		// The middle cell on both axes has no branch and sends nothing.
		if(joystickPersonalizado.touch2X >= 0 && joystickPersonalizado.touch2X <= width/3 && joystickPersonalizado.touch2Y >= 0 && joystickPersonalizado.touch2Y <= height/3){//Superior-Esquerda
        	joystickPersonalizado.sendDirectionCommands(joystickPersonalizado.commandAlternates[22], joystickPersonalizado.commandAlternates[24]);
        }else if(joystickPersonalizado.touch2X >= width/3 && joystickPersonalizado.touch2X <= 2*(width/3) && joystickPersonalizado.touch2Y >= 0 && joystickPersonalizado.touch2Y <= height/3){//Superior
        	joystickPersonalizado.sendDirectionCommands(joystickPersonalizado.commandAlternates[22], "");
        }else if(joystickPersonalizado.touch2X >= 2*(width/3) && joystickPersonalizado.touch2X <= width && joystickPersonalizado.touch2Y >= 0 && joystickPersonalizado.touch2Y <= height/3){//Superior-Direita
        	joystickPersonalizado.sendDirectionCommands(joystickPersonalizado.commandAlternates[22], joystickPersonalizado.commandAlternates[25]);
        }else if(joystickPersonalizado.touch2X >= 0 && joystickPersonalizado.touch2X <= width/3 && joystickPersonalizado.touch2Y >= height/3 && joystickPersonalizado.touch2Y <= 2*(height/3)){//Esquerda
        	joystickPersonalizado.sendDirectionCommands(joystickPersonalizado.commandAlternates[24], "");
        }else if(joystickPersonalizado.touch2X >= 2*(width/3) && joystickPersonalizado.touch2X <= width && joystickPersonalizado.touch2Y >= height/3 && joystickPersonalizado.touch2Y <= 2*(height/3)){//Direita
        	joystickPersonalizado.sendDirectionCommands(joystickPersonalizado.commandAlternates[25], "");
        }else if(joystickPersonalizado.touch2X >= 0 && joystickPersonalizado.touch2X <= width/3 && joystickPersonalizado.touch2Y >= 2*(height/3) && joystickPersonalizado.touch2Y <= height){//Inferior-Esquerda
        	joystickPersonalizado.sendDirectionCommands(joystickPersonalizado.commandAlternates[23], joystickPersonalizado.commandAlternates[24]);
        }else if(joystickPersonalizado.touch2X >= width/3 && joystickPersonalizado.touch2X <= 2*(width/3) && joystickPersonalizado.touch2Y >= 2*(height/3) && joystickPersonalizado.touch2Y <= height){//Inferior
        	joystickPersonalizado.sendDirectionCommands(joystickPersonalizado.commandAlternates[23], "");
        }else if(joystickPersonalizado.touch2X >= 2*(width/3) && joystickPersonalizado.touch2X <= width && joystickPersonalizado.touch2Y >= 2*(height/3) && joystickPersonalizado.touch2Y <= height){//Inferior-Direita
        	joystickPersonalizado.sendDirectionCommands(joystickPersonalizado.commandAlternates[23], joystickPersonalizado.commandAlternates[25]);
        }
		
		return true;
	}

}
