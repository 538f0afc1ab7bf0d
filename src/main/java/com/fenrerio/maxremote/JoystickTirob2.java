/*
 * Android activity that works as a remote joystick. It loads 26 key bindings from KeyBindingDao
 * into commandNames and Conf. It then attaches touch listeners to the image buttons, and each
 * listener gets this activity, a Vibrator and one vibration pattern. onResume opens a Comunica
 * connection on its own thread, and every command goes through CommandSender over that connection.
 * When tilt mode is on, accelerometer readings pass from onSensorChanged into xSensor and
 * yComandoE, which hold or release commands. toggleSensor and onPause release held tilt keys so
 * none stays pressed.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.Toast;

import app.remote.listeners.Tirob2ButtonTouchListener;
import app.remote.listeners.JoystickTirobTouchListener4;
import app.remote.listeners.TirobTouchListener;
import app.remote.listeners.TirobReleaseTouchListener;
import app.remote.listeners.TiroboButtonTouchListener;
import app.remote.listeners.JoystickTirob2VibrateTouch;
import app.remote.listeners.JoystickTirob2Touch;
import app.remote.listeners.JoystickTirobTouch2;
import app.remote.listeners.JoystickTirob2TouchListener;
import app.remote.listeners.JoystickTirob2AltTouchListener;
import app.remote.listeners.Tirob2ButtonTouchListener2;
import app.remote.listeners.Tirob2SecondButtonTouchListener;
import app.remote.listeners.JoystickTirob2TouchListener2;
import app.remote.listeners.JoystickTirob2TouchListener3;
import app.remote.listeners.Tirob2JoystickListener;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.ads.DiceActivity;
import app.commands.CommandSender;

import java.util.List;

public class JoystickTirob2 extends Activity implements SensorEventListener {
    /**
     * Created in onResume only while null, and closed and set back to null in onDestroy. Every
     * CommandSender call here passes it, so commands sent before the first onResume get a null
     * connection.
     */
    public Comunica connection;
    /**
     * Key sequence of each binding, filled by carregaConfiguracoes. Tilt reads slots 0 and 1 for
     * the x axis and slots 2 and 3 for the y axis.
     */
    public String[] commandNames = new String[26];
    public String[] Conf = new String[26];
    public List<Remote> configuracoesValores_;
    public KeyBindingDao tv_;
    public int touchX;
    public int lastTouchX;
    public int touchY;
    public int lastTouchY;
    /**
     * Commands held by sendDirectionCommands in its first and second slot; an empty string means
     * nothing is held. Both must stay non-null because equals is called on them.
     */
    public String activeCommandOne = "";
    public String activeCommandTwo = "";
    /**
     * Tilt commands currently held on each axis, with empty meaning none held. xSensor and
     * yComandoE compare against them to avoid resending, and releaseTiltKeys clears them.
     */
    public String xComando = "";
    public String yComando = "";
    public SensorManager sm;
    /**
     * Last accelerometer x and y, overwritten on every sensor event.
     */
    public float x;
    public float y;
    public float stickStartX;
    public float stickStartY;
    public boolean initialized = false;
    /**
     * Whether tilt mode is on. toggleSensor flips it, onPause keeps it unchanged and onResume
     * reads it to register the sensor again.
     */
    public boolean activard = false;
    
    public ImageView btnLeft;
    public ImageView btnRight;
    public ImageView btnUp;
    public ImageView btnDown;
    public ImageView btnCenter;
    public ImageView btnTiltRelease;
    public ImageView btnTilt;
    public ImageView btnButtonP;
    public ImageView btnButtonQ;
    public ImageView btnButtonR;
    public ImageView btnButtonS;
    public ImageView btnButtonT;
    public ImageView btnButtonU;
    public ImageView btnButtonW;
    public ImageView btnButtonX;
    public ImageView buttonZ;
    public ImageView btnX;
    /**
     * Needs at least 26 bindings in the list, or get(i) throws. Entries commandNames[0] to commandNames[3] drive
     * tilt control.
     */
    public void carregaConfiguracoes() {
        // Slots follow the DAO list order, so reordering the stored bindings moves which command
        // each tilt direction and button sends.
        for (int i = 0; i < 26; i++) {
            configuracoesValores_.get(i);
            Conf[i] = configuracoesValores_.get(i).icon;
            commandNames[i] = configuracoesValores_.get(i).sequence;
        }
    }
    /**
     * Chamada quando a activity e criada pela primeira vez 
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        CommandSender.setupActivity(this, 1, 1024, 1024, R.layout.joystick_tirob2);
        sm = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        int sdk = Build.VERSION.SDK_INT;
        initialized = true;
        // The DAO is opened before getAll, and carregaConfiguracoes needs configuracoesValores_
        // set here, so these calls must stay in this order.
        tv_ = new KeyBindingDao(this);
        tv_.open();
        configuracoesValores_ = tv_.getAll();
        carregaConfiguracoes();
        btnLeft = (ImageView) findViewById(R.id.id_joystick_tirob2_left);
        btnRight = (ImageView) findViewById(R.id.id_joystick_tirob2_right);
        btnUp = (ImageView) findViewById(R.id.id_joystick_tirob2_up);
        btnDown = (ImageView) findViewById(R.id.id_joystick_tirob2_down);
        btnCenter = (ImageView) findViewById(R.id.id_joystick_tirob2_center);
        btnButtonP = (ImageView) findViewById(R.id.joystick_tirob2_Pb);
        btnButtonT = (ImageView) findViewById(R.id.id_joystick_tirob2_Tb);
        btnButtonU = (ImageView) findViewById(R.id.id_joystick_tirob2_Ub);
        btnTiltRelease = (ImageView) findViewById(R.id.id_joystick_tirob2_tilt_release);
        btnButtonW = (ImageView) findViewById(R.id.joystick_tirob2_Wb);
        btnButtonX = (ImageView) findViewById(R.id.joystick_tirob2_Xb);
        btnTilt = (ImageView) findViewById(R.id.id_joystick_tirob2_tilt);
        btnButtonS = (ImageView) findViewById(R.id.id_joystick_tirob2_Sb);
        btnButtonR = (ImageView) findViewById(R.id.joystick_tirob2_Rb);
        btnButtonQ =(ImageView) findViewById(R.id.id_joystick_tirob2_Qb);
        buttonZ =(ImageView) findViewById(R.id.id_joystick_tirob2_Zb);
        btnX =(ImageView) findViewById(R.id.id_joystick_tirob2_x);
        SharedPreferences configuracoesValores = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
        // Android pattern of alternating off and on times in milliseconds: no wait, vibrate for
        // the saved value, pause 25, vibrate again, pause 25. The preference is stored as text, so
        // a non-numeric value makes Long.parseLong throw during onCreate.
        final long[] padrao = {0,Long.parseLong(configuracoesValores.getString("vibrar_joystick", "0")),25,Long.parseLong(configuracoesValores.getString("vibrar_joystick", "0")),25};
        final Vibrator Vibracao = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Each listener gets the activity itself, so it can reach the public fields and methods
        // such as sendDirectionCommands and toggleSensor.
        btnX.setOnTouchListener(new JoystickTirob2Touch(this,Vibracao,padrao));
        btnLeft.setOnTouchListener(new JoystickTirobTouch2(this,Vibracao,padrao));
        btnRight.setOnTouchListener(new JoystickTirob2TouchListener(this,Vibracao,padrao));
        btnUp.setOnTouchListener(new JoystickTirob2AltTouchListener(this,Vibracao,padrao));
        btnDown.setOnTouchListener(new Tirob2ButtonTouchListener2(this,Vibracao,padrao));
        btnCenter.setOnTouchListener(new Tirob2SecondButtonTouchListener(this,Vibracao,padrao));
        btnButtonP.setOnTouchListener(new JoystickTirob2TouchListener2(this,Vibracao,padrao));
        btnButtonS.setOnTouchListener(new JoystickTirob2TouchListener3(this,Vibracao,padrao));
        btnButtonQ.setOnTouchListener(new Tirob2JoystickListener(this,Vibracao,padrao));
        btnButtonR.setOnTouchListener(new Tirob2ButtonTouchListener(this,Vibracao,padrao));
        btnButtonT.setOnTouchListener(new JoystickTirobTouchListener4(this,Vibracao,padrao));
        btnButtonU.setOnTouchListener(new TirobTouchListener(this,Vibracao,padrao));
        btnTiltRelease.setOnTouchListener(new TirobReleaseTouchListener(this,Vibracao,padrao));
        btnButtonW.setOnTouchListener(new TiroboButtonTouchListener(this,Vibracao,padrao));
        btnButtonX.setOnTouchListener(new JoystickTirob2VibrateTouch(this,Vibracao,padrao));
	      // Called on every creation, so each opening of this screen moves the ad counter. The
	      // dice roll only happens on the opening where the check returns true.
	      if(verificarAdTelas())
	      		{
	      		DiceActivity.rollDice();
	      	    int resultado = DiceActivity.value;
	      		}
    }
    public void toggleSensor()
    {
    	// Turning off unregisters first so no reading arrives after the held keys are released
    	// below.
    	if(activard)
    	{
    		Toast.makeText(JoystickTirob2.this, R.string.desativado_sensor, Toast.LENGTH_SHORT).show();
    		sm.unregisterListener(this);
    		btnTiltRelease.setImageResource(R.drawable.bot_joy_tilt2_desativado);
    		// btnTilt goes back to the neutral image because no more readings will update it.
    		btnTilt.setImageResource(R.drawable.tilt_tirob2);
    		releaseTiltKeys();
    		activard = false;
    		
    	}
    	else
    	{
    		if(!activard)
    		{
	    		Toast.makeText(JoystickTirob2.this, R.string.ativado_sensor, Toast.LENGTH_SHORT).show();
	    		// Registration makes onSensorChanged start feeding xSensor and yComandoE.
	    		sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	    		btnTiltRelease.setImageResource(R.drawable.bot_joy_tilt2_ativado);
	    		activard = true;
    		}
    		
    		
    	}
    }
    /**
     * Maps horizontal tilt to the first command slot with a dead zone between -2 and 2. x >= 2
     * holds commandNames[0], x <= -2 holds commandNames[1], and anything in between releases the slot. Example:
     * readings 2.3, 2.8, 0.5 send commandNames[0] once, send nothing, then clear it.
     */
    public void xSensor(float aT)
    {
    	String comando = "";
    	if(aT >= 2)
    	{
    		comando = commandNames[0]; 
    		// The same direction is already held, so nothing is sent and the key stays down.
    		if(xComando.equals(comando))
    		{
    			return;
    		}
    		// Crossing straight from one side to the other releases the old key before pressing
    		// the new one.
    		if(!xComando.equals(""))
    		{
    			CommandSender.clearFirst(CommandSender.commandPrefix("b"), xComando, connection);
    		}
    		CommandSender.sendPrimary(CommandSender.commandPrefix("a"), comando, connection);
    	}
    	else
    	{
	    	if(aT <= -2)
	    	{
	    		comando = commandNames[1];
	    		if(xComando.equals(comando))
	    			return;
    			if(!xComando.equals(""))
        		{
        			CommandSender.clearFirst(CommandSender.commandPrefix("b"), xComando, connection);
        		}
	    		CommandSender.sendPrimary(CommandSender.commandPrefix("a"), comando, connection);
	    	}
	    	else
	    	{
	    		// Dead zone: release the held key once and go back to empty. Later readings in the
	    		// zone do nothing.
	    		if(!xComando.equals(""))
	    		{
	    			CommandSender.clearFirst(CommandSender.commandPrefix("b"), xComando, connection);
	    			xComando = "";
	    			return;
	    		}
	    		return;
	    	}
    	}
    	// Only reached after a new press was sent, which records it as held.
    	xComando = comando;
    }
    /**
     * Same scheme as xSensor but for the second slot, with v >= 2 holding commandNames[3] and v <= -2
     * holding commandNames[2].
     */
    public void yComandoE(float v)
    {
    	String comando = "";
    	if(v >= 2)
    	{
    		comando = commandNames[3]; 
    		// Keeps the key held without resending while the tilt stays on the same side.
    		if(yComando.equals(comando))
    			return;
    		if(!yComando.equals(""))
    		{
    			CommandSender.clearSecond(CommandSender.commandPrefix("b"), yComando, connection);
    		}
    		CommandSender.sendSecondary(CommandSender.commandPrefix("a"), comando, connection);
    	}
    	else
    	{
	    	if(v <= -2)
	    	{
	    		comando = commandNames[2];
	    		if(yComando.equals(comando))
	    			return;
    			if(!yComando.equals(""))
        		{
        			CommandSender.clearSecond(CommandSender.commandPrefix("b"), yComando, connection);
        		}
	    		CommandSender.sendSecondary(CommandSender.commandPrefix("a"), comando, connection);
	    	}
	    	else
	    	{
	    		// Inside the dead zone the second slot is released and emptied, as in xSensor.
	    		if(!yComando.equals(""))
	    		{
	    			CommandSender.clearSecond(CommandSender.commandPrefix("b"), yComando, connection);
	    			yComando = "";
	    			return;
	    		}
	    		return;
	    	}
    	}
    	yComando = comando;
    }
	/**
	 * Moves the two held slots toward a and b, releasing only what changes. Example with slots
	 * ("W","") and a call of ("D","W"): W matches b, so it is not cleared; D is sent as primary,
	 * then W is sent as secondary, which gives ("D","W"). With slots ("W","A") and a call of
	 * ("W",""), the first slot is untouched and A is released, which gives ("W","").
	 */
	public void sendDirectionCommands(String a, String b) {
		String primeiro, segundo;
		primeiro = activeCommandOne;
		segundo = activeCommandTwo;
		// If a already sits in the second slot, the first slot is released and left empty instead
		// of sending a again.
		if(a.equals(primeiro)){}else if(a.equals(segundo)){
			if(!primeiro.equals("")){
					CommandSender.clearFirst(CommandSender.commandPrefix("b"), primeiro, connection);
					primeiro="";
			 }
		}else{
				if((!primeiro.equals(""))&&(!primeiro.equals(b))){
					CommandSender.clearFirst(CommandSender.commandPrefix("b"), primeiro, connection);
			 }
				CommandSender.sendPrimary("a", a, connection);
			primeiro= a;
		}
		// b is sent only when it is non-empty and differs from the new first slot. An empty b
		// releases whatever the second slot held.
		if(b.equals(segundo)){}else if((!b.equals(primeiro))&&(!b.equals(""))){
			if(!segundo.equals("")){
						CommandSender.clearSecond(CommandSender.commandPrefix("b"), segundo, connection);
			}
			CommandSender.sendSecondary("a", b, connection);
			segundo= b;
		}else{
			if(b.equals("")&&(!segundo.equals(""))){
				CommandSender.clearSecond(CommandSender.commandPrefix("b"), segundo, connection);
				segundo="";
			}
		}
			    	                			
    	activeCommandOne = primeiro;
    	activeCommandTwo = segundo;
    }

    /**
     * Conta as aberturas da tela e indica quando o contador chega ao limite de propaganda
     */
    public boolean verificarAdTelas()
    {
    	SharedPreferences teste = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editorTela = teste.edit();

    	StringBuilder registro = CommandSender.readAdCounter(teste, "periodo_ads", 20, "proximaPropaganda");
        CommandSender.appendCounter(teste, "propagandaContador", 0, registro, "  ");
        CommandSender.appendThreshold(teste, "proximaPropaganda", 20, registro, "");
    	
    	
    			// The threshold falls back to periodo_ads, which falls back to 20. On a first run
    			// the counter defaults to 0 and 0 < 20, so the last branch runs and false is
    			// returned.
    			if(teste.getInt("propagandaContador", 0) > teste.getInt("proximaPropaganda", (teste.getInt("periodo_ads", 20))))
    			{
    			StringBuilder antes = new StringBuilder();
    	        CommandSender.appendCounter(teste, "propagandaContador", 0, antes, "  ");
    	        CommandSender.appendThreshold(teste, "proximaPropaganda", 20, antes, "Antes");
                
                StringBuilder depois = CommandSender.saveCounter(teste, "propagandaContador", 0, 1, editorTela, "proximaPropaganda");
            	CommandSender.appendCounter(teste, "propagandaContador", 0, depois, "  ");
    	        CommandSender.appendThreshold(teste, "proximaPropaganda", 20, depois, "Depois");
                
                // Past the threshold the counter is saved through saveCounter and no ad is
                // signalled.
                return false;
    			}
    			else
    			{
    				// Only an exact match with the threshold returns true, so the dice roll in
    				// onCreate runs on that opening alone.
    				if(teste.getInt("propagandaContador", 0) == teste.getInt("proximaPropaganda", (teste.getInt("periodo_ads", 20))))
    				{
    					CommandSender.saveThreshold(teste, "periodo_ads", 20, teste.getInt("propagandaContador", 0), editorTela, "proximaPropaganda");
    					CommandSender.resetCounter(teste, "propagandaContador", 0, 1, editorTela, "propagandaContador");
	        			
	        			return true;
    				}
    				else
    				{
                        CommandSender.resetCounter(teste, "propagandaContador", 0, 1, editorTela, "propagandaContador");
                        return false;
    				}
    				
    			}
    	
    }
	@Override
    public void onDestroy() {
        // The connection and the DAO's helper are released only if they were created, since
        // onDestroy can follow a failed onCreate or a missing onResume.
        if (connection != null){
            connection.close();
            connection = null;
        }
        if (tv_ != null) {
            tv_.helper.close();
        }
        DiceActivity.reset();
        super.onDestroy();
    }
	/**
	 * Chamado quando o app nao aparece mais na tela
	 */
    @Override
    public void onPause() {
        super.onPause();
        // Listening stops and held tilt keys are released while the screen is hidden. activard
        // stays true so onResume turns tilt back on.
        if(activard) {
        	sm.unregisterListener(this);
        	releaseTiltKeys();
        }
    }

    /** Releases the keys the tilt holds, so none stays down on the PC. */
    public void releaseTiltKeys() {
        // Emptying the field after the release makes the next reading on that side send the press
        // again.
        if (!xComando.equals("")) {
        	CommandSender.clearFirst(CommandSender.commandPrefix("b"), xComando, connection);
        	xComando = "";
        }
        if (!yComando.equals("")) {
        	CommandSender.clearSecond(CommandSender.commandPrefix("b"), yComando, connection);
        	yComando = "";
        }
    }
   /**
    * Chamado quando o app volta a ficar visivel
    */
    @Override
    public void onResume() {
        super.onResume();
        // The connection survives pause and resume because onPause does not close it. Address and
        // port come from the "IDEndereco" preferences, and both are empty strings if unset.
        if (connection == null) {
			SharedPreferences configuracoesValores = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            connection = new Comunica(configuracoesValores.getString("PrefEndereco", ""), configuracoesValores.getString("PrefPorta", ""));
            // Comunica runs as a Runnable on a separate thread named "envio".
            new Thread(connection, "envio").start();
        }
        if(activard)
        {
	    	sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        
    }
    
	/**
	 * Required by SensorEventListener; accuracy changes do not affect tilt handling.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
		  
		
	} 
    @Override
	public void onSensorChanged(SensorEvent event) { 
		// values[0] and values[1] are acceleration along the device x and y axes in m/s², and
		// tilting moves gravity between them.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) { 
		        x = event.values[0];
		        y =  event.values[1];
		        
		        // Picks the tilt image by y band: 1 to 1.5 and -1 to -1.5 show the mild image,
		        // then three forward and three backward bands, and anything else is neutral.
		        // Example: y = 2.2 shows inclinacao_frente_2, and y = -0.4 or 0.8 shows
		        // tilt_tirob2.
		        if ((y >= 1f) && (y <= 1.5)) 
		        {
		        	btnTilt.setImageResource(R.drawable.inclinacao_leve);  
		        }
		        else 
		        {  
		              if ((y > 1.5) && (y <= 2f)) 
		              {
		            	    btnTilt.setImageResource(R.drawable.inclinacao_frente_1);  
		            	    }
		              else 
		              {
		                  if ((y > 2f) && (y <= 2.5))
		                  {
		                    btnTilt.setImageResource(R.drawable.inclinacao_frente_2); 
		                    }
		                  else 
		                  {
		                      if ((y > 2.5))
		                    	  {
		                    	  btnTilt.setImageResource(R.drawable.inclinacao_frente_3); 
		                      	 }
		                  	else
		                  	{
		                  		if ((y <= -1) && (y >= -1.5)) 
		                  		{
		                  			btnTilt.setImageResource(R.drawable.inclinacao_leve);  
		                  		}
		                            else 
		                            	{
		                                if ((y < -1.5) && (y >= -2f))
		                                {
		                                    btnTilt.setImageResource(R.drawable.inclinacao_tras_1);  
		                                }
		                                else 
		                                {
		                            if ((y < -2f) && (y >= -2.5)) 
		                            {
		                              btnTilt.setImageResource(R.drawable.inclinacao_tras_2);  
		                            }
		                            else
		                            {
		                            	if ((y < -2.5)) 
		                            	{
		                                btnTilt.setImageResource(R.drawable.inclinacao_tras_3);  
		                            	}
		                            	else
		                            	{
		                            		    btnTilt.setImageResource(R.drawable.tilt_tirob2);  
		               								       		}
		                              }
		                    		}
		                        } 
		                  	}
		                 }
		              }
		           }
	               // Commands are evaluated on every reading after the image update. Their ±2
	               // threshold is separate from the image bands, so y = 1.8 shows a forward image
	               // but sends nothing.
	               xSensor(x);
	               yComandoE(y);
		        }
	    	                                 
	}

    /**
     * Only defers to Activity; connection and sensor setup live in onResume and onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
