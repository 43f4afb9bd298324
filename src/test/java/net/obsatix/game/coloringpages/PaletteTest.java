/*
 * Checks that the col buttons pick the pen's palette entry and that the colour picker edits only
 * the selected entry. Cancel must leave the entry unchanged, and OK must write the new colour into
 * it and onto the pen.
 */
package net.obsatix.game.coloringpages;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;

import com.weodnger.huihuasdj.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PaletteTest extends ScreenTest {

	/**
	 * paletteColors is static and onOk writes into it, so a copy is taken when the test object is
	 * built and put back afterwards; otherwise the black entry would leak into other tests.
	 */
	private final int[] palette = MainActivity.paletteColors.clone();

	@After
	public void restorePalette() {
		MainActivity.paletteColors = palette;
	}

	@Test
	public void colourButtonsSelectTheirPaletteEntryForTheNextFill() {
		click(R.id.col2);
		tap(0, 0);
		assertEquals(Color.GREEN, pixel(0, 0));
		click(R.id.col3);
		tap(20, 25);
		assertEquals(Color.BLUE, pixel(20, 25));
		click(R.id.col1);
		assertEquals(0, MainActivity.colorIndex);
		tap(0, 0);
		assertEquals(Color.RED, pixel(0, 0));
	}

	@Test
	public void colourPickedAndConfirmedBecomesTheEntrysAndTheNextFillsColour() {
		click(R.id.col2);
		// Cancel reaches the empty onCancel, so entry 1 stays green.
		pickBlack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Color.GREEN, MainActivity.paletteColors[1]);

		// colorIndex is still 1, so onOk writes black into entry 1 and sets the pen, and the next
		// fill uses black.
		pickBlack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.BLACK, MainActivity.paletteColors[1]);
		tap(0, 0);
		assertEquals(Color.BLACK, pixel(0, 0));
	}

	/** Opens the picker with the color button, then touches the black bottom of its colour square. */
	private AlertDialog pickBlack() {
		click(R.id.color);
		idle();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		ColorDrawable old = (ColorDrawable) picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_oldColor).getBackground();
		// The picker must open on the selected entry's colour, which is entry 1 in both uses.
		assertEquals(MainActivity.paletteColors[1], old.getColor());
		picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10000, 0));
		return picker;
	}
}
