/*
 * Presses back on the colouring screen and answers the exit dialog. Yes must set exitRequested and
 * finish the screen, and an OpenActivity resumed afterwards must finish and kill the process. No
 * only dismisses the dialog.
 */
package net.obsatix.game.coloringpages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class ExitTest extends ScreenTest {

	@After
	public void clearExit() {
		// exitRequested is static, so it would outlive this screen and carry over into later
		// tests.
		MainActivity.exitRequested = false;
	}

	private AlertDialog pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void backThenYesClosesTheApp() {
		// The start screen is created before Yes is pressed and only started and resumed
		// afterwards, so it sees the exit request at resume.
		ActivityController<OpenActivity> open = Robolectric.buildActivity(OpenActivity.class).create();
		pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(MainActivity.exitRequested);
		assertTrue(activity.isFinishing());

		open.start().resume();
		assertTrue(open.get().isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backThenNoKeepsTheScreen() {
		AlertDialog dialog = pressBack();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertFalse(MainActivity.exitRequested);
	}
}
