/*
 * Confirm handler for the dialog that creates a new custom remote. An empty name is rejected with
 * a toast. Otherwise the host's shared emptyApp is filled with the name, default button values and
 * the address as its description. With exactly three remotes stored, a limit dialog offering the
 * paid version is shown instead. Otherwise the remote is inserted unless its name already exists,
 * its id goes into MenuAplicativos.selectedId, and the editor screen replaces this one.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import app.commands.RemoteDao;
import app.model.AppEntry;

import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.PersonalizarRemote;
import com.fenrerio.maxremote.R;

public class MenuAppConfirmListener implements DialogInterface.OnClickListener {
    public final MenuAplicativos menu;
    public final EditText nameField;
    public final EditText addressField;


    public MenuAppConfirmListener(MenuAplicativos host, EditText editText2, EditText editText3) {
        menu = host;
        nameField = editText2;
        addressField = editText3;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameField.getText().toString();
        String address = addressField.getText().toString();

        // An empty name stops here before any database work, so there is nothing to close.
        if (name.equals("")) {
            Toast.makeText(menu.getApplicationContext(), menu.getResources().getString(R.string.nome_vazio), Toast.LENGTH_SHORT).show();
            return;
        }
        // Fills the shared menu.emptyApp in place: in each group of four buttons the first three
        // get "-2" (shown) and the fourth "-1" (hidden).
        AppEntry emptyApp = menu.emptyApp;
        emptyApp.name = name;
        emptyApp.icon1 = "-2";
        emptyApp.sequence1 = "-2";
        emptyApp.icon2 = "-2";
        emptyApp.sequence2 = "-2";
        emptyApp.icon3 = "-2";
        emptyApp.sequence3 = "-2";
        emptyApp.icon4 = "-1";
        emptyApp.sequence4 = "-1";
        emptyApp.icon5 = "-2";
        emptyApp.sequence5 = "-2";
        emptyApp.icon6 = "-2";
        emptyApp.sequence6 = "-2";
        emptyApp.icon7 = "-2";
        emptyApp.sequence7 = "-2";
        emptyApp.icon8 = "-1";
        emptyApp.sequence8 = "-1";
        emptyApp.icon9 = "-2";
        emptyApp.sequence9 = "-2";
        emptyApp.icon10 = "-2";
        emptyApp.sequence10 = "-2";
        emptyApp.icon11 = "-2";
        emptyApp.sequence11 = "-2";
        emptyApp.icon12 = "-1";
        emptyApp.sequence12 = "-1";
        emptyApp.icon13 = "-2";
        emptyApp.sequence13 = "-2";
        emptyApp.icon14 = "-2";
        emptyApp.sequence14 = "-2";
        emptyApp.icon15 = "-2";
        emptyApp.sequence15 = "-2";
        emptyApp.icon16 = "-1";
        emptyApp.sequence16 = "-1";
        emptyApp.icon17 = "-2";
        emptyApp.sequence17 = "-2";
        emptyApp.icon18 = "-2";
        emptyApp.sequence18 = "-2";
        emptyApp.icon19 = "-2";
        emptyApp.sequence19 = "-2";
        emptyApp.icon20 = "-1";
        emptyApp.sequence20 = "-1";
        emptyApp.description = address;
        RemoteDao dao = new RemoteDao(menu);
        dao.openDatabase();

        // The limit prompt appears only when exactly three remotes exist; any other count goes on
        // to save.
        if (dao.getAll().size() == 3) {
            AlertDialog.Builder alert = new AlertDialog.Builder(menu);
            alert.setTitle(R.string.aviso_limite);
            alert.setMessage(R.string.remotos_limite);
            alert.setNeutralButton("Ok", new VisitSiteCancelListener(this));
            alert.setPositiveButton(R.string.comprar_versao, new VisitSiteClickListener(this));
            alert.show();
        } else {
            try {
                // findIdByName returns -1 when there is no match, so an existing name is reused
                // rather than inserted a second time.
                if (dao.findIdByName(name, name) == -1L) {
                    dao.insert(menu.emptyApp);
                }
                // Looking the name up again yields the id whether the row was just inserted or was
                // already there.
                MenuAplicativos.selectedId = dao.findIdByName(name, name);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addFlags(0x10000);
                // The current screen finishes before the editor for the selected remote opens.
                menu.finish();
                menu.startActivity(new Intent(menu.getApplicationContext(), PersonalizarRemote.class));
            } catch (Exception ignored) {

            }
        }
        // The helper closes on both branches, including right after the limit dialog is shown.
        dao.helper.close();
    }
}
