/*
 * Shows a pad of image buttons whose clicks are handled by separate listener classes, and turns
 * hardware and soft keyboard input into text commands for a Comunica connection. onResume creates
 * the connection from saved address and port settings and starts it on a thread named "envio", and
 * onPause closes it and sets the field to null. Key presses write into the connection's first and
 * fifth slots, and multi-character text and recognized speech write into the second slot. Speech
 * results that arrive while no connection exists are held in pendingWords and sent from onResume.
 * Each onCreate also advances an ad counter kept in SharedPreferences.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.ads.DiceActivity;
import app.remote.listeners.CorelPadClick;
import app.remote.listeners.CorelPadClickListener;
import app.remote.listeners.CorelPadClickListener2;
import app.remote.listeners.CorelPadClickListener3;
import app.remote.listeners.CorelPadClickListener4;
import app.remote.listeners.CorelPadClickListener5;
import app.remote.listeners.CorelPadClickListener6;
import app.remote.listeners.CorelPadKeyListener;
import app.remote.listeners.CorelPadKeyboardClickListener;
import app.remote.listeners.CorelPadOptionsClickListener;
import app.remote.listeners.CorelPadPairOneClick;
import app.remote.listeners.CorelPadSecondKeyListener;
import app.remote.listeners.CorelPadSendA116Listener;
import app.remote.listeners.CorelPadSendB90Listener;
import app.remote.listeners.CorelPadSingleClick;
import app.remote.listeners.CorelPadVibrateClickListener;
import app.remote.listeners.PadButtonClickListener;
import app.remote.listeners.PadVibrateClickListener;
import app.remote.listeners.VibratingCorelPadClick;

/*
 * Esta é a classe do Corel Pad do aplicativo.
 * 
 * Esta tela contém uma série de eventos de "onClick" para os diversos "hotkeys" utilizados com base
 * na "tecla" enviada para o servidor pelo cliente.
 */

public class CorelPad extends Activity 
{
	/**
	 * These three fields are read and written only through the static accessors at the end of the
	 * class.
	 */
	public Resources res = null;
	public CharSequence[] entries = null;
	public CharSequence[] entryValues = null;
	
	public ImageView buttonD, buttonE, buttonF, buttonG, buttonH, buttonI, buttonJ, buttonK, buttonL, buttonM, buttonN, 
	buttonO, buttonP, buttonQ, buttonR, buttonS, buttonT, voiceButton, topButton;
	
	/**
	 * Identifies the speech request so onActivityResult handles only its own result.
	 */
	private static final int REQUEST_CODE = 999;
	public InputMethodManager inputMethodManager;

	/**
	 * Last text delivered to onKeyMultiple, used to skip sending text that repeats it; starts
	 * empty so the first text is always sent.
	 */
	public String lastCharacters = "";
	
	/**
	 * Volatile because SpeechSender threads write it on failure while the UI thread reads and
	 * clears it in onResume.
	 */
	private volatile String pendingWords = null;
	
	/**
	 * Null from onPause until onResume creates the next connection.
	 */
	public Comunica connection;
	
	public void onCreate(Bundle sfio)
	{
		super.onCreate(sfio);
		
		setContentView(R.layout.painelcorelpad);
	
		topButton = (ImageView) findViewById(R.id.LeftControlButton);
		voiceButton = (ImageView) findViewById(R.id.VoiceButton);
		buttonD = (ImageView) findViewById(R.id.MoreOptions);
		buttonE = (ImageView) findViewById(R.id.QuickHotkeys);
		buttonF = (ImageView) findViewById(R.id.LeftClickButton);
		buttonG = (ImageView) findViewById(R.id.RightClickButton);
		buttonH = (ImageView) findViewById(R.id.LeftShiftButton);
		buttonI = (ImageView) findViewById(R.id.LeftAlt3Button);
		buttonJ = (ImageView) findViewById(R.id.LeftAlt4Button);
		buttonK = (ImageView) findViewById(R.id.LeftAlt5Button);
		buttonL = (ImageView) findViewById(R.id.LeftAlt6Button);
		buttonM = (ImageView) findViewById(R.id.EscButton);
		buttonN = (ImageView) findViewById(R.id.BackspaceButton);
		buttonO = (ImageView) findViewById(R.id.EnterButton);
		buttonP = (ImageView) findViewById(R.id.DeleteButton);
		buttonQ = (ImageView) findViewById(R.id.HomeButton);
		buttonR = (ImageView) findViewById(R.id.ControlButton);
		buttonS = (ImageView) findViewById(R.id.AltButton);
		buttonT = (ImageView) findViewById(R.id.ShiftButton);
		
		// Five buttons get their images replaced in code after the layout is inflated.
		buttonJ.setImageResource(R.drawable.hihot);
		buttonK.setImageResource(R.drawable.slash);
		buttonP.setImageResource(R.drawable.del);
		buttonR.setImageResource(R.drawable.ctrl2);
		buttonS.setImageResource(R.drawable.slash2);
		
		SharedPreferences mPrefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
		
		// Vibrator patterns alternate wait and vibrate times in milliseconds, starting with a
		// wait. Example: vibrar_remote "40" gives {0, 40, 25, 40, 25}, two 40 ms pulses 25 ms
		// apart. A stored value that is not a whole number makes Long.parseLong throw.
		long[] padrao = {0, Long.parseLong(mPrefs.getString("vibrar_remote", "0")), 25, Long.parseLong(mPrefs.getString("vibrar_remote", "0")), 25};
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		// Every listener receives this activity, the vibrator and the same pattern.
		buttonF.setOnClickListener(new CorelPadSendA116Listener(this, v, padrao));
		buttonG.setOnClickListener(new CorelPadSendB90Listener(this, v, padrao));
		buttonH.setOnClickListener(new CorelPadKeyboardClickListener(this, v, padrao));
		buttonI.setOnClickListener(new CorelPadClickListener3(this, v, padrao));
		buttonJ.setOnClickListener(new CorelPadClickListener4(this, v, padrao));
		buttonK.setOnClickListener(new CorelPadClickListener5(this, v, padrao));
		buttonL.setOnClickListener(new CorelPadPairOneClick(this, v, padrao));
		buttonM.setOnClickListener(new CorelPadSingleClick(this, v, padrao));
		buttonN.setOnClickListener(new CorelPadVibrateClickListener(this, v, padrao));
		buttonO.setOnClickListener(new CorelPadClickListener6(this, v, padrao));
		buttonP.setOnClickListener(new PadButtonClickListener(this, v, padrao));
		buttonQ.setOnClickListener(new VibratingCorelPadClick(this, v, padrao));
		buttonR.setOnClickListener(new CorelPadClick(this, v, padrao));
		buttonS.setOnClickListener(new CorelPadClickListener2(this, v, padrao));
		buttonT.setOnClickListener(new CorelPadKeyListener(this, v, padrao));
		
		topButton.setOnClickListener(new CorelPadSecondKeyListener(this, v, padrao));
		
		// The voice button works only if some installed activity handles the speech recognition
		// intent; otherwise it is disabled and a toast says so.
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) 
		{
			voiceButton.setOnClickListener(new PadVibrateClickListener(this, v, padrao));
		} 
		else 
		{
			voiceButton.setEnabled(false);
			Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
		}
		
		buttonD.setOnClickListener(new CorelPadOptionsClickListener(this, v, padrao));
		buttonE.setOnClickListener(new CorelPadClickListener(this, v, padrao));
		
		// Each onCreate advances the ad counter once, and rollDice runs only on the call where the
		// counter reaches its target.
		if (shouldShowAd())
		{
			DiceActivity.rollDice();
			int value = DiceActivity.value;
		}	
	}
	
	
	/**
	 * Launches the speech recognizer with a free-form model and at most one result; the text comes
	 * back through onActivityResult under REQUEST_CODE.
	 */
	public void startSpeechRecognition() 
	{
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, CorelPad.class.getPackage().getName());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_hint));
		
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1); // Return only one result from speech recognition
		startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Counts screen openings in propagandaContador and compares them with the target
	 * proximaPropaganda, which defaults to periodo_ads (default 20). Example with defaults:
	 * counter 0 to 19 only increments; at 20 the target becomes 40, the counter 21, and true is
	 * returned; the next true comes at 40. A counter already above the target resets the target to
	 * periodo_ads and the counter to 0.
	 */
	public boolean shouldShowAd()
	{
		SharedPreferences SFIO2 = getSharedPreferences("maxRemote", MODE_PRIVATE);
		SharedPreferences.Editor SFIO3 = SFIO2.edit();
		
		// Editor writes are not visible through SFIO2 until commit, so every getInt before commit
		// returns the previously stored values.
		Log.d("  ", "proximaPropaganda" + SFIO2.getInt("proximaPropaganda", SFIO2.getInt("periodo_ads", 20)));
		Log.d("  ", "propagandaContador " + SFIO2.getInt("propagandaContador", 0));

		if (SFIO2.getInt("propagandaContador", 0) > 
			SFIO2.getInt("proximaPropaganda", SFIO2.getInt("periodo_ads", 20)))
		{
			Log.d("  ", "Antes proximaPropaganda" + SFIO2.getInt("proximaPropaganda", SFIO2.getInt("periodo_ads", 20)));
			Log.d("  ", "Antes propagandaContador " + SFIO2.getInt("propagandaContador", 0));
			
			SFIO3.putInt("proximaPropaganda", SFIO2.getInt("periodo_ads", 20));
			SFIO3.putInt("propagandaContador", 0);
			SFIO3.commit();

			// These reads follow the commit and so show the reset values.
			Log.d("  ", "Depois proximaPropaganda" + SFIO2.getInt("proximaPropaganda", SFIO2.getInt("periodo_ads", 20)));
			Log.d("  ", "Depois propagandaContador " + SFIO2.getInt("propagandaContador", 0));
			
			return false;
		}
		
		// Tempo para exibir a sua propaganda!
		
		if (SFIO2.getInt("propagandaContador", 0) == 
			SFIO2.getInt("proximaPropaganda", SFIO2.getInt("periodo_ads", 20))) 
		{
			// Both new values are computed from the counter as it was before this call, since the
			// edits are not committed yet.
			SFIO3.putInt("proximaPropaganda", SFIO2.getInt("propagandaContador", 0) + SFIO2.getInt("periodo_ads", 20));
			SFIO3.putInt("propagandaContador", SFIO2.getInt("propagandaContador", 0) + 1);
			
			SFIO3.commit();
			return true;
		}
		
		// Below the target, only the counter moves forward.
		SFIO3.putInt("propagandaContador", SFIO2.getInt("propagandaContador", 0) + 1);
		SFIO3.commit();
		
		return false;
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
        // A cancelled recognition or a result for another request is ignored here.
        if ((requestCode == REQUEST_CODE) && (resultCode == RESULT_OK)) 
        {
            ArrayList<String> recognizedWords = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The list prints as "[words]"; the bracket removal gives, for example, "abrir arquivo
            // " from a single result "abrir arquivo".
            String wordsString = String.valueOf(recognizedWords).replace("[", "").replace("]", " ");

            if (connection != null)
            {
                new SpeechSender(wordsString).start(); // Start new thread, send recognized words
            }
            else
            {
                // The recognizer covering this screen triggers onPause, which nulls the
                // connection, and onActivityResult runs before onResume, so the words wait here
                // until onResume.
                pendingWords = wordsString; // Sent once onResume recreates the connection
            }
        }
            
        super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Hands recognized text to the connection from a separate thread.
	 */
	private class SpeechSender extends Thread 
	{
		public String word;

		public SpeechSender(String s) 
		{
			word = s;
		}

		@Override
		public void run() 
		{
			try {
				if (word != null)
				{
					// Shares the second slot with onKeyMultiple, so a later value overwrites one
					// that has not been sent yet.
					connection.setSecondCommand("c" + word);  // Envia "c" seguido das palavras reconhecidas
				}
			} 
			catch (Exception d2) 
			{
				// If the hand-off throws, for example because connection is null after onPause,
				// the words are kept for the next onResume.
				pendingWords = word;
				
			}
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent k)
	{		
		// Printable ASCII after space through tilde is sent as "c" plus the character in the first
		// slot.
		char chr = (char) k.getUnicodeChar();
		
		// The range runs from 33 ('!') to 126 ('~'). Example: 'a' sends "ca". Non-printing keys
		// report 0 and Space reports 32, so both fall outside and send nothing here.
		if (chr > ' ' && chr <= '~') 
		{
			connection.setFirstCommand("c" + chr);				
			
		}
		
		// Key codes 66, 67 and 62 are Android's Enter, Del and Space. Each sends "a" plus a
		// two-digit code as the press in the first slot and "b" plus the same code as the release
		// in the fifth slot.
		if (keyCode == 66) // Tecla Enter
		{
			connection.setFirstCommand("a10");
			connection.setFifthCommand("b10");
		}
		else if (keyCode == 67) // Tecla Backspace
		{
			connection.setFirstCommand("a08");
			connection.setFifthCommand("b08");
		}
		else if (keyCode == 62) // Space
		{
			connection.setFirstCommand("a32");
			connection.setFifthCommand("b32");
		}
		
		// Returning the superclass result keeps default key handling, such as Back closing the
		// screen.
		return super.onKeyDown(keyCode, k);
	}
	
	/**
	 * Handles key events that carry a whole string. Events without characters are consumed and
	 * nothing is sent. Text containing the previous text is skipped. Example: after "ola", the
	 * text "ola mundo" is not sent but "tchau" is.
	 */
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) 
	{
		String characters = event.getCharacters();
		if (characters == null)
			return true;
		
		if (lastCharacters.equals("")) 
		{
			connection.setSecondCommand("c" + event.getCharacters());
		} 
		else 
		{
			if (!characters.contains(lastCharacters)) 
			{
				connection.setSecondCommand("c" + event.getCharacters());
			}
		}
		
		// Updated even when nothing was sent, so the comparison is always against the latest text.
		lastCharacters = event.getCharacters();
		
		return true;
	}
	
	/**
	 * Resets DiceActivity's static state when this screen is destroyed.
	 */
	public void onDestroy()
	{
		DiceActivity.reset();
		
		super.onDestroy();
	}
	
	public void onResume()
	{
		super.onResume();
		if (connection == null)
		{
			// Address and port come from the "IDEndereco" preferences file, not from "maxRemote".
			SharedPreferences Opcoes = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			
			connection = new Comunica(Opcoes.getString("PrefEndereco", ""), Opcoes.getString("PrefPorta",""));
			// The socket is opened inside run() on this new thread, keeping network work off the
			// UI thread.
			new Thread(connection, "envio").start();
		}
		// Speech held back while there was no connection is sent now that one exists. A failure in
		// that thread can store it again for a later onResume.
		if (pendingWords != null)
		{
			new SpeechSender(pendingWords).start();
			pendingWords = null;
		}
	}
	
	/**
	 * The connection is closed before super.onPause(), and nulling it makes the next onResume
	 * build a new one.
	 */
	public void onPause()
	{
		if (connection != null)
		{
			connection.close();
			connection = null;
		}
		
		super.onPause();
	}
	
	/**
	 * onStart and onStop only delegate to the superclass.
	 */
	public void onStart()
	{
		super.onStart();
	}
	
	public void onStop()
	{
		super.onStop();
	}

	// Static access used by the listeners
	public static Resources setResources(CorelPad c, Resources r) { return c.res = r; }
	public static Resources getResources(CorelPad c) { return c.res; }
	public static CharSequence[] setEntries(CorelPad c, CharSequence[] e) { return c.entries = e; }
	public static CharSequence[] getEntries(CorelPad c) { return c.entries; }
	public static CharSequence[] setEntryValues(CorelPad c, CharSequence[] e) { return c.entryValues = e; }
	public static CharSequence[] getEntryValues(CorelPad c) { return c.entryValues; }
}
