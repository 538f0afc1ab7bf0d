/*
 * Lets the user edit one stored remote, laid out as twenty image slots in five rows of four, for
 * the remote whose id is in MenuAplicativos.selectedId, reading and writing it through RemoteDao.
 * onCreate makes every row and slot visible. refreshButtons then hides what the stored record
 * marks empty and draws the saved icons. Each slot and tool button gets its own click listener
 * built around this activity. The options menu adds a slot to a chosen row, configuraBotao opens
 * the per-button choice dialog, and checkAds keeps an ad counter in shared preferences that
 * decides whether DiceActivity is rolled.
 */
package com.fenrerio.maxremote;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.commands.CommandSender;
import app.remote.listeners.ConfigButtonClickListener;
import app.remote.listeners.ConfigureButtonClickListener;
import app.remote.listeners.ConfigureButtonClickListener13;
import app.remote.listeners.ConfigureButtonClickListener14;
import app.remote.listeners.ConfigureButtonClickListener2;
import app.remote.listeners.ConfigureButtonClickListener3;
import app.remote.listeners.PersonalizarButtonClickListener;
import app.remote.listeners.PersonalizarCancelListener;
import app.remote.listeners.PersonalizarClickListener;
import app.remote.listeners.PersonalizarConfig4ClickListener;
import app.remote.listeners.PersonalizarConfigClickListener;
import app.remote.listeners.PersonalizarEmptyClickListener;
import app.remote.listeners.PersonalizarModeSevenClick;
import app.remote.listeners.PersonalizarModeSixClick;
import app.remote.listeners.PersonalizarNoopClickListener;
import app.remote.listeners.PersonalizarRemoteClick;
import app.remote.listeners.PersonalizarRemoteClickListener;
import app.remote.listeners.PersonalizarRemoteClickListener2;
import app.remote.listeners.PersonalizarRemoteClickListener3;
import app.remote.listeners.PersonalizarRemoteClickListener4;
import app.remote.listeners.PersonalizarRemoteClickListener5;
import app.remote.listeners.PersonalizarRemoteClickListener6;
import app.remote.listeners.PersonalizarRemoteClickListener7;
import app.remote.listeners.PersonalizarRemoteClickListener9;
import app.remote.listeners.PersonalizarRemoteDialogListener;
import app.remote.listeners.PersonalizarRemoteDismissListener;
import app.remote.listeners.PersonalizarRemoteModeListener;
import app.remote.listeners.PersonalizarResetClickListener;
import app.remote.listeners.PersonalizarSaveMessageListener;
import app.ads.DiceActivity;
import app.commands.RemoteDao;
import app.model.AppEntry;

public class PersonalizarRemote extends Activity {
	
	public static int selectedButton = -1;

	/**
	 * Replaced by a new RemoteDao each time refreshButtons, onCreateOptionsMenu or
	 * onOptionsItemSelected touches the database. Each of those opens it, does its work and closes
	 * remoteDao.helper before returning, so between calls the field holds a DAO whose helper is
	 * closed.
	 */
	public RemoteDao remoteDao;

	/**
	 * Set in configuraBotao from the application context and null before that.
	 */
	public Resources resources = null;
	
	/**
	 * Tool buttons outside the slot grid; onCreate gives each one its own listener.
	 */
	public ImageView buttonRemote;
	public ImageView buttonRemote2;
	public ImageView buttonPersonalizar;
	
	public ImageView buttonEmpty;
	public ImageView buttonNoop;
	
	/**
	 * The code treats slot N as part of row group ((N-1)/4)+1: slots 1 to 4 belong to group1, 5 to
	 * 8 to group2, and so on up to 17 to 20 in group5. Both refreshButtons and
	 * onOptionsItemSelected depend on this grouping.
	 */
	public ImageView slot1;
	public ImageView slot2;
	public ImageView slot3;
	public ImageView slot4;
	public ImageView slot5;
	public ImageView slot6;
	public ImageView slot7;
	public ImageView slot8;
	public ImageView slot9;
	public ImageView slot10;
	public ImageView slot11;
	public ImageView slot12;
	public ImageView slot13;
	public ImageView slot14;
	public ImageView slot15;
	public ImageView slot16;
	public ImageView slot17;
	public ImageView slot18;
	public ImageView slot19;
	public ImageView slot20;
	
	public LinearLayout group1;
	public LinearLayout group2;
	public LinearLayout group3;
	public LinearLayout group4;
	public LinearLayout group5;
	
	public LinearLayout mainLayout;
	
	// drawable ids, indexed by the icon number stored for each slot
	public Integer[] iconIds = {
		/*0*/R.drawable.icone_botao_00,
		/*1*/R.drawable.icone_botao_01,
		/*2*/R.drawable.icone_botao_02,
		/*3*/R.drawable.icone_botao_03,
		/*4*/R.drawable.icone_botao_04,
		/*5*/R.drawable.icone_botao_05,
		/*6*/R.drawable.icone_botao_06,
		/*7*/R.drawable.icone_botao_07,
		/*8*/R.drawable.icone_botao_08,
		/*9*/R.drawable.icone_botao_09,
		/*10*/R.drawable.icone_botao_10,
		/*11*/R.drawable.icone_botao_11,
		/*12*/R.drawable.icone_botao_12,
		/*13*/R.drawable.icone_botao_13,
		/*14*/R.drawable.icone_botao_14,
		/*15*/R.drawable.icone_botao_15,
		/*16*/R.drawable.icone_botao_16,
		/*17*/R.drawable.icone_botao_17,
		/*18*/R.drawable.icone_botao_18,
		/*19*/R.drawable.icone_botao_19,
		/*20*/R.drawable.icone_botao_20,
		/*21*/R.drawable.icone_botao_21,
		/*22*/R.drawable.icone_botao_22,
		/*23*/R.drawable.icone_botao_23,
		/*24*/R.drawable.icone_botao_24,
		/*25*/R.drawable.icone_botao_25,
		/*26*/R.drawable.icone_botao_26,
		/*27*/R.drawable.icone_botao_27,
		/*28*/R.drawable.icone_botao_28,
		/*29*/R.drawable.icone_botao_29,
		/*30*/R.drawable.icone_botao_30,
		/*31*/R.drawable.icone_botao_31,
		/*32*/R.drawable.icone_botao_32,
		/*33*/R.drawable.icone_botao_33,
		/*34*/R.drawable.icone_botao_34,
		/*35*/R.drawable.icone_botao_35,
		/*36*/R.drawable.icone_botao_36,
		/*37*/R.drawable.icone_botao_37,
		/*38*/R.drawable.icone_botao_38,
		/*39*/R.drawable.icone_botao_39,
		/*40*/R.drawable.icone_botao_40,
		/*41*/R.drawable.icone_botao_41,
		/*42*/R.drawable.icone_botao_42,
		/*43*/R.drawable.icone_botao_43,
		/*44*/R.drawable.icone_botao_44,
		/*45*/R.drawable.icone_botao_45,
		/*46*/R.drawable.icone_botao_46,
		/*47*/R.drawable.icone_botao_47,
		/*48*/R.drawable.icone_botao_48,
		/*49*/R.drawable.icone_botao_49,
		/*50*/R.drawable.icone_botao_50,
		/*51*/R.drawable.icone_botao_51,
		/*52*/R.drawable.icone_botao_52,
		/*53*/R.drawable.icone_botao_53,
		/*54*/R.drawable.icone_botao_54,
		/*55*/R.drawable.icone_botao_55,
		/*56*/R.drawable.icone_botao_56,
		/*57*/R.drawable.icone_botao_57,
		/*58*/R.drawable.icone_botao_58,
		/*59*/R.drawable.icone_botao_59,
		/*60*/R.drawable.icone_botao_60,
		/*61*/R.drawable.icone_botao_61,
		/*62*/R.drawable.icone_botao_62,
		/*63*/R.drawable.icone_botao_63,
		/*64*/R.drawable.icone_botao_64,
		/*65*/R.drawable.icone_botao_65,
		/*66*/R.drawable.icone_botao_66,
		/*67*/R.drawable.icone_botao_67,
		/*68*/R.drawable.icone_botao_68,
		/*69*/R.drawable.icone_botao_69,
		/*70*/R.drawable.icone_botao_70,
		/*71*/R.drawable.icone_botao_71,
		/*72*/R.drawable.icone_botao_72,
		/*73*/R.drawable.icone_botao_73,
		/*74*/R.drawable.icone_botao_74,
		/*75*/R.drawable.icone_botao_75
		};

			
	/**
	 * Option labels for the button dialog, loaded from R.array.opcoes_botao_remoto in
	 * configuraBotao and null until then.
	 */
	public CharSequence[] items = null;
	
	
	
	/**
	 * The order of steps matters. Views are found first, then every group and slot is forced
	 * visible, and only then does refreshButtons run, because refreshButtons only ever hides slots
	 * and rows and never shows them again.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.personalizar_remoto);

		mainLayout = (LinearLayout) findViewById(R.id.main_layout);

		buttonEmpty =    (ImageView) findViewById(R.id.personalizar_button_empty);
		buttonPersonalizar =    (ImageView) findViewById(R.id.personalizar_button_personalizar);
		buttonRemote2 = (ImageView) findViewById(R.id.maxmenu_mode2_button);
		buttonRemote = (ImageView)findViewById(R.id.maxmenu_mode_button);
		buttonNoop  = (ImageView) findViewById(R.id.personalizar_button_modo_noop);

		slot1 = (ImageView) findViewById(R.id.slot1);
		slot2 = (ImageView) findViewById(R.id.slot2);
		slot3 = (ImageView) findViewById(R.id.slot3);
		slot4 = (ImageView) findViewById(R.id.slot4);
		slot5 = (ImageView) findViewById(R.id.slot5);
		slot6 = (ImageView) findViewById(R.id.slot6);
		slot7 = (ImageView) findViewById(R.id.slot7);
		slot8 = (ImageView) findViewById(R.id.slot8);
		slot9 = (ImageView) findViewById(R.id.slot9);
		slot10 = (ImageView) findViewById(R.id.slot10);
		slot11 = (ImageView) findViewById(R.id.slot11);
		slot12 = (ImageView) findViewById(R.id.slot12);
		slot13 = (ImageView) findViewById(R.id.slot13);
		slot14 = (ImageView) findViewById(R.id.slot14);
		slot15 = (ImageView) findViewById(R.id.slot15);
		slot16 = (ImageView) findViewById(R.id.slot16);
		slot17 = (ImageView) findViewById(R.id.slot17);
		slot18 = (ImageView) findViewById(R.id.slot18);
		slot19 = (ImageView) findViewById(R.id.slot19);
		slot20 = (ImageView) findViewById(R.id.slot20);
		
		group1 = (LinearLayout) findViewById(R.id.group1);
		group2 = (LinearLayout) findViewById(R.id.group2);
		group3 = (LinearLayout) findViewById(R.id.group3);
		group4 = (LinearLayout) findViewById(R.id.group4);
		group5 = (LinearLayout) findViewById(R.id.group5);


		// Resetting all rows and slots to VISIBLE gives refreshButtons a known starting state; it
		// decides visibility purely by hiding.
		group1.setVisibility(View.VISIBLE);
		group2.setVisibility(View.VISIBLE);
		group3.setVisibility(View.VISIBLE);
		group4.setVisibility(View.VISIBLE);
		group5.setVisibility(View.VISIBLE);
		
		slot1.setVisibility(View.VISIBLE);
		slot2.setVisibility(View.VISIBLE);
		slot3.setVisibility(View.VISIBLE);
		slot4.setVisibility(View.VISIBLE);
		slot5.setVisibility(View.VISIBLE);
		slot6.setVisibility(View.VISIBLE);
		slot7.setVisibility(View.VISIBLE);
		slot8.setVisibility(View.VISIBLE);
		slot9.setVisibility(View.VISIBLE);
		slot10.setVisibility(View.VISIBLE);
		slot11.setVisibility(View.VISIBLE);
		slot12.setVisibility(View.VISIBLE);
		slot13.setVisibility(View.VISIBLE);
		slot14.setVisibility(View.VISIBLE);
		slot15.setVisibility(View.VISIBLE);
		slot16.setVisibility(View.VISIBLE);
		slot17.setVisibility(View.VISIBLE);
		slot18.setVisibility(View.VISIBLE);
		slot19.setVisibility(View.VISIBLE);
		slot20.setVisibility(View.VISIBLE);
	
		
		// Must run after the findViewById calls above, since it sets images and visibility
		// directly on the slot and group fields.
		refreshButtons();

		
		// Each slot is paired with a different listener class by slot number, and every listener
		// is built with this activity. The statements are grouped differently from slot order
		// (slot11 sits with the first row, slot15 with the second), but each setOnClickListener
		// call is independent, so their order has no effect.
		slot1.setOnClickListener(new PersonalizarButtonClickListener(this));
		slot2.setOnClickListener(new PersonalizarRemoteModeListener(this));
		slot3.setOnClickListener(new PersonalizarConfigClickListener(this));
		slot4.setOnClickListener(new PersonalizarConfig4ClickListener(this));
		slot11.setOnClickListener(new ConfigureButtonClickListener2(this));

		slot5.setOnClickListener(new PersonalizarRemoteClickListener3(this));
		slot6.setOnClickListener(new PersonalizarModeSixClick(this));
		slot7.setOnClickListener(new PersonalizarModeSevenClick(this));
		slot8.setOnClickListener(new PersonalizarRemoteClickListener4(this));
		slot15.setOnClickListener(new PersonalizarRemoteClickListener5(this));

		slot9.setOnClickListener(new PersonalizarRemoteClickListener9(this));
		slot10.setOnClickListener(new ConfigureButtonClickListener3(this));
		slot12.setOnClickListener(new PersonalizarRemoteClickListener6(this));
		slot13.setOnClickListener(new ConfigureButtonClickListener13(this));
		slot14.setOnClickListener(new ConfigureButtonClickListener14(this));
		
		slot16.setOnClickListener(new ConfigButtonClickListener(this));
		slot17.setOnClickListener(new PersonalizarRemoteClickListener7(this));
		slot18.setOnClickListener(new ConfigureButtonClickListener(this));
		slot19.setOnClickListener(new PersonalizarRemoteClick(this));
		slot20.setOnClickListener(new PersonalizarResetClickListener(this));

		
		// The five tool buttons likewise each get a listener bound to this activity.
		buttonNoop.setOnClickListener(new PersonalizarNoopClickListener(this));		
		buttonEmpty.setOnClickListener(new PersonalizarEmptyClickListener(this));		
		buttonPersonalizar.setOnClickListener(new PersonalizarClickListener(this));
		buttonRemote.setOnClickListener(new PersonalizarRemoteClickListener(this));
		buttonRemote2.setOnClickListener(new PersonalizarRemoteClickListener2(this));
		
		
		mainLayout.requestFocus();

		// The help dialog appears while the int "exibirmensagempersonalizar" in the "maxremote"
		// preferences is 0, which is also the default when nothing is stored. The editor is passed
		// to PersonalizarSaveMessageListener; this method itself writes nothing through it and
		// never commits.
		SharedPreferences prefs = getSharedPreferences("maxremote", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		int message = prefs.getInt("exibirmensagempersonalizar", 0);
		
		if(message == 0){
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle(R.string.informacao_personalizar);
			alert.setMessage(R.string.personalizar_remoto_ajuda);
			alert.setPositiveButton("Ok", new PersonalizarCancelListener(this));
			alert.setNeutralButton(R.string.nao_mostrar_novamente, new PersonalizarSaveMessageListener(this, editor));

			alert.show();
		}

		// checkAds updates the ad counter as a side effect, so it runs once per onCreate whether
		// or not the dice are rolled. Only a true result calls DiceActivity.rollDice.
		if(checkAds()){
			DiceActivity.rollDice();
			int propadandaContador = DiceActivity.value;
		}
		
	}
	
	/**
	 * Adds five menu entries whose item id and order are both 1 to 5; onOptionsItemSelected maps
	 * id N to row groupN. The method also sets the action bar title and shows the selected
	 * remote's name as the subtitle, reading it with a short open, read, close on the database.
	 * The NewApi suppression covers setShowAsActionFlags and getActionBar, which need API level
	 * 11.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        final int ITEM1 = 1;
        final int ITEM2 = 2;
        final int ITEM3 = 3;
        final int ITEM4 = 4;
        final int ITEM5 = 5;

        int currentapiVersion = Build.VERSION.SDK_INT;
        // SHOW_AS_ACTION_NEVER keeps all five entries in the overflow menu instead of on the
        // action bar.
        menu.add(0, ITEM1, ITEM1, R.string.adicionar_botao_linha1).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, ITEM2, ITEM2, R.string.adicionar_botao_linha2).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, ITEM3, ITEM3, R.string.adicionar_botao_linha3).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, ITEM4, ITEM4, R.string.adicionar_botao_linha4).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, ITEM5, ITEM5, R.string.adicionar_botao_linha5).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        
        
        // A fresh DAO is needed because the previous one's helper was closed. remote.name is
        // copied into a local before the helper is closed, and the AppEntry is not touched after
        // that.
        remoteDao = new RemoteDao(this);
        remoteDao.openDatabase();

		AppEntry remote = remoteDao.findById((int) MenuAplicativos.selectedId);

		final String remoteLabel = remote.name;
		
        remoteDao.helper.close();

        // Title and subtitle are set again every time the menu is created.
        ActionBar bar = getActionBar();
        bar.setSubtitle(remoteLabel);
        bar.setTitle(R.string.personalizar_remoto);

		return true;
	}


	/**
	 * Menu id N (1 to 5) picks row groupN and slots 4N-3 to 4N. The row is shown if it was GONE.
	 * Then the first GONE slot in that row, in slot order, is made visible and "-2" is stored for
	 * it through updateIcon. For example, for id 2 with slot5 visible and slot6 GONE, slot6
	 * becomes visible and updateIcon(id, 6, "-2") is written, while slot7 and slot8 are left
	 * alone. If all four slots are already visible, nothing is stored. An id outside 1 to 5 writes
	 * nothing, and the method still returns true.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	
    	
        //ATUALIZA O DB
        remoteDao = new RemoteDao(this);
        // The database is opened before the id check and closed at the end for every item, even
        // when no branch writes.
        remoteDao.openDatabase();
        
        if (item.getItemId() == 1){
        	if(group1.getVisibility() == View.GONE) group1.setVisibility(View.VISIBLE);
        	
    		if(slot1.getVisibility() == View.GONE){
    			slot1.setVisibility(View.VISIBLE);
    			// Stores "-2" for slot 1 of the selected remote. In refreshButtons an icon of "-2"
    			// keeps the slot visible and skips setImageResource, so the slot keeps its layout
    			// image.
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 1, "-2");
    		}else if(slot2.getVisibility() == View.GONE){
    			slot2.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 2, "-2");
    		}else if(slot3.getVisibility() == View.GONE){
    			slot3.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 3, "-2");
    		}else if(slot4.getVisibility() == View.GONE){
    			slot4.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 4, "-2");
    		}
        }else if (item.getItemId() == 2){
        	if(group2.getVisibility() == View.GONE) group2.setVisibility(View.VISIBLE);
            
    		if(slot5.getVisibility() == View.GONE){
    			slot5.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 5, "-2");
    		}else if(slot6.getVisibility() == View.GONE){
    			slot6.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 6, "-2");
    		}else if(slot7.getVisibility() == View.GONE){
    			slot7.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 7, "-2");
    		}else if(slot8.getVisibility() == View.GONE){
    			slot8.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 8, "-2");
    		}
        }else if (item.getItemId() == 3){
        	if(group3.getVisibility() == View.GONE) group3.setVisibility(View.VISIBLE);
            
    		if(slot9.getVisibility() == View.GONE){
    			slot9.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 9, "-2");
    		}else if(slot10.getVisibility() == View.GONE){
    			slot10.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 10, "-2");
    		}else if(slot11.getVisibility() == View.GONE){
    			slot11.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 11, "-2");
    		}else if(slot12.getVisibility() == View.GONE){
    			slot12.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 12, "-2");
    		}
        	
        }else if (item.getItemId() == 4){
        	if(group4.getVisibility() == View.GONE) group4.setVisibility(View.VISIBLE);
            
    		if(slot13.getVisibility() == View.GONE){
    			slot13.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 13, "-2");
    		}else if(slot14.getVisibility() == View.GONE){
    			slot14.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 14, "-2");
    		}else if(slot15.getVisibility() == View.GONE){
    			slot15.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 15, "-2");
    		}else if(slot16.getVisibility() == View.GONE){
    			slot16.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 16, "-2");
    		}
        	
        }else if (item.getItemId() == 5){
        	if(group5.getVisibility() == View.GONE) group5.setVisibility(View.VISIBLE);
            
    		if(slot17.getVisibility() == View.GONE){
    			slot17.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 17, "-2");
    		}else if(slot18.getVisibility() == View.GONE){
    			slot18.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 18, "-2");
    		}else if(slot19.getVisibility() == View.GONE){
    			slot19.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 19, "-2");
    		}else if(slot20.getVisibility() == View.GONE){
    			slot20.setVisibility(View.VISIBLE);
    			remoteDao.updateIcon((int)MenuAplicativos.selectedId, 20, "-2");
    		}
        	
        }
        // Pairs with the openDatabase call above; the next method that uses the database creates a
        // new RemoteDao.
        remoteDao.helper.close();

    	return true;
    }
	


	/**
	 * Reads the 20 command and icon pairs of the selected remote. It hides empty slots, sets icons
	 * for slots that have one, and then hides empty groups. Slot N is stored as sequenceN and
	 * iconN.
	 */
	public void refreshButtons()
    {
    	// The record is read once and the helper closed before any view work, so everything below
    	// works only on the in-memory AppEntry.
    	remoteDao = new RemoteDao(this);
        remoteDao.openDatabase();
		AppEntry remote = remoteDao.findById((int) MenuAplicativos.selectedId);
	    remoteDao.helper.close();

	    // hide the slots that hold no saved button
	    if (remote.sequence1.equals("-1") && remote.icon1.equals("-1")) {
	    	// A slot is hidden only when both its sequence and its icon are "-1". A slot with
	    	// either field set, including an icon of "-2", stays visible. Each field is compared
	    	// with equals, so it has to be non-null.
	    	slot1.setVisibility(View.GONE);
	    } 
	    
	    if (remote.sequence2.equals("-1") && remote.icon2.equals("-1")) {
	    	slot2.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence3.equals("-1") && remote.icon3.equals("-1")) {
	    	slot3.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence4.equals("-1") && remote.icon4.equals("-1")) {
	    	slot4.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence5.equals("-1") && remote.icon5.equals("-1")) {
	    	slot5.setVisibility(View.GONE);
	    } 
	    
	    if (remote.sequence6.equals("-1") && remote.icon6.equals("-1")) {
	    	slot6.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence7.equals("-1") && remote.icon7.equals("-1")) {
	    	slot7.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence8.equals("-1") && remote.icon8.equals("-1")) {
	    	slot8.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence9.equals("-1") && remote.icon9.equals("-1")) {
	    	slot9.setVisibility(View.GONE);
	    } 
	    
	    if (remote.sequence10.equals("-1") && remote.icon10.equals("-1")) {
	    	slot10.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence11.equals("-1") && remote.icon11.equals("-1")) {
	    	slot11.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence12.equals("-1") && remote.icon12.equals("-1")) {
	    	slot12.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence13.equals("-1") && remote.icon13.equals("-1")) {
	    	slot13.setVisibility(View.GONE);
	    } 
	    
	    if (remote.sequence14.equals("-1") && remote.icon14.equals("-1")) {
	    	slot14.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence15.equals("-1") && remote.icon15.equals("-1")) {
	    	slot15.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence16.equals("-1") && remote.icon16.equals("-1")) {
	    	slot16.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence17.equals("-1") && remote.icon17.equals("-1")) {
	    	slot17.setVisibility(View.GONE);
	    } 
	    
	    if (remote.sequence18.equals("-1") && remote.icon18.equals("-1")) {
	    	slot18.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence19.equals("-1") && remote.icon19.equals("-1")) {
	    	slot19.setVisibility(View.GONE);
	    }
	    
	    if (remote.sequence20.equals("-1") && remote.icon20.equals("-1")) {
	    	slot20.setVisibility(View.GONE);
	    }
	    
	    
	    // An icon is drawn for any value other than "-1" and "-2". The string is parsed with
	    // Integer.parseInt and used as an index into iconIds, so it must be a decimal number from
	    // 0 to 75, matching the 76 entries. For example, icon1 "12" sets slot1 to icone_botao_12.
	    // A value such as "76" or "abc" would throw before the later slots are drawn.
	    if (!remote.icon1.equals("-1") && !remote.icon1.equals("-2")){
	    	slot1.setImageResource(iconIds[Integer.parseInt(remote.icon1)]);
	    }

	    // A slot hidden above always has icon "-1", so this pass never sets an image on a hidden
	    // slot.
	    if (!remote.icon2.equals("-1")  && !remote.icon2.equals("-2")){
	    	slot2.setImageResource(iconIds[Integer.parseInt(remote.icon2)]);
	    }
	    
	    
	    if (!remote.icon3.equals("-1") && !remote.icon3.equals("-2")){
	    	slot3.setImageResource(iconIds[Integer.parseInt(remote.icon3)]);
	    }
	    
	    
	    if (!remote.icon4.equals("-1") && !remote.icon4.equals("-2")){
	    	slot4.setImageResource(iconIds[Integer.parseInt(remote.icon4)]);
	    }
	    
	    if (!remote.icon5.equals("-1") && !remote.icon5.equals("-2")){
	    	slot5.setImageResource(iconIds[Integer.parseInt(remote.icon5)]);
	    }
	    
	    
	    if (!remote.icon6.equals("-1") && !remote.icon6.equals("-2")){
	    	slot6.setImageResource(iconIds[Integer.parseInt(remote.icon6)]);
	    }
	    
	    if (!remote.icon7.equals("-1")&& !remote.icon7.equals("-2")){
	    	slot7.setImageResource(iconIds[Integer.parseInt(remote.icon7)]);
	    }
	    
	    if (!remote.icon8.equals("-1")&& !remote.icon8.equals("-2")){
	    	slot8.setImageResource(iconIds[Integer.parseInt(remote.icon8)]);
	    }
	    
	    if (!remote.icon9.equals("-1")&& !remote.icon9.equals("-2")){
	    	slot9.setImageResource(iconIds[Integer.parseInt(remote.icon9)]);
	    }
	    
	    if (!remote.icon10.equals("-1")&& !remote.icon10.equals("-2")){
	    	slot10.setImageResource(iconIds[Integer.parseInt(remote.icon10)]);
	    }
	    
	    if (!remote.icon11.equals("-1")&& !remote.icon11.equals("-2")){
	    	slot11.setImageResource(iconIds[Integer.parseInt(remote.icon11)]);
	    }
	    
	    if (!remote.icon12.equals("-1")&& !remote.icon12.equals("-2")){
	    	slot12.setImageResource(iconIds[Integer.parseInt(remote.icon12)]);
	    }
	    
	    if (!remote.icon13.equals("-1")&& !remote.icon13.equals("-2")){
	    	slot13.setImageResource(iconIds[Integer.parseInt(remote.icon13)]);
	    }
	    
	    if (!remote.icon14.equals("-1")&& !remote.icon14.equals("-2")){
	    	slot14.setImageResource(iconIds[Integer.parseInt(remote.icon14)]);
	    }
	    
	    if (!remote.icon15.equals("-1")&& !remote.icon15.equals("-2")){
	    	slot15.setImageResource(iconIds[Integer.parseInt(remote.icon15)]);
	    }
	    
	    if (!remote.icon16.equals("-1")&& !remote.icon16.equals("-2")){
	    	slot16.setImageResource(iconIds[Integer.parseInt(remote.icon16)]);
	    }
	    
	    if (!remote.icon17.equals("-1")&& !remote.icon17.equals("-2")){
	    	slot17.setImageResource(iconIds[Integer.parseInt(remote.icon17)]);
	    }
	    
	    if (!remote.icon18.equals("-1")&& !remote.icon18.equals("-2")){
	    	slot18.setImageResource(iconIds[Integer.parseInt(remote.icon18)]);
	    }
	    
	    if (!remote.icon19.equals("-1")&& !remote.icon19.equals("-2")){
	    	slot19.setImageResource(iconIds[Integer.parseInt(remote.icon19)]);
	    }
	    
	    if (!remote.icon20.equals("-1")&& !remote.icon20.equals("-2")){
	    	slot20.setImageResource(iconIds[Integer.parseInt(remote.icon20)]);
	    }
	    
	    // Row visibility is decided only after every slot is settled, because it reads the
	    // visibilities set above. A row goes GONE when all four of its slots are GONE. For
	    // example, if sequence5 to sequence8 and icon5 to icon8 are all "-1", slots 5 to 8 are
	    // hidden and group2 follows. A row with any visible slot is left as it is.
	    if(slot1.getVisibility() == View.GONE && slot2.getVisibility() == View.GONE &&
	    		slot3.getVisibility() == View.GONE && slot4.getVisibility() == View.GONE
	    		){
	    	group1.setVisibility(View.GONE);
	    }
	    
	    if(slot5.getVisibility() == View.GONE && slot6.getVisibility() == View.GONE &&
	    		slot7.getVisibility() == View.GONE && slot8.getVisibility() == View.GONE
	    ){
	    	group2.setVisibility(View.GONE);
	    }
	    
	    if(slot9.getVisibility() == View.GONE && slot10.getVisibility() == View.GONE &&
	    		slot11.getVisibility() == View.GONE && slot12.getVisibility() == View.GONE
	    ){
	    	group3.setVisibility(View.GONE);
	    }
	    
	    if(slot13.getVisibility() == View.GONE && slot14.getVisibility() == View.GONE &&
	    		slot15.getVisibility() == View.GONE && slot16.getVisibility() == View.GONE
	    ){
	    	group4.setVisibility(View.GONE);
	    }
	    
	    if(slot17.getVisibility() == View.GONE && slot18.getVisibility() == View.GONE &&
	    		slot19.getVisibility() == View.GONE && slot20.getVisibility() == View.GONE
	    ){
	    	group5.setVisibility(View.GONE);
	    }
	    
	
	
	}
	
	

	/**
	 * Static accessor for a given activity's remoteDao. It returns whatever DAO the last database
	 * user left there, with its helper closed; it is null only if called before refreshButtons
	 * first runs in onCreate.
	 */
	public static RemoteDao getRemoteDao(PersonalizarRemote app) {
		return app.remoteDao;
	}


	/**
	 * Replaces the activity's remoteDao and returns the same object so the call can be chained.
	 * The next refreshButtons or menu call overwrites it again with a new DAO.
	 */
	public static RemoteDao setRemoteDao(PersonalizarRemote app, RemoteDao remoteDao) {
		app.remoteDao = remoteDao;
		return remoteDao;
	}


	/**
	 * A static overload, separate from the inherited instance getResources(). It returns the
	 * resources field of the given activity instead of asking the framework.
	 */
	public static Resources getResources(PersonalizarRemote personalizarRemote){
		return personalizarRemote.resources;
	}

	
	/**
	 * Back does more than pop this screen: it finishes this activity and explicitly starts
	 * MenuAplicativos from the application context. finish() only takes effect after this method
	 * returns, so the startActivity call below still runs.
	 */
	@Override
	public void onBackPressed() {

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(new Intent(getApplicationContext(), MenuAplicativos.class));
	}
	
	
	// true when the ad counter reaches the position of the next ad
	public boolean checkAds() {
		// Works on the "maxRemote" preference file. The counter "propagandaContador" defaults to
		// 0, and the threshold "proximaPropaganda" falls back to "periodo_ads", which in turn
		// falls back to 20.
		SharedPreferences prefs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		
		// These CommandSender calls receive keys, defaults, separators and labels and fill
		// StringBuilders. The branch decisions below read the preferences directly and do not use
		// the builders.
		StringBuilder builder = CommandSender.newPrefBuilder(prefs, "periodo_ads", 20, "proximaPropaganda");
		
		CommandSender.appendPref(prefs, "propagandaContador", 0, builder, "  ");
		CommandSender.appendPrefLast(prefs, "proximaPropaganda", 20, builder, "");
		
		// There are three cases, comparing the counter with the threshold. If the counter is above
		// the threshold, incrementPrefAndBuild is given the counter key, a step of 1 and the
		// editor, and false is returned. If they are equal, putPrefSum gets periodo_ads and the
		// current counter for the key proximaPropaganda, the counter is stepped by 1, and true is
		// returned; this is the only path that returns true. If the counter is below, it is
		// stepped by 1 and false follows. Example: with empty preferences, counter 0 against
		// threshold 20 takes the last branch.
		if(prefs.getInt("propagandaContador", 0) > prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20))){
			StringBuilder builder1 = new StringBuilder();
			CommandSender.appendPref(prefs, "propagandaContador", 0, builder1, "  ");
			CommandSender.appendPrefLast(prefs, "proximaPropaganda", 20, builder1, "Antes");
			
			StringBuilder builder2 = CommandSender.incrementPrefAndBuild(prefs, "propagandaContador", 0, 1, editor,
					"proximaPropaganda");
			CommandSender.appendPref(prefs, "propagandaContador", 0, builder2, "  ");
			CommandSender.appendPrefLast(prefs, "proximaPropaganda", 20, builder2, "Depois");
			
			return false;
		}
		else if(prefs.getInt("propagandaContador", 0) == prefs.getInt("proximaPropaganda", prefs.getInt("periodo_ads", 20))){
			// The next threshold is written here from periodo_ads and the counter value just
			// reached. The equality test above used the values read before these writes.
			CommandSender.putPrefSum(prefs, "periodo_ads", 20, prefs.getInt("propagandaContador", 0),
					editor, "proximaPropaganda");
			CommandSender.putPrefIncremented(prefs, "propagandaContador", 0, 1, editor, "propagandaContador");
			
			return true;
		}else{
			CommandSender.putPrefIncremented(prefs, "propagandaContador", 0, 1, editor, "propagandaContador");
		}
		
		return false;
	}
	
	/**
	 * Shows the button-configuration list dialog for view v. It loads resources and items first,
	 * so both fields are non-null after the first call. v is passed, along with the activity, to
	 * PersonalizarRemoteDialogListener. The positive button carries the cancel text from
	 * CommandSender.getResourceText and a dismiss listener.
	 */
	public void configuraBotao(View v){
		Log.d("dddd", "alert");
		
		resources = getApplicationContext().getResources();
		items = resources.getStringArray(R.array.opcoes_botao_remoto);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.configurar_botao);
		alert.setItems(items, new PersonalizarRemoteDialogListener(this, v))
				.setPositiveButton(CommandSender.getResourceText(this, R.string.botao_cancelar), new PersonalizarRemoteDismissListener(this));

		
		alert.create().show();
	}
	

	/**
	 * DiceActivity.reset() runs before super.onDestroy() on every destroy, including when
	 * onBackPressed finishes this screen, so the dice state is reset whenever this screen goes
	 * away.
	 */
	@Override
	public void onDestroy() {
		DiceActivity.reset();
		super.onDestroy();
	    
	}
	/**
	 * onStart and onStop only call through to Activity and add no behaviour of their own.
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
