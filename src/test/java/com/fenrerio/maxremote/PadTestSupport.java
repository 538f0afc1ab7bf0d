package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.commands.KeyBindingDao;
import app.model.Remote;

/**
 * For the game-pad tests: the PC on 127.0.0.1 over TCP, with the 26 key bindings seeded as
 * MainActivity seeds them.
 */
public class PadTestSupport extends Pc {
    public String[] codes;

    public PadTestSupport() throws Exception {
        super(false);
        Context context = RuntimeEnvironment.getApplication();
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

    /**
     * The next two commands must be these two. Two keys set on one touch sit in two slots, and a
     * send pass that is halfway through may take the second slot first.
     */
    public void expectPair(String first, String second) throws Exception {
        String one = next();
        String two = next();
        assertEquals(first + " " + second, one.equals(first) ? one + " " + two : two + " " + one);
    }

    public static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A button holds its bound key while touched: "a" + code on press, "b" + code on release. */
    public void button(View view, int key) throws Exception {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        expect("a" + codes[key]);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
        expect("b" + codes[key]);
    }

    /**
     * A touch in the top-left corner of a d-pad or stick holds its up and left keys; lifting the
     * finger releases both.
     */
    public void upLeft(View view, int up, int left) throws Exception {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        expectPair("a" + codes[up], "a" + codes[left]);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
        expectPair("b" + codes[up], "b" + codes[left]);
    }
}
