/*
 * Launches Prvi with a launcher intent and presses its start button. It checks that Prvi finishes,
 * and that the intent it started builds a MainActivity whose btn145 is shown.
 */
package com.sysabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher Prvi opens the 145 BPM pad screen. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class PrviTest {

	@Test
	public void launcherOpensThe145Screen() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(
				RuntimeEnvironment.getApplication(), Prvi.class);
		Prvi prvi = Robolectric.buildActivity(Prvi.class, launch).setup().get();
		prvi.startButton.performClick();

		Intent next = shadowOf(prvi).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(prvi.isFinishing());
		// The started intent itself goes back to Robolectric, so the test follows the real
		// navigation instead of stopping at the class name.
		MainActivity pads = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertTrue(pads.findViewById(R.id.btn145).isShown());
	}
}
