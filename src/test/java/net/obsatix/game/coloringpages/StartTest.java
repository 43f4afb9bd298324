/*
 * Launches OpenActivity with a launcher intent and waits for LoadTask to start MainActivity. It
 * then builds MainActivity from that intent and checks that picture 0 is loaded, that lang is
 * square at an eighth of the screen width, and that the button row starts where the puzzle view
 * ends.
 */
package net.obsatix.game.coloringpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import com.weodnger.huihuasdj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensColouringScreenOnPictureZero() throws InterruptedException {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		OpenActivity open = Robolectric.buildActivity(OpenActivity.class, launch).setup().get();
		Intent started = null;
		// LoadTask finishes on a background thread and posts onPostExecute to the main looper, so
		// the loop idles the looper and polls for up to about 2 seconds (100 × 20 ms).
		for (int i = 0; started == null && i < 100; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(open).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(BitmapFactory.decodeResource(open.getResources(), R.raw.val1).sameAs(PuzzleView.currentImage));
		View puzzle = main.get().findViewById(R.id.puzzle);
		View lang = main.get().findViewById(R.id.lang);
		int side = MainActivity.displayMetrics.widthPixels / 8;
		assertEquals(side, lang.getWidth());
		assertEquals(side, lang.getHeight());
		// The lang button's parent row starts where the puzzle view ends, so the puzzle sits
		// directly above the buttons.
		assertEquals(puzzle.getBottom(), ((View) lang.getParent()).getTop());
		assertTrue(puzzle.getHeight() > 0);
		// This class does not extend ScreenTest, so the screen is destroyed here.
		main.destroy();
	}
}
