/*
 * Seek bar handler that previews a vibration strength. On every progress change it builds a
 * pattern with no initial delay and two pulses, each lasting the bar's progress in milliseconds
 * and each followed by a 25 ms gap. It plays that pattern once on the settings screen's vibrator.
 */
package app.remote.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.fenrerio.maxremote.ConfiguracoesUsuario;

public class VibrateSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    
    public final VibrationPreferenceClickListener owner;
    public final SeekBar bar;
    
    public VibrateSeekBarListener(VibrationPreferenceClickListener owner, SeekBar bar) {
        this.owner = owner;
        this.bar = bar;
    }
    
    @Override
    public void onProgressChanged(final SeekBar parentBar, int progress, boolean fromUser) {
        long[] test = new long[5];
        test[0] = 0L;
        // Progress comes from the stored bar, not the parentBar argument. Example: progress 40
        // gives the pattern 0, 40, 25, 40, 25.
        test[1] = bar.getProgress();
        test[2] = 25L;
        test[3] = bar.getProgress();
        test[4] = 25L;
        ConfiguracoesUsuario settings = owner.settings;
        // The vibrator is fetched again on each change and stored back into settings before it is
        // used.
        settings.vibrator = (Vibrator) settings.getSystemService(Context.VIBRATOR_SERVICE);
        owner.settings.vibrator.vibrate(test, -1);
    }
    
    // Unused
    @Override
    public void onStartTrackingTouch(SeekBar arg0) { }

    // Unused
    @Override
    public void onStopTrackingTouch(SeekBar arg0) { }
}
