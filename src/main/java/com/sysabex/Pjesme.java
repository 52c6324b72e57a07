/*
 * Lists the files in the recordings folder, sorted by path, shows their names, and plays the
 * tapped file with one MediaPlayer at a time. playingIndex is -1 whenever player is null: play
 * sets both on success, and stopPlayback clears both. onPause calls stopPlayback, so nothing keeps
 * playing once the screen is hidden.
 */
package com.sysabex;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * The list of recordings, from the folder that RecordButton records into, in name order (the
 * names carry the recording time). A tap plays that recording; a tap on the one playing stops
 * it.
 */
public class Pjesme extends Activity {
	public File[] recordings;
	public MediaPlayer player;
	public int playingIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pjesme);

		File folder;
		// From SDK R on, the app's external cache folder is used; below it, a fixed folder on
		// shared storage.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			folder = getExternalCacheDir();
		} else {
			folder = new File(Environment.getExternalStorageDirectory() + "/Beat-Bass Maniac");
		}
		// listFiles gives null when the folder is missing or cannot be read; the empty array still
		// gives an empty list.
		recordings = folder == null ? null : folder.listFiles();
		if (recordings == null) {
			recordings = new File[0];
		}
		Arrays.sort(recordings);
		String[] names = new String[recordings.length];
		for (int i = 0; i < recordings.length; i++) {
			names[i] = recordings[i].getName();
		}

		ListView list = findViewById(R.id.recordings);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap on the row that is playing only stops it. A row whose sound ended by
				// itself reports not playing, so a tap starts it again. playingIndex of -1 never
				// equals a position, so isPlaying is never called on a null player.
				boolean tappedPlaying = position == playingIndex && player.isPlaying();
				stopPlayback();
				if (!tappedPlaying) {
					play(position);
				}
			}
		});
	}

	public final void play(int position) {
		player = new MediaPlayer();
		try {
			player.setDataSource(recordings[position].getAbsolutePath());
			player.prepare();
			player.start();
			playingIndex = position;
		} catch (IOException e) {
			e.printStackTrace();
			// A file that cannot be read leaves neither a player nor an index, so the next tap
			// starts fresh.
			stopPlayback();
		}
	}

	public final void stopPlayback() {
		if (player != null) {
			player.release();
			player = null;
		}
		playingIndex = -1;
	}

	@Override
	public void onPause() {
		stopPlayback();
		super.onPause();
	}
}
