package com.sysabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import c.c.b.b.a.k;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The 125 BPM pad screen. */
public class StodvapetTest extends PadScreenTest<Stodvapet> {

	public StodvapetTest() {
		// 125 BPM with 29 beats, drum1251 to drum12529; the free 145 beat opens MainActivity.
		super(Stodvapet.class, R.id.btn125, "125", 29, "145", MainActivity.class);
	}

	@Override
	k interstitial(Stodvapet a) {
		return a.primaryAd;
	}

	@Override
	MediaRecorder recorder(Stodvapet a) {
		return a.recorder;
	}

	@Override
	String recordingPath() {
		return Stodvapet.recordingPath;
	}

	// Bass 15's flag is declared apart from the other pads' flags; its toggle and its stop method
	// both use it.
	@Test
	public void bass15TogglesOnItsOwnFlagAndStopsWithTheOthers() {
		touch(R.id.btnBas15);
		MediaPlayer first = lastPlayer();
		assertLooping(first, raw("bass12515"));
		touch(R.id.btnBas15);
		assertEquals(State.END, state(first));

		// The pause must stop bass 15 too and clear its flag, so after resume one touch starts it
		// again.
		touch(R.id.btnBas15);
		controller.pause();
		assertEquals(State.END, state(lastPlayer()));
		controller.resume();
		touch(R.id.btnBas15);
		assertLooping(lastPlayer(), raw("bass12515"));
	}
}
