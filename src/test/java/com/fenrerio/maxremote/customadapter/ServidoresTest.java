/*
 * Runs a fake PC on a loopback UDP socket that answers "MAX-REMOTE" with its name, and points the
 * saved search address and port at it. The tests then drive the search screen, the search started
 * from the manage-servers screen, and the manage-servers screen itself, and check the records
 * written to the "IDEndereco" preferences. The answering thread and the test thread share name,
 * which the test changes while a screen is paused.
 */
package com.fenrerio.maxremote.customadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrerio.maxremote.R;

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

@RunWith(RobolectricTestRunner.class)
public class ServidoresTest {

    /**
     * Bound in startPc and closed in stopPc; closing it makes receive throw, which ends the
     * answering thread.
     */
    private DatagramSocket pc;
    private SharedPreferences prefs;

    /**
     * Volatile because the answering thread reads it while searchPauseAndResume changes it on the
     * test thread.
     */
    private volatile String name = "TestPC";

    /** A PC on 127.0.0.1 that answers the search with its name, and the search pointed at it. */
    @Before
    public void startPc() throws Exception {
        // Port 0 lets the system pick a free port; the tests read it back with getLocalPort.
        pc = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread answer = new Thread(() -> {
            try {
                while (true) {
                    // A datagram longer than 64 bytes is cut to fit, so it cannot equal
                    // "MAX-REMOTE".
                    DatagramPacket p = new DatagramPacket(new byte[64], 64);
                    pc.receive(p);
                    // Only the exact payload is answered; any other datagram is ignored.
                    if (new String(p.getData(), 0, p.getLength()).equals("MAX-REMOTE")) {
                        // The reply goes to the sender's address and port, where the search is
                        // listening.
                        pc.send(new DatagramPacket(name.getBytes(), name.length(), p.getSocketAddress()));
                    }
                }
            } catch (Exception closed) {
            }
        });
        answer.start();
        // commit() writes synchronously, so the search address and port are stored before any
        // screen is built.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        prefs.edit().putString("PrefBuscaEndereco", "127.0.0.1")
                .putString("PrefBuscaPorta", String.valueOf(pc.getLocalPort())).commit();
    }

    @After
    public void stopPc() {
        pc.close();
    }

    /** Lets the search run until it lists the PC under the given name; returns its row. */
    private static int waitForName(ArrayAdapter<String> adapter, String name) throws InterruptedException {
        // Up to 500 rounds with a 20 ms sleep each, which gives the reply roughly ten seconds to
        // arrive.
        for (int i = 0; i < 500; i++) {
            // Runs what has been posted to the main looper, which Robolectric otherwise holds
            // back, so results can reach the adapter.
            shadowOf(Looper.getMainLooper()).idle();
            for (int row = 0; row < adapter.getCount(); row++) {
                if (adapter.getItem(row).startsWith(name + ",mx,")) {
                    return row;
                }
            }
            Thread.sleep(20);
        }
        // Fails the test once every round has passed without the name showing up.
        throw new AssertionError(name + " not listed");
    }

    /** The PC is listed; a pause stops the search, which must start again on resume. */
    private int searchPauseAndResume(ActivityController<?> screen, ArrayAdapter<String> adapter) throws InterruptedException {
        waitForName(adapter, "TestPC");
        screen.pause();
        Thread.sleep(300);
        // The name changes only while the screen is paused, so finding "TestPC2" needs an answer
        // sent after the rename.
        name = "TestPC2";
        screen.resume();
        return waitForName(adapter, "TestPC2");
    }

    private static View row(ArrayAdapter<String> adapter, Activity activity, int position) {
        // Builds a fresh row for that position with no recycled view, parented to the screen's
        // list, rather than using one on screen.
        return adapter.getView(position, null, (ListView) activity.findViewById(R.id.listView));
    }

    private void assertSaved(Activity screen) {
        String port = String.valueOf(pc.getLocalPort());
        assertEquals("TestPC2,mx,127.0.0.1,mx," + port + ",mx,0,rt,", prefs.getString("servidoresCadastrados", null));
        // Choosing a server also makes it the current address and port.
        assertEquals("127.0.0.1", prefs.getString("PrefEndereco", null));
        assertEquals(port, prefs.getString("PrefPorta", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchFromStartListsTheAnsweringPcAndATapSavesIt() throws Exception {
        // setup() creates, starts and resumes the screen, so its search is already running.
        ActivityController<MainProcurarServidores> screen = Robolectric.buildActivity(MainProcurarServidores.class).setup();
        MainProcurarServidores search = screen.get();
        View row = row(search.adapter, search, searchPauseAndResume(screen, search.adapter));
        assertEquals("TestPC2", ((TextView) row.findViewById(R.id.text_system_name)).getText().toString());
        // On this screen the row_layout view takes the tap.
        row.findViewById(R.id.row_layout).performClick();
        assertSaved(search);
        // "Delete all" empties the list shown.
        shadowOf(search).clickMenuItem(0);
        assertEquals(0, search.adapter.getCount());
        // Pausing stops the search before stopPc closes the PC socket.
        screen.pause();
    }

    @Test
    public void searchFromManageServersListsTheAnsweringPcAndATapSavesIt() throws Exception {
        ListarServidores manage = Robolectric.buildActivity(ListarServidores.class).setup().get();
        // Menu item 0 opens a dialog whose first item starts the search screen.
        shadowOf(manage).clickMenuItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent started = shadowOf(manage).getNextStartedActivity();
        assertEquals(ProcurarServidores.class.getName(), started.getComponent().getClassName());

        // The started intent is passed on, so the search screen gets whatever extras the manage
        // screen set.
        ActivityController<ProcurarServidores> screen = Robolectric.buildActivity(ProcurarServidores.class, started).setup();
        ProcurarServidores search = screen.get();
        View row = row(search.adapter, search, searchPauseAndResume(screen, search.adapter));
        assertEquals("TestPC2", ((TextView) row.findViewById(R.id.nameServer)).getText().toString());
        // On this screen's rows the tap goes to colunaComandos rather than row_layout.
        row.findViewById(R.id.colunaComandos).performClick();
        assertSaved(search);
        screen.pause();
    }

    @Test
    public void manageServersListsEditsDeletesAndPicksSavedServers() {
        prefs.edit().putString("servidoresCadastrados", "Sala,mx,127.0.0.1,mx,8585,mx,0,rt,Quarto,mx,127.0.0.1,mx,8586,mx,0,rt,").commit();
        ListarServidores manage = Robolectric.buildActivity(ListarServidores.class).setup().get();
        assertEquals(2, manage.adapter.getCount());
        assertEquals("127.0.0.1:8586", ((TextView) row(manage.adapter, manage, 1).findViewById(R.id.text_system_ip)).getText().toString());

        // Long press on the row as laid out, "Edit": the form shows the entry, and saving rewrites it in place.
        View shown = ((ListView) manage.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.row_layout);
        // A nonzero height shows the list was laid out, so the long press reaches a real row on
        // screen.
        assertTrue(shown.getHeight() > 0);
        // performLongClick returns true only when a listener handled the press.
        assertTrue(shown.performLongClick());
        // Item 1 of the long-press dialog is the edit entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = form.findViewById(R.id.input_server_name);
        assertEquals("Sala", name.getText().toString());
        name.setText("Escritorio");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted by the save button before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The edited record keeps its place ahead of Quarto; only its name changes.
        assertEquals("Escritorio,mx,127.0.0.1,mx,8585,mx,0,rt,Quarto,mx,127.0.0.1,mx,8586,mx,0,rt,",
                prefs.getString("servidoresCadastrados", null));

        // Long press, "Remove".
        row(manage.adapter, manage, 1).findViewById(R.id.row_layout).performLongClick();
        // Item 2 removes the record pressed, Quarto, from both the preferences and the list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("Escritorio,mx,127.0.0.1,mx,8585,mx,0,rt,", prefs.getString("servidoresCadastrados", null));
        assertEquals(1, manage.adapter.getCount());

        // A tap makes the server the current one and closes the screen.
        row(manage.adapter, manage, 0).findViewById(R.id.row_layout).performClick();
        assertEquals("127.0.0.1", prefs.getString("PrefEndereco", null));
        assertEquals("8585", prefs.getString("PrefPorta", null));
        assertTrue(manage.isFinishing());
    }
}
