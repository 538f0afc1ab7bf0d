/*
 * Runs a custom on-screen joystick screen that sends press and release commands through a Comunica
 * connection, either from touch listeners or from the accelerometer. onCreate loads 26 command
 * strings from KeyBindingDao, finds the views, and calls arrumarLayout to place or hide each
 * control using the JoystickDao row for MenuJoysticks.selectedId. It then gives every touch
 * listener this activity, the vibrator and the vibration pattern. When toggleSensor switches tilt
 * control on, onSensorChanged updates the tilt indicator and passes the raw axes to the vertical
 * and horizontal controllers. Those controllers remember the held key in last2 and last, so each
 * key is pressed once and released when the tilt changes. onResume opens the connection on its own
 * thread, onPause lets go of held tilt keys, and onDestroy closes the connection.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.remote.listeners.AltCustomJoystickTouchListener;
import app.remote.listeners.CustomJoystickTouchListener;
import app.remote.listeners.CustomJoystickTouchListener2;
import app.remote.listeners.JoystickCustomTouchListener;
import app.remote.listeners.JoystickPersonalizadoClickListener;
import app.remote.listeners.JoystickPersonalizadoPressTouchListener;
import app.remote.listeners.JoystickPersonalizadoTouch;
import app.remote.listeners.JoystickPersonalizadoTouch2;
import app.remote.listeners.JoystickPersonalizadoTouch22;
import app.remote.listeners.JoystickPersonalizadoTouchListener;
import app.remote.listeners.JoystickPersonalizadoTouchListener2;
import app.remote.listeners.JoystickPersonalizadoTouchListener3;
import app.remote.listeners.JoystickPersonalizadoTouchListener4;
import app.remote.listeners.JoystickPersonalizadoVibrateTouch;
import app.remote.listeners.PersonalJoystickSecondTouchListener;
import app.remote.listeners.PersonalizadoButton17TouchListener;
import app.remote.listeners.PersonalizadoButtonTouchListener;
import app.remote.listeners.PersonalizadoDpadTouchListener;
import app.commands.JoystickDao;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.model.JoystickEntry;
import app.ads.DiceActivity;
import app.commands.CommandSender;

import java.util.List;

public class JoystickPersonalizado extends Activity implements SensorEventListener {
	/**
	 * Stick start coordinates are not read in this class; they are public so anything holding this
	 * activity, such as the listeners it is passed to, can reach them.
	 */
	public float stick2StartX,stick2StartY,stickStartX,stickStartY;
	public int lastTouchX,lastTouchY,lastTouch2X,lastTouch2Y,touchX,touchY,touch2X,touch2Y;
	/**
	 * Both arrays get the same 26 command strings in informacoesBancoRemoto. Tilt control uses
	 * indices 0 and 1 for vertical tilt at or beyond +2 and -2, and indices 3 and 2 for horizontal
	 * tilt at or beyond +2 and -2.
	 */
	public String[] comandoJoyStick = new String[26],commandAlternates= new String [26];
	public ImageView AJoyBox,BJoyBox,CJoyBox,DJoyBox,EJoyBox,FJoyBox,GJoyBox,HJoyBox,IJoyBox,JJoyBox,KJoyBox,LJoyBox,MJoyBox,buttonN,OJoyBox,QJoyBox,buttonP,UpperRightJoyBox,LowerLeftJoyBox,knob,SJoyBox;
	/************************************************************************************/
	//SensorCode Object
	public SensorManager sManager;
	//variable which controls if the sensor service is on.
	public boolean estadoSensor = false;
    /************************************************************************************/
	public TextView statusJoyTF;
	public KeyBindingDao bancoComandos;
	public JoystickDao bancoJoystick;
	/**
	 * These hold the raw accelerometer X and Y values from the latest event, written in
	 * onSensorChanged.
	 */
	public float anguloX = 0, anguloY = 0;
	public boolean initialized = false;
	public List<Remote> comandos;
	/**
	 * comandoLastAngled and comandoLastAngled2 hold the keys sendDirectionCommands is pressing on
	 * the primary and secondary channels. last2 holds the vertical tilt key and last holds the
	 * horizontal one. An empty string means nothing is held on that slot.
	 */
	public String comandoLastAngled = "", comandoLastAngled2 = "",last = "",last2="",proximoComando = "",proximoComando2 = "";
	/**
	 * Stays null until onResume creates it, and is set back to null in onDestroy, so the next
	 * onResume opens a new connection.
	 */
	public Comunica comunica;
	
	//função que reseta a posição dos botões
	//e remove os que não são utilizados com base no id do layout
	//valor -50 indica que o botão não e usado
	public void arrumarLayout(){
		// The DAO must be open before findById. The cast cuts any fractional part of selectedId.
		bancoJoystick.open();
    	JoystickEntry dadosJoyStick = bancoJoystick.findById((int)MenuJoysticks.selectedId);
    	Log.d("RESTAURAR", "COD "+(int)MenuJoysticks.selectedId);
    	// The DAO is closed as soon as the entry is read. A layout id with no stored row leaves
    	// dadosJoyStick null, and the layout is then kept as it is.
    	bancoJoystick.helper.close();
    	if(dadosJoyStick==null){
    		return;
    	}
    	
    	// A stored x of -50 hides the matching view. Hidden views skip the positioning pass below
    	// and keep their layout position.
    	if(dadosJoyStick.x15==-50){
    		FJoyBox.setVisibility(View.INVISIBLE);
    	}
    	if(dadosJoyStick.x12==-50){
    		EJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x17==-50){
    		GJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x5==-50){
    		HJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x8==-50){
    		IJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x13==-50){
    		DJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x6==-50){
    		CJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x1==-50){
    		JJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x16==-50){
    		AJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x14==-50){
    		UpperRightJoyBox.setVisibility(View.INVISIBLE);
    	}   

    	if(dadosJoyStick.x3==-50){
    		BJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x2==-50){
    		LowerLeftJoyBox.setVisibility(View.INVISIBLE);
    	}     
     	if(dadosJoyStick.x4==-50){
    		MJoyBox.setVisibility(View.INVISIBLE);
    	}    
    	if(dadosJoyStick.x7==-50){
    		LJoyBox.setVisibility(View.INVISIBLE);
    	}  
        if(dadosJoyStick.x0==-50){
        	buttonN.setVisibility(View.INVISIBLE);
        }
    	// QJoyBox and buttonP are hidden or shown together, and buttonP is explicitly made visible
    	// otherwise. The same pairing holds for SJoyBox and knob just below.
    	if(dadosJoyStick.x9==-50){
    		QJoyBox.setVisibility(View.INVISIBLE);
    		buttonP.setVisibility(View.INVISIBLE);
    	} else {
    		buttonP.setVisibility(View.VISIBLE);
    	}
    	if(dadosJoyStick.x10==-50){
    		SJoyBox.setVisibility(View.INVISIBLE);
    		knob.setVisibility(View.INVISIBLE);
    	} else {
    		knob.setVisibility(View.VISIBLE);
    	}
    	if(dadosJoyStick.x11==-50){
    		KJoyBox.setVisibility(View.INVISIBLE);
    	} 
    	if(dadosJoyStick.x18==-50){
    		OJoyBox.setVisibility(View.INVISIBLE);
    	} 

    	// The status text is hidden whenever a stored layout row exists.
    	statusJoyTF.setVisibility(View.INVISIBLE);
    	
    	//reseta as posições
    	if(dadosJoyStick.x15!=-50){
    		FJoyBox.setX(dadosJoyStick.x15);
    		FJoyBox.setY(dadosJoyStick.y15);
    	}
    	if(dadosJoyStick.x12!=-50){
    		EJoyBox.setX(dadosJoyStick.x12);
    		EJoyBox.setY(dadosJoyStick.y12);
    	} 
    	if(dadosJoyStick.x17!=-50){
    		GJoyBox.setX(dadosJoyStick.x17);
    		GJoyBox.setY(dadosJoyStick.y17);
    	} 
    	if(dadosJoyStick.x5!=-50){
    		HJoyBox.setX(dadosJoyStick.x5);
    		HJoyBox.setY(dadosJoyStick.y5);
    	} 
    	if(dadosJoyStick.x8!=-50){
    		IJoyBox.setX(dadosJoyStick.x8);
    		IJoyBox.setY(dadosJoyStick.y8);
    	} 
    	if(dadosJoyStick.x13!=-50){
    		DJoyBox.setX(dadosJoyStick.x13);
    		DJoyBox.setY(dadosJoyStick.y13);
    	} 
    	if(dadosJoyStick.x6!=-50){
    		CJoyBox.setX(dadosJoyStick.x6);
    		CJoyBox.setY(dadosJoyStick.y6);
    	} 
    	if(dadosJoyStick.x1!=-50){
    		JJoyBox.setX(dadosJoyStick.x1);
    		JJoyBox.setY(dadosJoyStick.y1);
    	} 
    	if(dadosJoyStick.x16!=-50){
    		AJoyBox.setX(dadosJoyStick.x16);
    		AJoyBox.setY(dadosJoyStick.y16);
    	} 
    	if(dadosJoyStick.x14!=-50){
    		UpperRightJoyBox.setX(dadosJoyStick.x14);
    		UpperRightJoyBox.setY(dadosJoyStick.y14);
    	}   

    	if(dadosJoyStick.x3!=-50){
    		BJoyBox.setX(dadosJoyStick.x3);
    		BJoyBox.setY(dadosJoyStick.y3);
    	} 
    	if(dadosJoyStick.x2!=-50){
    		LowerLeftJoyBox.setX(dadosJoyStick.x2);
    		LowerLeftJoyBox.setY(dadosJoyStick.y2);
    	}     
     	if(dadosJoyStick.x4!=-50){
    		MJoyBox.setX(dadosJoyStick.x4);
    		MJoyBox.setY(dadosJoyStick.y4);
    	}    
    	if(dadosJoyStick.x7!=-50){
    		LJoyBox.setX(dadosJoyStick.x7);
    		LJoyBox.setY(dadosJoyStick.y7);
    	}  
        if(dadosJoyStick.x0!=-50){
        	buttonN.setX(dadosJoyStick.x0);
        	buttonN.setY(dadosJoyStick.y0);
        }
    	if(dadosJoyStick.x9!=-50){
    		QJoyBox.setX(dadosJoyStick.x9);
    		QJoyBox.setY(dadosJoyStick.y9);
    		// buttonP is placed 27 units right of and below QJoyBox, so x9=100 and y9=200 put it
    		// at 127 and 227.
    		buttonP.setX(dadosJoyStick.x9+27);
    		buttonP.setY(dadosJoyStick.y9+27);
    	}
    	if(dadosJoyStick.x10!=-50){
    		SJoyBox.setX(dadosJoyStick.x10);
    		SJoyBox.setY(dadosJoyStick.y10);
    		// knob is offset 27 on both axes from SJoyBox, like buttonP from QJoyBox.
    		knob.setX(dadosJoyStick.x10+27);
    		knob.setY(dadosJoyStick.y10+27);
    	}
    	if(dadosJoyStick.x11!=-50){
    		KJoyBox.setX(dadosJoyStick.x11);
    		KJoyBox.setY(dadosJoyStick.y11);
    	} 
    	if(dadosJoyStick.x18!=-50){
    		OJoyBox.setX(dadosJoyStick.x18);
    		OJoyBox.setY(dadosJoyStick.y18);
    	} 
    	
	}
	
	//função que armazena matriz de string de comandos
	public void informacoesBancoRemoto(){
		
		// There is no size check, so comandos must hold at least 26 entries or get throws
		// IndexOutOfBoundsException. Entries past index 25 are ignored.
		for (int i = 0; i<26;i++){
		comandos.get(i);
		comandoJoyStick[i] = comandos.get(i).sequence;
		commandAlternates[i] = comandos.get(i).sequence;
		}
	}        
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		CommandSender.setupWindow(this, 1, 1024, 1024, R.layout.personalizarjoystick);
		
		/******************************************************************************/
		//Constant for using sensors. Assigning Service to variable
		sManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		/******************************************************************************/
		//verifica versão sdk do sistema
	       int sdk = Build.VERSION.SDK_INT;
	       // The binding DAO is opened, read through informacoesBancoRemoto and closed before any
	       // listener or sensor handler can read comandoJoyStick.
	       initialized = true;
	    		// Must run before any tilt or stick handling, because comandoJoyStick and
	    		// commandAlternates are only filled here. getAll must return at least 26 entries
	    		// or the copy loop throws.
	    		bancoComandos = new KeyBindingDao(this);
				bancoComandos.open();
				comandos = bancoComandos.getAll();
				informacoesBancoRemoto();
				bancoComandos.helper.close();	
				
		// Only constructed here. arrumarLayout opens and closes it, which is why it must exist
		// before that call.
		bancoJoystick = new JoystickDao(this);
   	            //settando as variaveis para seus equivalentes
		    statusJoyTF = (TextView)findViewById(R.id.statusTF);
		    buttonN = (ImageView) findViewById(R.id.NJoyBox);
		    UpperRightJoyBox = (ImageView) findViewById(R.id.UpperRightJoyBox);
		    LowerLeftJoyBox = (ImageView) findViewById(R.id.LowerLeftJoyBox);
		    AJoyBox = (ImageView)findViewById(R.id.AJoyBox);
		    BJoyBox = (ImageView) findViewById(R.id.BJoyBox);
		    CJoyBox = (ImageView) findViewById(R.id.CJoyBox);
		    DJoyBox = (ImageView) findViewById(R.id.DJoyBox);
		    EJoyBox = (ImageView) findViewById(R.id.EJoyBox);
		    FJoyBox = (ImageView) findViewById(R.id.FJoyBox);
		    KJoyBox = (ImageView) findViewById(R.id.KJoyBox);
		    LJoyBox = (ImageView) findViewById(R.id.LJoyBox);
		    MJoyBox = (ImageView) findViewById(R.id.MJoyBox);
		    OJoyBox = (ImageView) findViewById(R.id.OJoyBox);
		    buttonP = (ImageView) findViewById(R.id.PJoyBox);
		    QJoyBox = (ImageView) findViewById(R.id.QJoyBox);
		    knob = (ImageView) findViewById(R.id.RJoyBox);
		    SJoyBox = (ImageView) findViewById(R.id.SJoyBox);
		    JJoyBox = (ImageView) findViewById(R.id.JJoyBox);
		    IJoyBox = (ImageView) findViewById(R.id.IJoyBox);
		    GJoyBox = (ImageView) findViewById(R.id.GJoyBox);
		    HJoyBox = (ImageView) findViewById(R.id.HJoyBox);

    	            //arrumando os botoes de acordo com o id 
		    arrumarLayout();
		    
		    //recuperando o valor numerico da seleção de vibracao
		    SharedPreferences proImag = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		    // An Android vibration pattern alternates wait and vibrate durations. This one waits 0
		    // ms, vibrates the stored duration, pauses 25 ms, vibrates the stored duration again
		    // and pauses 25 ms. With the default "0" both pulses last 0 ms. A stored value that is
		    // not a number makes parseLong throw here.
		    long[] valorE = { 0L, Long.parseLong(proImag.getString("vibrar_joystick", "0")), 25L ,Long.parseLong(proImag.getString("vibrar_joystick", "0")), 25L };
		    final Vibrator vibrar = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		   
		    //restaurando as imagens
		    	//Padrão Android
		    	OJoyBox.setImageResource(R.drawable.off);
		    	
		    	// Every listener receives this activity, the same vibrator and the same pattern
		    	// array.
		    	QJoyBox.setOnTouchListener(new JoystickCustomTouchListener(this, vibrar, valorE));
		    	
		    	SJoyBox.setOnTouchListener(new JoystickPersonalizadoTouchListener4(this, vibrar, valorE));
		    	
		    	buttonN.setOnTouchListener(new PersonalizadoDpadTouchListener(this, vibrar, valorE));
		    	
		    	UpperRightJoyBox.setOnTouchListener(new PersonalizadoButton17TouchListener(this, vibrar, valorE));
		    	
		    	LowerLeftJoyBox.setOnTouchListener(new PersonalizadoButtonTouchListener(this, vibrar, valorE));
		    	
		    	AJoyBox.setOnTouchListener(new JoystickPersonalizadoVibrateTouch(this, vibrar, valorE));
		    	
		    	BJoyBox.setOnTouchListener(new JoystickPersonalizadoTouch(this, vibrar, valorE));
		    	
		    	CJoyBox.setOnTouchListener(new JoystickPersonalizadoTouch2(this, vibrar, valorE));
		    	
		    	DJoyBox.setOnTouchListener(new JoystickPersonalizadoTouch22(this, vibrar, valorE));
		    	
		    	EJoyBox.setOnTouchListener(new CustomJoystickTouchListener(this, vibrar, valorE));
		    	
		    	FJoyBox.setOnTouchListener(new PersonalJoystickSecondTouchListener(this, vibrar, valorE));
		    	
		    	GJoyBox.setOnTouchListener(new JoystickPersonalizadoTouchListener(this, vibrar, valorE));
		    	
		    	HJoyBox.setOnTouchListener(new JoystickPersonalizadoPressTouchListener(this, vibrar, valorE));
		    	
		    	IJoyBox.setOnTouchListener(new JoystickPersonalizadoTouchListener2(this, vibrar, valorE));
		    	
		    	JJoyBox.setOnTouchListener(new JoystickPersonalizadoTouchListener3(this, vibrar, valorE));
		    	
		    //Acelerometro
           
			    KJoyBox.setOnTouchListener(new JoystickPersonalizadoClickListener(this, vibrar, valorE));
			    
			    LJoyBox.setOnTouchListener(new CustomJoystickTouchListener2(this, vibrar, valorE));

			    	
			    MJoyBox.setOnTouchListener(new AltCustomJoystickTouchListener(this, vibrar, valorE));
			    
		    	/****************************************************************************************/
		    
		    if (checkAdsCounter() == true) {
				DiceActivity.rollDice();
				int resultadoDado = DiceActivity.value;
			}
		    /******************************************************************************/
		}
		
		/************************************************************************************************/
	/*Switches the vertical tilt orders*/
		public void controleAngulosVerticais(float inclinacao){	
			// Called with the X-axis value. At 2 or above it holds comandoJoyStick[0], at -2 or
			// below it holds [1], and in between it releases. Trace: X=2.4 releases any other held
			// key and presses [0]; X=2.6 sends nothing because last2 already equals [0]; X=-3
			// releases [0] and presses [1]; X=0.5 releases [1] and clears last2.
			if(inclinacao>=2){
		    	 // The equality check stops the same key being pressed again on every sensor event
		    	 // while tilt stays past the threshold. If [0] and [1] hold the same string,
		    	 // switching direction sends nothing.
		    	 if(last2.equals(comandoJoyStick[0])){
		     		}else{
		     			if(!last2.equals("")){	
		     				CommandSender.releasePrimary(new StringBuilder("b"), last2, comunica);
		     				}
		     			CommandSender.pressPrimary(new StringBuilder("a"), comandoJoyStick[0], comunica);
		     			last2=comandoJoyStick[0];
		     			}
				}else{
					if(inclinacao<=-2){
				    	 if(last2.equals(comandoJoyStick[1])){
				     		}else{
				     			if(!last2.equals("")){	
				     				CommandSender.releasePrimary(new StringBuilder("b"), last2, comunica);
				     			}
				     			CommandSender.pressPrimary(new StringBuilder("a"), comandoJoyStick[1], comunica);
				     			last2=comandoJoyStick[1];
				     			}
					}else{
					if(!last2.equals("")){
						CommandSender.releasePrimary(new StringBuilder("b"), last2, comunica);
			     		last2="";
					}
						}

				}
		}

	/*Sends the commands of the two analog sticks, releasing the previous ones*/
		public void sendDirectionCommands(String comando, String comando2){
			// The primary key changes only when comando differs from what it already holds. If
			// comando is already held on the secondary channel, the primary key is released
			// instead of pressing it twice. The old primary key is not released when it equals the
			// new secondary command, since that channel is about to take it.
			if(!comando.equals(comandoLastAngled)){
				if(!comando.equals(comandoLastAngled2)){
					if(!comandoLastAngled.equals("") && !comandoLastAngled.equals(comando2)){
						CommandSender.releasePrimary(new StringBuilder("b"), comandoLastAngled, comunica);
					}
					// Trace from both slots empty with ("W","D"): W is pressed on the primary
					// channel here, then D on the secondary below. A later call with ("W","")
					// leaves W alone and releases D.
					CommandSender.pressPrimaryCommand("a", comando, comunica);
					comandoLastAngled=comando;
				}else if(!comandoLastAngled.equals("")){
					CommandSender.releasePrimary(new StringBuilder("b"), comandoLastAngled, comunica);
					comandoLastAngled="";
				}
			}
			if(!comando2.equals(comandoLastAngled2)){
				// An empty comando2 never presses anything; it only releases a held secondary key.
				if(!comando2.equals(comandoLastAngled) && !comando2.equals("")){
					if(!comandoLastAngled2.equals("")){
						CommandSender.releaseSecondary(new StringBuilder("b"), comandoLastAngled2, comunica);
					}
					CommandSender.pressSecondaryCommand("a", comando2, comunica);
					comandoLastAngled2=comando2;
				}else if(comando2.equals("") && !comandoLastAngled2.equals("")){
					CommandSender.releaseSecondary(new StringBuilder("b"), comandoLastAngled2, comunica);
					comandoLastAngled2="";
				}
			}
		}

	/*Turns the accelerometer control on or off*/
		public void toggleSensor(){
			// Switching off unregisters the listener before releaseTiltKeys, so no further sensor
			// event can press a key again after the release. The indicator images are reset too.
			if(estadoSensor){
				Toast.makeText(this, R.string.acelerometro_desligado, Toast.LENGTH_SHORT).show();
				sManager.unregisterListener(this);
				KJoyBox.setImageResource(R.drawable.sensor_desligado);
				OJoyBox.setImageResource(R.drawable.off);
				releaseTiltKeys();
				estadoSensor = false;
			}else if(!estadoSensor){
				Toast.makeText(this, R.string.acelerometro_ligado, Toast.LENGTH_SHORT).show();
				// Events arrive at SENSOR_DELAY_NORMAL, and each one reaches onSensorChanged.
				sManager.registerListener(this, sManager.getDefaultSensor(
						Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL );
				KJoyBox.setImageResource(R.drawable.sensor_ligado);
				estadoSensor = true;
			}
		}

		    /*Switches the horizontal tilt orders*/
		public void controleAngulosHorizontais(float inclinacao2){
			// Called with the Y-axis value and sends on the secondary channel. At 2 or above it
			// holds comandoJoyStick[3], at -2 or below it holds [2], and in between it releases,
			// following the same held-key rule as the vertical controller.
			if(inclinacao2>=2){	  
				 if(last.equals(comandoJoyStick[3])){
				     		}else{
				     			if(!last.equals("")){	
				     				CommandSender.releaseSecondary(new StringBuilder("b"), last, comunica);
				     				}
				     			CommandSender.pressSecondary(new StringBuilder("a"), comandoJoyStick[3], comunica);
				     			last=comandoJoyStick[3];
				     			}
				}else{
					if(inclinacao2<=-2){
				    	 if(last.equals(comandoJoyStick[2])){
				     		}else{
				     			if(!last.equals("")){	
			     					CommandSender.releaseSecondary(new StringBuilder("b"), last, comunica);
			     					}
				     			CommandSender.pressSecondary(new StringBuilder("a"), comandoJoyStick[2], comunica);
				     			last=comandoJoyStick[2];
				     			}
					}else{
					if(!last.equals("")){
						CommandSender.releaseSecondary(new StringBuilder("b"), last, comunica);
						last="";
					    }
						}
				}
		}		

        /*************************************************************************************************/
			
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    
	@Override
	public void onDestroy(){

		// The null check covers a destroy that happens before onResume ever created the
		// connection.
		if (comunica != null) {
			comunica.close();
			comunica = null;
		}
		
		DiceActivity.reset();

		super.onDestroy();
	}
	
	@Override
	//when process is not active anymore
	public void onPause() {
	   //deactivate if pause
	   super.onPause();
	   // estadoSensor stays true while paused, so onResume registers the sensor again. Releasing
	   // here stops a key from staying down while the screen is in the background.
	   if(estadoSensor){
		   sManager.unregisterListener(this);
		   releaseTiltKeys();
	   }
    } 
	
	@Override
	public void onResume() {
	   // and reactivate if pause ends, application is on foreground
	   super.onResume();
	   // Address and port come from the IDEndereco preferences and default to empty strings. The
	   // connection runs on a thread named envio.
	   if (comunica == null) {
			SharedPreferences dadosSalvos = getSharedPreferences("IDEndereco",
					Context.MODE_PRIVATE);
			String valorEndereco = dadosSalvos
					.getString("PrefEndereco", "");
			String valorPorta = dadosSalvos.getString("PrefPorta",
					"");
			this.comunica = new Comunica(valorEndereco, valorPorta);
			Thread t1 = new Thread(comunica, "envio");
			t1.start();
		}

	   // This only re-registers if tilt control was on before the pause.
	   if(estadoSensor){
	      sManager.registerListener(this, sManager.getDefaultSensor(
			      Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL );
	   }
	   
	    
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		// The vertical key goes out on the primary channel and the horizontal key on the
		// secondary, the same channels that pressed them. Each slot is cleared so the next tilt
		// presses afresh.
		if(!last2.equals("")){
			CommandSender.releasePrimary(new StringBuilder("b"), last2, comunica);
			last2="";
		}
		if(!last.equals("")){
			CommandSender.releaseSecondary(new StringBuilder("b"), last, comunica);
			last="";
		}
	}
	@Override    
	public void onStop() {
	   super.onStop();
	}
	
	@Override
	public void onStart() {
		 
	   super.onStart();
	}
 
	
	@Override
	public void onSensorChanged(SensorEvent evt) {
        // Events from any other sensor type are ignored.
        if(evt.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
        {
        /* Getting information from evt.values array, where the accelerometer data reside
    	  For identifying which axis we are using, use this scale
    	    values[0]: Acceleration minus Gx on the x-axis
    	    values[1]: Acceleration minus Gy on the y-axis
    	    values[2]: Acceleration minus Gz on the z-axis*/

        final float valorY = evt.values[1]; // valor bruto das medidas do para frente trás
        // The axes are crossed on purpose. X drives the vertical controller, while Y drives both
        // the indicator image and the horizontal controller.
        anguloY = evt.values[1];
        anguloX = evt.values[0];
        
        //atualiza a imagem indicadora de inclinação
        if(valorY >=1 && valorY<=1.5){
        	// Y from 1 to 1.5 shows the straight image, then up to 2, up to 2.5 and above 2.5 show
        	// arrows 1 to 3. Negative values mirror this with the lateral images. Anything
        	// strictly between -1 and 1 falls to the off image, so Y=1.8 shows joyseta1 and Y=0.5
        	// shows off.
        	OJoyBox.setImageResource(R.drawable.reta);
        }else if(valorY > 1.5 && valorY <=2){
        	OJoyBox.setImageResource(R.drawable.joyseta1);
        }else if(valorY > 2 && valorY <=2.5){
        	OJoyBox.setImageResource(R.drawable.joyseta2);
       	}
        else if(valorY > 2.5){
        	OJoyBox.setImageResource(R.drawable.joyseta3);
        }else if(valorY <= -1 && valorY >= -1.5){
         	OJoyBox.setImageResource(R.drawable.reta);
        }else if(valorY < -1.5 && valorY >= -2){
             OJoyBox.setImageResource(R.drawable.pretalateralseta1);
        }else if(valorY < -2 && valorY >= -2.5){
            OJoyBox.setImageResource(R.drawable.pretalateralseta2);
        }
           else if(valorY < -2.5){
            	OJoyBox.setImageResource(R.drawable.pretalateralseta3);
              }
           else{
                	OJoyBox.setImageResource(R.drawable.off);
                  }
        
        //Chamada da função de controle dos ângulos verticais
        controleAngulosVerticais(anguloX);

        //Chamada da função de controle dos ângulos horizontais
        controleAngulosHorizontais(anguloY);

  }
       }
	   
	 //identifying number of times application has been used
	   public boolean checkAdsCounter(){
				// The stored counter propagandaContador is compared with proximaPropaganda, which
				// defaults to periodo_ads and then to 20. Only the equality branch returns true.
				// Every comparison reads the preferences again rather than caching them.
				boolean condicaoPandora = false;
				
				SharedPreferences dadosSalvos = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = dadosSalvos.edit();
				  // OFFSET is the default for periodo_ads and proximaPropaganda, and OFFSETZERO is
				  // the default for the counter.
				  final int OFFSET = 20;
				  final int OFFSETZERO = 0;

				// Builds a log line from the current preference values before any branch changes
				// them.
				StringBuilder sbInicial = CommandSender.startPrefLog(dadosSalvos, "periodo_ads", OFFSET, "proximaPropaganda");
				CommandSender.appendPrefInt(dadosSalvos, "propagandaContador", OFFSETZERO, sbInicial, "  ");
				CommandSender.appendPrefIntWithSuffix(dadosSalvos, "proximaPropaganda", OFFSET, sbInicial, "");

				//check if its necessary to release an ad
				if (dadosSalvos.getInt("propagandaContador", OFFSETZERO) > dadosSalvos.getInt("proximaPropaganda", dadosSalvos.getInt("periodo_ads", OFFSET))) {
					
					// When the counter has passed the scheduled value, savePrefAndLog gets the
					// counter key, a step of 1 and the editor. The before and after values are
					// appended to separate builders.
					StringBuilder sb = new StringBuilder();
					CommandSender.appendPrefInt(dadosSalvos, "propagandaContador", OFFSETZERO, sb, "  ");
					CommandSender.appendPrefIntWithSuffix(dadosSalvos, "proximaPropaganda", OFFSET, sb, "Antes");
					StringBuilder sb1 = CommandSender.savePrefAndLog(dadosSalvos, "propagandaContador", OFFSETZERO, 1, editor, "proximaPropaganda");
					CommandSender.appendPrefInt(dadosSalvos, "propagandaContador", OFFSETZERO, sb1, "  ");
					CommandSender.appendPrefIntWithSuffix(dadosSalvos, "proximaPropaganda", OFFSET, sb1, "Depois");
					
				} else if (dadosSalvos.getInt("propagandaContador", OFFSETZERO) == dadosSalvos.getInt("proximaPropaganda", dadosSalvos.getInt("periodo_ads", OFFSET))) {
					// assign new value to proximaPropaganda
					CommandSender.putPrefSum(dadosSalvos, "periodo_ads", OFFSET, dadosSalvos.getInt("propagandaContador", OFFSETZERO), editor, "proximaPropaganda");
					// auto increment propagandaContador
					CommandSender.putPrefIncrement(dadosSalvos, "propagandaContador", OFFSETZERO, 1, editor, "propagandaContador");
					//holding true the var condição pandora, this is whats gonna allow any ad to be released.
					condicaoPandora = true;
					
				} else {
					// just increment counter
					CommandSender.putPrefIncrement(dadosSalvos, "propagandaContador", OFFSETZERO, 1, editor, "propagandaContador");
					//condicaoPandora holds false as well, so nothing can be released.		
					condicaoPandora = false;	
				}

				return condicaoPandora;
			}
	
}
