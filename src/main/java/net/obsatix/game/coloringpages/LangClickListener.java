package net.obsatix.game.coloringpages;

import android.view.View;

/**
 * lang: saves the picture while it has unsaved changes, else shares it.
 */
public class LangClickListener implements View.OnClickListener {

	MainActivity activity;

	public LangClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (MainActivity.imageChanged) {
			if (activity.saveImage("ColorPage", false))
				MainActivity.imageChanged = false;
		} else
			activity.shareImage();
	}
}
