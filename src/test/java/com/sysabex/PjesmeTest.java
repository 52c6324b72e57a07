/*
 * Creates two empty recordings in the app's external cache folder, opens Pjesme and drives its
 * list. It checks the order of the entries, which file each tap plays, that a tap on another row
 * replaces the playback, that a second tap on the same row stops it, and that pause releases the
 * player.
 */
package com.sysabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** The list of recordings, and playing them. */
@RunWith(RobolectricTestRunner.class)
public class PjesmeTest {

	@Test
	public void listsTheRecordingsInNameOrderAndTogglesTheTappedOne() throws Exception {
		File folder = RuntimeEnvironment.getApplication().getExternalCacheDir();
		// The two names differ only in their digits. The file created second comes first in name
		// order, so the order comes from the names, not from creation.
		File later = new File(folder, "Beat-Bass Maniac1700000200.wav");
		File earlier = new File(folder, "Beat-Bass Maniac1700000100.wav");
		assertTrue(later.createNewFile() && earlier.createNewFile());
		// Every source gets 60000 ms media info. The create listener records each player in
		// creation order, so players.get(n) is the n-th one that Pjesme made.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

		ActivityController<Pjesme> controller = Robolectric.buildActivity(Pjesme.class).setup();
		ListView list = controller.get().findViewById(R.id.recordings);
		assertEquals(2, list.getCount());
		assertEquals(earlier.getName(), list.getItemAtPosition(0));
		assertEquals(later.getName(), list.getItemAtPosition(1));

		// After sorting, position 1 is the later file.
		shadowOf(list).performItemClick(1);
		MediaPlayer first = players.get(0);
		assertEquals(DataSource.toDataSource(later.getAbsolutePath()), shadowOf(first).getDataSource());
		assertTrue(first.isPlaying());

		// Another recording replaces the one playing; a tap on the one playing stops it.
		shadowOf(list).performItemClick(0);
		assertEquals(State.END, shadowOf(first).getState());
		MediaPlayer second = players.get(1);
		assertEquals(DataSource.toDataSource(earlier.getAbsolutePath()), shadowOf(second).getDataSource());
		shadowOf(list).performItemClick(0);
		assertEquals(State.END, shadowOf(second).getState());
		// The repeat tap releases the player and stopPlayback clears it, which the public field
		// lets the test see.
		assertNull(controller.get().player);

		shadowOf(list).performItemClick(1);
		controller.pause();
		// The third player, created by the last tap, must be released by the pause.
		assertEquals(State.END, shadowOf(players.get(2)).getState());
	}
}
