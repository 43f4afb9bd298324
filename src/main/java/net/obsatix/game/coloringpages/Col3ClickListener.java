package net.obsatix.game.coloringpages;

/**
 * col3: palette entry 2 becomes the selected one and the pen's colour.
 */
public class Col3ClickListener extends Col1ClickListener {

	public Col3ClickListener(MainActivity activity) {
		super(activity, 2);
	}
}
