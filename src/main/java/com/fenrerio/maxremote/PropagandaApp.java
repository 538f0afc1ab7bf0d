/*
 * Shows the propagandaapp layout and gives its two buttons listeners that each receive this
 * activity. firstButton, the propaganda_botao_fechar view, gets PropagandaAppCloseListener, and
 * secondButton, the propaganda_botao_abrir view, gets PropagandaAppSecondListener. No other state
 * is kept.
 */
package com.fenrerio.maxremote;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.remote.listeners.PropagandaAppCloseListener;
import app.remote.listeners.PropagandaAppSecondListener;

public class PropagandaApp extends Activity {

	public Button firstButton;
	public Button secondButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propagandaapp);
        
		firstButton = (Button) findViewById(R.id.propaganda_botao_fechar);
        secondButton = (Button) findViewById(R.id.propaganda_botao_abrir);
        
		firstButton.setOnClickListener(new PropagandaAppCloseListener(this));
		secondButton.setOnClickListener(new PropagandaAppSecondListener(this));
        
    } 
    
}
