package app;

import android.content.Context;
import android.view.View;

/** The banner view that a loaded banner hands on. */
public class AdSource extends View {

	public AdSource(Context context) {
		super(context);
	}
}
