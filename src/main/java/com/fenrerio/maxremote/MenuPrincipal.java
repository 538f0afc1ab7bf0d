/*
 * Builds the main menu screen: it looks up twelve image buttons and gives each a listener that
 * receives this activity, one shared Vibrator and a vibration pattern read from the "maxRemote"
 * preferences. In onCreate it also counts launches in the "IDEndereco" preferences. At set counts
 * it asks the user to vote; otherwise, from the second launch on, it opens PropagandaApp once.
 * Pressing back sets MainActivity.isFirstRun and finishes, and onDestroy closes the connection
 * field if one is held.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;

import app.remote.listeners.MenuNavigatorClick;
import app.remote.listeners.PrincipalKeyboardClickListener;
import app.remote.listeners.PrincipalEntradaClickListener;
import app.remote.listeners.MainMenuNumpadClickListener;
import app.remote.listeners.MenuConectarClickListener;
import app.remote.listeners.MenuPrincipalSlideClickListener;
import app.remote.listeners.MenuVoteDialogListener;
import app.remote.listeners.MenuVoteCancelListener;
import app.remote.listeners.MenuPrincipalCancelListener;
import app.remote.listeners.SettingsClickListener;
import app.remote.listeners.JoysticksMenuClickListener;
import app.remote.listeners.MenuAplicativosClickListener;
import app.remote.listeners.MenuAplicativosClickListener2;
import app.remote.listeners.SobreClickListener;
import app.remote.listeners.OpenPowerClickListener;

public class MenuPrincipal extends Activity {
	/**
	 * Public field; onDestroy closes it and sets it to null when it is non-null.
	 */
	public Comunica connection;
	public ImageView mouseButton;
	public ImageView keyboardButton;
	public ImageView mediaButton;
	public ImageView presentationButton;
	public ImageView volumeButton;
	public ImageView powerButton;
	public ImageView settingsButton;
	public ImageView shortcutsButton;
	public ImageView gamesButton;
	public ImageView navigationButton;
	public ImageView helpButton;
	public ImageView aboutButton;

	@Override
	public void onBackPressed() {
		// Sets the static flag on MainActivity before finishing, so it is true whenever the user
		// leaves this menu with back.
		MainActivity.isFirstRun = true;
		finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_principal);
		mouseButton = (ImageView) findViewById(R.id.btnMouse);
		keyboardButton = (ImageView) findViewById(R.id.btnTeclado);
		mediaButton = (ImageView) findViewById(R.id.btnMidia);
		presentationButton = (ImageView) findViewById(R.id.btnPresentacao);
		volumeButton = (ImageView) findViewById(R.id.btnVolume);
		powerButton = (ImageView) findViewById(R.id.btnAcoes);
		settingsButton = (ImageView) findViewById(R.id.btnConfiguracoes);
		shortcutsButton = (ImageView) findViewById(R.id.btnAtalhos);
		gamesButton = (ImageView) findViewById(R.id.btnJogos);
		navigationButton = (ImageView) findViewById(R.id.btnNavegacao);

		helpButton = (ImageView) findViewById(R.id.btnAjuda);
		aboutButton = (ImageView) findViewById(R.id.btnSobre);

		SharedPreferences prefs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		// Vibrator patterns alternate off and on durations in milliseconds: wait 0, buzz for
		// vibrar_remote, pause 25, buzz again, pause 25; a stored "40" gives {0, 40, 25, 40, 25},
		// and a missing key gives zero-length pulses. Long.parseLong throws NumberFormatException
		// on a non-integer string, which would abort onCreate.
		long[] pattern = { 0,
				Long.parseLong(prefs.getString("vibrar_remote", "0")), 25,
				Long.parseLong(prefs.getString("vibrar_remote", "0")), 25

		};
		Object service = this.getSystemService(VIBRATOR_SERVICE);
		final Vibrator vibrator = (Vibrator) service;

		// Propaganda
		SharedPreferences prefManager = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editPref = prefManager.edit();
		// The count is read before it is incremented, so qtdExec is the number of earlier
		// launches: the first launch sees 0 and stores 1.
		int qtdExec = prefManager.getInt("QtdExecucoes", 0);
		editPref.putInt("QtdExecucoes", qtdExec + 1);
		editPref.commit();
		// The vote dialog shows when the earlier-launch count is 10, 20 and so on up to 80, and
		// only while "votar" is still 0. Beyond 80 it never appears again.
		if ((qtdExec == 10 | qtdExec == 20 | qtdExec == 30 | qtdExec == 40
				| qtdExec == 50 | qtdExec == 60 | qtdExec == 70 | qtdExec == 80)
				&& prefManager.getInt("votar", 0) == 0) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.vote_title);
			builder.setMessage(R.string.desejavotar);

			// Only the yes and no listeners receive the shared editor; the "later" listener gets
			// just the activity.
			builder.setPositiveButton(R.string.btnyes,
					new MenuVoteDialogListener(this, editPref));
			builder.setNegativeButton(R.string.btnno,
					new MenuVoteCancelListener(this, editPref));

			builder.setNeutralButton(R.string.btnlater,
					new MenuPrincipalCancelListener(this));
			builder.show();

		} else if (qtdExec >= 1 && prefManager.getInt("propaganda", 0) == 0) {
			editPref.putInt("propaganda", 1);
			editPref.commit();
			// Propagandas
			Intent callNewIntent = new Intent(getApplicationContext(),
					PropagandaApp.class);
			this.startActivity(callNewIntent);

		}

		// Every listener gets this activity, the same vibrator and the same pattern array.
		mouseButton.setOnClickListener(new SettingsClickListener(this,
				vibrator, pattern));

		keyboardButton.setOnClickListener(new JoysticksMenuClickListener(this,
				vibrator, pattern));

		mediaButton.setOnClickListener(new MenuAplicativosClickListener(this,
				vibrator, pattern));

		presentationButton.setOnClickListener(new MenuAplicativosClickListener2(
				this, vibrator, pattern));

		volumeButton.setOnClickListener(new SobreClickListener(this, vibrator,
				pattern));

		powerButton.setOnClickListener(new OpenPowerClickListener(this,
				vibrator, pattern));

		settingsButton.setOnClickListener(new MenuNavigatorClick(this,
				vibrator, pattern));

		shortcutsButton.setOnClickListener(new PrincipalKeyboardClickListener(
				this, vibrator, pattern));

		gamesButton.setOnClickListener(new PrincipalEntradaClickListener(this,
				vibrator, pattern));

		navigationButton
				.setOnClickListener(new MainMenuNumpadClickListener(this,
						vibrator, pattern));

		helpButton.setOnClickListener(new MenuConectarClickListener(this,
				vibrator, pattern));

		aboutButton.setOnClickListener(new MenuPrincipalSlideClickListener(
				this, vibrator, pattern));
	}

	@Override
	public void onDestroy() {
		// The null check lets onDestroy run when no connection was set; clearing the field
		// afterwards drops the closed object.
		if (connection != null) {
			connection.close();
			connection = null;
		}
		super.onDestroy();
	}

	/**
	 * onStart and onStop only call the superclass.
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
