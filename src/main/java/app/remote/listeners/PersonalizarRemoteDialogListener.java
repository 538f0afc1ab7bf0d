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

/**
 * Handles the item chosen in a custom-remote button's dialog. which is the item index: 0 picks an
 * icon, 1 opens the list of custom remotes, 2 removes the button.
 */
public class PersonalizarRemoteDialogListener implements DialogInterface.OnClickListener {

    public final View view;
    public final PersonalizarRemote remote;

    public PersonalizarRemoteDialogListener(PersonalizarRemote remote, View view) {
        this.view = view;
        this.remote = remote;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if(which == 0){
            // choose an icon for the button
            String[] nomeIcones = new String[76];
            for(int i=0;i<nomeIcones.length;i++){
                nomeIcones[i] = "";
            }

            Integer[] imageListId = new Integer[]{
                    2131230824,
                    2131230853
            };
            // Every label is an empty string, so entries carry only the icons from remote.iconIds.
            IconListAdapter arrayAdapter = new IconListAdapter(remote,nomeIcones,remote.iconIds);
            // The icon the user picks is handled by ItemDialogClickListener, which receives this
            // listener.
            AlertDialog.Builder dialogo = new AlertDialog.Builder(remote).setTitle(PersonalizarRemote.getContextOf(remote).getString(2131689691)).setAdapter(arrayAdapter, new ItemDialogClickListener(this));
            dialogo.show();
        }else if(which == 1){
            Intent lista = new Intent(remote, ListRemotePersonalizado.class);
            remote.startActivity(lista);
        }else if(which == 2){
            // remove the button and hide its row once the row is empty
            ((ImageView)view).setImageResource(0);
            ((ImageView) view).setVisibility(View.GONE);
            // Both stored commands of the selected button become "-1" in the selected remote's
            // record.
            PersonalizarRemote.getRemoteDao(remote).openDatabase();
            PersonalizarRemote.getRemoteDao(remote).updateIcon((int) MenuAplicativos.selectedId,PersonalizarRemote.selectedButton,"-1");
            PersonalizarRemote.getRemoteDao(remote).updateSequence((int) MenuAplicativos.selectedId, PersonalizarRemote.selectedButton, "-1");

            // The view is already GONE here, so it counts among the hidden buttons. A row is
            // hidden only when the clicked view sits in that row and all four of its buttons are
            // GONE.
            if(((ImageView)view).getParent() == remote.row1Layout && remote.row1Button1.getVisibility() == View.GONE && remote.row1Button2.getVisibility() == View.GONE && remote.row1Button3.getVisibility() == View.GONE && remote.row1Button4.getVisibility() == View.GONE){
                remote.row1Layout.setVisibility(View.GONE);
            }else if(((ImageView)view).getParent() == remote.row2Layout && remote.row2Button1.getVisibility() == View.GONE && remote.row2Button2.getVisibility() == View.GONE && remote.row2Button3.getVisibility() == View.GONE && remote.row2Button4.getVisibility() == View.GONE){
                remote.row2Layout.setVisibility(View.GONE);
            }else if(((ImageView)view).getParent() == remote.row3Layout && remote.row3Button1.getVisibility() == View.GONE && remote.row3Button2.getVisibility() == View.GONE && remote.row3Button3.getVisibility() == View.GONE && remote.row3Button4.getVisibility() == View.GONE){
                remote.row3Layout.setVisibility(View.GONE);
            }else if(((ImageView)view).getParent() == remote.row4Layout && remote.row4Button1.getVisibility() == View.GONE && remote.row4Button2.getVisibility() == View.GONE && remote.row4Button3.getVisibility() == View.GONE && remote.row4Button4.getVisibility() == View.GONE){
                remote.row4Layout.setVisibility(View.GONE);
            }else if(((ImageView)view).getParent() == remote.row5Layout && remote.row5Button1.getVisibility() == View.GONE && remote.row5Button2.getVisibility() == View.GONE && remote.row5Button3.getVisibility() == View.GONE && remote.row5Button4.getVisibility() == View.GONE){
                remote.row5Layout.setVisibility(View.GONE);
            }
        }
        PersonalizarRemote.getRemoteDao(remote).database.close();
    }
}
