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

import app.remote.listeners.Joystick8ButtonsTouchListener2;
import app.remote.listeners.AltJoystick8ButtonsTouchListener;
import app.remote.listeners.Joystick8ButtonTouchListener;
import app.remote.listeners.Joystick8BotoesTouchListener3;
import app.remote.listeners.Joystick8BotoesPressListener;
import app.remote.listeners.Joystick8BotoesTouchListener4;
import app.remote.listeners.Joystick8ButtonTouchListener2;
import app.remote.listeners.Joystick8DpadTouchListener;
import app.remote.listeners.Joystick8Botoes2Touch;
import app.remote.listeners.Joystick8BotoesTouch;
import app.remote.listeners.Joystick8BotoesTouch2;
import app.remote.listeners.Joystick8Botoes2TouchListener;
import app.remote.listeners.Joystick8Botoes2AltTouchListener;
import app.remote.listeners.Joystick8Buttons2TouchListener;
import app.remote.listeners.Joystick8BotoesTouchListener5;
import app.remote.listeners.Joystick8Botoes2Button10TouchListener;
import app.commands.KeyBindingDao;
import app.model.Remote;
import app.ads.DiceActivity;
import app.commands.CommandSender;

import java.util.List;

/**
 * Joystick screen that sends key commands through Comunica from touch buttons and, while the
 * accelerometer is switched on, from tilting the phone.
 */
public class Joystick8Botoes2 extends Activity implements SensorEventListener
{
	//****Dados do banco
	public KeyBindingDao bancoComandos;
	public List<Remote> list;
	//*****SENSOR**************************************************************
		public float sensorX;
		public float sensorY;
		public SensorManager sensorManager;
		
		//dados do banco
		public String[] commandValues = new String[26];
		public String[] comandosTi = new String[26];
		
		//controle do sensor
		public boolean ligado = false;
		
		//*****COMUNICA************************************************************************ 
		public Comunica connection;
		
		public int lastTouchX;
		public int lastTouchY;
		public int touchX;
		public int touchY;
		
		public boolean initialized = false;
		public float stickStartX;
		public float stickStartY;

	//******BOTOES*****************************
	public ImageView botaoQ ;
	public ImageView botaoR ;
	public ImageView botaoS ;
	public ImageView botaoT ;
	public ImageView botaoU ;
	public ImageView botaoV ;
	public ImageView botaoA ;
	public ImageView botaoB ;
	public ImageView asen ;
	public ImageView botaoC ;
	public ImageView botaoD ;
	public ImageView botaoE ;
	public ImageView botaoZ ;
	public ImageView botaoY ;
	public ImageView botaoW ;
	public ImageView botaoX ;
	public ImageView buttonG ;
	public ImageView botaoH ;
	
	//comandos que estao sendo enviados no momento
	public String ai = "";
	public String ai2 = "";
	public String aii = "";
	public String ait = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//configura a janela e carrega o layout
		CommandSender.setupWindow(this, 1, 1024, 1024, R.layout.joystick8_botoes2);
		
		//instancia os sensores
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		
		//---------------NOVOS DE BANCO---------------------------------------
		//instancia banco de dados
		bancoComandos = new KeyBindingDao(Joystick8Botoes2.this);
		// The DAO is opened before getAll reads the bindings.
		bancoComandos.open();
		
		//obtem os dados sobre comando
		list = bancoComandos.getAll();
	    
		//atribui aos vetores
		atribui();
		//------------------------------------------------------------------------
		 
		 int versionSDK = android.os.Build.VERSION.SDK_INT;
		 
		 initialized = true;
		
		//cria os vetores de cada botao
		botaoQ = (ImageView) findViewById(R.id.Q);
		botaoR = (ImageView) findViewById(R.id.R);
		botaoS = (ImageView) findViewById(R.id.S);
		botaoT = (ImageView) findViewById(R.id.T);
		botaoU = (ImageView) findViewById(R.id.U);
		botaoV = (ImageView) findViewById(R.id.V);
		botaoA = (ImageView) findViewById(R.id.A);
		botaoB = (ImageView) findViewById(R.id.B);
		botaoC = (ImageView) findViewById(R.id.C);
		botaoD = (ImageView) findViewById(R.id.D);
		botaoE = (ImageView) findViewById(R.id.E);
		asen = (ImageView) findViewById(R.id.Asen);
		botaoZ = (ImageView) findViewById(R.id.Z);
		botaoY = (ImageView) findViewById(R.id.Y);
		botaoW = (ImageView) findViewById(R.id.W);
		botaoX = (ImageView) findViewById(R.id.X);
		buttonG = (ImageView) findViewById(R.id.G);
		botaoH = (ImageView) findViewById(R.id.H);
		
		SharedPreferences vibrarPreferencia = getSharedPreferences("maxRemote",Context.MODE_PRIVATE); // capturar shared
		
		
		//capturando a preferencia de vibracao
		
		long [] padrao = new long[]{ 0,Long.parseLong(vibrarPreferencia.getString("vibrar_joystick", "0")),25, Long.parseLong(vibrarPreferencia.getString("vibrar_joystick", "0")),25};
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
  		
  		botaoH.setOnTouchListener(new Joystick8DpadTouchListener(this, vibrator, padrao));
  		botaoQ.setOnTouchListener(new Joystick8Botoes2Touch(this, vibrator, padrao));
  		botaoR.setOnTouchListener(new Joystick8BotoesTouch(this, vibrator, padrao));
  		botaoS.setOnTouchListener(new Joystick8BotoesTouch2(this, vibrator, padrao));
  		botaoT.setOnTouchListener(new Joystick8Botoes2TouchListener(this, vibrator, padrao));
  		botaoU.setOnTouchListener(new Joystick8Botoes2AltTouchListener(this, vibrator, padrao));
  		botaoV.setOnTouchListener(new Joystick8Buttons2TouchListener(this, vibrator, padrao));
  		botaoZ.setOnTouchListener(new Joystick8BotoesTouchListener5(this, vibrator, padrao));
  		botaoW.setOnTouchListener(new Joystick8Botoes2Button10TouchListener(this, vibrator, padrao));
  		botaoX.setOnTouchListener(new Joystick8ButtonsTouchListener2(this, vibrator, padrao));
  		botaoY.setOnTouchListener(new AltJoystick8ButtonsTouchListener(this, vibrator, padrao));
  		botaoA.setOnTouchListener(new Joystick8ButtonTouchListener(this, vibrator, padrao));
  		botaoB.setOnTouchListener(new Joystick8BotoesTouchListener3(this, vibrator, padrao));
  		botaoC.setOnTouchListener(new Joystick8BotoesPressListener(this, vibrator, padrao));
  		botaoD.setOnTouchListener(new Joystick8BotoesTouchListener4(this, vibrator, padrao));
  		botaoE.setOnTouchListener(new Joystick8ButtonTouchListener2(this, vibrator, padrao));
	
	 //pegando tempo de propagandas
		if (shouldShowAd()) {

		  DiceActivity.rollDice();
		  int valor = DiceActivity.value;
		}
		
	}
	
	//fim oncreate
	
	
	
	//******INICIANDO********************************************************
	
	
	//CARREGA OS COMANDOS NO VETOR
	public void atribui(){
		
		Remote item;
		
	  // The list must hold at least 26 entries, or get throws IndexOutOfBoundsException. Entries
	  // past 26 are ignored.
	  for (int i=0; i<26; i++){
		    
		    item = list.get(i);
		    
		   
		    comandosTi[i] = list.get(i).icon;
		    commandValues[i] = list.get(i).sequence;
		    
		  }
		
	}
	
	//****************METODOS DO SENSOR************************************************************
	@Override
	public void onSensorChanged(SensorEvent event) {
	    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
	        sensorX = event.values[0];
	        sensorY = event.values[1];
	        
	       //define qual vai ser a angulacao
	        //inclinado pra frente
	        if(sensorY >= 1 && sensorY <= 1.5){
	  		 asen.setImageResource(R.drawable.inclinacao_leve);
	  		  
	  	  }else if(sensorY > 1.5 && sensorY <= 2){
	  		asen.setImageResource(R.drawable.inclinacao_frente_1);
	  	  }else if(sensorY > 2 && sensorY <= 2.5){
	  		asen.setImageResource(R.drawable.inclinacao_frente_2);
	  	  }else if(sensorY > 2.5){
	  		asen.setImageResource(R.drawable.inclinacao_frente_3);
	  	  }else 
	        //inclinado pra tras    
	  	  if(sensorY <= -1 && sensorY >= -1.5){
	  		asen.setImageResource(R.drawable.inclinacao_leve);
	  	  }else if(sensorY < -1.5 && sensorY >= -2){
	  		asen.setImageResource(R.drawable.inclinacao_tras_1);
	  	  }else if(sensorY < -2 && sensorY >= -2.5){
	  		asen.setImageResource(R.drawable.inclinacao_tras_2);
	  	  }else if(sensorY < -2.5){
	  		asen.setImageResource(R.drawable.inclinacao_tras_3);
	  	  }else{
	  		  //repouso
	  		asen.setImageResource(R.drawable.inclinacao_repouso);
	  	  }
	        
	        inclinacaoX(sensorX);
	        inclinacaoY(sensorY);
	        }
	    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	//***************FIM DOS METODOS DO SENSOR*****************************************************************
	
	@Override
	public void onDestroy() {
		if(connection != null){
			connection.close();
			connection = null;
		}
		
		if (bancoComandos != null) bancoComandos.helper.close();
		DiceActivity.reset();
		
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Registration follows ligado, so a sensor that was switched on stays on across pause and
		// resume but delivers no events while paused.
		if(ligado == true){
			sensorManager.unregisterListener(this);

			//solta os comandos que ainda estiverem sendo enviados
			releaseTiltKeys();
		}
	}

	/** Releases the keys the tilt holds, so none stays down on the PC. */
	public void releaseTiltKeys() {
		if(!ai2.equals("")){
			CommandSender.releasePrimary(CommandSender.startCommand("b") ,ai2 , connection);
			ai2 = "";
		}

		if(!aii.equals("")){
			CommandSender.sendReleaseAlt(CommandSender.startCommand("b") ,aii , connection);
			aii = "";
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Only one connection per activity. It is kept across pause and resume and is closed and
		// cleared only in onDestroy.
		if(connection == null){
	  		//recuperando a preferencia do IP
	  		SharedPreferences IDGravado = getSharedPreferences("IDEndereco",Context.MODE_PRIVATE); // capturar shared
	  		connection = new Comunica (IDGravado.getString("PrefEndereco","" ), IDGravado.getString("PrefPorta", "" )); 
	  	    
	  		//iniciando a thread do broadcast
	  	    Thread broad = new Thread(connection, "envio");
	  	  
	  	    broad.start();
		}
		
		//iniciando ou reinciando acelerometro
		if(ligado == true)
		{
		  sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	//METODOS PARA ACELEROMETRO
	public void toggleSensor(){

		// Switches the accelerometer on or off and updates the button image to match.
		if(ligado == false)
		{
			Toast.makeText(this, R.string.acelerometro_ligado,Toast.LENGTH_SHORT).show();
		  
			ligado = true;
		  
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
			
			botaoC.setImageResource(R.drawable.sensor_ligado);
			
		}else
		if(ligado == true)
		{

			Toast.makeText(this, R.string.acelerometro_desligado,Toast.LENGTH_SHORT).show();
		  
			ligado = false;
		  
			sensorManager.unregisterListener(this);
			
			botaoC.setImageResource(R.drawable.sensor_desligado);
			asen.setImageResource(R.drawable.inclinacao_repouso);
			
			//solta os comandos que ainda estiverem sendo enviados
			releaseTiltKeys();
			
		}

		
		//fim da muda estado
		}
	
	//inclinacao lateral (eixo X)
	public void inclinacaoX(float valor){
		
		// A command is pressed only when the axis moves into a different band. Any held command is
		// released first, so one axis never holds two commands. Values between -2 and 2 release.
		if(valor >= 2){
			//checa se NAO eh igual ao ultimo caso seja pula direto para o final
			if(!ai2.equals(commandValues[0])){
				//checa se o camando eh diferente de vazio
				if(!ai2.equals("")){
					//enviar para o comando que tiver sendo enviando vai ser trocado	
					CommandSender.releasePrimary(CommandSender.startCommand("b") ,ai2 , connection);
				}
				
				CommandSender.sendPrimary(CommandSender.startCommand("a"), commandValues[0], connection);
				ai2 = commandValues[0];
			}
		}else if(valor <= -2){
			//checa se NAO eh igual ao ultimo caso seja pula direto para o final
			if(!ai2.equals(commandValues[1])){
				//checa se o camando eh diferente de vazio
				if(!ai2.equals("")){
					//enviar para o comando que tiver sendo enviando vai ser trocado	
					CommandSender.releasePrimary(CommandSender.startCommand("b") ,ai2 , connection);
				}
				
				CommandSender.sendPrimary(CommandSender.startCommand("a"), commandValues[1], connection);
				ai2 = commandValues[1];
			}
		}else{
			//repouso
			if(!ai2.equals("")){
				CommandSender.releasePrimary(CommandSender.startCommand("b") ,ai2 , connection);
				ai2 = "";
			}
		}
	}
	
	//inclinacao para frente e para tras (eixo Y)
	public void inclinacaoY(float valor){
		
		// Tracked in aii, separate from the X axis, so a diagonal tilt can hold one command on
		// each axis. It uses the Alt send calls, unlike the X axis.
		if(valor >= 2){
			//checa se NAO eh igual ao ultimo caso seja pula direto para o final
			if(!aii.equals(commandValues[3])){
				//checa se o camando eh diferente de vazio
				if(!aii.equals("")){
					//enviar para o comando que tiver sendo enviando vai ser trocado	
					CommandSender.sendReleaseAlt(CommandSender.startCommand("b") ,aii , connection);
				}
				
				CommandSender.sendPressAlt(CommandSender.startCommand("a"), commandValues[3], connection);
				aii = commandValues[3];
			}
		}else if(valor <= -2){
			//checa se NAO eh igual ao ultimo caso seja pula direto para o final
			if(!aii.equals(commandValues[2])){
				//checa se o camando eh diferente de vazio
				if(!aii.equals("")){
					//enviar para o comando que tiver sendo enviando vai ser trocado	
					CommandSender.sendReleaseAlt(CommandSender.startCommand("b") ,aii , connection);
				}
				
				CommandSender.sendPressAlt(CommandSender.startCommand("a"), commandValues[2], connection);
				aii = commandValues[2];
			}
		}else{
			//repouso
			if(!aii.equals("")){
				CommandSender.sendReleaseAlt(CommandSender.startCommand("b") ,aii , connection);
				aii = "";
			}
		}
	}
	
	//envia os comandos de dois botoes pressionados juntos
	public void updateCommands(String comando, String comando2){
		
		if(!comando.equals(ai)){
			if(!comando.equals(ait)){
				// ai is not released when it equals comando2, so a key asked for as the second
				// button stays down.
				if(!ai.equals("") && !ai.equals(comando2)){
					CommandSender.releasePrimary(CommandSender.startCommand("b") ,ai , connection);
				}
				CommandSender.sendPressText("a", comando, connection);
				ai = comando;
			}else if(!ai.equals("")){
				CommandSender.releasePrimary(CommandSender.startCommand("b") ,ai , connection);
				ai = "";
			}
		}
		
		if(!comando2.equals(ait)){
			// A key already held in the first slot is not pressed again as the second.
			if(!comando2.equals(ai) && !comando2.equals("")){
				if(!ait.equals("")){
					CommandSender.sendReleaseAlt(CommandSender.startCommand("b") ,ait , connection);
				}
				CommandSender.sendPressAltText("a", comando2, connection);
				ait = comando2;
			}else if(comando2.equals("") && !ait.equals("")){
				CommandSender.sendReleaseAlt(CommandSender.startCommand("b") ,ait , connection);
				ait = "";
			}
		}
	}
	
	/**
	 * Returns true only when the counter equals the next threshold. The threshold defaults to
	 * periodo_ads, which itself defaults to 20. With nothing stored, the check is true once the
	 * counter is exactly 20.
	 */
	public boolean shouldShowAd() {
		String nome_arquivo = "maxRemote"; // criar o arquivo
		SharedPreferences gravar = getSharedPreferences(nome_arquivo,Context.MODE_PRIVATE); 

		SharedPreferences.Editor editor = gravar.edit();
		StringBuilder log = CommandSender.startLog(gravar, "periodo_ads", 20, "proximaPropaganda");
		CommandSender.appendPref(gravar, "propagandaContador", 0, log, "  ");
		CommandSender.appendPrefEnd(gravar, "proximaPropaganda", 20, log, "");
		
		// A counter past the threshold never shows an ad.
		if (gravar.getInt("propagandaContador", 0)
				> gravar.getInt("proximaPropaganda", gravar.getInt("periodo_ads", 20))) {
			StringBuilder logAntes = new StringBuilder();
			CommandSender.appendPref(gravar, "propagandaContador", 0, logAntes, "  ");
			CommandSender.appendPrefEnd(gravar, "proximaPropaganda", 20, logAntes, "Antes");
			StringBuilder logDepois = CommandSender.incrementAndStartLog(gravar, "propagandaContador", 0, 1, editor,
					"proximaPropaganda");
			CommandSender.appendPref(gravar, "propagandaContador", 0, logDepois, "  ");
			CommandSender.appendPrefEnd(gravar, "proximaPropaganda", 20, logDepois, "Depois");
			
			return false;
		}
		
		if (gravar.getInt("propagandaContador", 0)
				== gravar.getInt("proximaPropaganda", gravar.getInt("periodo_ads", 20))) {
			// On a match, the next threshold is derived from periodo_ads and the current counter
			// before the counter moves on.
			CommandSender.putSum(gravar, "periodo_ads", 20, gravar.getInt("propagandaContador", 0),
					editor, "proximaPropaganda");
			CommandSender.putIncrement(gravar, "propagandaContador", 0, 1, editor, "propagandaContador");
			
			return true;
		}
		
		CommandSender.putIncrement(gravar, "propagandaContador", 0, 1, editor, "propagandaContador");
		
		return false;
	}
	
	//FIM METODOS ACELEROMETRO
	
}
