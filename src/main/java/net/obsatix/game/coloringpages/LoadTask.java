package net.obsatix.game.coloringpages;

import android.os.AsyncTask;

/**
 * Started by OpenActivity; once it has finished, the colouring screen opens.
 */
public class LoadTask extends AsyncTask<String, Void, Void> {

	OpenActivity activity;

	public LoadTask(OpenActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(String... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		OpenActivity.startMain(activity);
	}
}
