package net.obsatix.game.coloringpages;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * OK puts the picked colour into the selected palette entry and onto the pen; cancel keeps both.
 */
public class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	MainActivity activity;

	public ColorPickedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		MainActivity.paletteColors[MainActivity.colorIndex] = color;
		PuzzleView.paint.setColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
