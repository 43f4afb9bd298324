/*
 * Covers the lang button and the timer. With unsaved changes, lang writes a PNG into a
 * ColoringImages folder on external storage, shows a toast and clears imageChanged. With no
 * changes it shares a freshly written file through a chooser. A failed write must neither share
 * nor count as saved. Each tick shows the palette, the selected colour and the save or share icon.
 */
package net.obsatix.game.coloringpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.weodnger.huihuasdj.R;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SaveShareTest extends ScreenTest {

	@Test
	public void langSavesTheColouredPictureThenSharesAFreshSave() {
		tap(0, 0);
		click(R.id.lang);
		assertFalse(MainActivity.imageChanged);
		assertEquals(activity.getString(R.string.img_saved), ShadowToast.getTextOfLatestToast());
		File saved = new File(MainActivity.savedImagePath);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "ColoringImages"), saved.getParentFile());
		Bitmap png = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(PuzzleView.imageWidth, png.getWidth());
		assertEquals(PuzzleView.imageHeight, png.getHeight());
		assertEquals(Color.RED, png.getPixel(0, 0));
		assertEquals(Color.BLACK, png.getPixel(20, 25));

		// The saved file is deleted first, so a shared stream that decodes with red proves that
		// sharing writes a fresh save at savedImagePath.
		assertTrue(saved.delete());
		click(R.id.lang);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(MainActivity.savedImagePath, stream.getPath());
		assertEquals(Color.RED, BitmapFactory.decodeFile(stream.getPath()).getPixel(0, 0));
	}

	@Test
	public void aFailedWriteIsNeitherSharedNorTakenForSaved() throws IOException {
		// A plain file with the folder's name blocks the folder, so every write fails.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "ColoringImages").createNewFile());
		// On a fresh screen imageChanged is false, so this click tries to share, and with the
		// write failing no chooser is started.
		click(R.id.lang);
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(0, 0);
		click(R.id.lang);
		// LangClickListener clears imageChanged only when saveImage returns true, so the flag
		// stays set and no toast appears.
		assertTrue(MainActivity.imageChanged);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachTickCountsAndShowsThePaletteAndTheLangIcon() throws InterruptedException {
		awaitTick();
		assertEquals(Color.RED, ((ColorDrawable) MainActivity.col1Button.getBackground()).getColor());
		assertEquals(Color.GREEN, ((ColorDrawable) MainActivity.col2Button.getBackground()).getColor());
		assertEquals(Color.BLUE, ((ColorDrawable) MainActivity.col3Button.getBackground()).getColor());
		// The page is fresh with no changes, so the icon is the share icon.
		assertSame(MainActivity.shareIcon, ((BitmapDrawable) MainActivity.langButton.getBackground()).getBitmap());

		click(R.id.col3);
		tap(0, 0);
		awaitTick();
		assertEquals(Color.BLUE, ((ColorDrawable) MainActivity.colorButton.getBackground()).getColor());
		assertSame(MainActivity.saveIcon, ((BitmapDrawable) MainActivity.langButton.getBackground()).getBitmap());
	}

	/** Waits for the timer's next tick to post its update, then runs it. */
	private static void awaitTick() throws InterruptedException {
		int seconds = MainActivity.elapsedSeconds;
		// TickTask runs on the timer's thread and posts the refresh, so the loop polls for up to
		// about 3 seconds (300 × 10 ms). It waits until the counter has moved and the main looper
		// has queued work, and then idle runs RefreshRunnable.
		for (int i = 0; i < 300 && (MainActivity.elapsedSeconds == seconds || shadowOf(Looper.getMainLooper()).isIdle()); i++)
			Thread.sleep(10);
		idle();
		assertTrue(MainActivity.elapsedSeconds > seconds);
	}
}
