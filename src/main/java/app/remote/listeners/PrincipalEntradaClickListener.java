package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.MenuPrincipal;

/**
 * Opens EntradaBasica from the main menu. The intent is built from the application context, but
 * the activity launches it, so no new-task flag is needed.
 */
public class PrincipalEntradaClickListener implements View.OnClickListener {

  public final MenuPrincipal principal;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public PrincipalEntradaClickListener(MenuPrincipal principal, Vibrator vibrator, long[] vibrationPattern) {
    this.principal = principal;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View v) {

    // Vibra o dispositivo usando o padrao de vibracao fornecido
    this.vibrator.vibrate(this.vibrationPattern, -1);

    // Cria uma intencao para navegar para a atividade EntradaBasica
    Intent inputActivityIntent = new Intent(this.principal.getApplicationContext(), EntradaBasica.class);

    // Inicia a atividade EntradaBasica
    this.principal.startActivity(inputActivityIntent);
  }
}
