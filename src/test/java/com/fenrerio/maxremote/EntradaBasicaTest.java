/*
 * Drives the mouse-pad screen through Robolectric and checks, in order, the exact commands that
 * the Pc helper reads from its local socket. Each test builds a Pc on UDP or TCP, opens
 * EntradaBasica and reads the setup command it sends first. It then feeds synthetic touches
 * through touch and moves the main looper's clock through later, so timed gestures fire without
 * real waiting. Expected commands must arrive in the listed order, since expect compares each one
 * to the next command received.
 */
package com.fenrerio.maxremote;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mouse pad over its default fast connection (UDP), and once over TCP. */
@RunWith(RobolectricTestRunner.class)
public class EntradaBasicaTest {

    /**
     * The first command each opened mouse pad sends, before any touch; every test reads it off so
     * that the later expectations line up.
     */
    static final String SETUP = "x50.0,0.5F,20";

    /** One event; with gap > 0 a second finger stands gap pixels to the right of the first. */
    static void touch(View v, int action, float x, float y, float gap) {
        // Because later advances the Robolectric clock, uptimeMillis reflects it, so events sent
        // after later(1000) carry stamps a second apart; down time and event time share this one
        // stamp.
        long t = SystemClock.uptimeMillis();
        // A gap of zero or less gives a one-finger event; any positive gap adds a second pointer
        // with id 1.
        int n = gap > 0 ? 2 : 1;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            // Pointer i sits at x + i * gap on the same y; for example x = 100 and gap = 100 put
            // the second finger at 200.
            c[i].x = x + i * gap;
            c[i].y = y;
        }
        // After the coordinates come metaState and buttonState 0, x and y precision 1, then 0 for
        // device id, edge flags, source and flags.
        MotionEvent e = MotionEvent.obtain(t, t, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool only after dispatchTouchEvent has run synchronously.
        e.recycle();
    }

    static void later(long ms) {
        // Runs the tasks posted to the main looper that fall due within ms, advancing its clock;
        // tap, double-tap and long-press detection depend on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void dragMovesThePointer() throws Exception {
        try (Pc pc = new Pc(true)) {
            EntradaBasica b = pc.open(EntradaBasica.class);
            pc.expect(SETUP);
            touch(b.mouse, MotionEvent.ACTION_DOWN, 100, 200, 0);
            touch(b.mouse, MotionEvent.ACTION_MOVE, 105, 190, 0);
            // A move reports its change since the previous event: 100,200 to 105,190 gives 5,-10.
            pc.expect("g5,-10");
            touch(b.mouse, MotionEvent.ACTION_MOVE, 125, 191, 0);
            // The delta is taken from the last move, not from the down point: 105,190 to 125,191
            // gives 20,1.
            pc.expect("g20,1");
        }
    }

    @Test
    public void tapDoubleTapAndLongPressClick() throws Exception {
        try (Pc pc = new Pc(true)) {
            EntradaBasica b = pc.open(EntradaBasica.class);
            pc.expect(SETUP);
            touch(b.mouse, MotionEvent.ACTION_DOWN, 50, 50, 0);
            touch(b.mouse, MotionEvent.ACTION_UP, 50, 50, 0);
            // A lone tap's command is read only after a second passes on the looper clock.
            later(1000);
            pc.expect("he");
            touch(b.mouse, MotionEvent.ACTION_DOWN, 50, 50, 0);
            touch(b.mouse, MotionEvent.ACTION_UP, 50, 50, 0);
            // A second tap 100 ms later makes a double tap, which arrives as a single "hh" with no
            // single-tap command before it.
            later(100);
            touch(b.mouse, MotionEvent.ACTION_DOWN, 50, 50, 0);
            touch(b.mouse, MotionEvent.ACTION_UP, 50, 50, 0);
            pc.expect("hh");
            later(1000);
            touch(b.mouse, MotionEvent.ACTION_DOWN, 50, 50, 0);
            // Holding the finger down for a second sends the long-press command before the finger
            // lifts.
            later(1000);
            pc.expect("hf");
            touch(b.mouse, MotionEvent.ACTION_UP, 50, 50, 0);
        }
    }

    @Test
    public void scrollStripZoomAndButtons() throws Exception {
        try (Pc pc = new Pc(true)) {
            EntradaBasica b = pc.open(EntradaBasica.class);
            pc.expect(SETUP);
            touch(b.mouse2, MotionEvent.ACTION_DOWN, 10, 100, 0);
            touch(b.mouse2, MotionEvent.ACTION_MOVE, 10, 120, 0);
            // Dragging the scroll strip down by 20 px sends "id", and dragging it back up by 30 px
            // sends "is".
            pc.expect("id");
            touch(b.mouse2, MotionEvent.ACTION_MOVE, 10, 90, 0);
            pc.expect("is");
            // pinch: the second finger goes down 100 px away, then spreads, then closes
            touch(b.mouse, MotionEvent.ACTION_DOWN, 100, 100, 0);
            // ACTION_POINTER_DOWN carries pointer index 1 shifted up by 8 bits, the standard
            // pointer-index encoding; the second finger lands 100 px right of the first.
            touch(b.mouse, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 100, 100);
            pc.expect("a17");
            // Spreading the fingers from 100 to 150 px apart sends the same command as scrolling
            // up the strip, and closing them to 80 px sends the scroll-down one.
            touch(b.mouse, MotionEvent.ACTION_MOVE, 100, 100, 150);
            pc.expect("is");
            touch(b.mouse, MotionEvent.ACTION_MOVE, 100, 100, 80);
            pc.expect("id");
            touch(b.mouse, MotionEvent.ACTION_POINTER_UP | (1 << 8), 100, 100, 80);
            // Lifting the second finger sends "b17", the pair of the "a17" sent when it landed.
            pc.expect("b17");
            touch(b.mouse, MotionEvent.ACTION_UP, 100, 100, 0);
            View[] buttons = {b.botao_up, b.botao_down, b.botao_zoom};
            // Two commands per button in the order of buttons: the press, then the release.
            String[] pressRelease = {"hf", "hg", "hl", "hm", "hi", "hj"};
            for (int i = 0; i < 3; i++) {
                touch(buttons[i], MotionEvent.ACTION_DOWN, 1, 1, 0);
                touch(buttons[i], MotionEvent.ACTION_UP, 1, 1, 0);
                pc.expect(pressRelease[2 * i], pressRelease[2 * i + 1]);
            }
        }
    }

    @Test
    public void typingOverTcp() throws Exception {
        // false makes Pc listen on TCP and switch the fast-connection setting off.
        try (Pc pc = new Pc(false)) {
            EntradaBasica b = pc.open(EntradaBasica.class);
            pc.expect(SETUP);
            TecladoTest.key(b, KeyEvent.KEYCODE_Z);
            pc.expect("cz");
            TecladoTest.key(b, KeyEvent.KEYCODE_ENTER);
            // Enter arrives as a press and release pair, while the letter key arrives as a single
            // command.
            pc.expect("a10", "b10");
            touch(b.mouse, MotionEvent.ACTION_DOWN, 100, 200, 0);
            touch(b.mouse, MotionEvent.ACTION_MOVE, 90, 200, 0);
            // Over TCP a move still reports its delta: 100 to 90 gives -10,0.
            pc.expect("g-10,0");
        }
    }
}
