package net.obsatix.game.coloringpages.library;

import android.content.Context;

/**
 * The AmbilWarna colour picker, opened on a given colour.
 */
public class AmbilWarnaDialog extends yuku.ambilwarna.AmbilWarnaDialog {

	public AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
		super(context, color, listener);
	}

	public void c() {
		show();
	}
}
