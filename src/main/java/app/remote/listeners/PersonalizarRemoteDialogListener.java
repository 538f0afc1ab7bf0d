/*
 * Handles the option picked in the edit dialog for one button of a custom remote. Choice 0 opens
 * an icon picker, choice 1 opens the ListRemotePersonalizado activity, and choice 2 removes the
 * button. For removal it stores "-1" as the icon and sequence for the selected remote and button,
 * and hides the button's row once all four of that row's slots are gone. The static
 * MenuAplicativos.selectedId and PersonalizarRemote.selectedButton must already identify the
 * remote and button.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.server.ui.IconListAdapter;
import com.fenrerio.maxremote.ListRemotePersonalizado;
import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.PersonalizarRemote;
import com.fenrerio.maxremote.R;

public class PersonalizarRemoteDialogListener implements DialogInterface.OnClickListener {

    /**
     * The button view the dialog was opened for. The removal branch casts it to ImageView, so it
     * must be one.
     */
    public final View view;
    public final PersonalizarRemote remote;

    public PersonalizarRemoteDialogListener(PersonalizarRemote remote, View view) {
        this.view = view;
        this.remote = remote;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The options dialog is closed first, so the icon picker or the next activity opens
        // without it still showing.
        dialog.dismiss();
        if(which == 0){
            // choose an icon for the button
            String[] nomeIcones = new String[76];
            for(int i=0;i<nomeIcones.length;i++){
                nomeIcones[i] = "";
            }

            Integer[] imageListId = new Integer[]{
                    R.drawable.add,
                    R.drawable.addremote
            };
            // Each entry pairs an empty name with the id at the same position in remote.iconIds.
            // The adapter is given a 76-entry name array.
            IconListAdapter arrayAdapter = new IconListAdapter(remote,nomeIcones,remote.iconIds);
            // The picker's item clicks go to ItemDialogClickListener, which gets this listener and
            // through it the view and remote.
            AlertDialog.Builder dialogo = new AlertDialog.Builder(remote).setTitle(PersonalizarRemote.getResources(remote).getString(R.string.selecione_imagem)).setAdapter(arrayAdapter, new ItemDialogClickListener(this));
            dialogo.show();
        }else if(which == 1){
            Intent lista = new Intent(remote, ListRemotePersonalizado.class);
            remote.startActivity(lista);
        }else if(which == 2){
            // remove the button and hide its row once the row is empty
            ((ImageView)view).setImageResource(0);
            ((ImageView) view).setVisibility(View.GONE);
            // The database is opened before the two updates. selectedId is narrowed to int to
            // match the DAO's parameter.
            PersonalizarRemote.getRemoteDao(remote).openDatabase();
            PersonalizarRemote.getRemoteDao(remote).updateIcon((int) MenuAplicativos.selectedId,PersonalizarRemote.selectedButton,"-1");
            PersonalizarRemote.getRemoteDao(remote).updateSequence((int) MenuAplicativos.selectedId, PersonalizarRemote.selectedButton, "-1");

            // Only the row that directly contains this view is tested, by reference against group1
            // to group5. Example: removing slot6 while slot5, slot7 and slot8 are already GONE
            // hides group2. If any slot in the row is still visible, the row stays.
            if(((ImageView)view).getParent() == remote.group1 && remote.slot1.getVisibility() == View.GONE && remote.slot2.getVisibility() == View.GONE && remote.slot3.getVisibility() == View.GONE && remote.slot4.getVisibility() == View.GONE){
                remote.group1.setVisibility(View.GONE);
            }else if(((ImageView)view).getParent() == remote.group2 && remote.slot5.getVisibility() == View.GONE && remote.slot6.getVisibility() == View.GONE && remote.slot7.getVisibility() == View.GONE && remote.slot8.getVisibility() == View.GONE){
                remote.group2.setVisibility(View.GONE);
            }else if(((ImageView)view).getParent() == remote.group3 && remote.slot9.getVisibility() == View.GONE && remote.slot10.getVisibility() == View.GONE && remote.slot11.getVisibility() == View.GONE && remote.slot12.getVisibility() == View.GONE){
                remote.group3.setVisibility(View.GONE);
            }else if(((ImageView)view).getParent() == remote.group4 && remote.slot13.getVisibility() == View.GONE && remote.slot14.getVisibility() == View.GONE && remote.slot15.getVisibility() == View.GONE && remote.slot16.getVisibility() == View.GONE){
                remote.group4.setVisibility(View.GONE);
            }else if(((ImageView)view).getParent() == remote.group5 && remote.slot17.getVisibility() == View.GONE && remote.slot18.getVisibility() == View.GONE && remote.slot19.getVisibility() == View.GONE && remote.slot20.getVisibility() == View.GONE){
                remote.group5.setVisibility(View.GONE);
            }
        }
        // The close runs after every choice, not only after the removal branch.
        PersonalizarRemote.getRemoteDao(remote).database.close();
    }
}
