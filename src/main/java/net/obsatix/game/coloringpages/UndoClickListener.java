package net.obsatix.game.coloringpages;

import android.view.View;

/**
 * undo: takes the last touch on the picture back.
 */
public class UndoClickListener implements View.OnClickListener {

	MainActivity activity;

	public UndoClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.puzzleView.undo();
	}
}
