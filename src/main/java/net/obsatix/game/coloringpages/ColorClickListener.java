package net.obsatix.game.coloringpages;

import android.view.View;

/**
 * color: opens the colour picker on the selected palette entry.
 */
public class ColorClickListener implements View.OnClickListener {

	MainActivity activity;

	public ColorClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showColorDialog();
	}
}
