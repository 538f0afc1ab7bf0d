package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.commands.KeyBindingDao;
import app.model.Remote;

/**
 * For the game-pad tests: seeds the 26 key bindings as MainActivity does, points the saved server
 * at a socket on 127.0.0.1, starts a pad (its onResume connects) and reads what it sends.
 */
public class PadTestSupport implements AutoCloseable {
    public final ServerSocket server;
    public ActivityController<? extends Activity> controller;
    public Socket peer;
    public DataInputStream in;
    public String[] codes;

    public PadTestSupport() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(5000);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("IDEndereco", 0).edit()
                .putString("PrefEndereco", "127.0.0.1")
                .putString("PrefPorta", String.valueOf(server.getLocalPort())).commit();
        Resources res = context.getResources();
        String[] names = res.getStringArray(R.array.nome_teclas);
        String[] labels = res.getStringArray(R.array.imagem_teclas);
        codes = res.getStringArray(R.array.comandos_teclas);
        KeyBindingDao dao = new KeyBindingDao(context);
        dao.open();
        for (int i = 0; i < 26; i++) {
            Remote key = new Remote();
            key.name = names[i];
            key.icon = labels[i];
            key.sequence = codes[i];
            dao.insert(key);
        }
        dao.helper.close();
    }

    public <T extends Activity> T open(Class<T> pad) throws IOException {
        ActivityController<T> started = Robolectric.buildActivity(pad).setup();
        controller = started;
        peer = server.accept();
        peer.setSoTimeout(5000);
        in = new DataInputStream(peer.getInputStream());
        return started.get();
    }

    /** The next commands that reach the server must be these, in this order. */
    public void expect(String... commands) throws IOException {
        for (String command : commands) {
            assertEquals(command, in.readUTF());
        }
    }

    /**
     * The next two commands must be these two. Two keys set on one touch sit in two slots, and a
     * send pass that is halfway through may take the second slot first.
     */
    public void expectPair(String first, String second) throws IOException {
        String one = in.readUTF();
        String two = in.readUTF();
        assertEquals(first + " " + second, one.equals(first) ? one + " " + two : two + " " + one);
    }

    /**
     * Comunica clears a slot just after it has sent it, so a touch waits a moment after the last
     * read: a new command put in the same slot before that clear would be lost.
     */
    public static void touch(View view, int action, float x, float y) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A button holds its bound key while touched: "a" + code on press, "b" + code on release. */
    public void button(View view, int key) throws IOException {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        expect("a" + codes[key]);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
        expect("b" + codes[key]);
    }

    /**
     * A touch in the top-left corner of a d-pad or stick holds its up and left keys; lifting the
     * finger releases both.
     */
    public void upLeft(View view, int up, int left) throws IOException {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        expectPair("a" + codes[up], "a" + codes[left]);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
        expectPair("b" + codes[up], "b" + codes[left]);
    }

    @Override
    public void close() throws IOException {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (peer != null) {
            peer.close();
        }
        server.close();
    }
}
