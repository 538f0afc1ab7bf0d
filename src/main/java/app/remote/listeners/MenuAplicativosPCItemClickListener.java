package app.remote.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MenuAplicativosPC;

/**
 * Sends the chosen application to the PC, prefixed with "d".
 */
public class MenuAplicativosPCItemClickListener implements AdapterView.OnItemClickListener {

    public final MenuAplicativosPC menu;

    public MenuAplicativosPCItemClickListener(MenuAplicativosPC menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long itemId) {
        // position indexes the array from getLabels, so the list must show that array in the
        // same order.
        menu.comunica.setSecondCommand(CommandSender.newBuilder("d").append((Object) MenuAplicativosPC.getLabels(this.menu)[position]).toString());
    }

}
