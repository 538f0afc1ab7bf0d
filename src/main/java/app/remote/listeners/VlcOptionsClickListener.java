package app.remote.listeners;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.MediaVLC;
import com.fenrerio.maxremote.R;

/**
 * Shows the VLC options menu. Every click builds a new dialog and reloads both string arrays from
 * the application resources.
 */
public class VlcOptionsClickListener implements View.OnClickListener {

    public final MediaVLC vlc;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VlcOptionsClickListener(MediaVLC vlc, Vibrator vibrator, long[] vibrationPattern) {
        this.vlc = vlc;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // Vibra o dispositivo
        vibrator.vibrate(vibrationPattern, -1);

        // Obtém os recursos do contexto da aplicação
        Resources res = vlc.getApplicationContext().getResources();

        // Define os itens de menu
        MediaVLC.setResources(vlc, res);
        // The first array fills the visible list. The second is stored separately, and
        // MediaVlcItemClick gets only the tapped position.
        String[] menuItems = MediaVLC.getStoredResources(vlc).getStringArray(R.array.programas_nomes);
        MediaVLC.setChoices(vlc, menuItems);
        MediaVLC.setItems(vlc, MediaVLC.getStoredResources(vlc).getStringArray(R.array.programas_comandos));

        // Cria o diálogo de menu
        AlertDialog.Builder menuDialog = new AlertDialog.Builder(vlc);
        // The title uses the same string resource as the PsPad menu.
        menuDialog.setTitle(R.string.selecione_opcao);

        // Define a lista de itens e o manipulador de cliques
        menuDialog.setItems(MediaVLC.getChoices(vlc), new MediaVlcItemClick(this))
                .setPositiveButton(CommandSender.getString(vlc, R.string.botao_cancelar), new DismissDialogListener(this));

        // Cria e exibe o diálogo de menu
        AlertDialog dialog = menuDialog.create();
        dialog.show();
    }
}
