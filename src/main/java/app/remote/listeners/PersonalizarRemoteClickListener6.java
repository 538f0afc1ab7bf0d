/*
 * On click, records 12 in the static PersonalizarRemote.selectedButton and then calls
 * configuraBotao with the clicked view, so the index is already set when that call runs.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarRemoteClickListener6 implements View.OnClickListener
{
    public final PersonalizarRemote remote;

    public PersonalizarRemoteClickListener6(PersonalizarRemote remote)
    {
        this.remote = remote;
    }

    public void onClick(View v)
    {
        PersonalizarRemote.selectedButton = 12;
        remote.configuraBotao(v);
    }
}
