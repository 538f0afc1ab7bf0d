/*
 * Click handler that selects button slot 18 in PersonalizarRemote and then opens configuration for
 * the clicked view.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class ConfigureButtonClickListener implements View.OnClickListener {
  public final PersonalizarRemote remote;

  public ConfigureButtonClickListener(PersonalizarRemote personalizarRemote) {
    this.remote = personalizarRemote;
  }

  @Override
  public void onClick(View v) {
    // The slot is a static field, set first so it is already in place when configuraBotao runs.
    PersonalizarRemote.selectedButton = 18;
    remote.configuraBotao(v);
  }
}
