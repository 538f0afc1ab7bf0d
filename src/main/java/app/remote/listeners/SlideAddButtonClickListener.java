/*
 * Opens a dialog on the Slide screen that asks for a number. Its Ok button is wired to
 * TextInputConfirmListener with the field, and its cancel button to FmCancelDialogListener.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.Slide;

public class SlideAddButtonClickListener implements View.OnClickListener {
    /**
     * Public, so code holding this listener, such as the dialog listeners it creates, can reach
     * the screen.
     */
    public final Slide slide;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public SlideAddButtonClickListener(Slide slide, Vibrator vibrator, long[] vibrationPattern) {
        this.slide = slide;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        AlertDialog.Builder builder = new AlertDialog.Builder(slide);
        EditText input = new EditText(slide);
        input.setHint(R.string.digite_custom_addslide);
        // The number input type shows a numeric keyboard for the field.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setTitle(R.string.title_custom_addslide);
        builder.setView(input);
        builder.setPositiveButton("Ok", new TextInputConfirmListener(this, input));
        builder.setNegativeButton(R.string.cancel, new FmCancelDialogListener(this));
        builder.show();
    }
}
