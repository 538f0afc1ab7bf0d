/*
 * Starts the EntradaBasica activity from MediaClassic with an explicit Intent built on
 * MediaClassic's base context, each time the view is clicked.
 */
package app.remote.listeners;

import android.content.Intent;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.MediaClassic;

/**
 * Listener do botão de navegação para EntradaBasica no MediaClassic.
 */
public class OpenEntradaClickListener implements View.OnClickListener {
    public final MediaClassic classic;

    public OpenEntradaClickListener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {
        classic.startActivity(new Intent(classic.getBaseContext(), EntradaBasica.class));
    }
}
