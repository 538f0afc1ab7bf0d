/*
 * Click handler for a Slide screen that offers a list of programs. It reloads the program names
 * and command strings from resources onto the Slide. It then shows a dialog listing the names,
 * with SlideDialogListener handling a pick and DismissDialogClickListener2 behind the cancel
 * button.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.Slide;

public class SlideOptionsClick implements View.OnClickListener {

    public final Slide slide;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public SlideOptionsClick(Slide pSlide, Vibrator pVibrator, long[] pVibrationPattern){
        slide = pSlide;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);

        // Both arrays are read again on every click and stored on slide before the dialog is
        // built, so they are in place before any row can be chosen.
        Slide.setResources(slide, slide.getApplicationContext().getResources());
        Slide.setEntries(slide, Slide.readResources(slide).getStringArray(R.array.programas_nomes));
        Slide.setEntryValues(slide, Slide.readResources(slide).getStringArray(R.array.programas_comandos));
        AlertDialog.Builder builder = new AlertDialog.Builder(slide);
        builder.setTitle(R.string.selecione_opcao);
        builder.setItems(Slide.getEntries(slide), new SlideDialogListener(this))
                .setPositiveButton(CommandSender.resourceString(slide, R.string.botao_cancelar), new DismissDialogClickListener2(this));
        builder.create().show();
    }
}
