/*
 * Previews the vibration strength as the seek bar moves by playing a short double pulse sized by
 * the current progress; the start and stop tracking callbacks do nothing.
 */
package app.remote.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

public class VibrationSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final ConfiguracoesUsuarioPreferenceClickListener owner;
    private final SeekBar seekBar;

    public VibrationSeekBarListener(ConfiguracoesUsuarioPreferenceClickListener owner, SeekBar seekBar) {
        this.owner = owner;
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser) {
        // The pattern alternates off and on durations in milliseconds, starting with off. With
        // progress 40 it plays 40 ms on, 25 off, 40 on, 25 off. The value is read from the stored
        // seek bar, not from the progress argument.
        long[] pattern = {0, this.seekBar.getProgress(), 25, this.seekBar.getProgress(), 25};
        // The vibrator service is fetched again on every change and stored in
        // owner.settings.vibrator, replacing whatever that shared field held before; the -1 plays
        // the pattern once.
        owner.settings.vibrator = (Vibrator) owner.settings.getSystemService(Context.VIBRATOR_SERVICE);
        owner.settings.vibrator.vibrate(pattern, -1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar2) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar2) {
    }
}
