/*
 * Runs a customizable remote-control screen of twenty keys whose commands and icons come from the
 * database record chosen by MenuAplicativos.selectedId. onCreate binds the views, makes everything
 * visible, then calls refreshKeyVisibility to hide unset keys and empty rows, and gives each
 * control a click listener that shares one vibration pattern. onResume builds a Comunica
 * connection from saved preferences and runs it on its own thread, and onPause closes it and sets
 * it to null, so the connection field is null between those two calls. Typed keys, multi-character
 * key events, speech results and key presses all become command strings sent through that
 * connection. A preference counter, updated on every onCreate, decides when DiceActivity is
 * rolled.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

import app.ads.DiceActivity;
import app.commands.RemoteDao;
import app.model.AppEntry;
import app.remote.listeners.RemoteClickListener;
import app.remote.listeners.RemoteCustomClickListener;
import app.remote.listeners.DismissDialogListener9;
import app.remote.listeners.RemoteItemDialogListener;
import app.remote.listeners.RemotePersonalizadoClickListener;
import app.remote.listeners.RemotePersonalizadoClickListener2;
import app.remote.listeners.RemotePersonalizadoClickListener3;
import app.remote.listeners.RemotePersonalizadoKeyTenClick;
import app.remote.listeners.RemotePersonalizadoKeyTwelveClick;
import app.remote.listeners.RemotePersonalizadoVibrateClickListener;
import app.remote.listeners.RemotePersonalizadoAltVibrateClickListener;
import app.remote.listeners.RemotePersonalizadoClickListener4;
import app.remote.listeners.RemotePersonalizadoVibrateClickListener2;
import app.remote.listeners.RemotePersonalizadoVibrateSecondClickListener;
import app.remote.listeners.RemotePersonalizadoClickListener5;
import app.remote.listeners.RemotePersonalizadoClickListener6;
import app.remote.listeners.VibratingRemoteListener;
import app.remote.listeners.VibratingRemoteKeyboardListener;
import app.remote.listeners.RemotePersonalizadoClickListener7;
import app.remote.listeners.RemotePersonalizadoClickListener8;
import app.remote.listeners.RemotePersonalizadoMenuClickListener;
import app.remote.listeners.RemoteVibrate2ClickListener;
import app.remote.listeners.RemoteVibrate3ClickListener;
import app.remote.listeners.RemotePersonalizadoClickListener10;
import app.remote.listeners.RemotePersonalizadoSecondaryClickListener;
import app.remote.listeners.RemotePersonalizadoClickListener11;
import app.remote.listeners.RemotePersonalizadoClickListener62;
import app.commands.CommandSender;

public class RemotePersonalizado extends Activity {
    public static int unsetIndex = -1;
    /**
     * botao1 to botao20 are bound in onCreate to slot1 to slot20 and are the configurable keys.
     * The other five are fixed controls bound to their own ids: speakButton to botao_teclado,
     * which gets the keyboard listener, and homeButton to botao_mouse.
     */
    public ImageView speakButton, voiceButton, powerButton, menuButton, homeButton, botao1, botao2, botao3, botao4,
    botao5, botao6, botao7, botao8, botao9, botao10, botao11, botao12, botao13, botao14, botao15, botao16, botao17,
    botao18, botao19, botao20;
    /**
     * Each row holds four consecutive keys as grouped in refreshKeyVisibility: group1 holds keys
     * 1–4, group2 keys 5–8, group3 keys 9–12, group4 keys 13–16 and group5 keys 17–20.
     */
    public LinearLayout linearMouse, linearSetas1, linearSetas2, linearMidia, linearSetas3;
    public InputMethodManager inputMethodManager;
    /**
     * Every outgoing command goes through this connection. It is created in onResume and closed
     * and nulled in onPause, so code running between those calls finds it null.
     */
    public Comunica conexaoNet;
    /**
     * Holds the record reloaded by the latest sendKeyCommand call, so it reflects the database at
     * the moment of the last key press.
     */
    public AppEntry psAplicativo;
    /**
     * Replaced with a new RemoteDao by onCreate and by refreshKeyVisibility. sendKeyCommand reuses
     * whatever instance is current and reopens it, so onCreate must have run first.
     */
    public RemoteDao dbHelper;
    /**
     * Filled by configuraBotao from the opcoes_botao_remoto string array. Both arrays are also
     * reachable through the static accessors below, which take the activity as an argument.
     */
    public CharSequence[] itemLabels = null;
    public CharSequence[] itemValues = null;
    public Resources appResources = null;
    /**
     * Holds the characters of the previous onKeyMultiple event. It starts empty, so the first such
     * event is always sent.
     */
    public String lastSpokenText = "";
    /**
     * Declared volatile because a SpeechResultSender thread may write it in its catch block while
     * onResume reads and clears it on the main thread.
     */
    private volatile String pendingSpeechText = null;
    /**
     * There are 76 drawables, indexes 0 to 75. A stored icon number is parsed and used directly as
     * an index into this array, so values other than the "-1" and "-2" markers must fall in that
     * range; for example "7" selects icone_botao_07.
     */
    public Integer[] keyIcones = {R.drawable.icone_botao_00, R.drawable.icone_botao_01, R.drawable.icone_botao_02, R.drawable.icone_botao_03, R.drawable.icone_botao_04, R.drawable.icone_botao_05, R.drawable.icone_botao_06,
    R.drawable.icone_botao_07, R.drawable.icone_botao_08, R.drawable.icone_botao_09, R.drawable.icone_botao_10, R.drawable.icone_botao_11, R.drawable.icone_botao_12, R.drawable.icone_botao_13, R.drawable.icone_botao_14, R.drawable.icone_botao_15,
    R.drawable.icone_botao_16, R.drawable.icone_botao_17, R.drawable.icone_botao_18, R.drawable.icone_botao_19, R.drawable.icone_botao_20, R.drawable.icone_botao_21, R.drawable.icone_botao_22, R.drawable.icone_botao_23, R.drawable.icone_botao_24,
    R.drawable.icone_botao_25, R.drawable.icone_botao_26, R.drawable.icone_botao_27, R.drawable.icone_botao_28, R.drawable.icone_botao_29, R.drawable.icone_botao_30, R.drawable.icone_botao_31, R.drawable.icone_botao_32, R.drawable.icone_botao_33,
    R.drawable.icone_botao_34, R.drawable.icone_botao_35, R.drawable.icone_botao_36, R.drawable.icone_botao_37, R.drawable.icone_botao_38, R.drawable.icone_botao_39, R.drawable.icone_botao_40, R.drawable.icone_botao_41, R.drawable.icone_botao_42,
    R.drawable.icone_botao_43, R.drawable.icone_botao_44, R.drawable.icone_botao_45, R.drawable.icone_botao_46, R.drawable.icone_botao_47, R.drawable.icone_botao_48, R.drawable.icone_botao_49, R.drawable.icone_botao_50, R.drawable.icone_botao_51,
    R.drawable.icone_botao_52, R.drawable.icone_botao_53, R.drawable.icone_botao_54, R.drawable.icone_botao_55, R.drawable.icone_botao_56, R.drawable.icone_botao_57, R.drawable.icone_botao_58, R.drawable.icone_botao_59, R.drawable.icone_botao_60,
    R.drawable.icone_botao_61, R.drawable.icone_botao_62, R.drawable.icone_botao_63, R.drawable.icone_botao_64, R.drawable.icone_botao_65, R.drawable.icone_botao_66, R.drawable.icone_botao_67, R.drawable.icone_botao_68, R.drawable.icone_botao_69,
    R.drawable.icone_botao_70, R.drawable.icone_botao_71, R.drawable.icone_botao_72, R.drawable.icone_botao_73, R.drawable.icone_botao_74, R.drawable.icone_botao_75};

    /**
     * Each static setter stores the value on the given activity and returns that same value, so a
     * caller can assign and use it in one expression. The matching getters just read the field
     * back.
     */
    public static Resources setAppResources(RemotePersonalizado personalizado, Resources appResources)
    {
        personalizado.appResources = appResources;
        return appResources;
    }

    public static RemoteDao setDbHelper(RemotePersonalizado personalizado, RemoteDao dbHelper)
    {
        personalizado.dbHelper = dbHelper;
        return dbHelper;
    }

    /**
     * Gives code outside the activity a static entry point to start the same recognizer request as
     * startSpeechRecognition.
     */
    public static void launchSpeechRecognition(RemotePersonalizado personalizado)
    {
        personalizado.startSpeechRecognition();
    }

    public static CharSequence[] setItemLabels(RemotePersonalizado personalizado, CharSequence[] itemLabels)
    {
        personalizado.itemLabels = itemLabels;
        return itemLabels;
    }

    public static Resources getAppResources(RemotePersonalizado personalizado)
    {
        return personalizado.appResources;
    }

    public static CharSequence[] setItemValues(RemotePersonalizado personalizado, CharSequence[] itemValues)
    {
        personalizado.itemValues = itemValues;
        return itemValues;
    }

    public static CharSequence[] getItemLabels(RemotePersonalizado personalizado)
    {
        return personalizado.itemLabels;
    }

    public static CharSequence[] getItemValues(RemotePersonalizado personalizado)
    {
        return personalizado.itemValues;
    }

    public static RemoteDao getDbHelper(RemotePersonalizado personalizado)
    {
        return personalizado.dbHelper;
    }

    /**
     * Asks any installed recognizer for a single free-form result, shows the fale_agora string as
     * the prompt, and names this package as the caller. The answer comes back through
     * onActivityResult.
     */
    public final void startSpeechRecognition() {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, RemotePersonalizado.class.getPackage().getName());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.fale_agora));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // Request code 999 is the value onActivityResult checks, so the two must stay equal.
        startActivityForResult(intent, 999);
    }
    /**
     * Reads the current record and only ever sets views to GONE or changes their images; it never
     * makes anything visible again. That is why onCreate forces every key and row visible before
     * calling it.
     */
    public void refreshKeyVisibility()
    {
        dbHelper = new RemoteDao(this);
        dbHelper.openDatabase();

        // The selected id is set outside this class and cast to int here, and the record it names
        // is assumed to exist, because its fields are read without a null check.
        AppEntry aplicativo = dbHelper.findById((int) MenuAplicativos.selectedId);
        // The helper is closed right after the single read, before any view is touched, so the
        // database is not held open while the views are updated.
        dbHelper.helper.close();

        // a key whose command and image are both unset is hidden
        if(aplicativo.sequence1.equals("-1") && aplicativo.icon1.equals("-1"))
        {
            botao1.setVisibility(View.GONE);
        }
        if(aplicativo.sequence2.equals("-1") && aplicativo.icon2.equals("-1"))
        {
            botao2.setVisibility(View.GONE);
        }
        if(aplicativo.sequence3.equals("-1") && aplicativo.icon3.equals("-1"))
        {
            botao3.setVisibility(View.GONE);
        }
        if(aplicativo.sequence4.equals("-1") && aplicativo.icon4.equals("-1"))
        {
            botao4.setVisibility(View.GONE);
        }
        if(aplicativo.sequence5.equals("-1") && aplicativo.icon5.equals("-1"))
        {
            botao5.setVisibility(View.GONE);
        }
        if(aplicativo.sequence6.equals("-1") && aplicativo.icon6.equals("-1"))
        {
            botao6.setVisibility(View.GONE);
        }
        if(aplicativo.sequence7.equals("-1") && aplicativo.icon7.equals("-1"))
        {
            botao7.setVisibility(View.GONE);
        }
        if(aplicativo.sequence8.equals("-1") && aplicativo.icon8.equals("-1"))
        {
            botao8.setVisibility(View.GONE);
        }
        if(aplicativo.sequence9.equals("-1") && aplicativo.icon9.equals("-1"))
        {
            botao9.setVisibility(View.GONE);
        }
        if(aplicativo.sequence10.equals("-1") && aplicativo.icon10.equals("-1"))
        {
            botao10.setVisibility(View.GONE);
        }
        if(aplicativo.sequence11.equals("-1") && aplicativo.icon11.equals("-1"))
        {
            botao11.setVisibility(View.GONE);
        }
        if(aplicativo.sequence12.equals("-1") && aplicativo.icon12.equals("-1"))
        {
            botao12.setVisibility(View.GONE);
        }
        if(aplicativo.sequence13.equals("-1") && aplicativo.icon13.equals("-1"))
        {
            botao13.setVisibility(View.GONE);
        }
        if(aplicativo.sequence14.equals("-1") && aplicativo.icon14.equals("-1"))
        {
            botao14.setVisibility(View.GONE);
        }
        if(aplicativo.sequence15.equals("-1") && aplicativo.icon15.equals("-1"))
        {
            botao15.setVisibility(View.GONE);
        }
        if(aplicativo.sequence16.equals("-1") && aplicativo.icon16.equals("-1"))
        {
            botao16.setVisibility(View.GONE);
        }
        if(aplicativo.sequence17.equals("-1") && aplicativo.icon17.equals("-1"))
        {
            botao17.setVisibility(View.GONE);
        }
        if(aplicativo.sequence18.equals("-1") && aplicativo.icon18.equals("-1"))
        {
            botao18.setVisibility(View.GONE);
        }
        if(aplicativo.sequence19.equals("-1") && aplicativo.icon19.equals("-1"))
        {
            botao19.setVisibility(View.GONE);
        }
        if(aplicativo.sequence20.equals("-1") && aplicativo.icon20.equals("-1"))
        {
            botao20.setVisibility(View.GONE);
        }
        // Icon values "-1" and "-2" both leave the layout's own image in place. Any other value is
        // parsed as an index into keyIcones, so "12" shows icone_botao_12, and a non-numeric
        // string makes Integer.parseInt throw NumberFormatException. A key with sequence "-1" but
        // an icon of "3" therefore stays visible with the fourth drawable.
        if(!aplicativo.icon1.equals("-1") && !aplicativo.icon1.equals("-2"))
        {
            botao1.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon1)]);
        }
        if(!aplicativo.icon2.equals("-1") && !aplicativo.icon2.equals("-2"))
        {
            botao2.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon2)]);
        }
        if(!aplicativo.icon3.equals("-1") && !aplicativo.icon3.equals("-2"))
        {
            botao3.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon3)]);
        }
        if(!aplicativo.icon4.equals("-1") && !aplicativo.icon4.equals("-2"))
        {
            botao4.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon4)]);
        }
        if(!aplicativo.icon5.equals("-1") && !aplicativo.icon5.equals("-2"))
        {
            botao5.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon5)]);
        }
        if(!aplicativo.icon6.equals("-1") && !aplicativo.icon6.equals("-2"))
        {
            botao6.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon6)]);
        }
        if(!aplicativo.icon7.equals("-1") && !aplicativo.icon7.equals("-2"))
        {
            botao7.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon7)]);
        }
        if(!aplicativo.icon8.equals("-1") && !aplicativo.icon8.equals("-2"))
        {
            botao8.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon8)]);
        }
        if(!aplicativo.icon9.equals("-1") && !aplicativo.icon9.equals("-2"))
        {
            botao9.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon9)]);
        }
        if(!aplicativo.icon10.equals("-1") && !aplicativo.icon10.equals("-2"))
        {
            botao10.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon10)]);
        }
        if(!aplicativo.icon11.equals("-1") && !aplicativo.icon11.equals("-2"))
        {
            botao11.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon11)]);
        }
        if(!aplicativo.icon12.equals("-1") && !aplicativo.icon12.equals("-2"))
        {
            botao12.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon12)]);
        }
        if(!aplicativo.icon13.equals("-1") && !aplicativo.icon13.equals("-2"))
        {
            botao13.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon13)]);
        }
        if(!aplicativo.icon14.equals("-1") && !aplicativo.icon14.equals("-2"))
        {
            botao14.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon14)]);
        }
        if(!aplicativo.icon15.equals("-1") && !aplicativo.icon15.equals("-2"))
        {
            botao15.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon15)]);
        }
        if(!aplicativo.icon16.equals("-1") && !aplicativo.icon16.equals("-2"))
        {
            botao16.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon16)]);
        }
        if(!aplicativo.icon17.equals("-1") && !aplicativo.icon17.equals("-2"))
        {
            botao17.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon17)]);
        }
        if(!aplicativo.icon18.equals("-1") && !aplicativo.icon18.equals("-2"))
        {
            botao18.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon18)]);
        }
        if(!aplicativo.icon19.equals("-1") && !aplicativo.icon19.equals("-2"))
        {
            botao19.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon19)]);
        }
        if(!aplicativo.icon20.equals("-1") && !aplicativo.icon20.equals("-2"))
        {
            botao20.setImageResource(keyIcones[Integer.parseInt(aplicativo.icon20)]);
        }

        // a row whose four keys are all hidden is hidden as well
        if(botao1.getVisibility() == View.GONE && botao2.getVisibility() == View.GONE && botao3.getVisibility() == View.GONE && botao4.getVisibility() == View.GONE)
        {
            // A row disappears only if all four of its keys are GONE. If only key 3 is hidden,
            // group1 stays and its other three keys still show.
            linearMouse.setVisibility(View.GONE);
        }
        if(botao5.getVisibility() == View.GONE && botao6.getVisibility() == View.GONE && botao7.getVisibility() == View.GONE && botao8.getVisibility() == View.GONE)
        {
            linearSetas1.setVisibility(View.GONE);
        }
        if(botao9.getVisibility() == View.GONE && botao10.getVisibility() == View.GONE && botao11.getVisibility() == View.GONE && botao12.getVisibility() == View.GONE)
        {
            linearSetas2.setVisibility(View.GONE);
        }
        if(botao13.getVisibility() == View.GONE && botao14.getVisibility() == View.GONE && botao15.getVisibility() == View.GONE && botao16.getVisibility() == View.GONE)
        {
            linearMidia.setVisibility(View.GONE);
        }
        if(botao17.getVisibility() == View.GONE && botao18.getVisibility() == View.GONE && botao19.getVisibility() == View.GONE && botao20.getVisibility() == View.GONE)
        {
            linearSetas3.setVisibility(View.GONE);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All of the findViewById calls below depend on the personalizar_remoto layout containing
        // these ids. A missing id would leave a null field, and the first setVisibility call on it
        // would fail.
        setContentView(R.layout.personalizar_remoto);

        speakButton  = (ImageView) findViewById(R.id.botao_teclado);
        voiceButton = (ImageView) findViewById(R.id.botao_voz);
        powerButton = (ImageView) findViewById(R.id.botao_modo);
        menuButton = (ImageView) findViewById(R.id.botao_opcoes);
        homeButton = (ImageView) findViewById(R.id.botao_mouse);
        botao1  = (ImageView) findViewById(R.id.slot1);
        botao2 = (ImageView) findViewById(R.id.slot2);
        botao3 = (ImageView) findViewById(R.id.slot3);
        botao4 = (ImageView) findViewById(R.id.slot4);
        botao5 = (ImageView) findViewById(R.id.slot5);
        botao6 = (ImageView) findViewById(R.id.slot6);
        botao7 = (ImageView) findViewById(R.id.slot7);
        botao8 = (ImageView) findViewById(R.id.slot8);
        botao9 = (ImageView) findViewById(R.id.slot9);
        botao10 = (ImageView) findViewById(R.id.slot10);
        botao11 = (ImageView) findViewById(R.id.slot11);
        botao12 = (ImageView) findViewById(R.id.slot12);
        botao13 = (ImageView) findViewById(R.id.slot13);
        botao14 = (ImageView) findViewById(R.id.slot14);
        botao15 = (ImageView) findViewById(R.id.slot15);
        botao16 = (ImageView) findViewById(R.id.slot16);
        botao17 = (ImageView) findViewById(R.id.slot17);
        botao18 = (ImageView) findViewById(R.id.slot18);
        botao19 = (ImageView) findViewById(R.id.slot19);
        botao20 = (ImageView) findViewById(R.id.slot20);

        linearMouse = (LinearLayout) findViewById(R.id.group1);
        linearSetas1 = (LinearLayout) findViewById(R.id.group2);
        linearSetas2 = (LinearLayout) findViewById(R.id.group3);
        linearMidia = (LinearLayout) findViewById(R.id.group4);
        linearSetas3 = (LinearLayout) findViewById(R.id.group5);

        // This instance is used only to read the record's name for the title. It is closed right
        // away, and refreshKeyVisibility then opens a fresh one of its own.
        dbHelper = new RemoteDao(this);
        dbHelper.openDatabase();


        final String keyName = dbHelper.findById((int) MenuAplicativos.selectedId).name;
        dbHelper.helper.close();
        setTitle(keyName);

        // Everything is reset to VISIBLE first because refreshKeyVisibility can only hide views.
        linearMouse.setVisibility(View.VISIBLE);
        linearSetas1.setVisibility(View.VISIBLE);
        linearSetas2.setVisibility(View.VISIBLE);
        linearMidia.setVisibility(View.VISIBLE);
        linearSetas3.setVisibility(View.VISIBLE);

        botao1.setVisibility(View.VISIBLE);
        botao2.setVisibility(View.VISIBLE);
        botao3.setVisibility(View.VISIBLE);
        botao4.setVisibility(View.VISIBLE);
        botao5.setVisibility(View.VISIBLE);
        botao6.setVisibility(View.VISIBLE);
        botao7.setVisibility(View.VISIBLE);
        botao8.setVisibility(View.VISIBLE);
        botao9.setVisibility(View.VISIBLE);
        botao10.setVisibility(View.VISIBLE);
        botao11.setVisibility(View.VISIBLE);
        botao12.setVisibility(View.VISIBLE);
        botao13.setVisibility(View.VISIBLE);
        botao14.setVisibility(View.VISIBLE);
        botao15.setVisibility(View.VISIBLE);
        botao16.setVisibility(View.VISIBLE);
        botao17.setVisibility(View.VISIBLE);
        botao18.setVisibility(View.VISIBLE);
        botao19.setVisibility(View.VISIBLE);
        botao20.setVisibility(View.VISIBLE);

        refreshKeyVisibility();
        // The vibration length is stored as a string under vibrar_remote with a default of "0",
        // and Long.parseLong throws if a non-numeric value was saved.
        SharedPreferences preferencias = getSharedPreferences("maxRemote",Context.MODE_PRIVATE);
        String valorString = preferencias.getString("vibrar_remote","0");

        long padraoDuracao = Long.parseLong(valorString);
        // This follows the Vibrator pattern format: the first value is a delay and after that
        // entries alternate between on and off durations in milliseconds. With a stored value of
        // 40, the pattern waits 0, vibrates 40, pauses 25, vibrates 40 and pauses 25. All
        // listeners below share this one array and Vibrator.
        final long[] vibrationPattern = {0,padraoDuracao,25L,padraoDuracao,25L};
        final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        homeButton.setOnClickListener(new RemotePersonalizadoClickListener5(this,vibrator,vibrationPattern));
        // botao1 is the only key whose listener is built without the vibrator and pattern. Every
        // other control receives the activity, the Vibrator and the shared pattern.
        botao1.setOnClickListener(new RemoteClickListener(this));

        botao2.setOnClickListener(new RemoteVibrate2ClickListener(this,vibrator,vibrationPattern));

        botao3.setOnClickListener(new RemoteVibrate3ClickListener(this,vibrator,vibrationPattern));

        botao4.setOnClickListener(new RemotePersonalizadoClickListener10(this,vibrator,vibrationPattern));
        botao11.setOnClickListener(new RemotePersonalizadoSecondaryClickListener(this,vibrator,vibrationPattern));
        botao5.setOnClickListener(new RemotePersonalizadoClickListener11(this,vibrator,vibrationPattern));

        botao6.setOnClickListener(new RemotePersonalizadoClickListener62(this,vibrator,vibrationPattern));
        botao7.setOnClickListener(new RemoteCustomClickListener(this,vibrator,vibrationPattern));
        botao8.setOnClickListener(new RemotePersonalizadoClickListener(this,vibrator,vibrationPattern));
        botao15.setOnClickListener(new RemotePersonalizadoClickListener2(this,vibrator,vibrationPattern));

        botao9.setOnClickListener(new RemotePersonalizadoClickListener3(this,vibrator,vibrationPattern));

        botao10.setOnClickListener(new RemotePersonalizadoKeyTenClick(this,vibrator,vibrationPattern));
        botao12.setOnClickListener(new RemotePersonalizadoKeyTwelveClick(this,vibrator,vibrationPattern));
        botao13.setOnClickListener(new RemotePersonalizadoVibrateClickListener(this,vibrator,vibrationPattern));
        botao14.setOnClickListener(new RemotePersonalizadoAltVibrateClickListener(this,vibrator,vibrationPattern));
        botao16.setOnClickListener(new RemotePersonalizadoClickListener4(this,vibrator,vibrationPattern));
        botao17.setOnClickListener(new RemotePersonalizadoVibrateClickListener2(this,vibrator,vibrationPattern));
        botao18.setOnClickListener(new RemotePersonalizadoVibrateSecondClickListener(this,vibrator,vibrationPattern));
        botao19.setOnClickListener(new RemotePersonalizadoClickListener6(this,vibrator,vibrationPattern));
        botao20.setOnClickListener(new VibratingRemoteListener(this,vibrator,vibrationPattern));
        speakButton.setOnClickListener(new VibratingRemoteKeyboardListener(this,vibrator,vibrationPattern));

        // The voice button gets a listener only when at least one activity can handle
        // ACTION_RECOGNIZE_SPEECH. Otherwise it is disabled and a long toast says speech
        // recognition is not supported.
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() != 0) {
            voiceButton.setOnClickListener(new RemotePersonalizadoClickListener7(this,vibrator,vibrationPattern));
        } else {
            voiceButton.setEnabled(false);

            Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
        }
        powerButton.setOnClickListener(new RemotePersonalizadoClickListener8(this,vibrator,vibrationPattern));
        menuButton.setOnClickListener(new RemotePersonalizadoMenuClickListener(this,vibrator,vibrationPattern));
        // shouldShowAd updates its preference counter on every onCreate. DiceActivity.rollDice
        // runs only when that method returns true, and onDestroy later calls DiceActivity.reset.
        if(shouldShowAd()){
            DiceActivity.rollDice();
            int valor = DiceActivity.value;
        }
    }
    /**
     * Opens a list dialog of the options in opcoes_botao_remoto. The view that was tapped is
     * handed to RemoteItemDialogListener together with the activity. The positive button uses the
     * botao_cancelar text and is wired to DismissDialogListener9.
     */
    public void configuraBotao(View view) {
        // The resources and labels are stored on the activity as well as used here, so other
        // classes can read them through getAppResources and getItemLabels.
        appResources = getApplicationContext().getResources();
        final Resources c = appResources;
        itemLabels = c.getStringArray(R.array.opcoes_botao_remoto);


        AlertDialog.Builder popDialog = new AlertDialog.Builder(this);

        popDialog.setTitle(R.string.configurar_botao);

        popDialog.setItems(itemLabels,new RemoteItemDialogListener(this,view))
                .setPositiveButton(CommandSender.stringOf(this, R.string.botao_cancelar), new DismissDialogListener9(this));

        AlertDialog popUpDialog = popDialog.create();

        popUpDialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful answer to the 999 request is handled, and every other result goes
        // straight to the superclass.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            // String.valueOf prints the list in brackets, so ["volume up"] becomes "[volume up]".
            // Removing "[" and turning "]" into a space then gives "volume up " with a trailing
            // space.
            String s = String.valueOf(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)).replace("[", "")
                    .replace("]", " ");
            // The platform delivers onActivityResult before onResume, and onPause has usually set
            // the connection to null while the recognizer was in front. In that case the text is
            // stored and onResume sends it once a new connection exists.
            if(conexaoNet != null)
                new SpeechResultSender(s).start();
            else
                pendingSpeechText = s;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDestroy()
    {
        // Clears the DiceActivity state that onCreate may have set through rollDice, before the
        // activity is destroyed.
        DiceActivity.reset();
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int intKeyCode, KeyEvent event) {
        // getUnicodeChar returns an int and is cast to char. Keys that produce no character give
        // 0, which fails the printable-range test below.
        final char character = (char)event.getUnicodeChar();

        // printable ASCII characters other than space are sent as typed text
        if((character>' ')&&(character<='~'))
        {
            Log.i("if",""+ character);

            // A character from '!' to '~' is sent as "c" followed by that character, so pressing a
            // sends "ca".
            conexaoNet.setFirstCommand("c"+character);

        }

        // Space is left out of the typed text above, so it is sent only as "a32" and "b32" here.
        switch (intKeyCode)
        {
            // For these three keys the number after "a" and "b" is the key's decimal ASCII code:
            // 10 for line feed, 08 for backspace and 32 for space. Each key sends one command
            // through setFirstCommand and one through setFifthCommand.
            case KeyEvent.KEYCODE_ENTER:
            {
                conexaoNet.setFirstCommand("a10");
                conexaoNet.setFifthCommand("b10");
                break;
            }
            case KeyEvent.KEYCODE_DEL:
            {
                conexaoNet.setFirstCommand("a08");
                conexaoNet.setFifthCommand("b08");
                break;
            }
            case KeyEvent.KEYCODE_SPACE:
            {
                conexaoNet.setFirstCommand("a32");
                conexaoNet.setFifthCommand("b32");
                break;
            }
        }

        // The event is always passed on to the superclass, so keys such as Back keep their normal
        // behaviour after any commands have been sent.
        return super.onKeyDown(intKeyCode, event);
    }
    /**
     * Sends a speech result on a separate thread so the network work does not run on the main
     * thread. The text gets the same "c" prefix as typed characters but goes through
     * setSecondCommand.
     */
    private class SpeechResultSender extends Thread {

        public String text;

        public SpeechResultSender(String text) {
            this.text = text;
        }

        @Override
        public void run() {
            try {
                // A null text sends nothing. If onPause has nulled conexaoNet by now, the text
                // waits for onResume.
                if (this.text != null)
                    conexaoNet.setSecondCommand("c"+this.text);
            } catch (Exception e) {
                // Any failure to send puts the text back into pendingSpeechText, so the next
                // onResume tries again with a new connection.
                pendingSpeechText = text;
            }
        }
    }

    @Override
    public boolean onKeyMultiple(int intKeyCode, int x,
                                 KeyEvent event) {
        // onKeyMultiple receives events that carry a whole string through getCharacters rather
        // than a single key code.
        final String textSpoken = event.getCharacters();
        // An event without characters is consumed with no command sent and leaves lastSpokenText
        // unchanged.
        if(textSpoken == null)
            return true;
        // we're trying to check if this event is a repetition of a previous one
        if(lastSpokenText.equals("")) // empty field
        {
            conexaoNet.setSecondCommand("c"+event.getCharacters());
        }else // the field is not empty
        {
            // is it a repetition of the previous event/entry?
            if(!textSpoken.contains(lastSpokenText))
            {
                conexaoNet.setSecondCommand("c"+event.getCharacters());
            }
        }
        // save this event as the last one
        lastSpokenText = event.getCharacters();

        // Always reports the event as handled, so it never reaches the superclass.
        return true;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // The connection is closed and dropped on every pause, so each onResume builds a fresh
        // one. The log line runs after the field is cleared.
        if(conexaoNet != null)
        {
            conexaoNet.close();
            conexaoNet = null;
            Log.i("Life", CommandSender.builderOf("Destruiu ").append(conexaoNet).toString());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host and port come from the IDEndereco preferences and default to empty strings.
        // Comunica runs as a Runnable on its own thread named "envio".
        if(conexaoNet == null)
        {
            final SharedPreferences preferences = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            final String enderecoIP = preferences.getString("PrefEndereco", "");
            final String porta = preferences.getString("PrefPorta", "");

            conexaoNet = new Comunica(enderecoIP,porta);
            final Thread NewThread = new Thread(conexaoNet,"envio");
            NewThread.start();
        }
        // A speech result saved by onActivityResult or by a failed send is delivered here. The
        // field is cleared right after the sender thread starts, because that thread already holds
        // its own copy of the text.
        if(pendingSpeechText != null)
        {
            new SpeechResultSender(pendingSpeechText).start();
            pendingSpeechText = null;
        }
    }
    // counts the openings of this screen and tells whether the ad is due now
    public boolean shouldShowAd(){
        // The preferences read here are propagandaContador, the open counter with default 0,
        // proximaPropaganda, the target count, and periodo_ads, the period with default 20. The
        // three CommandSender calls that follow only build a log of these values.
        SharedPreferences preferences = getSharedPreferences("maxRemote",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        StringBuilder contadorLog = CommandSender.startPrefLog(preferences, "periodo_ads", 20, "proximaPropaganda");
        CommandSender.appendPrefInt(preferences, "propagandaContador", 0, contadorLog, "  ");
        CommandSender.appendPrefIntAndLog(preferences, "proximaPropaganda", 20, contadorLog, "");

        // The target falls back to periodo_ads and then to 20, so with fresh preferences the
        // counter 0 is compared against 20. A counter above the target makes the method return
        // false after CommandSender rewrites the counter and logs the before and after values.
        if (preferences.getInt("propagandaContador", 0)
                > preferences.getInt("proximaPropaganda", preferences.getInt("periodo_ads", 20))) {
            StringBuilder antesLog = new StringBuilder();
            CommandSender.appendPrefInt(preferences, "propagandaContador", 0, antesLog, "  ");
            CommandSender.appendPrefIntAndLog(preferences, "proximaPropaganda", 20, antesLog, "Antes");
            StringBuilder depoisLog = CommandSender.putPrefAndStartLog(preferences, "propagandaContador", 0, 1,
                    editor, "proximaPropaganda");
            CommandSender.appendPrefInt(preferences, "propagandaContador", 0, depoisLog, "  ");
            CommandSender.appendPrefIntAndLog(preferences, "proximaPropaganda", 20, depoisLog, "Depois");

            return false;
        }
        // When the counter equals the target, proximaPropaganda is updated from periodo_ads plus
        // the current counter, the counter is incremented, and the method returns true. With the
        // defaults, this branch is reached once the counter reaches 20.
        if (preferences.getInt("propagandaContador", 0)
                == preferences.getInt("proximaPropaganda", preferences.getInt("periodo_ads", 20))) {
            CommandSender.putPrefSum(preferences, "periodo_ads", 20, preferences.getInt("propagandaContador", 0),
                    editor, "proximaPropaganda");
            CommandSender.putPrefIncrement(preferences, "propagandaContador", 0, 1, editor, "propagandaContador");
            return true;
        }
        // This is the common case where the counter is below the target: the counter is
        // incremented and the method returns false.
        CommandSender.putPrefIncrement(preferences, "propagandaContador", 0, 1, editor, "propagandaContador");
        return false;
    }
    /**
     * Index 1 to 20 selects the matching sequence field from the record and passes it, together
     * with a "k" builder and the current connection, to CommandSender.appendAndSend. Any other
     * index sends nothing.
     */
    public void sendKeyCommand(int index)
    {
        dbHelper.openDatabase();

        // The record is read again on every press, so a change saved to the database takes effect
        // on the very next press without recreating the screen.
        psAplicativo = dbHelper.findById((int) MenuAplicativos.selectedId);
         if(index == 1)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence1, conexaoNet);
        else if(index == 2)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence2, conexaoNet);
        else if(index == 3)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence3, conexaoNet);
        else if(index == 4)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence4, conexaoNet);
        else if(index == 5)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence5, conexaoNet);
        else if(index == 6)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence6, conexaoNet);
        else if(index == 7)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence7, conexaoNet);
        else if(index == 8)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence8, conexaoNet);
        else if(index == 9)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence9, conexaoNet);
        else if(index == 10)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence10, conexaoNet);
        else if(index == 11)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence11, conexaoNet);
        else if(index == 12)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence12, conexaoNet);
        else if(index == 13)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence13, conexaoNet);
        else if(index == 14)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence14, conexaoNet);
        else if(index == 15)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence15, conexaoNet);
        else if(index == 16)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence16, conexaoNet);
        else if(index == 17)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence17, conexaoNet);
        else if(index == 18)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence18, conexaoNet);
        else if(index == 19)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence19, conexaoNet);
        else if(index == 20)
            CommandSender.appendAndSend(CommandSender.builderOf("k"), psAplicativo.sequence20, conexaoNet);
    }
}
