package net.obsatix.game.coloringpages;

import android.content.DialogInterface;

/**
 * Yes in the exit dialog: the app closes.
 */
public class ExitYesListener implements DialogInterface.OnClickListener {

	MainActivity activity;

	public ExitYesListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.exitApp();
	}
}
