/*
 * Touch handler that turns vertical drags on the Navegador screen into step commands. A downward
 * step queues "id" and an upward step queues "is". With fastConnectionEnabled they go to the fast
 * connection's pending messages; otherwise they go to the normal connection's fifth and sixth
 * command slots.
 */
package app.remote.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

public class NavegadorTouchListener implements View.OnTouchListener {
    private final Navegador navigator;

    public NavegadorTouchListener(Navegador navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        switch (motionEvent.getAction()) {
            default:
                // Other actions return before mouseButtonState is updated.
                return true;
            case MotionEvent.ACTION_DOWN:
                navigator.mouseButtonState = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // mouseButtonState holds the last seen y, and each handled event compares against
                // it. For example, last y 100 and new y 108 give +8, so "id" is sent; an unchanged
                // y sends nothing.
                if (y - navigator.mouseButtonState > 0) {
                    if (navigator.fastConnectionEnabled) {
                        navigator.fastConnection.pendingMessage3 = "id";
                    } else {
                        navigator.connection.setFifthCommand("id");
                    }
                }

                if (y - navigator.mouseButtonState < 0) {
                    if (navigator.fastConnectionEnabled) {
                        navigator.fastConnection.pendingMessage4 = "is";
                    } else {
                        navigator.connection.setSixthCommand("is");
                    }
                }
                break;
        }

        // Overwriting the stored y after every move makes each step relative to the previous
        // event, not to where the drag began.
        navigator.mouseButtonState = y;
        return true;
    }
}
