/*
 * Handles a pick from the key list dialog. It shows the chosen label in the owner's address view,
 * converts the label with KeyAdapter.toKeyCode, and writes the title, label and code into the
 * owner's Remote through a newly opened KeyBindingDao. The DAO's helper is closed afterwards.
 */
package app.server.ui;

import android.content.DialogInterface;
import android.util.Log;

import app.commands.KeyBindingDao;

public class ConfigChoiceListener implements DialogInterface.OnClickListener{
    public final ConfigDialogClickListener owner;

    public ConfigChoiceListener(ConfigDialogClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.dismiss();

        // Use which to get selected index
        owner.addressView.setText(KeyAdapter.getItems(owner.adapter)[which]);
        // A new DAO is created and opened on every pick, so the update must come after open() and
        // before helper.close().
        KeyAdapter.setConfigDb(owner.adapter, new KeyBindingDao(owner.adapter.getContext()));
        KeyAdapter.getConfigDb(owner.adapter).open();
        String sequence = (String) KeyAdapter.getItems(owner.adapter)[which];
        Log.i("OBJ CONFIGURACAO", " "+owner.title+" "+KeyAdapter.getItems(owner.adapter)[which]+" "+owner.adapter.toKeyCode(sequence));
        owner.server.name = owner.title;
        owner.server.icon = sequence;
        owner.server.sequence = owner.adapter.toKeyCode(sequence);
        KeyAdapter.getConfigDb(owner.adapter).update(owner.server);
        KeyAdapter.getConfigDb(owner.adapter).helper.close();

    }


}
