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

/**
 * Creates a remote for a named app, or opens the existing one with that name.
 */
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

        // An empty name only shows a message; the database is never opened.
        if (name.equals("")) {
            Toast.makeText(menu.getApplicationContext(), menu.getResources().getString(2131689621), Toast.LENGTH_SHORT).show();
            return;
        }
        // Fills the shared menu.emptyApp in place: every key becomes "-2" and every value "-1"
        // across all five groups.
        AppEntry emptyApp = menu.emptyApp;
        emptyApp.name = name;
        emptyApp.group1Key1 = "-2";
        emptyApp.group1Key2 = "-2";
        emptyApp.group1Key3 = "-2";
        emptyApp.group1Key4 = "-2";
        emptyApp.group1Key5 = "-2";
        emptyApp.group1Key6 = "-2";
        emptyApp.group1Value1 = "-1";
        emptyApp.group1Value2 = "-1";
        emptyApp.group2Key1 = "-2";
        emptyApp.group2Key2 = "-2";
        emptyApp.group2Key3 = "-2";
        emptyApp.group2Key4 = "-2";
        emptyApp.group2Key5 = "-2";
        emptyApp.group2Key6 = "-2";
        emptyApp.group2Value1 = "-1";
        emptyApp.group2Value2 = "-1";
        emptyApp.group3Key1 = "-2";
        emptyApp.group3Key2 = "-2";
        emptyApp.group3Key3 = "-2";
        emptyApp.group3Key4 = "-2";
        emptyApp.group3Key5 = "-2";
        emptyApp.group3Key6 = "-2";
        emptyApp.group3Value1 = "-1";
        emptyApp.group3Value2 = "-1";
        emptyApp.group4Key1 = "-2";
        emptyApp.group4Key2 = "-2";
        emptyApp.group4Key3 = "-2";
        emptyApp.group4Key4 = "-2";
        emptyApp.group4Key5 = "-2";
        emptyApp.group4Key6 = "-2";
        emptyApp.group4Value1 = "-1";
        emptyApp.group4Value2 = "-1";
        emptyApp.group5Key1 = "-2";
        emptyApp.group5Key2 = "-2";
        emptyApp.group5Key3 = "-2";
        emptyApp.group5Key4 = "-2";
        emptyApp.group5Key5 = "-2";
        emptyApp.group5Key6 = "-2";
        emptyApp.group5Value1 = "-1";
        emptyApp.group5Value2 = "-1";
        emptyApp.address = address;
        RemoteDao dao = new RemoteDao(menu);
        dao.openDatabase();

        // Exactly three stored entries shows a dialog instead of creating or opening.
        if (dao.getAll().size() == 3) {
            AlertDialog.Builder alert = new AlertDialog.Builder(menu);
            alert.setTitle(2131689535);
            alert.setMessage(2131689682);
            alert.setNeutralButton("Ok", new VisitSiteCancelListener(this));
            alert.setPositiveButton(2131689637, new VisitSiteClickListener(this));
            alert.show();
        } else {
            // Any exception in this block is ignored; the helper is still closed below.
            try {
                // Insert only when the name is not found, so confirming an existing name reuses
                // it.
                if (dao.findIdByName(name, name) == -1L) {
                    dao.insert(menu.emptyApp);
                }
                // Looked up again so a fresh insert also yields its id.
                MenuAplicativos.selectedAppId = dao.findIdByName(name, name);
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addFlags(0x10000);
                menu.finish();
                menu.startActivity(new Intent(menu.getApplicationContext(), PersonalizarRemote.class));
            } catch (Exception ignored) {

            }
        }
        // Closed on every path after the database was opened.
        dao.helper.close();
    }
}
