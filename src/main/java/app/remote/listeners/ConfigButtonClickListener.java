/*
 * Click handler that selects button slot 16 in the static PersonalizarRemote.selectedButton and
 * then passes the clicked view to remote.configuraBotao.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class ConfigButtonClickListener implements View.OnClickListener {
  public final PersonalizarRemote remote;

  public ConfigButtonClickListener(PersonalizarRemote remote) {
    this.remote = remote;
  }

  @Override
  public void onClick(View view) {
    // Set before the call, so the static value is already 16 whenever configuraBotao runs.
    PersonalizarRemote.selectedButton = 16;
    remote.configuraBotao(view);
  }
}
