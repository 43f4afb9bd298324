package net.obsatix.game.coloringpages;

import android.view.View;

/**
 * mode: steps the tool from fill through the three pens, then back to fill.
 */
public class ModeClickListener implements View.OnClickListener {

	MainActivity activity;

	public ModeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (MainActivity.viewState >= MainActivity.LAST_ACCSESORIES)
			MainActivity.viewState = MainActivity.COLORING_FILL;
		else
			MainActivity.viewState++;
	}
}
