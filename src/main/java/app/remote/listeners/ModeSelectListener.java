/*
 * Handles a tap on a mode-choice dialog whose owner is NavegadorClickListener2. It dismisses the
 * dialog and finishes the owner's activity, then starts the screen for the tapped index with
 * animations off. Indices 0 to 11 each name one of twelve screens. Other values return after the
 * finish, so no screen replaces the closed one. The item order shown in the dialog has to follow
 * these branches.
 */
package app.remote.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenrerio.maxremote.CorelPad;
import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.Media;
import com.fenrerio.maxremote.MediaClassic;
import com.fenrerio.maxremote.MediaVLC;
import com.fenrerio.maxremote.MediaYouTube;
import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.Numpad;
import com.fenrerio.maxremote.Power;
import com.fenrerio.maxremote.PsPad;
import com.fenrerio.maxremote.Slide;
import com.fenrerio.maxremote.Teclado;

public class ModeSelectListener implements DialogInterface.OnClickListener {
    
    /**
     * The owner provides the activity that closes and then launches the chosen screen.
     */
    public final NavegadorClickListener2 owner;
    
    public ModeSelectListener(NavegadorClickListener2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Calling finish before startActivity is allowed, because the activity stays usable until
        // the system tears it down.
        owner.activity.finish();
        
        Activity activity;
        Intent targetIntent;
        
        // Example: which = 5 opens MediaYouTube and which = 8 opens PsPad. which = -1 skips every
        // branch and returns.
        if (which == 0) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), EntradaBasica.class);
        } else if (which == 1) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), Teclado.class);
        } else if (which == 2) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), MediaVLC.class);
        } else if (which == 3) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), MediaClassic.class);
        } else if (which == 4) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), Media.class);
        } else if (which == 5) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), MediaYouTube.class);
        } else if (which == 6) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), Slide.class);
        } else if (which == 7) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), Numpad.class);
        } else if (which == 8) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), PsPad.class);
        } else if (which == 9) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), CorelPad.class);
        } else if (which == 10) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), Navegador.class);
        } else if (which == 11) {
            activity = owner.activity;
            targetIntent = new Intent(activity.getBaseContext(), Power.class);
        } else {
            // The early return skips the launch, so targetIntent is only used when an index
            // matched.
            return;
        }
        
        // Turns off the transition for the new screen.
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(targetIntent);
    }
}
