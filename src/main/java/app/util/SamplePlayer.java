package app.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sample in a loop until it is stopped. Once released it must not be used again.
 */
public class SamplePlayer {
	private final MediaPlayer player;

	/**
	 * Looping is set once here, so each start plays the sample on repeat until it is stopped.
	 */
	public SamplePlayer(Context context, int rawRes) {
		player = MediaPlayer.create(context, rawRes);
		player.setLooping(true);
	}

	public void start() {
		player.start();
	}

	public void stop() {
		player.stop();
	}

	public void release() {
		player.release();
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}
}
