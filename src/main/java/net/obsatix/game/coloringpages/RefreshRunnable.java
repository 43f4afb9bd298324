package net.obsatix.game.coloringpages;

import android.graphics.drawable.BitmapDrawable;

/**
 * Runs on the UI thread: the colour buttons show the palette, color the selected entry, and lang
 * the save icon while there are unsaved changes, else the share icon.
 */
public class RefreshRunnable implements Runnable {

	MainActivity activity;

	public RefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.col1Button.setBackgroundColor(MainActivity.paletteColors[0]);
		MainActivity.col2Button.setBackgroundColor(MainActivity.paletteColors[1]);
		MainActivity.col3Button.setBackgroundColor(MainActivity.paletteColors[2]);
		MainActivity.colorButton.setBackgroundColor(MainActivity.paletteColors[MainActivity.colorIndex]);
		MainActivity.langButton.setBackground(new BitmapDrawable(activity.getResources(),
				MainActivity.imageChanged ? MainActivity.saveIcon : MainActivity.shareIcon));
	}
}
