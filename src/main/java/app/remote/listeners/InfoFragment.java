/*
 * Builds a panel with two buttons and a link text: one button searches for servers and the other
 * adds one by hand. Each button's listener is given this fragment so it can reach back to it.
 */
package app.remote.listeners;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrerio.maxremote.R;

public class InfoFragment extends b.l.a.f {

    public TextView linkView;

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false, so the view is returned unattached and the caller decides where
        // it goes.
        View view = layoutInflater.inflate(R.layout.fragment_tutorial_servidor, container, false);
        Button btnProcurar = (Button) view.findViewById(R.id.btn_procurarservidores);
        Button btnAdicionar = (Button) view.findViewById(R.id.btn_adiconarmanualmente);
        this.linkView = (TextView) view.findViewById(R.id.linkMaxFirewall);
        // Without LinkMovementMethod, links in the linkMaxFirewall text would be shown but would
        // not respond to taps.
        this.linkView.setMovementMethod(LinkMovementMethod.getInstance());
        btnProcurar.setOnClickListener(new ServerSearchClickListener(this));
        btnAdicionar.setOnClickListener(new ServerDialogOpenListener(this));
        return view;
    }

}
