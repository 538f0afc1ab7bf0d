package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

public class NavigatorClickListener implements View.OnClickListener {
  public final Navegador navigator;
  public final Vibrator vibrator;
  public final long[] vibratePattern;

  /**
   * Vibrates, then sends "e46" through fastConnection's pendingMessage5 field when fast connection
   * is on, else as the connection's second command.
   */
  @Override
  public void onClick(View view) {
    vibrator.vibrate(vibratePattern, -1);
    if (navigator.fastConnectionEnabled) {
        navigator.fastConnection.pendingMessage5 = "e46";
    } else {
        navigator.connection.setSecondCommand("e46");
    }
  }

  public NavigatorClickListener(Navegador host, Vibrator vibrator, long[] vibLong) {
    navigator = host;
    this.vibrator = vibrator;
    vibratePattern = vibLong;
  }
}
