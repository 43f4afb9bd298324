package net.obsatix.game.coloringpages;

/**
 * col2: palette entry 1 becomes the selected one and the pen's colour.
 */
public class Col2ClickListener extends Col1ClickListener {

	public Col2ClickListener(MainActivity activity) {
		super(activity, 1);
	}
}
