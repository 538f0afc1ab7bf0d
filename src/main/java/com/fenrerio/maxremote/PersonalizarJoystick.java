package com.fenrerio.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.commands.CommandSender;
import app.ads.DiceActivity;
import app.commands.JoystickDao;
import app.model.JoystickEntry;
import app.remote.listeners.PersonalizarJoystickTouchListener;
import app.remote.listeners.PersonalizarJoystickAltTouchListener;
import app.remote.listeners.PersonalizarJoystickTouchListener2;
import app.remote.listeners.PersonalizarJoystickLeftTouchListener;
import app.remote.listeners.PersonalizarJoystickRightTouchListener;
import app.remote.listeners.PersonalizarJoystickTouchListener3;
import app.remote.listeners.PersonalizarJoystickTouchListener4;
import app.remote.listeners.PersonalizarJoystickStickDragListener;
import app.remote.listeners.PersonalizarJoystickButtonDragListener;
import app.remote.listeners.PersonalizarJoystickDragListener;
import app.remote.listeners.PersonalizarJoystickCancelListener;
import app.remote.listeners.PersonalizarJoystickTouchListener5;
import app.remote.listeners.JoystickTouchListener;
import app.remote.listeners.JoystickDragListener;
import app.remote.listeners.EditorCancelListener;
import app.remote.listeners.PersonalizarJoystickButtonClickListener;
import app.remote.listeners.JoystickDragTouchListener;
import app.remote.listeners.JoystickDragListener2;
import app.remote.listeners.JoystickWDragListener;
import app.remote.listeners.JoystickZDragListener;
import app.remote.listeners.PersonalizarJoystickDragListener2;
import app.remote.listeners.PersonalizarJoystickSecondaryDragListener;

/**
 * Screen for arranging joystick controls j0..j18. Their positions come from the JoystickDao entry
 * whose id is MenuJoysticks.selectedId. An x of -50 marks a control with no saved position.
 */
public class PersonalizarJoystick extends Activity 
{
	/**
	 * -1 until setSavedId stores a real id.
	 */
	public long savedId=-1;
	

	public JoystickDao db;
	public ImageView j0;
	public ImageView j1;
	public ImageView j2;
	public ImageView j3;
	public ImageView j4;
	public ImageView j5;
	public ImageView j6;
	public ImageView j7;
	public ImageView j8;
	public ImageView j9;
	public ImageView j10;
	public ImageView j11;
	public ImageView j12;
	public ImageView j13;
	public ImageView j14;
	public ImageView j15;
	public ImageView j16;
	public ImageView j17;
	public ImageView j18;
	
	public TextView hintText;
	
	
	
	public CharSequence[] labels=null;
	public static CharSequence[] getLabels(PersonalizarJoystick main) {
		return main.labels;
	}

	public Resources  resources=null;
	public static Resources setResources(PersonalizarJoystick main,Resources recursos) 
	{
		return main.resources=recursos;

	}
	public static Resources getResources(PersonalizarJoystick main)
	{
		return main.resources;
	}
	public static CharSequence[] setLabels(PersonalizarJoystick main,CharSequence[] Names)
	{
		return main.labels=Names;
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		CommandSender.setFullscreenContent(this, 1, WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN, R.layout.joystick);
        
		SensorManager sensorManager = 
				(SensorManager) getSystemService(Activity.SENSOR_SERVICE);
		db = new JoystickDao (this);
		db.open ();
		
		int sdkVersion = Build.VERSION.SDK_INT;
		
		db.getAll();
		
		
		
		
   
		layout= (AbsoluteLayout) findViewById (R.id.layout);
		hintText=(TextView) findViewById(R.id.hintText);
		
		
		j14 = (ImageView)  findViewById (R.id.joystickImage14);
		j9 =  (ImageView)  findViewById (R.id.joystickImage9);
		j11 = (ImageView)  findViewById (R.id.joystickImage11);
		j8 = (ImageView)  findViewById (R.id.joystickImage8);
		j10 = (ImageView) findViewById (R.id.joystickImage10);
		j6=(ImageView)findViewById(R.id.joystickImage6);
		
		j5=(ImageView)findViewById(R.id.joystickImage5);
		j1=(ImageView)findViewById(R.id.joystickImage1);
		j0 = (ImageView)  findViewById (R.id.joystickImage0);
		j7 = (ImageView)  findViewById (R.id.joystickImage7);
		j4 = (ImageView)  findViewById (R.id.joystickImage4);
		j2 = (ImageView)  findViewById (R.id.joystickImage2);
		j3 = (ImageView)  findViewById (R.id.joystickImage3);
		j17 = (ImageView)  findViewById (R.id.joystickImage17);
		j13 = (ImageView)  findViewById (R.id.joystickImage13);
		j12 = (ImageView)  findViewById (R.id.joystickImage12);
		j18 = (ImageView)  findViewById (R.id.joystickImage18);
		j15 = (ImageView)  findViewById (R.id.joystickImage15);
		j16 = (ImageView)  findViewById (R.id.joystickImage16);
		// This replaces the DAO opened above. restaurarLayout opens whatever instance db holds
		// before reading, so this one needs no open call here.
		db = new JoystickDao (this);
		
		
		// Must follow every findViewById above, since it dereferences j0..j18 and hintText.
		restaurarLayout();
		
		// This is the "maxremote" file, not "maxRemote" used by checkAdsDue. SharedPreferences
		// names are case-sensitive, so they are separate files.
		SharedPreferences prefsPJL = getSharedPreferences("maxremote", MODE_PRIVATE);
		SharedPreferences.Editor EditorPJL=prefsPJL.edit();
		
		
		// The intro dialog shows while the flag is 0, which includes when it was never stored. The
		// neutral button gets the editor so it can change the flag.
		if(prefsPJL.getInt("exibirmensagempersonalizarjoystick", 0)==0)
		{
			AlertDialog.Builder builderInformacao = new AlertDialog.Builder(PersonalizarJoystick.this);
			builderInformacao.setTitle(R.string.informacao);
			builderInformacao.setMessage(R.string.joystick_description_msg);
			builderInformacao.setPositiveButton("Ok", new PersonalizarJoystickCancelListener(this));
			builderInformacao.setNeutralButton(R.string.nao_mostrar_mais, new EditorCancelListener(this,EditorPJL));
			builderInformacao.show();
		}
		
		layout.setOnClickListener(new PersonalizarJoystickButtonClickListener(this));
		
		j15.setOnTouchListener(new JoystickDragTouchListener (this));
		
		j12.setOnTouchListener(new JoystickDragListener2 (this));
		
		j17.setOnTouchListener(new JoystickWDragListener(this));


		j13.setOnTouchListener(new JoystickZDragListener(this));


		j18.setOnTouchListener(new PersonalizarJoystickDragListener2(this));


		j6.setOnTouchListener(new PersonalizarJoystickSecondaryDragListener(this));

		j9.setOnTouchListener (new PersonalizarJoystickTouchListener(this));
		
		j10.setOnTouchListener (new PersonalizarJoystickAltTouchListener(this));

		j0.setOnTouchListener (new PersonalizarJoystickTouchListener2(this));
		
		j1.setOnTouchListener(new PersonalizarJoystickLeftTouchListener(this));
		
		j2.setOnTouchListener(new PersonalizarJoystickRightTouchListener(this));
		
		
		j3.setOnTouchListener (new PersonalizarJoystickTouchListener3(this));
		
		j8.setOnTouchListener (new PersonalizarJoystickTouchListener4(this));

		j5.setOnTouchListener (new PersonalizarJoystickStickDragListener(this));
		
		j7.setOnTouchListener (new PersonalizarJoystickButtonDragListener(this));
		
		j4.setOnTouchListener (  new PersonalizarJoystickDragListener(this));
		
		j11.setOnTouchListener(  new PersonalizarJoystickTouchListener5(this));
		
		j14.setOnTouchListener(new JoystickTouchListener(this));
		
		j16.setOnTouchListener(new JoystickDragListener(this));
		
		
		// Carregar propaganda se for devida:
				if(checkAdsDue())
				{
					// The same ad counter as Numpad is advanced here, in the shared "maxRemote"
					// file.
					DiceActivity.rollDice();
					
					int numero= DiceActivity.value;
				}
      
        
	}
	
	/**
	 * Static accessors for code that holds only a PersonalizarJoystick reference. The setter
	 * returns the stored id.
	 */
	public static long getSavedId(PersonalizarJoystick Main)
	{
		return Main.savedId;
	}
	public static long setSavedId(PersonalizarJoystick Main,long idSaved)
	{
		return Main.savedId=idSaved;
	}
	public static JoystickDao getJoystickDatabase(PersonalizarJoystick Main)
	{
		return Main.db;
	}
	
	public AbsoluteLayout layout;
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public  void onResume()
	{
		super.onResume();
	}
	
	/**
	 * super is not called, so back always finishes this screen and opens MenuJoysticks instead.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();

		Intent intentJoysticks= new Intent(getApplicationContext(), MenuJoysticks.class);
		startActivity(intentJoysticks);
	}

	@Override
	public void onDestroy()
	{
		DiceActivity.reset();
		
		super.onDestroy();
	}
	
	/**
	 * Reads one saved entry and applies it to the views. Controls with x -50 are hidden and keep
	 * their layout position. All others are moved to their saved x and y.
	 */
	public void restaurarLayout()
	{

		db.open ();
		
			// selectedId is narrowed to int for the lookup.
			JoystickEntry entry= db.findById((int)MenuJoysticks.selectedId);
			Log.d("RESTAURAR", CommandSender.newBuilder("COD ").append((int)MenuJoysticks.selectedId).toString());
				// The helper is closed right after the read. Only fields already copied into entry
				// are used below.
				db.helper.close();
	    	
	    	// Hiding and positioning are split into two passes. Together they leave every control
	    	// either hidden or placed, never both.
	    	if(entry.x0==-50)
	    	{
	    		j0.setVisibility(View.INVISIBLE);
	    	}

	    	if(entry.x1==-50)
	    	{
	    		j1.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x2==-50)
	    	{
	    		j2.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x3==-50)
	    	{
	    		j3.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x4==-50)
	    	{
	    		j4.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x5==-50)
	    	{
	    		j5.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x6==-50)
	    	{
	    		j6.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x7==-50)
	    	{
	    		j7.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x8==-50)
	    	{
	    		j8.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x9==-50)
	    	{
	    		j9.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x10==-50)
	    	{
	    		j10.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x11==-50)
	    	{
	    		j11.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x12==-50)
	    	{
	    		j12.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x13==-50)
	    	{
	    		j13.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x14==-50)
	    	{
	    		j14.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x15==-50)
	    	{
	    		j15.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x16==-50)
	    	{
	    		j16.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x17==-50)
	    	{
	    		j17.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x18==-50)
	    	{
	    		j18.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	// 1 enquanto nenhum botão tiver posição salva
	    	int camuflado=1;
	    	
	    	// Only x is tested. y is applied as stored whenever x is not -50.
	    	if(entry.x0!=-50)
	    	{
	    		j0.setX(entry.x0);
	    		j0.setY(entry.y0);
	    		camuflado=0;
	    	}

	    	if(entry.x1!=-50)
	    	{
	    		j1.setX(entry.x1);
	    		j1.setY(entry.y1);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x2!=-50)
	    	{
	    		j2.setX(entry.x2);
	    		j2.setY(entry.y2);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x3!=-50)
	    	{
	    		j3.setX(entry.x3);
	    		j3.setY(entry.y3);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x4!=-50)
	    	{
	    		j4.setX(entry.x4);
	    		j4.setY(entry.y4);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x5!=-50)
	    	{
	    		j5.setX(entry.x5);
	    		j5.setY(entry.y5);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x6!=-50)
	    	{
	    		j6.setX(entry.x6);
	    		j6.setY(entry.y6);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x7!=-50)
	    	{
	    		j7.setX(entry.x7);
	    		j7.setY(entry.y7);
	    		camuflado=0;
	    	}
	    	if(entry.x8!=-50)
	    	{
	    		j8.setX(entry.x8);
	    		j8.setY(entry.y8);
	    		camuflado=0;
	    	}
	    	if(entry.x9!=-50)
	    	{
	    		j9.setX(entry.x9);
	    		j9.setY(entry.y9);
	    		camuflado=0;
	    	}
	    	if(entry.x10!=-50)
	    	{
	    		j10.setX(entry.x10);
	    		j10.setY(entry.y10);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x11!=-50)
	    	{
	    		j11.setX(entry.x11);
	    		j11.setY(entry.y11);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x12!=-50)
	    	{
	    		j12.setX(entry.x12);
	    		j12.setY(entry.y12);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x13!=-50)
	    	{
	    		j13.setX(entry.x13);
	    		j13.setY(entry.y13);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x14!=-50)
	    	{
	    		j14.setX(entry.x14);
	    		j14.setY(entry.y14);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x15!=-50)
	    	{
	    		j15.setX(entry.x15);
	    		j15.setY(entry.y15);
	    		camuflado=0;
	    	}
	    	
	    	
	    	if(entry.x16!=-50)
	    	{
	    		j16.setX(entry.x16);
	    		j16.setY(entry.y16);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x17!=-50)
	    	{
	    		j17.setX(entry.x17);
	    		j17.setY(entry.y17);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x18!=-50)
	    	{
	    		j18.setX(entry.x18);
	    		j18.setY(entry.y18);
	    		camuflado=0;
	    	}
	    	
	    	// The hint stays visible only when all 19 controls have x -50, meaning nothing has
	    	// been placed yet.
	    	if(camuflado==0)
	    	{
	    		hintText.setVisibility(View.GONE);
	    	}
		
	}
	public boolean messageShown=false;
	
	/**
	 * Same logic as Numpad.checkAdsDue over the same keys: true only when the counter equals the
	 * target, whose defaults fall back through "periodo_ads" to 20.
	 */
	public boolean checkAdsDue()
	{
		SharedPreferences offerPWSH=getSharedPreferences("maxRemote", MODE_PRIVATE);
		SharedPreferences.Editor offerPWSHE=offerPWSH.edit();
		StringBuilder logLine=CommandSender.startLine(offerPWSH, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendInt(offerPWSH, "propagandaContador", 0, logLine, "  ");
		CommandSender.appendIntAndLog(offerPWSH, "proximaPropaganda", 20, logLine, "");
		
		
		if(offerPWSH.getInt("propagandaContador", 0)==offerPWSH.getInt("proximaPropaganda", offerPWSH.getInt("periodo_ads", 20)))
		{
			
			CommandSender.putSum(offerPWSH, "periodo_ads", 20, offerPWSH.getInt("propagandaContador", 0), offerPWSHE, "proximaPropaganda");
			CommandSender.putIncrement(offerPWSH, "propagandaContador", 0, 1, offerPWSHE, "propagandaContador");
			
			return true;
		}
		else if(offerPWSH.getInt("propagandaContador", 0)>offerPWSH.getInt("proximaPropaganda", offerPWSH.getInt("periodo_ads", 20)))
		{
			StringBuilder beforeLine=new StringBuilder();
			CommandSender.appendInt(offerPWSH, "propagandaContador", 0, beforeLine, "  ");
			CommandSender.appendIntAndLog(offerPWSH, "proximaPropaganda", 20, beforeLine, "Antes");
			StringBuilder afterLine=CommandSender.putSumAndStartLine(offerPWSH, "propagandaContador", 0, 1, offerPWSHE, "proximaPropaganda");
			CommandSender.appendInt(offerPWSH, "propagandaContador", 0, afterLine, "  ");
			CommandSender.appendIntAndLog(offerPWSH, "proximaPropaganda", 20, afterLine, "Depois");
			return false;
		}
		else
		{
			CommandSender.putIncrement(offerPWSH, "propagandaContador", 0, 1, offerPWSHE, "propagandaContador");
			return false;
		}
	}
	
}
