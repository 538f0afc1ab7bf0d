/*
 * Opens an options dialog for a long-pressed remote in the app list. It parses the row's name and
 * value out of the adapter item's text and looks up that remote's id in the database. The id goes
 * into the static MenuAplicativos.selectedId, and the dialog's choices are then handled by
 * AppOptionsDialogListener, which reads that id.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.commands.CommandSender;
import app.commands.RemoteDao;

import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.R;

public class MenuAplicativosLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MenuAplicativos menuAplicativos;

    public MenuAplicativosLongClickListener(MenuAplicativos menuAplicativos) {
        this.menuAplicativos = menuAplicativos;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Positions outside the apps list are skipped but still reported as handled.
        if (i >= 0 && i < this.menuAplicativos.apps.size()) {
            Log.i("ENTROU", "no longclick");
            RemoteDao remoteDao = new RemoteDao(this.menuAplicativos);
            remoteDao.openDatabase();
            String item = this.menuAplicativos.listView.getAdapter().getItem(i).toString();
            // The item text is a map like "{Aplicativo=name, Aplicativo=value}"
            String[] nameParts = item.split(",");
            nameParts[0] = nameParts[0].replace("{", "");
            nameParts[0] = nameParts[0].replaceFirst("Aplicativo=", "");
            String[] valueParts = item.split(",");
            valueParts[1] = valueParts[1].replace("}", "");
            valueParts[1] = valueParts[1].replaceFirst(" Aplicativo=", "");
            try {
                // If the lookup throws, the database is closed and no dialog opens, so no option
                // acts on an older id.
                MenuAplicativos.selectedId = remoteDao.findIdByName(nameParts[0], valueParts[1]);
            } catch (Exception e) {
                e.printStackTrace();
                remoteDao.helper.close();
                return true;
            }
            remoteDao.helper.close();
            String[] stringArray = this.menuAplicativos.getApplicationContext().getResources().getStringArray(R.array.opcoes_remoto);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.menuAplicativos);
            // The remoteDao is handed over already closed; the delete option calls openDatabase
            // again before using it.
            builder.setItems(stringArray, new AppOptionsDialogListener(this, remoteDao)).setPositiveButton(CommandSender.getLabel(this.menuAplicativos, R.string.botao_cancelar), new MenuAplicativosDismissListener(this));
            builder.create().show();
        }
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
