/*
 * Edits the key sequence stored for one button of a saved remote, shown as a list of readable key
 * labels. onCreate builds the adapter over sequenceItems, then loadSequence reads the record
 * chosen by MenuAplicativos.selectedId, takes the sequence field picked by
 * PersonalizarRemote.selectedButton, splits its colon-separated codes and turns each into a label
 * with codeToKey. The add and save buttons and the item dialogs hand this activity to listener
 * objects, which work on its public fields. buildSequenceString goes the other way, turning labels
 * back into codes with keyToCode. The fields res, dialogItems and valueItems are shared and
 * reassigned by several methods, so their contents depend on which method ran last.
 */
package com.fenrerio.maxremote;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import app.commands.RemoteDao;
import app.model.AppEntry;
import app.remote.listeners.ListRemotePersonalizadoClickListener;
import app.remote.listeners.ListRemoteClickListener;
import app.remote.listeners.RemotePersonalizadoDismissListener;
import app.remote.listeners.RemotePersonalizadoItemDialogListener;
import app.remote.listeners.DismissRemoteDialogListener;
import app.remote.listeners.AddItemDialogListener;
import app.remote.listeners.DismissDialogListener7;
import app.remote.listeners.RemotePersonalizadoClickListener9;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener objects are constructed with this activity, so they can read and change its public
 * fields and call its public methods and static getters.
 */
public class ListRemotePersonalizado extends ListActivity{

	private static final String SAVED_STATE_KEY = "SAVED_STATE_KEY";

	public RemoteDao database;
	public List<AppEntry> savedRecords;
	public AppEntry remoteRecord;
	public ArrayAdapter<String> adapter;

	// Declare an ArrayList containing String elements
	public ArrayList<String> sequenceItems = new ArrayList<String>();
	/**
	 * Raw stored form of the button's sequence: codes joined by colons, such as "38:10:". It stays
	 * empty if no record or no matching button was found.
	 */
	public String sequence= "";

	/**
	 * Shared label arrays. showKeyDialog, showSequenceDialog, codeToKey and onListItemClick each
	 * replace them, so a reader such as getDialogItems sees whatever the last of these assigned.
	 */
	public CharSequence[] dialogItems = null;
	public CharSequence[] valueItems = null;
	/**
	 * Set by the methods that read string arrays. keyToCode reads it without setting it, so one of
	 * those methods must have run first.
	 */
	public Resources res = null;
	
	// 0 - only item; 1 - first item; 2 - last item; 3 - item in the middle
	public int selectedType = -1;
	
	/**
	 * Appends the labels of the stored sequence to sequenceItems without clearing the list first,
	 * so each call adds another copy of the entries. It needs database and adapter to be set, as
	 * onCreate does before calling it.
	 */
	public void loadSequence() {
		// The database is opened only around the lookup and closed again through its helper.
		database.openDatabase();
		remoteRecord = database.findById((int)MenuAplicativos.selectedId);
		database.helper.close();
		
		// With no record found, sequence keeps its previous value.
		if(remoteRecord != null){
		    // Only selectedButton values 1 to 20 pick a sequence field. Any other value leaves
		    // sequence unchanged, which is the empty string on the first load.
		    switch (PersonalizarRemote.selectedButton){
		    case 1: 
		    	sequence = remoteRecord.sequence1;
		    	break;
		    case 2:
		    	sequence = remoteRecord.sequence2;
		    	break;
		    case 3:
		    	sequence = remoteRecord.sequence3;
		    	break;
		    case 4:
		    	sequence = remoteRecord.sequence4;
		    	break;
		    case 5:
		    	sequence = remoteRecord.sequence5;
		    	break;
		    case 6:
		    	sequence = remoteRecord.sequence6;
		    	break;
		    case 7:
		    	sequence = remoteRecord.sequence7;
		    	break;
		    case 8:
		    	sequence = remoteRecord.sequence8;
		    	break;
		    case 9:
		    	sequence = remoteRecord.sequence9;
		    	break;
		    case 10:
		    	sequence = remoteRecord.sequence10;
		    	break;
		    case 11:
		    	sequence = remoteRecord.sequence11;
		    	break;
		    case 12:
		    	sequence = remoteRecord.sequence12;
		    	break;
		    case 13:
		    	sequence = remoteRecord.sequence13;
		    	break;
		    case 14:
		    	sequence = remoteRecord.sequence14;
		    	break;
		    case 15:
		    	sequence = remoteRecord.sequence15;
		    	break;
		    case 16:
		    	sequence = remoteRecord.sequence16;
		    	break;
		    case 17:
		    	sequence = remoteRecord.sequence17;
		    	break;
		    case 18:
		    	sequence = remoteRecord.sequence18;
		    	break;
		    case 19:
		    	sequence = remoteRecord.sequence19;
		    	break;
		    case 20:
		    	sequence = remoteRecord.sequence20;
		    	break;	    
		    }
		}
		
        if(!sequence.equals("")){
		    if(sequence.charAt(0) == ':'){
		    	sequence.replaceFirst(":", "");
		    }
	        // Loop through all the items and add them to the ArrayList
	        for (String item: sequence.split(":")) {
	        	// String.split drops trailing empty strings, so the trailing colon written by
	        	// buildSequenceString adds no item: "38:10:" gives "38" and "10". Empty items from
	        	// a leading or doubled colon map to an empty label in codeToKey and are skipped by
	        	// the check below.
	        	Log.d("sequencia", "completa "+sequence+" Antes "+item+" Depois "+codeToKey(item));
	        	
	        	// Each non-empty label is added and the list view refreshed. Codes codeToKey does
	        	// not know, such as "99", are dropped.
	        	if(!codeToKey(item).equals("")){
		        	sequenceItems.add(codeToKey(item));
		        	adapter.notifyDataSetChanged();
	        	}
	        }
        }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.remote_personalizado_layout);

		Button btnAdd = (Button) findViewById(R.id.btn_add_keyboard);
		Button btnSave = (Button) findViewById(R.id.btn_save_sequence_keyboard);

		// The adapter must exist before loadSequence, which notifies it after each added item. It
		// wraps sequenceItems itself, so changes to that list show up after a notify.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sequenceItems);
		setListAdapter(adapter);
		// Created before loadSequence, which opens it to look up the record.
		database = new RemoteDao(this);

		loadSequence();
		
		database.openDatabase();
		database.getAll();
		// close the database
		database.helper.close();
		
		// The add and save actions live in listener classes that receive this activity.
		btnAdd.setOnClickListener(new ListRemotePersonalizadoClickListener(this));
		
		btnSave.setOnClickListener(new ListRemoteClickListener(this));
	    
	}

	/**
	 * Static accessors that let listener code reach the database and the current dialog array of a
	 * given activity.
	 */
	public static RemoteDao getDatabase(ListRemotePersonalizado activity) {
		return activity.database;
	}

	public static CharSequence[] getDialogItems(ListRemotePersonalizado activity) {
		return activity.dialogItems;
	}
	
	/**
	 * Turns a display label back into the code stored in the sequence, matching Portuguese and
	 * English literals. Unknown labels give "". The placeholder label from R.string.selecione
	 * becomes "kl", which codeToKey turns back into that label. Example: "Up Arrow" gives "38" and
	 * "Enter" gives "10".
	 */
	public String keyToCode(String r){
		if(r.equals(res.getString(R.string.selecione))){
			return "kl";
		}else if(r.equals("Seta para Cima") || r.equals("Up Arrow")){
			return "38";
		}else if(r.equals("Seta para Baixo") || r.equals("Down Arrow")){
			return "40";
		}else if(r.equals("Seta para Esquerda") || r.equals("Left Arrow")){
			return "37";
		}else if(r.equals("Seta para Direita") || r.equals("Right Arrow")){
			return "39";
		}else if(r.equals("Alt")){
			return "18";
		}else if(r.equals("Ctrl")){
			return "17";
		}else if(r.equals("Delete")){
			return "127";
		}else if(r.equals("End")){
			return "35";
		}else if(r.equals("Enter")){
			return "10";
		}else if(r.equals("Escape")){
			return "27";
		}else if(r.equals("Home")){
			return "36";
		}else if(r.equals("Page Down")){
			return "34";
		}else if(r.equals("Page Up")){
			return "33";
		}else if(r.equals("Shift")){
			return "16";
		}else if(r.equals("Espa\u00c3\u00a7o") || r.equals("Space") || (r.startsWith("Espa") && r.endsWith("o"))){
			return "32";
		}else if(r.equals("Command/ Windows")){
			return "524";
		}else if(r.equals("A")){
			return "65";
		}else if(r.equals("B")){
			return "66";
		}else if(r.equals("C")){
			return "67";
		}else if(r.equals("D")){
			return "68";
		}else if(r.equals("E")){
			return "69";
		}else if(r.equals("F")){
			return "70";
		}else if(r.equals("G")){
			return "71";
		}else if(r.equals("H")){
			return "72";
		}else if(r.equals("I")){
			return "73";
		}else if(r.equals("J")){
			return "74";
		}else if(r.equals("K")){
			return "75";
		}else if(r.equals("L")){
			return "76";
		}else if(r.equals("M")){
			return "77";
		}else if(r.equals("N")){
			return "78";
		}else if(r.equals("O")){
			return "79";
		}else if(r.equals("P")){
			return "80";
		}else if(r.equals("Q")){
			return "81";
		}else if(r.equals("R")){
			return "82";
		}else if(r.equals("S")){
			return "83";
		}else if(r.equals("T")){
			return "84";
		}else if(r.equals("U")){
			return "85";
		}else if(r.equals("V")){
			return "86";
		}else if(r.equals("W")){
			return "87";
		}else if(r.equals("X")){
			return "88";
		}else if(r.equals("Y")){
			return "89";
		}else if(r.equals("Z")){
			return "90";
		}else if(r.equals("0")){
			return "48";
		}else if(r.equals("1")){
			return "49";
		}else if(r.equals("2")){
			return "50";
		}else if(r.equals("3")){
			return "51";
		}else if(r.equals("4")){
			return "52";
		}else if(r.equals("5")){
			return "53";
		}else if(r.equals("6")){
			return "54";
		}else if(r.equals("7")){
			return "55";
		}else if(r.equals("8")){
			return "56";
		}else if(r.equals("9")){
			return "57";
		}else if(r.equals("F1")){
			return "112";
		}else if(r.equals("F2")){
			return "113";
		}else if(r.equals("F3")){
			return "114";
		}else if(r.equals("F4")){
			return "115";
		}else if(r.equals("F5")){
			return "116";
		}else if(r.equals("F6")){
			return "117";
		}else if(r.equals("F7")){
			return "118";
		}else if(r.equals("F8")){
			return "119";
		}else if(r.equals("F9")){
			return "120";
		}else if(r.equals("F10")){
			return "121";
		}else if(r.equals("F11")){
			return "122";
		}else if(r.equals("F12")){
			return "123";
		}else if(r.contains("0.1")){
			return "w100";
		}else if(r.contains("1")){
			return "w1000";
		}else if(r.contains("0.2")){
			return "w200";
		}else if(r.contains("0.3")){
			return "w300";
		}else if(r.contains("0.4")){
			return "w400";
		}else if(r.contains("0.5")){
			return "w500";
		}else if(r.contains("0.6")){
			return "w600";
		}else if(r.contains("0.7")){
			return "w700";
		}else if(r.contains("0.8")){
			return "w800";
		}else if(r.contains("0.9")){
			return "w900";
		}else{
			return "";
		}
	}
	
	/**
	 * Shows the pressdialog_array labels and leaves that array in dialogItems, where
	 * getDialogItems returns it. The chosen row goes to RemotePersonalizadoClickListener9.
	 */
	public void showKeyDialog() {
        res = getApplicationContext().getResources();
        dialogItems = res.getStringArray(R.array.pressdialog_array);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.selecionetecla);
        builder.setItems(dialogItems, new RemotePersonalizadoClickListener9(this))
		       // Set the action buttons
		       .setPositiveButton(getApplicationContext().getResources().getString(R.string.teclasDialogDone), new DismissDialogListener7(this));

		// Create the AlertDialog object and show it
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	
	/**
	 * Builds a list one longer than sequencedialog_array, with the placeholder label at index 0,
	 * so a clicked index i refers to sequencedialog_array[i-1]. With a 64-entry array the dialog
	 * shows 65 rows. position is passed through to AddItemDialogListener along with this activity.
	 */
	public void showSequenceDialog(final int position) {
        res = getApplicationContext().getResources();
        valueItems = res.getStringArray(R.array.sequencedialog_array);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.selecione_tecla);
        dialogItems = new CharSequence[valueItems.length+1];
        
        dialogItems[0] = res.getString(R.string.selecione);
        for(int i = 1; i < valueItems.length+1; i ++){ 
        	dialogItems[i] = valueItems[i-1]; 
        }        

        builder.setItems(dialogItems, new AddItemDialogListener(this, position)) 
		       // Set the action buttons
               .setPositiveButton(getApplicationContext().getResources().getString(R.string.teclasDialogDone), new DismissRemoteDialogListener(this));

		// Create the AlertDialog object and show it
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Maps a stored code to its display label and replaces the previous contents of both shared
	 * arrays. Here dialogItems becomes sequencedialog_array and valueItems pressdialog_array, the
	 * reverse of the dialog methods. Key codes index sequencedialog_array in the same order
	 * keyToCode lists them, so 38 gives entry 0 and 123 gives entry 63. The "w" codes index
	 * pressdialog_array, so "w500" gives entry 5.
	 */
	public String codeToKey(String r){
		String valor = "";
		res = getApplicationContext().getResources();
        dialogItems = res.getStringArray(R.array.sequencedialog_array);
        valueItems = res.getStringArray(R.array.pressdialog_array);
		if(r.equals("kl")){
			valor = res.getString(R.string.selecione);
		}else if(r.equals("38")){
			valor = (String) dialogItems[0];
		}else if(r.equals("40")){
			valor = (String) dialogItems[1];
		}else if(r.equals("37")){
			valor = (String) dialogItems[2];
		}else if(r.equals("39")){
			valor = (String) dialogItems[3];
		}else if(r.equals("18")){
			valor = (String) dialogItems[4];
		}else if(r.equals("17")){
			valor = (String) dialogItems[5];
		}else if(r.equals("127")){
			valor = (String) dialogItems[6];
		}else if(r.equals("35")){
			valor = (String) dialogItems[7];
		}else if(r.equals("10")){
			valor = (String) dialogItems[8];
		}else if(r.equals("27")){
			valor = (String) dialogItems[9];
		}else if(r.equals("36")){
			valor = (String) dialogItems[10];
		}else if(r.equals("34")){
			valor = (String) dialogItems[11];
		}else if(r.equals("33")){
			valor = (String) dialogItems[12];
		}else if(r.equals("16")){
			valor = (String) dialogItems[13];
		}else if(r.equals("32")){
			valor = (String) dialogItems[14];
		}else if(r.equals("524")){
			valor = (String) dialogItems[15];
		}else if(r.equals("65")){
			valor = (String) dialogItems[16];
		}else if(r.equals("66")){
			valor = (String) dialogItems[17];
		}else if(r.equals("67")){
			valor = (String) dialogItems[18];
		}else if(r.equals("68")){
			valor = (String) dialogItems[19];
		}else if(r.equals("69")){
			valor = (String) dialogItems[20];
		}else if(r.equals("70")){
			valor = (String) dialogItems[21];
		}else if(r.equals("71")){
			valor = (String) dialogItems[22];
		}else if(r.equals("72")){
			valor = (String) dialogItems[23];
		}else if(r.equals("73")){
			valor = (String) dialogItems[24];
		}else if(r.equals("74")){
			valor = (String) dialogItems[25];
		}else if(r.equals("75")){
			valor = (String) dialogItems[26];
		}else if(r.equals("76")){
			valor = (String) dialogItems[27];
		}else if(r.equals("77")){
			valor = (String) dialogItems[28];
		}else if(r.equals("78")){
			valor = (String) dialogItems[29];
		}else if(r.equals("79")){
			valor = (String) dialogItems[30];
		}else if(r.equals("80")){
			valor = (String) dialogItems[31];
		}else if(r.equals("81")){
			valor = (String) dialogItems[32];
		}else if(r.equals("82")){
			valor = (String) dialogItems[33];
		}else if(r.equals("83")){
			valor = (String) dialogItems[34];
		}else if(r.equals("84")){
			valor = (String) dialogItems[35];
		}else if(r.equals("85")){
			valor = (String) dialogItems[36];
		}else if(r.equals("86")){
			valor = (String) dialogItems[37];
		}else if(r.equals("87")){
			valor = (String) dialogItems[38];
		}else if(r.equals("88")){
			valor = (String) dialogItems[39];
		}else if(r.equals("89")){
			valor = (String) dialogItems[40];
		}else if(r.equals("90")){
			valor = (String) dialogItems[41];
		}else if(r.equals("48")){
			valor = (String) dialogItems[42];
		}else if(r.equals("49")){
			valor = (String) dialogItems[43];
		}else if(r.equals("50")){
			valor = (String) dialogItems[44];
		}else if(r.equals("51")){
			valor = (String) dialogItems[45];
		}else if(r.equals("52")){
			valor = (String) dialogItems[46];
		}else if(r.equals("53")){
			valor = (String) dialogItems[47];
		}else if(r.equals("54")){
			valor = (String) dialogItems[48];
		}else if(r.equals("55")){
			valor = (String) dialogItems[49];
		}else if(r.equals("56")){
			valor = (String) dialogItems[50];
		}else if(r.equals("57")){
			valor = (String) dialogItems[51];
		}else if(r.equals("112")){
			valor = (String) dialogItems[52];
		}else if(r.equals("113")){
			valor = (String) dialogItems[53];
		}else if(r.equals("114")){
			valor = (String) dialogItems[54];
		}else if(r.equals("115")){
			valor = (String) dialogItems[55];
		}else if(r.equals("116")){
			valor = (String) dialogItems[56];
		}else if(r.equals("117")){
			valor = (String) dialogItems[57];
		}else if(r.equals("118")){
			valor = (String) dialogItems[58];
		}else if(r.equals("119")){
			valor = (String) dialogItems[59];
		}else if(r.equals("120")){
			valor = (String) dialogItems[60];
		}else if(r.equals("121")){
			valor = (String) dialogItems[61];
		}else if(r.equals("122")){
			valor = (String) dialogItems[62];
		}else if(r.equals("123")){
			valor = (String) dialogItems[63];
		}else if(r.contains("w1000")){
			// checked before "w100", which it also contains
			valor = (String) valueItems[0];
		}else if(r.contains("w100")){
			valor = (String) valueItems[1];
		}else if(r.contains("w200")){
			valor = (String) valueItems[2];
		}else if(r.contains("w300")){
			valor = (String) valueItems[3];
		}else if(r.contains("w400")){
			valor = (String) valueItems[4];
		}else if(r.contains("w500")){
			valor = (String) valueItems[5];
		}else if(r.contains("w600")){
			valor = (String) valueItems[6];
		}else if(r.contains("w700")){
			valor = (String) valueItems[7];
		}else if(r.contains("w800")){
			valor = (String) valueItems[8];
		}else if(r.contains("w900")){
			valor = (String) valueItems[9];
		}else{
			// Anything else, including the empty string, yields an empty label, which loadSequence
			// skips.
			valor = "";
		}
		return valor;
	}

	/**
	 * Converts each label back with keyToCode and writes a colon after every code, so "Up Arrow"
	 * then "Enter" gives "38:10:" and an empty list gives "". A label keyToCode does not recognise
	 * adds an empty code, leaving "::" in the result.
	 */
	public String buildSequenceString(){
		String sequencia = "";
		
		for(int i = 0; i<sequenceItems.size(); i++){
			sequencia = sequencia + keyToCode(sequenceItems.get(i).toString()) + ":";
		}
		
		Log.d("CONVERTE SEQUENCIA", sequencia+"");
		
		return sequencia;
	}
	
	/**
	 * Chooses the option list by where the tapped row sits and records that in selectedType for
	 * the item listener. ArrayAdapter reports each row's position as its id, so id works as an
	 * index. With three rows, id 0 is first (1), id 2 is last (2) and id 1 is middle (3). A
	 * single-row list always gets type 0, checked first since its only row is both first and last.
	 */
	@Override
    public void onListItemClick (ListView l, View v, final int position, final long id) {
		
		res = getApplicationContext().getResources();
		if((l.getCount() == 1)){
			dialogItems = res.getStringArray(R.array.opcao_sequencia_vazia);
			selectedType = 0;
		}else if(id == 0){
			dialogItems = res.getStringArray(R.array.opcao_sequencia_primeiro);
			selectedType = 1;
		}else if(id == (l.getCount()-1)){
			dialogItems = res.getStringArray(R.array.opcao_sequencia_ultimo);
			selectedType = 2;
		}else{
			dialogItems = res.getStringArray(R.array.opcao_sequencia);
			selectedType = 3;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
        // The row id, not the position argument, is handed to the item listener.
        builder.setItems(dialogItems, new RemotePersonalizadoItemDialogListener(this, id))
		       // Set the action buttons
		      .setPositiveButton(getApplicationContext().getResources().getString(R.string.teclasDialogDone), new RemotePersonalizadoDismissListener(this));

		// Create the AlertDialog object and show it
		AlertDialog dialog = builder.create();
		dialog.show();
		
    }
	
	@Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // The cast needs savedRecords to be null or an ArrayList; any other List type throws
        // ClassCastException here.
        savedInstanceState.putSerializable(SAVED_STATE_KEY, (ArrayList<AppEntry>)savedRecords);

        Log.d("EXAMPLE3", "state saved");
    }
	
	@Override
	public void onStart() {
		super.onStart();
		 
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
