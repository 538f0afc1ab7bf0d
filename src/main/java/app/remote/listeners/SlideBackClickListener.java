package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.Slide;

/**
 * Returns from the slide screen to EntradaBasica. Slide is not finished, so it stays below the new
 * screen on the back stack.
 */
public class SlideBackClickListener implements View.OnClickListener {

  public final Slide slide;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public SlideBackClickListener(Slide slide, Vibrator vibrator, long[] vibrationPattern) {
    this.slide = slide;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  /**
   * Vibrates once (-1 means no repeat) before navigating.
   */
  @Override
  public void onClick(View v) {

    // Vibra o dispositivo usando o padr√£o de vibracao fornecido
    this.vibrator.vibrate(this.vibrationPattern, -1);

    // Cria uma intenccao para navegar para a atividade EntradaBasica
    Intent basicInputIntent = new Intent(this.slide.getBaseContext(), EntradaBasica.class);

    // Inicia a atividade EntradaBasica
    this.slide.startActivity(basicInputIntent);

}
}
