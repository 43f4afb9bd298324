package net.obsatix.game.coloringpages;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the colouring screen as the app does, and touches its picture as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void startScreen() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
	}

	@After
	public void endScreen() {
		controller.destroy();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
	}

	/** A touch on the view at (x, y) in the view's own coordinates. */
	static void touchView(int action, float x, float y) {
		MainActivity.puzzleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A touch on picture pixel (x, y), the picture scaled to fit the view and centred in it. */
	static void touch(int action, int x, int y) {
		View view = MainActivity.puzzleView;
		float scale = Math.min((float) view.getWidth() / PuzzleView.imageWidth, (float) view.getHeight() / PuzzleView.imageHeight);
		touchView(action, (view.getWidth() - PuzzleView.imageWidth * scale) / 2 + (x + 0.5f) * scale,
				(view.getHeight() - PuzzleView.imageHeight * scale) / 2 + (y + 0.5f) * scale);
	}

	static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	static int pixel(int x, int y) {
		return PuzzleView.drawingBitmap.getPixel(x, y);
	}
}
