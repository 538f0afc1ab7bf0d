/*
 * On a tap, opens a dialog listing the labels from R.array.icons_list. A pick goes to
 * ConfigChoiceListener, and the positive button, labelled with R.string.cancel, only dismisses the
 * dialog. The labels and Resources are stored on the KeyAdapter before the dialog is built,
 * because ConfigChoiceListener reads the label back from the adapter by the chosen index.
 */
package app.server.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrerio.maxremote.R;

import app.model.Remote;

public class ConfigDialogClickListener implements View.OnClickListener{
    public final KeyAdapter adapter;
    public final String title;
    public final Remote server;
    public final TextView addressView;

    public ConfigDialogClickListener(KeyAdapter adapter, String title, Remote server, TextView addressView){
        this.adapter = adapter;
        this.title = title;
        this.server = server;
        this.addressView = addressView;
    }

    @Override
    public void onClick(View v){
        LayoutInflater inflater = LayoutInflater.from(adapter.getContext());

        KeyAdapter.setResources(adapter, adapter.getContext().getResources());
        // load items
        KeyAdapter.setItems(adapter, KeyAdapter.getResources(adapter).getStringArray(R.array.icons_list));

        // initialize config dialog controls
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.getContext());

        // set config dialog title
        builder.setTitle(title);
        // The Remote's id is passed as the dialog's icon resource.
        builder.setIcon(server.id);
        builder.setItems(KeyAdapter.getItems(adapter), new ConfigChoiceListener(this))
                .setPositiveButton(adapter.getContext().getResources().getString(R.string.cancel),
                        new DismissClickListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
