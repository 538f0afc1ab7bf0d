package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MenuPrincipal;
import com.fenrerio.maxremote.Teclado;

/**
 * Opens the keyboard screen from the main menu. MenuPrincipal is not finished here, so it stays
 * below Teclado on the back stack.
 */
public class PrincipalKeyboardClickListener implements View.OnClickListener {

  public final MenuPrincipal principal;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public PrincipalKeyboardClickListener(MenuPrincipal principal, Vibrator vibrator, long[] vibrationPattern) {
    this.principal = principal;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  /**
   * Plays the pattern once, since -1 means no repeat, then starts Teclado.
   */
  @Override
  public void onClick(View v) {

    // Vibra o dispositivo usando o padrão de vibração fornecido
    this.vibrator.vibrate(this.vibrationPattern, -1);

    // Cria uma intenção para navegar para a atividade Teclado
    Intent keyboardIntent = new Intent(this.principal.getApplicationContext(), Teclado.class);

    // Inicia a atividade Teclado
    this.principal.startActivity(keyboardIntent);
  }

}
