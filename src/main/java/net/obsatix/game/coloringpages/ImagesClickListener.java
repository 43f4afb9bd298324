package net.obsatix.game.coloringpages;

import android.view.View;

/**
 * images: opens the next picture, and after the last the first.
 */
public class ImagesClickListener implements View.OnClickListener {

	MainActivity activity;

	public ImagesClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.pageIndex = (MainActivity.pageIndex + 1) % MainActivity.rawResourceIds.length;
		MainActivity.puzzleView.initView();
	}
}
