/*
 * Covers the app's start: the tutorial and licence, seeding of the default keys, the saved server
 * list, the UDP handshake and the main menu. A loopback DatagramSocket on a free port acts as the
 * PC. A background thread stores each packet's text in received and replies PC only while answer
 * is true. startPc also writes the preferences the activities read, namely address, port, run
 * count and licence, so each test starts past first run unless it changes them. Saved servers are
 * one string of rows built by row, each followed by ,rt,.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.commands.RemoteDatabaseHelper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start: first run, the saved servers, the handshake and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Bound to port 0 on loopback, so the system picks a free port, which port(pc) reports.
     */
    private DatagramSocket pc;
    /**
     * volatile because the receive thread and the test thread share answer and received: the test
     * writes answer and reads received, and the thread does the reverse.
     */
    private volatile boolean answer;
    private volatile String received;
    private SharedPreferences ids, maxRemote;

    /** A PC on 127.0.0.1 that answers the handshake when asked to; the app pointed at it, its licence accepted. */
    @Before
    public void startPc() throws Exception {
        MainActivity.isFirstRun = false;
        pc = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        // The loop ends only when receive throws, which closing the socket in stopPc causes.
        new Thread(() -> {
            try {
                while (true) {
                    // A 64-byte buffer: longer packets are cut to 64 bytes, which is enough for
                    // MAX-REMOTE.
                    DatagramPacket p = new DatagramPacket(new byte[64], 64);
                    pc.receive(p);
                    received = new String(p.getData(), 0, p.getLength());
                    if (answer) {
                        // The reply goes back to the address and port taken from the received
                        // packet.
                        pc.send(new DatagramPacket(new byte[] {'P', 'C'}, 2, p.getSocketAddress()));
                    }
                }
            } catch (Exception closed) {
            }
        }).start();
        Context app = RuntimeEnvironment.getApplication();
        ids = app.getSharedPreferences("IDEndereco", 0);
        // QtdExecucoesNovo is set here; theFirstLaunchSeedsTheTwentySixDefaultKeys removes it to
        // make a launch count as the first.
        ids.edit().putString("PrefEndereco", "127.0.0.1").putString("PrefPorta", port(pc))
                .putInt("QtdExecucoesNovo", 1).commit();
        maxRemote = app.getSharedPreferences("maxRemote", 0);
        maxRemote.edit().putBoolean("aceito_licenca", true).commit();
    }

    @After
    public void stopPc() {
        pc.close();
    }

    private static String port(DatagramSocket socket) {
        return String.valueOf(socket.getLocalPort());
    }

    private String row(String name) {
        return name + ",mx,127.0.0.1,mx," + port(pc) + ",mx,0";
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started; each call removes the intent it returns.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the main looper so work queued by the button runs before the next check.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstRunOpensTheTutorialWhosePagesSwitchAndAcceptingReturnsToTheServerList() {
        maxRemote.edit().putBoolean("aceito_licenca", false).commit();
        // A server is saved, yet the adapter shows none while the licence is unaccepted; after
        // acceptance and resume it shows one.
        ids.edit().putString("servidoresCadastrados", row("PC") + ",rt,").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent tutorialIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Tutorial.class.getName(), tutorialIntent.getComponent().getClassName());
        assertEquals(0, main.get().serverAdapter.getCount());
        main.pause();

        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class, tutorialIntent).setup().get();
        // The pager opens on page 1 with nextButton hidden; skipButton steps to 2, then 3, and on
        // page 3 accepts.
        assertEquals(1, Tutorial.pager.getCurrentItem());
        assertEquals(View.GONE, tutorial.nextButton.getVisibility());
        tutorial.skipButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, Tutorial.pager.getCurrentItem());
        // Page 2 holds the search-servers button and page 3 does not, checked on the pager's first
        // child view.
        assertNotNull(Tutorial.pager.getChildAt(0).findViewById(R.id.btn_procurarservidores));
        tutorial.skipButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, Tutorial.pager.getCurrentItem());
        assertNull(Tutorial.pager.getChildAt(0).findViewById(R.id.btn_procurarservidores));
        // The licence is still unaccepted before the last click, so only the final click accepts
        // it.
        assertTrue(!maxRemote.getBoolean("aceito_licenca", false));

        tutorial.skipButton.performClick();
        assertTrue(maxRemote.getBoolean("aceito_licenca", false));
        assertTrue(tutorial.isFinishing());
        main.resume();
        // After resume MainActivity starts nothing: neither the tutorial again nor the menu.
        assertNull(started(main.get()));
        assertEquals(1, main.get().serverAdapter.getCount());
        main.pause();
    }

    /** The rows of the key table once the seeding thread has written the expected count (it makes the table). */
    private static long keys(Context context, int expected) throws InterruptedException {
        // Starts at -1 so the loop always runs once; up to 250 tries, 20 ms apart, about five
        // seconds.
        long rows = -1;
        for (int i = 0; i < 250 && rows < expected; i++) {
            Thread.sleep(20);
            // Opened read-only on each try; until the seeding thread has made the file or table,
            // opening or counting throws and the loop retries.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("maxremote.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
                rows = DatabaseUtils.queryNumEntries(db, "teclas");
            } catch (RuntimeException notYet) {
            }
        }
        return rows;
    }

    @Test
    public void theFirstLaunchSeedsTheTwentySixDefaultKeys() throws Exception {
        // Removing QtdExecucoesNovo makes this launch the first, which seeds the table.
        ids.edit().remove("QtdExecucoesNovo").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(26, keys(main.get(), 26));
        SQLiteDatabase db = new RemoteDatabaseHelper(main.get()).getReadableDatabase();
        try (Cursor first = db.rawQuery("SELECT nomebotao, tecla, codigo FROM teclas ORDER BY _id", null)) {
            first.moveToFirst();
            // The first row by _id joins button name, key and code as Up|Up Arrow|38.
            assertEquals("Up|Up Arrow|38", first.getString(0) + "|" + first.getString(1) + "|" + first.getString(2));
        }
        db.close();
        main.pause();
        // a later launch seeds nothing more
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        Thread.sleep(100);
        // With expected 0 the loop stops after one read, since the count starts at -1; after the
        // second launch it must still be 26.
        assertEquals(26, keys(main.get(), 0));
    }

    private static void addByHand(MainActivity main, String name, String ip, String port) {
        // Menu item 0, then item 1 of its dialog, opens the form with name, IP and port fields.
        shadowOf(main).clickMenuItem(0);
        shadowOf(Pc.dialog()).clickOnItem(1);
        AlertDialog form = Pc.dialog();
        ((EditText) form.findViewById(R.id.edit_servername)).setText(name);
        ((EditText) form.findViewById(R.id.edit_ip)).setText(ip);
        ((EditText) form.findViewById(R.id.edit_port)).setText(port);
        click(form, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void aServerAddedByHandIsSavedWithItsNameAndAnEmptyNameTakesThePreset() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        addByHand(main.get(), "Office", "127.0.0.1", port(pc));
        // The new server is saved with its ,rt, separator and becomes the current address and
        // port.
        assertEquals(row("Office") + ",rt,", ids.getString("servidoresCadastrados", null));
        assertEquals("127.0.0.1", ids.getString("PrefEndereco", null));
        assertEquals(port(pc), ids.getString("PrefPorta", null));
        addByHand(main.get(), "", "127.0.0.1", port(pc));
        // An empty name is saved as My computer, and the new row goes before the earlier one.
        assertEquals(row("My computer") + ",rt," + row("Office") + ",rt,", ids.getString("servidoresCadastrados", null));
        assertEquals(2, main.get().serverAdapter.getCount());
        assertEquals(View.GONE, MainActivity.emptyListLabel.getVisibility());
        main.pause();
    }

    private static void removeTicked(MainActivity main, int... rows) {
        shadowOf(main).clickMenuItem(1);
        AlertDialog remove = Pc.dialog();
        for (int row : rows) {
            shadowOf(remove).clickOnItem(row);
        }
        click(remove, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void removingTheTickedServersKeepsTheOthersAndTheLastLeavesTheEmptyList() {
        ids.edit().putString("servidoresCadastrados", row("A") + ",rt," + row("B") + ",rt," + row("C") + ",rt,").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Ticking rows 0 and 2 of A, B, C leaves only B; removing B then leaves an empty string
        // and shows the empty label.
        removeTicked(main.get(), 0, 2);
        assertEquals(row("B") + ",rt,", ids.getString("servidoresCadastrados", null));
        assertEquals(1, main.get().serverAdapter.getCount());
        removeTicked(main.get(), 0);
        assertEquals("", ids.getString("servidoresCadastrados", null));
        assertEquals(View.VISIBLE, MainActivity.emptyListLabel.getVisibility());
        main.pause();
    }

    @Test
    public void pickingAServerSendsItTheHandshakeAndItsReplyOpensTheMainMenu() throws Exception {
        // silent is a socket that nothing reads; PrefPorta first points at it, so the pick is seen
        // to switch the port to the answering socket.
        DatagramSocket silent = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        ids.edit().putString("PrefPorta", port(silent)).putString("servidoresCadastrados", row("PC") + ",rt,").commit();
        // answer is set before MainActivity starts, so the first handshake already gets the reply.
        answer = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = (ListView) main.get().findViewById(R.id.listaRemoto);
        // The adapter builds the row view directly and its formSelect view is clicked, without
        // laying out the ListView.
        main.get().serverAdapter.getView(0, null, list).findViewById(R.id.formSelect).performClick();
        assertEquals(port(pc), ids.getString("PrefPorta", null));
        String next = null;
        // The reply comes in on another thread, so the test polls up to 250 times, 20 ms apart,
        // for the started MenuPrincipal.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            next = started(main.get());
        }
        assertEquals(MenuPrincipal.class.getName(), next);
        // received holds the text of the last packet, here MAX-REMOTE.
        assertEquals("MAX-REMOTE", received);
        silent.close();
        main.pause();
    }

    @Test
    public void eachMainMenuButtonOpensItsScreen() {
        MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        // buttons and screens pair by index: btnMouse opens ConfiguracoesUsuario and btnSobre
        // opens Slide, so both arrays must keep the same order.
        int[] buttons = {R.id.btnMouse, R.id.btnTeclado, R.id.btnMidia, R.id.btnPresentacao, R.id.btnVolume,
                R.id.btnAcoes, R.id.btnConfiguracoes, R.id.btnAtalhos, R.id.btnJogos, R.id.btnNavegacao, R.id.btnSobre};
        Class<?>[] screens = {ConfiguracoesUsuario.class, MenuJoysticks.class, MenuAplicativos.class,
                MenuAplicativosPC.class, Sobre.class, Power.class, Navegador.class, Teclado.class,
                EntradaBasica.class, Numpad.class, Slide.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(menu));
        }
    }

    @Test
    public void theCommandDialogSendsDAndTheTextToThePc() throws Exception {
        try (Pc pcTcp = new Pc(false)) {
            ActivityController<MenuPrincipal> menu = Robolectric.buildActivity(MenuPrincipal.class).setup();
            menu.get().findViewById(R.id.btnAjuda).performClick();
            AlertDialog text = Pc.dialog();
            ((EditText) shadowOf(text).getView()).setText("notepad");
            click(text, AlertDialog.BUTTON_POSITIVE);
            // The command is checked on pcTcp, not on the UDP socket from startPc.
            pcTcp.expect("dnotepad");
            menu.destroy();
        }
    }

    @Test
    public void theRatingPromptShowsOnTheEleventhLaunch() {
        // With QtdExecucoes at 10 this launch is the eleventh, which shows the rating prompt.
        ids.edit().putInt("QtdExecucoes", 10).commit();
        Robolectric.buildActivity(MenuPrincipal.class).setup();
        AlertDialog vote = Pc.dialog();
        assertTrue(vote.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.desejavotar), shadowOf(vote).getMessage());
        click(vote, AlertDialog.BUTTON_NEGATIVE);
        // Declining still stores votar as 1.
        assertEquals(1, ids.getInt("votar", 0));
    }

    @Test
    public void thePromoScreenShowsOnce() {
        ids.edit().putInt("QtdExecucoes", 1).commit();
        // QtdExecucoes 1 makes the first MenuPrincipal start PropagandaApp, and a second start
        // opens nothing.
        assertEquals(PropagandaApp.class.getName(), started(Robolectric.buildActivity(MenuPrincipal.class).setup().get()));
        assertNull(started(Robolectric.buildActivity(MenuPrincipal.class).setup().get()));
    }

    @Test
    public void backFromTheMainMenuLeavesTheAppWithNoAd() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity is paused while the menu runs; back from the menu then finishes
        // MainActivity on resume, and nothing else, no ad screen, is started.
        main.pause();
        MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        main.resume();
        assertTrue(main.get().isFinishing());
        assertNull(started(main.get()));
        main.pause();
    }
}
