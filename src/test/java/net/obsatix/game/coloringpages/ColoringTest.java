/*
 * Drives PuzzleView through a real colouring screen: a tap fills, a touch outside the picture is
 * ignored, the mode button cycles the pens, the images button moves to the next picture and wraps,
 * and undo steps back once. Each test gets a fresh screen from ScreenTest, which starts in fill
 * mode with palette entry 0 (red here) selected.
 */
package net.obsatix.game.coloringpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;

import com.weodnger.huihuasdj.R;

import org.junit.Test;

/** Picture 0 is a white page with a black square from (10, 15) to (30, 35). */
public class ColoringTest extends ScreenTest {

	@Test
	public void touchFillsTheTouchedAreaUpToTheShapesEdge() {
		// The white background is one connected area around the square, so a tap in one corner
		// also reaches the opposite corner, while the black square keeps its colour.
		tap(0, 0);
		assertEquals(Color.RED, pixel(0, 0));
		assertEquals(Color.RED, pixel(PuzzleView.imageWidth - 1, PuzzleView.imageHeight - 1));
		assertEquals(Color.BLACK, pixel(20, 25));
		assertTrue(MainActivity.imageChanged);

		// The second tap lands on red while the pen is red, so fill returns at once; the copy lets
		// sameAs show that no pixel changed.
		Bitmap filled = PuzzleView.drawingBitmap.copy(Bitmap.Config.ARGB_8888, false);
		tap(5, 5);
		assertTrue(filled.sameAs(PuzzleView.drawingBitmap));
	}

	@Test
	public void touchOutsideThePictureDoesNothing() {
		// This relies on the view's corner lying in the margin around the centred picture, so the
		// down touch is refused before the undo copy is taken and before imageChanged is set.
		touchView(MotionEvent.ACTION_DOWN, 0, 0);
		assertFalse(MainActivity.imageChanged);
		assertTrue(PuzzleView.currentImage.sameAs(PuzzleView.drawingBitmap));
	}

	@Test
	public void modeButtonStepsThePensAndPenDragsDrawInsteadOfFilling() {
		click(R.id.mode);
		assertEquals(MainActivity.PEN_DRAW1, MainActivity.viewState);
		touch(MotionEvent.ACTION_DOWN, 0, 0);
		touch(MotionEvent.ACTION_MOVE, 40, 60);
		assertTrue(MainActivity.imageChanged);
		// A fill would have turned this pixel red, so white shows that a down touch in pen mode
		// did not fill.
		assertEquals(Color.WHITE, pixel(0, 0));
		float pen1 = PuzzleView.paint.getStrokeWidth();

		click(R.id.mode);
		// The stroke width is only set on a move, so a move has to happen before the width is
		// read; the width is (viewState - COLORING_FILL) * 4, so it grows with each pen.
		touch(MotionEvent.ACTION_MOVE, 50, 70);
		assertEquals(MainActivity.PEN_DRAW2, MainActivity.viewState);
		assertTrue(PuzzleView.paint.getStrokeWidth() > pen1);
		click(R.id.mode);
		assertEquals(MainActivity.PEN_DRAW3, MainActivity.viewState);
		click(R.id.mode);
		assertEquals(MainActivity.COLORING_FILL, MainActivity.viewState);
	}

	@Test
	public void imagesButtonOpensTheNextPictureAndWrapsAfterTheLast() {
		// The tap sets imageChanged first, so the assertion below shows that initView clears it.
		tap(0, 0);
		click(R.id.images);
		assertEquals(1, MainActivity.pageIndex);
		assertTrue(BitmapFactory.decodeResource(activity.getResources(), R.raw.val2).sameAs(PuzzleView.drawingBitmap));
		assertFalse(MainActivity.imageChanged);

		// From the last index the click computes (length - 1 + 1) % length, which is 0.
		MainActivity.pageIndex = MainActivity.rawResourceIds.length - 1;
		click(R.id.images);
		assertEquals(0, MainActivity.pageIndex);
	}

	@Test
	public void undoTakesTheLastTouchBackAndOtherwiseDoesNothing() {
		// There is nothing to undo yet, so undo returns without changing the picture.
		click(R.id.undo);
		assertTrue(PuzzleView.currentImage.sameAs(PuzzleView.drawingBitmap));

		tap(0, 0);
		Bitmap first = PuzzleView.drawingBitmap.copy(Bitmap.Config.ARGB_8888, false);
		tap(20, 25);
		click(R.id.undo);
		// Undo restores the copy taken when the second tap went down; the next undo finds
		// undoBitmap null, so only one step is kept.
		assertTrue(first.sameAs(PuzzleView.drawingBitmap));
		click(R.id.undo);
		assertTrue(first.sameAs(PuzzleView.drawingBitmap));
	}
}
