package net.obsatix.game.coloringpages;

import android.content.DialogInterface;

/**
 * No in the exit dialog: it closes and the colouring screen stays.
 */
public class ExitNoListener implements DialogInterface.OnClickListener {

	MainActivity activity;

	public ExitNoListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
