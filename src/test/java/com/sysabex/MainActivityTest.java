package com.sysabex;

import android.app.Activity;
import android.media.MediaRecorder;

import c.c.b.b.a.k;

/** The jobs on the 145 BPM pad screen. */
public class MainActivityTest extends PadScreenTest<MainActivity> {

	@Override
	Class<MainActivity> screenClass() {
		return MainActivity.class;
	}

	@Override
	int tempoId() {
		return R.id.btn145;
	}

	@Override
	String bpm() {
		return "145";
	}

	@Override
	int beatCount() {
		return 20;
	}

	@Override
	String otherBpm() {
		return "125";
	}

	@Override
	Class<? extends Activity> otherScreen() {
		return Stodvapet.class;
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
