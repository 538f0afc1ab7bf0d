/*
 * Exercises the settings activity with Robolectric. Helpers find a preference by its key in the
 * list view, click it as a user would, then work the dialog it opens. The tests then open the
 * mouse pad, numpad or a game pad and check that values set here are the ones those screens use,
 * that reset restores the defaults, and that link preferences start the expected activity or
 * browser intent.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.fenrerio.maxremote.customadapter.ConfigurarTeclas;
import com.fenrerio.maxremote.customadapter.ListarServidores;

/** The settings screen: each dialog stores what its reader reads, reset, and the links. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesUsuarioTest {

    /** Taps the preference with this key in the settings list, as the user does. */
    static void tap(ConfiguracoesUsuario s, String key) {
        ListView list = s.getListView();
        ListAdapter items = list.getAdapter();
        // Every adapter item is checked, so a key found in no item clicks nothing and the helper
        // returns without error.
        for (int i = 0; i < items.getCount(); i++) {
            if (key.equals(((Preference) items.getItem(i)).getKey())) {
                // performItemClick goes through the list's item click listener, the same path a
                // real tap takes.
                list.performItemClick(null, i, i);
            }
        }
        Pc.idle();
    }

    /** Taps the preference, moves its dialog's slider to value and presses Ok. */
    static void slide(ConfiguracoesUsuario s, String key, int value) {
        tap(s, key);
        AlertDialog d = Pc.dialog();
        ((SeekBar) ((ViewGroup) shadowOf(d).getView()).getChildAt(0)).setProgress(value);
        // The slider is moved before Ok is pressed, so the value stored is the moved one.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Pc.idle();
    }

    static ConfiguracoesUsuario settings() {
        return Robolectric.setupActivity(ConfiguracoesUsuario.class);
    }

    @Test
    public void mouseSettingsReachTheMousePadAndResetRestoresThem() throws Exception {
        try (Pc pc = new Pc(true)) {
            ConfiguracoesUsuario s = settings();
            slide(s, "pref_aceleracao", 7);
            slide(s, "pref_precisao", 3);
            slide(s, "prefAtualizacao", 30);
            ActivityController<EntradaBasica> b = Robolectric.buildActivity(EntradaBasica.class).setup();
            // Compare with the default string after the reset: the first number changes from 50.0
            // to 70.0 and the last from 20 to 15 after the acceleration and precision changes.
            pc.expect("x70.0,0.5F,15");
            // The update interval of 30 set above becomes the UDP client's sleep time.
            assertEquals(30, b.get().udpClient.sleepMillis);
            b.pause();
            tap(s, "reset_mouse");
            // After reset the interval is back to 10, and the next line expects the default
            // string.
            assertEquals(10, pc.open(EntradaBasica.class).udpClient.sleepMillis);
            pc.expect("x50.0,0.5F,20");
        }
    }

    @Test
    public void fastConnectionSwitchesTheMousePadBetweenUdpAndTcp() throws Exception {
        try (Pc pc = new Pc(false)) {
            ConfiguracoesUsuario s = settings();
            tap(s, "conexao_rapida");
            ActivityController<EntradaBasica> udp = Robolectric.buildActivity(EntradaBasica.class).setup();
            // With the fast connection on, the pad has a UDP client and no remote.
            assertNull(udp.get().remote);
            assertNotNull(udp.get().udpClient);
            udp.pause();
            // The second tap turns the fast connection off again.
            tap(s, "conexao_rapida");
            // Ok on the untouched acceleration dialog keeps the acceleration in effect (5)
            tap(s, "pref_aceleracao");
            Pc.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Pc.idle();
            pc.open(EntradaBasica.class);
            // The same default string as after the reset, now with the fast connection off.
            pc.expect("x50.0,0.5F,20");
        }
    }

    /** Each slider previews its strength; the screen's own pattern then shows it read the stored one. */
    @Test
    public void vibrationStrengthsReachTheScreensPatterns() throws Exception {
        ConfiguracoesUsuario s = settings();
        slide(s, "prefVibrarRemotes", 40);
        slide(s, "vibrar_joysticks", 60);
        Numpad n = Robolectric.setupActivity(Numpad.class);
        n.buttonF.performClick();
        // Vibrator patterns alternate off and on times starting with off: no delay, 40 on, 25 off,
        // 40 on, 25 off, so strength 40 appears as the on time.
        assertArrayEquals(new long[] {0, 40, 25, 40, 25}, shadowOf(n.getSystemService(Vibrator.class)).getPattern());
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickNes pad = pc.open(JoystickNes.class);
            PadTestSupport.touch(pad.buttonUp, MotionEvent.ACTION_DOWN, 1, 1);
            // The game pad uses the joystick strength 60, not the remotes' 40.
            assertArrayEquals(new long[] {0, 60, 25, 60, 25}, shadowOf(pad.getSystemService(Vibrator.class)).getPattern());
        }
    }

    @Test
    public void linksOpenTheirScreens() {
        ConfiguracoesUsuario s = settings();
        // Screens and keys are parallel arrays: index i of one goes with index i of the other.
        Class<?>[] screens = {ConfigurarTeclas.class, EntradaBasica.class, ListarServidores.class, Sobre.class};
        String[] keys = {"configurar_teclas", "pref_testar_mouse", "prefGerenciarServidores", "prefSobre"};
        for (int i = 0; i < keys.length; i++) {
            tap(s, keys[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own tap started.
            assertEquals(screens[i].getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }
        Robolectric.buildActivity(Sobre.class).setup();
        String[] links = {"prefPrivacidade", "prefMaisAplicativos"};
        int[] urls = {R.string.url_privacidade, R.string.url_mais_aplicativos};
        for (int i = 0; i < links.length; i++) {
            tap(s, links[i]);
            Intent web = shadowOf(s).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            // The data string equals the string resource text, so the link preference passes the
            // address through unchanged.
            assertEquals(s.getString(urls[i]), web.getDataString());
        }
    }
}
