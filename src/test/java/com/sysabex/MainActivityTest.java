/*
 * Binds the shared pad-screen tests to MainActivity: tempo button btn145, beats drum1451 to
 * drum14520, and Stodvapet as the screen its 125 item opens.
 */
package com.sysabex;

import android.media.MediaRecorder;

import c.c.b.b.a.k;

/** The 145 BPM pad screen. */
public class MainActivityTest extends PadScreenTest<MainActivity> {

	public MainActivityTest() {
		super(MainActivity.class, R.id.btn145, "145", 20, "125", Stodvapet.class);
	}

	@Override
	k interstitial(MainActivity a) {
		return a.interstitialAd;
	}

	@Override
	MediaRecorder recorder(MainActivity a) {
		return a.recorder;
	}

	@Override
	String recordingPath() {
		return MainActivity.filePath;
	}
}
