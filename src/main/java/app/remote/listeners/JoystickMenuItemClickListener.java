/*
 * Routes a tap in the MenuJoysticks list to the screen it should open. Positions below the
 * saved-joystick count are saved entries: their platform and name are parsed from the item's text,
 * looked up through JoystickDao, and published in the static MenuJoysticks.selectedId before
 * JoystickPersonalizado starts. Positions from the count onward pick one of 21 built-in classes by
 * their offset past that count. The DAO is opened before the lookup and its database is closed on
 * both the success and the failure path.
 */
package app.remote.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.commands.CommandSender;
import app.commands.JoystickDao;

import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.JoystickN64;
import com.fenrerio.maxremote.JoystickN64b;
import com.fenrerio.maxremote.JoystickNes;
import com.fenrerio.maxremote.JoystickNesb;
import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.MenuJoysticks;

public class JoystickMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final MenuJoysticks menu;

    public JoystickMenuItemClickListener(MenuJoysticks menu) {
        this.menu = menu;
    }

    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent;

        // Number of saved joysticks; it is also the position where the built-in entries begin.
        int count = this.menu.joysticks.size();
        // Positions after the saved joysticks open the built-in layouts
        if ((position < 0) || (position >= count)) {
            // Starts as null, so a negative position or one past count + 20 matches no branch and
            // opens nothing.
            intent = null;

            // Each test uses the offset from the saved count: with 3 saved joysticks, position 3
            // opens JoystickNes, 14 opens JoystickNesb and 23 opens JoystickCorridab2.
            if (position == 0 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickNes.class);
            }
            if (position == 1 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickSnes.class);
            }
            if (position == 2 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickN64.class);
            }
            if (position == 3 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickPS.class);
            }
            if (position == 4 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickSaturn.class);
            }
            if (position == 5 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), Joystick8Botoes.class);
            }
            if (position == 6 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), Joystick8Botoes2.class);
            }
            if (position == 7 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickTiro.class);
            }
            if (position == 8 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickTiro2.class);
            }
            if (position == 9 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickCorrida.class);
            }
            if (position == 10 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickCorrida2.class);
            }
            if (position == 11 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickNesb.class);
            }
            if (position == 12 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickSnesb.class);
            }
            if (position == 13 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickN64b.class);
            }
            if (position == 14 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickPSb.class);
            }
            if (position == 15 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickSaturnb.class);
            }
            if (position == 16 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), Joystick8Botoesb.class);
            }
            if (position == 17 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickTirob.class);
            }
            if (position == 18 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickTirob2.class);
            }
            if (position == 19 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickCorridab.class);
            }
            if (position == 20 + this.menu.joysticks.size()) {
                intent = new Intent(this.menu.getBaseContext(), JoystickCorridab2.class);
            }

            if (intent == null) {
                return;
            }
            // The return keeps a built-in choice from falling into the saved-joystick lookup
            // below.
            this.menu.startActivity(intent);
            return;
        }

        // The DAO is built on the menu activity and must be opened before findIdByName; its
        // database field is closed directly afterwards.
        JoystickDao obj = new JoystickDao(this.menu);
        obj.open();

        // The item text is split at commas: the piece after the first comma, minus " Joystick="
        // and "}", is the name, and the piece before it, minus "{" and every "Joystick=", is the
        // platform. For "{Joystick=PS, Joystick=Meu}" this gives platform "PS" and name "Meu". The
        // text needs at least one comma, and a name containing a comma is cut at it.
        String strMinhaLista = this.menu.listView.getAdapter().getItem(position).toString();
        String[] separandoNome = strMinhaLista.split(",");

        separandoNome[1] = separandoNome[1].replaceFirst(" Joystick=", "");
        separandoNome[1] = separandoNome[1].replace("}", "");

        String[] separandoPlataforma = strMinhaLista.split(",");

        separandoPlataforma[0] = separandoPlataforma[0].replace("{", "");
        separandoPlataforma[0] = separandoPlataforma[0].replace("Joystick=", "");

        // Debug trace of the parsed name between "1" markers; name "Meu" logs "1Meu1". It has no
        // effect on navigation.
        String _corTeste = CommandSender.newBuilder("1").append(separandoNome[1]).append("1").toString();
        Log.d("wwwwwww", _corTeste);

        // A failed lookup is printed, and the custom screen is not opened.
        try {
            // selectedId is written only if findIdByName returns without throwing.
            MenuJoysticks.selectedId = obj.findIdByName(separandoNome[1], separandoPlataforma[0]);
        } catch (Exception e) {
            e.printStackTrace();
            // Closed before returning so the failure path does not leave the database open.
            obj.database.close();
            return;
        }
        obj.database.close();

        Log.i("ENTROU", "no click");
        // The selection reaches this screen only through the static MenuJoysticks.selectedId, not
        // through the intent.
        intent = new Intent(this.menu.getBaseContext(), JoystickPersonalizado.class);
        // Starts JoystickPersonalizado after the database is closed; that screen relies on
        // selectedId set above.
        this.menu.startActivity(intent);

    }


}
