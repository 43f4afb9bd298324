package net.obsatix.game.coloringpages;

import java.util.TimerTask;

/**
 * Runs every second on the timer's thread: counts the seconds and has the buttons refreshed.
 */
public class TickTask extends TimerTask {

	MainActivity activity;

	public TickTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.elapsedSeconds++;
		MainActivity.postUiUpdate(activity);
	}
}
