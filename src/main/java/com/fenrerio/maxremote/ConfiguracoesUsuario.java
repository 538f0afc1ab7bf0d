/*
 * Builds the settings screen from the preferencias XML resource and attaches a click listener to
 * each of its preferences. onCreate loads the XML first, then looks up twelve preferences by key
 * into the public fields, then gives each its own listener object, passing this activity to every
 * one. The onStart and onStop overrides only delegate to the superclass.
 */
package com.fenrerio.maxremote;

import android.os.Bundle;
import android.os.Vibrator;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.remote.listeners.AboutPreferenceClickListener;
import app.remote.listeners.AccelerationPreferenceListener;
import app.remote.listeners.ConfiguracoesUsuarioEntradaListener;
import app.remote.listeners.ConfiguracoesUsuarioPreferenceClickListener;
import app.remote.listeners.ConfiguracoesUsuarioResetListener;
import app.remote.listeners.MoreAppsPreferenceClickListener;
import app.remote.listeners.PrecisionPreferenceClickListener;
import app.remote.listeners.PreferenceKeysClickListener;
import app.remote.listeners.PrivacyPreferenceClickListener;
import app.remote.listeners.RefreshRateDialogListener;
import app.remote.listeners.ServidoresPreferenceClickListener;
import app.remote.listeners.VibrationPreferenceClickListener;

/*
 * Esta é a classe "PreferenceActivity" do aplicativo.
 * 
 * Utiliza a classe padrão "PreferenceActivity" da API de
 * desenvolvimento Android para construir a tela de configurações, com um
 * listener próprio para cada preferência.
 */

public class ConfiguracoesUsuario extends PreferenceActivity
{

	// Módulos de configuração
	public Preference prefVibrateRemotes;
	/**
	 * Each field holds the Preference found by key in onCreate, or null if the XML has no entry
	 * with that key.
	 */
	public Preference prefAcceleration;
	public Preference prefPrecision;
	public Preference prefConfigureKeys;
	public Preference prefVibrateJoysticks;
	public Preference prefTestMouse;
	public Preference prefResetMouse;
	public Preference prefPrivacy;
	public Preference prefAbout;
	public Preference prefMoreApps;
	public Preference prefManageServers;
	public Preference prefUpdate;

	public Vibrator vibrator;

	/**
	 * addPreferencesFromResource must run before the lookups; without it findPreference returns
	 * null and the following setOnPreferenceClickListener calls throw NullPointerException.
	 */
	public void onCreate(Bundle SFIO)
	{
		super.onCreate(SFIO);
		addPreferencesFromResource(R.xml.preferencias);

		// Each key must match a key declared in the preferencias XML, since a missing key gives
		// null here and a crash when its listener is attached.
		prefVibrateRemotes = findPreference("prefVibrarRemotes");
		prefAcceleration = findPreference("pref_aceleracao");
		prefPrecision = findPreference("pref_precisao");
		prefConfigureKeys = findPreference("configurar_teclas");
		prefVibrateJoysticks = findPreference("vibrar_joysticks");
		prefTestMouse = findPreference("pref_testar_mouse");
		prefResetMouse = findPreference("reset_mouse");
		prefPrivacy = findPreference("prefPrivacidade");
		prefAbout = findPreference("prefSobre");
		prefMoreApps = findPreference("prefMaisAplicativos");
		prefManageServers = findPreference("prefGerenciarServidores");
		prefUpdate = findPreference("prefAtualizacao");

		// Definições de durações para a vibração da tela

		// Específico para Controles remotos

		prefVibrateRemotes
				.setOnPreferenceClickListener(new VibrationPreferenceClickListener(
						this));

		// Específico para o Acelerâmetro

		prefAcceleration
				.setOnPreferenceClickListener(new AccelerationPreferenceListener(
						this));

		// Específico para a "Precisão" do acelerâmetro

		prefPrecision
				.setOnPreferenceClickListener(new PrecisionPreferenceClickListener(
						this));

		// Específico para a configuração das teclas

		prefConfigureKeys
				.setOnPreferenceClickListener(new PreferenceKeysClickListener(
						this));

		// Específico para "testar o mouse"

		prefTestMouse
				.setOnPreferenceClickListener(new ConfiguracoesUsuarioEntradaListener(
						this));

		// The mouse reset and joystick vibration preferences get their listeners in the same way
		// as the others, each constructed with this activity.
		prefResetMouse
				.setOnPreferenceClickListener(new ConfiguracoesUsuarioResetListener(
						this));

		prefVibrateJoysticks
				.setOnPreferenceClickListener(new ConfiguracoesUsuarioPreferenceClickListener(
						this));

		// Privacy, about, server management, more apps and update each receive a separate listener
		// instance.
		prefPrivacy
				.setOnPreferenceClickListener(new PrivacyPreferenceClickListener(
						this));

		// Preferência "Sobre"

		prefAbout
				.setOnPreferenceClickListener(new AboutPreferenceClickListener(
						this));

		prefManageServers
				.setOnPreferenceClickListener(new ServidoresPreferenceClickListener(
						this));

		prefMoreApps
				.setOnPreferenceClickListener(new MoreAppsPreferenceClickListener(
						this));

		prefUpdate
				.setOnPreferenceClickListener(new RefreshRateDialogListener(
						this));
	}

	/**
	 * onStart and onStop add nothing beyond the superclass behaviour.
	 */
	public void onStart()
	{
		super.onStart();
	}

	public void onStop()
	{
		super.onStop();
	}
}
