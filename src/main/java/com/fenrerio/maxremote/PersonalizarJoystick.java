/*
 * Shows a fullscreen joystick layout with nineteen button images, placing or hiding each one from
 * a stored entry before attaching touch listeners. onCreate opens a JoystickDao, finds every view,
 * closes the DAO and builds a new one, then calls restaurarLayout. restaurarLayout reopens the
 * DAO, reads the entry picked by MenuJoysticks.selectedId and applies its coordinates. Static
 * accessors expose savedId, db, labels and resources to code that holds the instance. A first-run
 * dialog depends on a flag in the "maxremote" preferences, and checkAdsDue uses the same ad keys
 * as the keypad screen.
 */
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

public class PersonalizarJoystick extends Activity 
{
	/**
	 * -1 until setSavedId stores an id.
	 */
	public long savedId=-1;
	

	public JoystickDao db;
	/**
	 * Each field is tied to one R.id.joystickImageN view, and restaurarLayout reads that view's
	 * position from entry.xN and entry.yN. For example, joystickImageV is joystickImage0 and uses
	 * x0/y0, and joystickImageW is joystickImage18 and uses x18/y18.
	 */
	public ImageView joystickImageV;
	public ImageView joystickImageG;
	public ImageView joystickImageH;
	public ImageView joystickImageJ;
	public ImageView joystickImageP;
	public ImageView joystickImageN;
	public ImageView joystickImageI;
	public ImageView joystickImageO;
	public ImageView joystickImageM;
	public ImageView joystickImageX;
	public ImageView joystickImageY;
	public ImageView joystickImageS;
	public ImageView joystickImageR;
	public ImageView joystickImageL;
	public ImageView joystickImageT;
	public ImageView joystickImageQ;
	public ImageView joystickImageU;
	public ImageView joystickImageK;
	public ImageView joystickImageW;
	
	/**
	 * Stays visible until restaurarLayout finds at least one button with a saved position.
	 */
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
		// Fullscreen setup and the content view come from one CommandSender call, so the view
		// lookups below depend on it having set R.layout.joystick.
		CommandSender.setFullscreenContent(this, 1, WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN, R.layout.joystick);
        
		SensorManager sensorManager = 
				(SensorManager) getSystemService(Activity.SENSOR_SERVICE);
		// The first DAO is opened only for the getAll call. Its helper is closed further down.
		db = new JoystickDao (this);
		db.open ();
		
		int sdkVersion = Build.VERSION.SDK_INT;
		
		db.getAll();
		
		
		
		
   
		layout= (AbsoluteLayout) findViewById (R.id.layout);
		hintText=(TextView) findViewById(R.id.hintText);
		
		
		joystickImageT = (ImageView)  findViewById (R.id.joystickImage14);
		joystickImageX =  (ImageView)  findViewById (R.id.joystickImage9);
		joystickImageS = (ImageView)  findViewById (R.id.joystickImage11);
		joystickImageM = (ImageView)  findViewById (R.id.joystickImage8);
		joystickImageY = (ImageView) findViewById (R.id.joystickImage10);
		joystickImageI=(ImageView)findViewById(R.id.joystickImage6);
		
		joystickImageN=(ImageView)findViewById(R.id.joystickImage5);
		joystickImageG=(ImageView)findViewById(R.id.joystickImage1);
		joystickImageV = (ImageView)  findViewById (R.id.joystickImage0);
		joystickImageO = (ImageView)  findViewById (R.id.joystickImage7);
		joystickImageP = (ImageView)  findViewById (R.id.joystickImage4);
		joystickImageH = (ImageView)  findViewById (R.id.joystickImage2);
		joystickImageJ = (ImageView)  findViewById (R.id.joystickImage3);
		joystickImageK = (ImageView)  findViewById (R.id.joystickImage17);
		joystickImageL = (ImageView)  findViewById (R.id.joystickImage13);
		joystickImageR = (ImageView)  findViewById (R.id.joystickImage12);
		joystickImageW = (ImageView)  findViewById (R.id.joystickImage18);
		joystickImageQ = (ImageView)  findViewById (R.id.joystickImage15);
		joystickImageU = (ImageView)  findViewById (R.id.joystickImage16);
		// All views must be found before restaurarLayout runs, because it changes their visibility
		// and position. The new DAO is opened inside restaurarLayout.
		db.helper.close();
		db = new JoystickDao (this);
		
		
		restaurarLayout();
		
		// Preference file names are case-sensitive. "maxremote" here is a different file from
		// "maxRemote" used by checkAdsDue.
		SharedPreferences prefsPJL = getSharedPreferences("maxremote", MODE_PRIVATE);
		SharedPreferences.Editor EditorPJL=prefsPJL.edit();
		
		
		// The key is missing on first launch, so the default 0 shows the dialog.
		if(prefsPJL.getInt("exibirmensagempersonalizarjoystick", 0)==0)
		{
			AlertDialog.Builder builderInformacao = new AlertDialog.Builder(PersonalizarJoystick.this);
			builderInformacao.setTitle(R.string.informacao);
			builderInformacao.setMessage(R.string.joystick_description_msg);
			builderInformacao.setPositiveButton("Ok", new PersonalizarJoystickCancelListener(this));
			// The neutral button's listener gets the editor for the "maxremote" preferences, so
			// any change it makes goes to the file this flag is read from.
			builderInformacao.setNeutralButton(R.string.nao_mostrar_mais, new EditorCancelListener(this,EditorPJL));
			builderInformacao.show();
		}
		
		// The layout itself gets a click listener, separate from the per-button touch listeners
		// below.
		layout.setOnClickListener(new PersonalizarJoystickButtonClickListener(this));
		
		// Every touch listener is built with only this activity, so shared data reaches it through
		// the instance fields and static accessors.
		joystickImageQ.setOnTouchListener(new JoystickDragTouchListener (this));
		
		joystickImageR.setOnTouchListener(new JoystickDragListener2 (this));
		
		joystickImageK.setOnTouchListener(new JoystickWDragListener(this));


		joystickImageL.setOnTouchListener(new JoystickZDragListener(this));


		joystickImageW.setOnTouchListener(new PersonalizarJoystickDragListener2(this));


		joystickImageI.setOnTouchListener(new PersonalizarJoystickSecondaryDragListener(this));

		joystickImageX.setOnTouchListener (new PersonalizarJoystickTouchListener(this));
		
		joystickImageY.setOnTouchListener (new PersonalizarJoystickAltTouchListener(this));

		joystickImageV.setOnTouchListener (new PersonalizarJoystickTouchListener2(this));
		
		joystickImageG.setOnTouchListener(new PersonalizarJoystickLeftTouchListener(this));
		
		joystickImageH.setOnTouchListener(new PersonalizarJoystickRightTouchListener(this));
		
		
		joystickImageJ.setOnTouchListener (new PersonalizarJoystickTouchListener3(this));
		
		joystickImageM.setOnTouchListener (new PersonalizarJoystickTouchListener4(this));

		joystickImageN.setOnTouchListener (new PersonalizarJoystickStickDragListener(this));
		
		joystickImageO.setOnTouchListener (new PersonalizarJoystickButtonDragListener(this));
		
		joystickImageP.setOnTouchListener (  new PersonalizarJoystickDragListener(this));
		
		joystickImageS.setOnTouchListener(  new PersonalizarJoystickTouchListener5(this));
		
		joystickImageT.setOnTouchListener(new JoystickTouchListener(this));
		
		joystickImageU.setOnTouchListener(new JoystickDragListener(this));
		
		
		// Carregar propaganda se for devida:
				if(checkAdsDue())
				{
					// Runs only on the call where checkAdsDue reports that the counter reached its
					// threshold.
					DiceActivity.rollDice();
					
					int numero= DiceActivity.value;
				}
      
        
	}
	
	/**
	 * Static accessors that take the instance and return the stored value. setSavedId returns the
	 * id it stored.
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
	
	/**
	 * Assigned in onCreate, where it gets the click listener.
	 */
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
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// Finishing first and then starting MenuJoysticks sends Back to the joystick list.
		finish();

		Intent intentJoysticks= new Intent(getApplicationContext(), MenuJoysticks.class);
		startActivity(intentJoysticks);
	}

	@Override
	public void onDestroy()
	{
		// Runs on every destruction, as on the keypad screen.
		DiceActivity.reset();
		
		super.onDestroy();
	}
	
	/**
	 * Must run after onCreate has found every view. It expects db to be a DAO that open() can open
	 * again.
	 */
	public void restaurarLayout()
	{

		db.open ();
		
			// The selected id is cast to int before the lookup, so an id outside int range is
			// truncated.
			JoystickEntry entry= db.findById((int)MenuJoysticks.selectedId);
			Log.d("RESTAURAR", CommandSender.newBuilder("COD ").append((int)MenuJoysticks.selectedId).toString());
				// The helper is closed right after the read. Only fields already copied into entry
				// are used below. An id with no stored row keeps the layout as it is.
				db.helper.close();
				if(entry==null)
					return;
	    	
	    	// An x of -50 marks a button with no saved place. Such a button is hidden and keeps
	    	// its layout position, because the second group of checks skips it.
	    	if(entry.x0==-50)
	    	{
	    		joystickImageV.setVisibility(View.INVISIBLE);
	    	}

	    	if(entry.x1==-50)
	    	{
	    		joystickImageG.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x2==-50)
	    	{
	    		joystickImageH.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x3==-50)
	    	{
	    		joystickImageJ.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x4==-50)
	    	{
	    		joystickImageP.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x5==-50)
	    	{
	    		joystickImageN.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x6==-50)
	    	{
	    		joystickImageI.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	if(entry.x7==-50)
	    	{
	    		joystickImageO.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x8==-50)
	    	{
	    		joystickImageM.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x9==-50)
	    	{
	    		joystickImageX.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x10==-50)
	    	{
	    		joystickImageY.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x11==-50)
	    	{
	    		joystickImageS.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x12==-50)
	    	{
	    		joystickImageR.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x13==-50)
	    	{
	    		joystickImageL.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x14==-50)
	    	{
	    		joystickImageT.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x15==-50)
	    	{
	    		joystickImageQ.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x16==-50)
	    	{
	    		joystickImageU.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x17==-50)
	    	{
	    		joystickImageK.setVisibility(View.INVISIBLE);
	    	}
	    	if(entry.x18==-50)
	    	{
	    		joystickImageW.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	// 1 enquanto nenhum botão tiver posição salva
	    	int camuflado=1;
	    	
	    	// Only x is tested. y is applied only together with a saved x, so a stored y under an
	    	// x of -50 is ignored.
	    	if(entry.x0!=-50)
	    	{
	    		// setX and setY place the view at absolute coordinates inside its parent, so the
	    		// stored values are used without any offset.
	    		joystickImageV.setX(entry.x0);
	    		joystickImageV.setY(entry.y0);
	    		camuflado=0;
	    	}

	    	if(entry.x1!=-50)
	    	{
	    		joystickImageG.setX(entry.x1);
	    		joystickImageG.setY(entry.y1);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x2!=-50)
	    	{
	    		joystickImageH.setX(entry.x2);
	    		joystickImageH.setY(entry.y2);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x3!=-50)
	    	{
	    		joystickImageJ.setX(entry.x3);
	    		joystickImageJ.setY(entry.y3);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x4!=-50)
	    	{
	    		joystickImageP.setX(entry.x4);
	    		joystickImageP.setY(entry.y4);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x5!=-50)
	    	{
	    		joystickImageN.setX(entry.x5);
	    		joystickImageN.setY(entry.y5);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x6!=-50)
	    	{
	    		joystickImageI.setX(entry.x6);
	    		joystickImageI.setY(entry.y6);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x7!=-50)
	    	{
	    		joystickImageO.setX(entry.x7);
	    		joystickImageO.setY(entry.y7);
	    		camuflado=0;
	    	}
	    	if(entry.x8!=-50)
	    	{
	    		joystickImageM.setX(entry.x8);
	    		joystickImageM.setY(entry.y8);
	    		camuflado=0;
	    	}
	    	if(entry.x9!=-50)
	    	{
	    		joystickImageX.setX(entry.x9);
	    		joystickImageX.setY(entry.y9);
	    		camuflado=0;
	    	}
	    	if(entry.x10!=-50)
	    	{
	    		joystickImageY.setX(entry.x10);
	    		joystickImageY.setY(entry.y10);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x11!=-50)
	    	{
	    		joystickImageS.setX(entry.x11);
	    		joystickImageS.setY(entry.y11);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x12!=-50)
	    	{
	    		joystickImageR.setX(entry.x12);
	    		joystickImageR.setY(entry.y12);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x13!=-50)
	    	{
	    		joystickImageL.setX(entry.x13);
	    		joystickImageL.setY(entry.y13);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x14!=-50)
	    	{
	    		joystickImageT.setX(entry.x14);
	    		joystickImageT.setY(entry.y14);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x15!=-50)
	    	{
	    		joystickImageQ.setX(entry.x15);
	    		joystickImageQ.setY(entry.y15);
	    		camuflado=0;
	    	}
	    	
	    	
	    	if(entry.x16!=-50)
	    	{
	    		joystickImageU.setX(entry.x16);
	    		joystickImageU.setY(entry.y16);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x17!=-50)
	    	{
	    		joystickImageK.setX(entry.x17);
	    		joystickImageK.setY(entry.y17);
	    		camuflado=0;
	    	}
	    	
	    	if(entry.x18!=-50)
	    	{
	    		joystickImageW.setX(entry.x18);
	    		joystickImageW.setY(entry.y18);
	    		camuflado=0;
	    	}
	    	
	    	// With all nineteen x values at -50, camuflado stays 1 and the hint remains visible.
	    	if(camuflado==0)
	    	{
	    		hintText.setVisibility(View.GONE);
	    	}
		
	}
	public boolean messageShown=false;
	
	/**
	 * Uses the same keys, defaults and branches as Numpad.checkAdsDue. Both screens read and
	 * update one shared counter in "maxRemote", so opening either screen moves it closer to the
	 * next ad.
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
