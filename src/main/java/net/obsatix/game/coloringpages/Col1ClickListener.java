package net.obsatix.game.coloringpages;

import android.view.View;

/**
 * col1: palette entry 0 becomes the selected one and the pen's colour. Col2ClickListener and
 * Col3ClickListener do the same for entries 1 and 2.
 */
public class Col1ClickListener implements View.OnClickListener {

	MainActivity activity;
	private final int index;

	public Col1ClickListener(MainActivity activity) {
		this(activity, 0);
	}

	Col1ClickListener(MainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		MainActivity.colorIndex = index;
		PuzzleView.paint.setColor(MainActivity.paletteColors[MainActivity.colorIndex]);
	}
}
