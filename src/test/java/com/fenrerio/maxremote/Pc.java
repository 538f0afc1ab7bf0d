package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;

import java.io.DataInputStream;
import java.io.EOFException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Test helper: the PC on 127.0.0.1. It points IDEndereco (PrefEndereco/PrefPorta) and the
 * fast-connection setting at itself, opens a screen and reads the commands the screen sends.
 */
class Pc implements AutoCloseable {
    private final ServerSocket tcp;
    private final DatagramSocket udp;
    private Socket peer;
    private DataInputStream in;
    private ActivityController<? extends Activity> screen;

    Pc(boolean fast) throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        tcp = fast ? null : new ServerSocket(0, 1, local);
        udp = fast ? new DatagramSocket(0, local) : null;
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("IDEndereco", 0).edit().putString("PrefEndereco", "127.0.0.1")
                .putString("PrefPorta", "" + (fast ? udp.getLocalPort() : tcp.getLocalPort())).commit();
        PreferenceManager.getDefaultSharedPreferences(c).edit().putBoolean("conexao_rapida", fast).commit();
    }

    <T extends Activity> T open(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        screen = c;
        return c.get();
    }

    void pause() {
        screen.pause();
    }

    void resume() {
        screen.resume();
    }

    /** The next command; then waits a moment, as the sender clears a slot only after sending it. */
    String next() throws Exception {
        String command;
        if (udp != null) {
            udp.setSoTimeout(5000);
            DatagramPacket p = new DatagramPacket(new byte[512], 512);
            udp.receive(p);
            command = new String(p.getData(), 0, p.getLength());
        } else {
            while (true) {
                if (in == null) {
                    tcp.setSoTimeout(5000);
                    peer = tcp.accept();
                    peer.setSoTimeout(5000);
                    in = new DataInputStream(peer.getInputStream());
                }
                try {
                    command = in.readUTF();
                    break;
                } catch (EOFException closed) {
                    // A paused screen closes its connection and opens a new one on resume.
                    peer.close();
                    in = null;
                }
            }
        }
        Thread.sleep(20);
        return command;
    }

    void expect(String... commands) throws Exception {
        for (String c : commands) {
            assertEquals(c, next());
        }
    }

    /** Clicks each public view field of the screen and reads the commands listed after it ("|" between two). */
    void clicks(Activity a, String... fieldThenCommands) throws Exception {
        for (int i = 0; i < fieldThenCommands.length; i += 2) {
            View button = view(a, fieldThenCommands[i]);
            assertTrue(fieldThenCommands[i] + " can't be reached", button.isShown());
            button.performClick();
            expect(fieldThenCommands[i + 1].split("\\|"));
        }
    }

    static View view(Activity a, String field) throws Exception {
        return (View) a.getClass().getField(field).get(a);
    }

    /** Lets the main looper run, then returns the dialog shown last. */
    static AlertDialog dialog() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Installs an activity that answers the speech recognition intent, so the screens enable their microphone. */
    static void installSpeechRecognizer() throws Exception {
        ComponentName recognizer = new ComponentName("speech", "speech.Recognizer");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(recognizer);
        pm.addIntentFilterForActivity(recognizer, new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() throws Exception {
        if (screen != null) {
            // The pads close their connection only in onDestroy.
            screen.pause().stop().destroy();
        }
        if (peer != null) {
            peer.close();
        }
        if (tcp != null) {
            tcp.close();
        }
        if (udp != null) {
            udp.close();
        }
    }
}
