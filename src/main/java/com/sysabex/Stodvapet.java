/*
 * Runs a full-screen loop-pad screen where synth and bass pads toggle looping SamplePlayer
 * instances, effect pads fire one-shot MediaPlayer sounds, and a tempo pad toggles a drum loop
 * taken from beatResIds. A microphone recorder writes the session to a timestamped file, and the
 * static recordingPath then drives playback, sharing through a FileProvider URI, and registration
 * as the default ringtone. Several buttons open context menus, and onContextItemSelected
 * dispatches their items by title text alone. Each synth and bass pad has a player field, a
 * Playing flag and a stop method, and stopAll, stopBeat and stopPlayback run on pause, back and
 * navigation so loops end when the user leaves. The primaryAd and secondaryAd objects gate some
 * actions: when their a() is true, f() is called and the deferred action runs later from their g()
 * callback.
 */
package com.sysabex;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.util.DialogOkListener;
import app.util.SamplePlayer;

import c.c.b.b.a.c_2;
import c.c.b.b.a.k;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Stodvapet extends Activity implements MediaPlayer.OnCompletionListener, View.OnTouchListener {
	/**
	 * Set once in onCreate from a scan of every network state and read only there, to decide
	 * whether the no-connection alert is shown.
	 */
	public Boolean hasInternet = Boolean.FALSE;
	/**
	 * Non-null from the setup in RecordButton until a stop, a caught failure or onDestroy releases
	 * it; a released MediaRecorder cannot be reused, so each recording builds a new one.
	 */
	public MediaRecorder recorder;
	public Button recordButton;
	/**
	 * Static, so it is shared by every instance of this class; it is set when a recording is
	 * configured and read by playRecording, shareFile and setAsRingtone, so it names the last
	 * recording set up and stays null until the first.
	 */
	public static String recordingPath;
	/**
	 * True only between a successful start and the next stop, caught failure or releaseRecorder;
	 * RecordButton reads it to choose between the stop path and the start path.
	 */
	public boolean isRecording = false;
	public boolean bass15Playing = false;
	/**
	 * Handler that carries the repeating 90-second chain built in scheduleAdRefresh; onDestroy
	 * clears its pending posts.
	 */
	public Handler adTimer;
	/**
	 * One player per synth pad, created fresh on each start press and set back to null by the
	 * matching stopSynth method.
	 */
	public SamplePlayer synth1Player, synth2Player, synth3Player, synth4Player, synth5Player, synth6Player,
			synth7Player, synth8Player, synth9Player, synth10Player, synth11Player, synth12Player, synth13Player, synth14Player, synth15Player;
	/**
	 * One player per bass pad, following the same lifecycle as the synth players.
	 */
	public SamplePlayer bass1Player, bass2Player, bass3Player, bass4Player, bass5Player, bass6Player,
			bass7Player, bass8Player, bass9Player, bass10Player, bass11Player, bass12Player, bass13Player, bass14Player, bass15Player;
	/**
	 * True while playbackPlayer loops the recording; playRecording and the playRecordButton
	 * handler both toggle on it and reset it.
	 */
	public boolean recordPlaying = false;
	public Button randomButton;
	public Button bass15Button;
	public Button bpmButton;
	public Button rateButton;
	public Button moreAppsButton;
	public Button myMusicButton;
	/**
	 * Set by shareRecord and cleared by shareFile; secondaryAd's g() callback reads it to choose
	 * between sharing the file and setting it as the ringtone.
	 */
	public boolean shareRequested;
	public Button newSampleButton, backButton, synthSelectButton,
			bassSelectButton, fxSelectButton;
	/**
	 * The single drum loop player; every path that creates a new one calls stopBeat first, so at
	 * most one beat is started at a time.
	 */
	public SamplePlayer beatPlayer;
	public Button beatSelectButton;
	/**
	 * Holds only the most recent effect player; earlier ones keep playing and are released by
	 * their own completion listener, not through this field.
	 */
	public MediaPlayer effectPlayer;
	public Button pitchButton;
	/**
	 * Static animations are loaded in onCreate and read through the class name, so the latest
	 * instance's onCreate decides which objects every pad uses.
	 */
	public static Animation pulseAnimation;
	public static Animation slideAnimation;
	public static Animation fadeAnimation;
	public Button synth1Button;
	public Button synth2Button;
	public Button synth3Button;
	public Button synth4Button;
	public Button synth5Button;
	public Button synth6Button;
	public Button synth7Button;
	public Button synth8Button;
	public Button synth9Button;
	public Button synth10Button;
	public Button synth11Button;
	public Button synth12Button;
	public Button synth13Button;
	public Button synth14Button;
	public Button synth15Button;
	public Button bass1Button;
	public Button bass2Button;
	public Button bass3Button;
	public Button bass4Button;
	public Button bass5Button;
	public Button bass6Button;
	public Button bass7Button;
	public Button bass8Button;
	public Button bass9Button;
	public Button bass10Button;
	public Button bass11Button;
	public Button bass12Button;
	public Button bass13Button;
	public Button bass14Button;

	public Button fx1Button;
	public Button fx2Button;
	public Button fx3Button;
	public Button fx4Button;
	public Button fx5Button;
	public Button fx6Button;
	public Button fx7Button;
	public Button fx8Button;
	public Button fx9Button;
	public Button fx10Button;
	public Button fx11Button;
	public Button fx12Button;
	public Button fx13Button;
	public Button fx14Button;
	public Button fx15Button;

	public Button tempoButton;
	public Button playRecordButton;

	/**
	 * Toggle state of each pad, read on every ACTION_DOWN in onTouch: false starts a new player,
	 * true stops it.
	 */
	public boolean synth1Playing;
	public boolean synth2Playing;
	public boolean synth3Playing;
	public boolean synth4Playing;
	public boolean synth5Playing;
	public boolean synth6Playing;
	public boolean synth7Playing;
	public boolean synth8Playing;
	public boolean synth9Playing;
	public boolean synth10Playing;
	public boolean synth11Playing;
	public boolean synth12Playing;
	public boolean synth13Playing;
	public boolean synth14Playing;
	public boolean synth15Playing;
	public boolean bass1Playing;
	public boolean bass2Playing;
	public boolean bass3Playing;
	public boolean bass4Playing;
	public boolean bass5Playing;
	public boolean bass6Playing;
	public boolean bass7Playing;
	public boolean bass8Playing;
	public boolean bass9Playing;
	public boolean bass10Playing;
	public boolean bass11Playing;
	public boolean bass12Playing;
	public boolean bass13Playing;
	public boolean bass14Playing;
	public boolean beatPlaying;
	/**
	 * Used for the random starting beat in onCreate and by randomButton.
	 */
	public Random random = new Random();
	/**
	 * Holds 29 drum loops; index i plays the same resource as the menu item "Beat i+1", so index 0
	 * is drum1251 and index 9 is drum12510 ("Beat 10").
	 */
	public int[] beatResIds = {
			com.sysabex.R.raw.drum1251,
			com.sysabex.R.raw.drum1252,
			com.sysabex.R.raw.drum1253,
			com.sysabex.R.raw.drum1254,
			com.sysabex.R.raw.drum1255,
			com.sysabex.R.raw.drum1256,
			com.sysabex.R.raw.drum1257,
			com.sysabex.R.raw.drum1258,
			com.sysabex.R.raw.drum1259,
			com.sysabex.R.raw.drum12510,
			com.sysabex.R.raw.drum12511,
			com.sysabex.R.raw.drum12512,
			com.sysabex.R.raw.drum12513,
			com.sysabex.R.raw.drum12514,
			com.sysabex.R.raw.drum12515,
			com.sysabex.R.raw.drum12516,
			com.sysabex.R.raw.drum12517,
			com.sysabex.R.raw.drum12518,
			com.sysabex.R.raw.drum12519,
			com.sysabex.R.raw.drum12520,
			com.sysabex.R.raw.drum12521,
			com.sysabex.R.raw.drum12522,
			com.sysabex.R.raw.drum12523,
			com.sysabex.R.raw.drum12524,
			com.sysabex.R.raw.drum12525,
			com.sysabex.R.raw.drum12526,
			com.sysabex.R.raw.drum12527,
			com.sysabex.R.raw.drum12528,
			com.sysabex.R.raw.drum12529
	};

	/**
	 * The loop tempoButton starts; it is set randomly in onCreate, again by randomButton, and by
	 * each "Beat N" menu item, so a later tempo press replays the last choice.
	 */
	public int currentBeatRes;

	/**
	 * Set only by onRequestPermissionsResult; while true, RecordButton and myMusicButton ask for
	 * permissions again instead of acting.
	 */
	public boolean permissionDenied = false ;
	/**
	 * Configured in onCreate; showAd and myMusicButton call its f() when a() returns true, and its
	 * g() callback opens a pending Pjesme screen and restarts the reload chain.
	 */
	public k primaryAd;

	/**
	 * Consulted before sharing and ringtone actions; its g() callback runs whichever of those
	 * actions shareRequested selects.
	 */
	public k secondaryAd;
	/**
	 * Set when myMusicButton defers opening Pjesme until primaryAd's g() callback, which opens it
	 * once and clears the flag.
	 */
	public boolean playlistPending;

	// Starts or stops recording from the microphone into a new file
	public void RecordButton(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// While permissionDenied is set, a press only asks again and skips the setup, so
			// recorder keeps whatever value it had.
			if (permissionDenied) {
				requestPermissions();
			} else if (recorder == null) {
				// From API 30 on the file goes to the app's external cache directory, which
				// already exists, so no folder needs to be created.
				recordingPath = getExternalCacheDir().getAbsolutePath();
				// Whole seconds form the unique part of the name: 12345678 ms gives 12345, so two
				// recordings started within the same second get the same path.
				Long timestamp = System.currentTimeMillis() / 1000L;
				recordingPath = recordingPath + "/Beat-Bass Maniac" + timestamp.toString() + ".wav";
				recorder = new MediaRecorder();
				// MediaRecorder needs this order: source, then output format, then output file and
				// encoder, all before prepare; setting the encoder before the format throws
				// IllegalStateException.
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				recorder.setOutputFile(recordingPath);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				// 96000 bits per second for the AAC encoder, at a 44100 Hz sampling rate.
				recorder.setAudioEncodingBitRate(96000);
				recorder.setAudioSamplingRate(44100);
			}
			boolean wasRecording = isRecording;
			try {
				if (wasRecording) {
					// stop finishes the file, and release plus null makes the next press configure
					// a new recorder; the loops and playback are stopped before showAd is called.
					recorder.stop();
					recorder.release();
					recorder = null;
					Toast.makeText(this, "Recording finished", Toast.LENGTH_SHORT).show();
					stopAll();
					stopPlayback();
					isRecording = false;
					showAd();
					// Restores the record icon that the start path below replaced with the pause
					// icon.
					recordButton.setBackgroundResource(com.sysabex.R.mipmap.rec);
				} else {
					// Asks for any missing permission before starting, but does not wait for the
					// answer; if the microphone is not yet granted, the start below can fail and
					// end in the catch.
					requestPermissions();
					// prepare and start run only on a recorder configured just above; any failure
					// is caught below, which releases the recorder, and isRecording stays false.
					recorder.prepare();
					recorder.start();
					// Enables the record-menu button once a recording starts, and it stays
					// enabled; recordingPath is therefore set before any of that menu's actions
					// can run.
					playRecordButton.setEnabled(true);
					Toast.makeText(this, "Recording start", Toast.LENGTH_SHORT).show();
					isRecording = true;
					recordButton.setBackgroundResource(com.sysabex.R.mipmap.pause);
				}
			} catch (Exception e) {
				e.printStackTrace();
				releaseRecorder();
			}
		} else {
			if (permissionDenied) {
				requestPermissions();
			} else if (recorder == null) {
				// Before API 30 the file goes to a fixed folder under shared external storage;
				// mkdir creates only that last path level.
				File folder = new File(Environment.getExternalStorageDirectory() + "/Beat-Bass Maniac");
				if (!folder.exists()) {
					folder.mkdir();
				}
				// The folder name is used again as the file prefix, giving
				// <storage>/<folder>/<folder>12345.wav for a start at 12345 seconds.
				recordingPath = Environment.getExternalStorageDirectory() + "/Beat-Bass Maniac";
				Long timestamp = System.currentTimeMillis() / 1000L;
				recordingPath = recordingPath + "/Beat-Bass Maniac" + timestamp.toString() + ".wav";
				recorder = new MediaRecorder();
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				recorder.setOutputFile(recordingPath);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				recorder.setAudioEncodingBitRate(96000);
				recorder.setAudioSamplingRate(44100);
			}
			boolean wasRecording = isRecording;
			try {
				// Same toggle as the branch above, except that stopping here does not call
				// stopPlayback.
				if (wasRecording) {
					recorder.stop();
					recorder.release();
					recorder = null;
					Toast.makeText(this, "Recording finished", Toast.LENGTH_SHORT).show();
					stopAll();
					isRecording = false;
					showAd();
					recordButton.setBackgroundResource(com.sysabex.R.mipmap.rec);
				} else {
					requestPermissions();
					recorder.prepare();
					recorder.start();
					playRecordButton.setEnabled(true);
					Toast.makeText(this, "Recording start", Toast.LENGTH_SHORT).show();
					isRecording = true;
					recordButton.setBackgroundResource(com.sysabex.R.mipmap.pause);
				}
			} catch (Exception e) {
				e.printStackTrace();
				releaseRecorder();
			}
		}
	}

	// After a failed start or stop, and at the screen's end, no recorder is left behind.
	private void releaseRecorder() {
		// Accepts a null recorder, so it can follow a failed setup as well as a stopped recording.
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		// Clears the flag and the icon even when no recorder existed, so the next press takes the
		// start path.
		isRecording = false;
		recordButton.setBackgroundResource(com.sysabex.R.mipmap.rec);
	}

	/**
	 * Builds the screen in order: window flags, layout, permissions, network check, start dialog,
	 * the two objects behind showAd and their callbacks, animations, a random beat, and then views
	 * and listeners. Listeners that use fields assigned further down, such as tempoButton, work
	 * because none of them runs before onCreate returns.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View decorView = getWindow().getDecorView();

		// Only navigation hiding is set here; on API 19 and later the fuller flag set below
		// replaces it, because IMMERSIVE exists only from that level.
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		// FLAG_FULLSCREEN hides the status bar on every API level, including those that skip the
		// immersive flags below.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Must come before any findViewById, which returns null for views that are not yet
		// inflated.
		setContentView(com.sysabex.R.layout.activity_stodvapet);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			decorView.setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
							| View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
		}

		// A default Builder with no detect calls produces a policy that checks nothing, and
		// setVmPolicy replaces whatever VM policy was in force.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build ());
		// Runtime grants exist only from API 23; the answer arrives in onRequestPermissionsResult
		// under request code 1.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions();
		}
		final ConnectivityManager cm =
				(ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		// Connected as soon as any network reports CONNECTED; a null manager or null array leaves
		// it false, and the alert below appears.
		boolean isConnected = false;
		if (cm != null) {
			final NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			if (netInfo != null)
				for (int i = 0; i < netInfo.length; i++)
					if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
						isConnected = true;
		}
		hasInternet = isConnected;
		if (!hasInternet ) {
			showAlert(
					Stodvapet.this,
					"No Internet Connection!",
					"Please check your internet connection!!");
		}

		// Shown on every onCreate and not cancelable, so only OK closes it; OK calls showAd.
		new AlertDialog.Builder(this).setMessage(
				"*** Use Headphones for best     effect!!\n" +
						"  ** Share music loops!!\n" +
						"    * Make Ringtones!! "
		).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						showAd();

					}
				}).setIcon(com.sysabex.R.mipmap.ikona).setTitle("Beat bass Maniac:")
				.show();


		// The two e objects built here are reused below: adRequest2 is passed to secondaryAd.b and
		// adRequest1 to primaryAd.b.
		final c.c.b.b.a.i adView =
				findViewById(com.sysabex.R.id.adView);
		c.c.b.b.a.e adRequest1 =
				new c.c.b.b.a.e(new c.c.b.b.a.e.a_2());
		adView.a(adRequest1);
		c.c.b.b.a.e adRequest2 =
				new c.c.b.b.a.e(new c.c.b.b.a.e.a_2());
		adView.a(adRequest2);

		// primaryAd receives d(...) with an id string, then b(...) with a fresh e; after
		// secondaryAd is set up it receives b(...) again with adRequest1.
		primaryAd = new k(this);
		primaryAd.d("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		primaryAd.b(new c.c.b.b.a.e(new c.c.b.b.a.e.a_2()));

		secondaryAd = new k(this);
		secondaryAd.d("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");//your ad unit id
		secondaryAd.b(adRequest2);

		// secondaryAd's g() first passes a fresh e to b and then runs the deferred action; C()
		// does nothing.
		secondaryAd.c(new c_2() {
			@Override
			public void g() {
				secondaryAd.b(new c.c.b.b.a.e(new c.c.b.b.a.e.a_2()));
				// shareFile clears shareRequested, so the next g() falls through to setAsRingtone
				// unless shareRecord sets the flag again.
				if (shareRequested) {shareFile();} else {setAsRingtone();}

			}

			@Override
			public void C() {

			}
		});

		primaryAd.b(adRequest1);
		// primaryAd's listener does nothing in C(); g() handles the deferred Pjesme screen and
		// restarts the timer chain.
		primaryAd.c(new c_2() {
			@Override
			public void C() {

			}

			@Override
			public void g() {

				// Opening Pjesme waits for this callback when myMusicButton deferred it; clearing
				// the flag makes later g() calls skip it.
				if (playlistPending) {
					startActivity(new Intent(Stodvapet.this, Pjesme.class));
					playlistPending = false;
				}
				scheduleAdRefresh();
			}

			// Reloads the interstitial every 90 seconds
			public final void scheduleAdRefresh() {
				// Each g() callback replaces the chain of the last one with a new 90-second chain.
				if (adTimer != null) {
					adTimer.removeCallbacksAndMessages(null);
				}
				// new Handler() binds to the calling thread's Looper, so g() must run on a thread
				// that has one, such as the main thread.
				adTimer = new Handler();
				adTimer.postDelayed(new Runnable() {
					@Override
					public void run() {
						// The runnable posts itself again first, so it repeats every 90 000 ms (90
						// s) until the next close or the activity's end.
						adTimer.postDelayed(this, 90_000);
						// Each tick hands primaryAd.b a new e object rather than reusing one of
						// the earlier ones.
						primaryAd.b(new c.c.b.b.a.e(new c.c.b.b.a.e.a_2()));
					}
				}, 90_000);
			}
		});

		// alpha2 pulses the tempo pad, translate slides pad groups after a FREE menu choice, and
		// alpha fades an effect pad on press.
		pulseAnimation = AnimationUtils.loadAnimation(this, com.sysabex.R.anim.alpha2);
		slideAnimation = AnimationUtils.loadAnimation(this, com.sysabex.R.anim.translate);
		fadeAnimation = AnimationUtils.loadAnimation(this, com.sysabex.R.anim.alpha);

		// nextInt(29) returns 0 to 28, so every entry can be the start beat; for example 9 selects
		// drum12510.
		currentBeatRes = beatResIds[random.nextInt(beatResIds.length)];

		synthSelectButton = findViewById(com.sysabex.R.id.izaberiSynth);
		bassSelectButton = findViewById(com.sysabex.R.id.izaberiBass);
		fxSelectButton = findViewById(com.sysabex.R.id.izaberiFx);


		// Each of the 45 pads is looked up by id; the ids must exist in activity_stodvapet, or
		// these fields stay null and the listener calls below throw.
		synth1Button = findViewById(com.sysabex.R.id.synth1);
		synth2Button = findViewById(com.sysabex.R.id.synth2);
		synth3Button = findViewById(com.sysabex.R.id.synth3);
		synth4Button = findViewById(com.sysabex.R.id.synth4);
		synth5Button = findViewById(com.sysabex.R.id.synth5);
		synth6Button = findViewById(com.sysabex.R.id.synth6);
		synth7Button = findViewById(com.sysabex.R.id.synth7);
		synth8Button = findViewById(com.sysabex.R.id.synth8);
		synth9Button = findViewById(com.sysabex.R.id.synth9);
		synth10Button = findViewById(com.sysabex.R.id.synth10);
		synth11Button = findViewById(com.sysabex.R.id.synth11);
		synth12Button = findViewById(com.sysabex.R.id.synth12);
		synth13Button = findViewById(com.sysabex.R.id.synth13);
		synth14Button = findViewById(com.sysabex.R.id.synth14);
		synth15Button = findViewById(com.sysabex.R.id.synth15);

		bass1Button = findViewById(com.sysabex.R.id.btnBas1);
		bass2Button = findViewById(com.sysabex.R.id.btnBas2);
		bass3Button = findViewById(com.sysabex.R.id.btnBas3);
		bass4Button = findViewById(com.sysabex.R.id.btnBas4);
		bass5Button = findViewById(com.sysabex.R.id.btnBas5);
		bass6Button = findViewById(com.sysabex.R.id.btnBas6);
		bass7Button = findViewById(com.sysabex.R.id.btnBas7);
		bass8Button = findViewById(com.sysabex.R.id.btnBas8);
		bass9Button = findViewById(com.sysabex.R.id.btnBas9);
		bass10Button = findViewById(com.sysabex.R.id.btnBas10);
		bass11Button = findViewById(com.sysabex.R.id.btnBas11);
		bass12Button = findViewById(com.sysabex.R.id.btnBas12);
		bass13Button = findViewById(com.sysabex.R.id.btnBas13);
		bass14Button = findViewById(com.sysabex.R.id.btnBas14);
		bass15Button = findViewById(com.sysabex.R.id.btnBas15);

		fx1Button = findViewById(com.sysabex.R.id.btnFx1);
		fx2Button = findViewById(com.sysabex.R.id.btnFx2);
		fx3Button = findViewById(com.sysabex.R.id.btnFx3);
		fx4Button = findViewById(com.sysabex.R.id.btnFx4);
		fx5Button = findViewById(com.sysabex.R.id.btnFx5);
		fx6Button = findViewById(com.sysabex.R.id.btnFx6);
		fx7Button = findViewById(com.sysabex.R.id.btnFx7);
		fx8Button = findViewById(com.sysabex.R.id.btnFx8);
		fx9Button = findViewById(com.sysabex.R.id.btnFx9);
		fx10Button = findViewById(com.sysabex.R.id.btnFx10);
		fx11Button = findViewById(com.sysabex.R.id.btnFx11);
		fx12Button = findViewById(com.sysabex.R.id.btnFx12);
		fx13Button = findViewById(com.sysabex.R.id.btnFx13);
		fx14Button = findViewById(com.sysabex.R.id.btnFx14);
		fx15Button = findViewById(com.sysabex.R.id.btnFx15);

		// Every synth, effect and bass pad sends its touches to this activity's onTouch, which
		// dispatches on the view id.
		synth1Button.setOnTouchListener(this);
		synth2Button.setOnTouchListener(this);
		synth3Button.setOnTouchListener(this);
		synth4Button.setOnTouchListener(this);
		synth5Button.setOnTouchListener(this);
		synth6Button.setOnTouchListener(this);
		synth7Button.setOnTouchListener(this);
		synth8Button.setOnTouchListener(this);
		synth9Button.setOnTouchListener(this);
		synth10Button.setOnTouchListener(this);
		synth11Button.setOnTouchListener(this);
		synth12Button.setOnTouchListener(this);
		synth13Button.setOnTouchListener(this);
		synth14Button.setOnTouchListener(this);
		synth15Button.setOnTouchListener(this);

		fx1Button.setOnTouchListener(this);
		fx2Button.setOnTouchListener(this);
		fx3Button.setOnTouchListener(this);
		fx4Button.setOnTouchListener(this);
		fx5Button.setOnTouchListener(this);
		fx6Button.setOnTouchListener(this);
		fx7Button.setOnTouchListener(this);
		fx8Button.setOnTouchListener(this);
		fx9Button.setOnTouchListener(this);
		fx10Button.setOnTouchListener(this);
		fx11Button.setOnTouchListener(this);
		fx12Button.setOnTouchListener(this);
		fx13Button.setOnTouchListener(this);
		fx14Button.setOnTouchListener(this);
		fx15Button.setOnTouchListener(this);

		bass1Button.setOnTouchListener(this);
		bass2Button.setOnTouchListener(this);
		bass3Button.setOnTouchListener(this);
		bass4Button.setOnTouchListener(this);
		bass5Button.setOnTouchListener(this);
		bass6Button.setOnTouchListener(this);
		bass7Button.setOnTouchListener(this);
		bass8Button.setOnTouchListener(this);
		bass9Button.setOnTouchListener(this);
		bass10Button.setOnTouchListener(this);
		bass11Button.setOnTouchListener(this);
		bass12Button.setOnTouchListener(this);
		bass13Button.setOnTouchListener(this);
		bass14Button.setOnTouchListener(this);
		bass15Button.setOnTouchListener(this);

		// Registering on each click before openContextMenu makes the view the menu source, so
		// onCreateContextMenu receives it and builds the matching item list.
		synthSelectButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				registerForContextMenu(synthSelectButton);
				openContextMenu(v);
			}
		});
		bassSelectButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				registerForContextMenu(bassSelectButton);
				openContextMenu(v);
			}
		});
		fxSelectButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				registerForContextMenu(fxSelectButton);
				openContextMenu(v);
			}
		});

		myMusicButton = findViewById(com.sysabex.R.id.mymusic);
		myMusicButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// While permissionDenied is set, the press only asks again and no screen opens.
				if(permissionDenied) {
					requestPermissions();
				} else {
					// From API 30 on, recordings sit in the cache directory, so no folder check is
					// made; the toast appears only when an exception is caught.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						try {
							// When primaryAd.a() is true, f() runs and Pjesme opens later from
							// primaryAd's g() callback; otherwise it opens at once.
							if (primaryAd.a()) {
								primaryAd.f();
								playlistPending = true;
							} else {
									Intent intent = new Intent(
											Stodvapet.this,
											Pjesme.class);
									startActivity(intent);
							}
						} catch (Exception e) {
							Toast.makeText(Stodvapet.this,
									"Folder is Empty!!",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						try {
							File fileDir = new File(Environment.getExternalStorageDirectory() +
									"/Beat-Bass Maniac");
							// Before API 30 the shared folder must exist as a directory; otherwise
							// the empty-folder toast appears and nothing opens.
							if (fileDir.isDirectory()) {
								if (primaryAd.a()) {
									primaryAd.f();
									playlistPending = true;
								} else {
									Intent intent = new Intent(
											Stodvapet.this,
											Pjesme.class);
									startActivity(intent);
								}
							} else {
								Toast.makeText(Stodvapet.this,
										"Folder is Empty!!",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							Toast.makeText(Stodvapet.this,
									"Folder is Empty!!",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});

		newSampleButton = findViewById(com.sysabex.R.id.btnNovaPjesma);
		newSampleButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu opens first, then the loops, beat and playback stop and showAd runs,
				// all before the user picks an item.
				registerForContextMenu(newSampleButton);
				openContextMenu(v);
				stopAll();
				stopBeat();
				stopPlayback();
				showAd();
			}
		});

		backButton = findViewById(com.sysabex.R.id.btnBack);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Prvi replaces this screen: finish removes it from the back stack, and
				// overridePendingTransition right after startActivity applies the slide
				// animations.
				Intent intent = new Intent(Stodvapet.this,
						Prvi.class);

				startActivity(intent);
				overridePendingTransition(com.sysabex.R.anim.slide_in,
						com.sysabex.R.anim.slide_out);
				finish();
			}
		});
		recordButton = findViewById(com.sysabex.R.id.btnTips);

		playRecordButton = findViewById(com.sysabex.R.id.button3);

		// Stays disabled until RecordButton starts a recording, so the record menu cannot run with
		// a null recordingPath.
		playRecordButton.setEnabled(false);

		playRecordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				registerForContextMenu(playRecordButton);
				// While the recording loops, a press stops every sound and resets the flag and
				// icon; otherwise it opens the menu whose "Play Record" item calls playRecording.
				if (recordPlaying) {
					try {
						stopAll();
						stopBeat();
						stopPlayback();
						Toast.makeText(Stodvapet.this,
								"Play finished",
								Toast.LENGTH_SHORT).show();
						recordPlaying = false;
						playRecordButton.setBackgroundResource(com.sysabex.R.mipmap.play2);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					openContextMenu(v);
				}
			}
		});

		rateButton = findViewById(com.sysabex.R.id.btnRate);
		rateButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The positive button stops all sound before handing a store URL to ACTION_VIEW;
				// "Later" has a null listener, so it only closes the dialog.
				new AlertDialog.Builder(Stodvapet.this)
						.setIcon(com.sysabex.R.mipmap.ikona)
						.setTitle("Give a feedback!")
						.setMessage("Rate us 5-star to help make\nTechno Beat even more awesome!\nThanks!!")
						.setPositiveButton("Rate it now",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								stopAll();
								stopBeat();
								stopPlayback();
								tempoButton.clearAnimation();
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sysabex"));
								startActivity(intent);
							}
						})
						.setNegativeButton("Later", null)
						.show();
			}
		});

		moreAppsButton = findViewById(com.sysabex.R.id.btnMoreApps);
		moreAppsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops every sound before another app is opened, so loops do not run behind it.
				stopBeat();
				stopAll();
				stopPlayback();
				tempoButton.clearAnimation();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
				startActivity(intent);
			}
		});

		tempoButton = findViewById(com.sysabex.R.id.btn125);
		// Acts only on ACTION_DOWN, so one press toggles once; returning false lets the button
		// also handle the event itself.
		tempoButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					tempoButton
							.startAnimation(Stodvapet.pulseAnimation);
					// Starts currentBeatRes, so the loop that plays is the last one chosen
					// randomly or from the beat menu.
					if (!beatPlaying) {
						beatPlayer = new SamplePlayer(Stodvapet.this,
								currentBeatRes
						);
						beatPlayer.start();
						beatPlaying = true;
					} else {
						stopBeat();
					}
				}
				return false;
			}
		});

		randomButton = findViewById(com.sysabex.R.id.btnRandom);
		randomButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// stopBeat runs first, so at most one beat plays; the new pick can equal the
				// current beat, since all 29 entries are candidates.
				try {
					stopBeat();
					currentBeatRes = beatResIds[random.nextInt(beatResIds.length)];
					beatPlayer = new SamplePlayer(
							Stodvapet.this,
							currentBeatRes
					);
					beatPlayer.start();
					tempoButton.startAnimation(Stodvapet.pulseAnimation);
					beatPlaying = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		bpmButton = findViewById(com.sysabex.R.id.btnBpm);
		bpmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// On API 23 and later, the bpm and pitch buttons open only the pro dialog; older
				// levels get a toast.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					showProDialog();

				} else {
					Toast.makeText(Stodvapet.this,"Not suported:\nMinimum 6.0 Android",Toast.LENGTH_LONG).show();
				}
			}
		});
		pitchButton = findViewById(com.sysabex.R.id.btnPitch);
		pitchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					showProDialog()	;

				} else {
					Toast.makeText(Stodvapet.this,"Not suported:\nMinimum 6.0 Android",Toast.LENGTH_LONG).show();
				}
			}
		});

		beatSelectButton = findViewById(com.sysabex.R.id.btnBassSelect);
		beatSelectButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the 29-item beat menu that onContextItemSelected maps to drum1251 through
				// drum12529.
				registerForContextMenu(beatSelectButton);
				openContextMenu(v);
			}
		});

	}

	/**
	 * Opens a dialog whose "Get Pro" button sends a store URL to ACTION_VIEW, while "No" only
	 * closes it. The bpm and pitch buttons and every PRO menu item call it.
	 */
	public final void showProDialog() {
		new AlertDialog.Builder(this)
				.setIcon(com.sysabex.R.mipmap.ikona)
				.setTitle("Get Beat-Bass Maniac Pro")
				.setMessage("Get Pro version to use all" +
						" features!!\n- Remove loop pause" +
						"\n- Pitch and Speed" +
						"\n- Big sound base" +
						"\n- No Internet" +
						"\n- No Ads")
				.setPositiveButton("Get Pro", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.basmagpro"));
						startActivity(intent);
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				}).show();
	}

	/**
	 * Each item takes the source view's id as its item id, so onContextItemSelected can tell items
	 * apart only by title; every title added here needs an identical literal there.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
									ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		// The beat menu lists 29 items, one per beatResIds entry, in the same order.
		if (v.getId() == com.sysabex.R.id.btnBassSelect) {
			menu.setHeaderTitle("Beats 125 bpm");
			menu.setHeaderIcon(com.sysabex.R.mipmap.bet1111);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 1");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 2");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 3");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 4");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 5");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 6");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 7");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 8");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 9");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 10");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 11");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 12");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 13");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 14");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 15");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 16");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 17");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 18");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 19");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 20");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 21");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 22");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 23");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 24");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 25");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 26");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 27");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 28");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 29");
		} else if (v.getId() == com.sysabex.R.id.button3) {
			menu.setHeaderTitle("Choose action");
			menu.setHeaderIcon(com.sysabex.R.mipmap.play2);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Play Record");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Set as Ringtone");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Share Record");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Share with Friends");
		} else if (v.getId() == com.sysabex.R.id.izaberiSynth) {
			menu.setHeaderTitle("Synth beats samples");
			menu.setHeaderIcon(com.sysabex.R.mipmap.gumb11);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 125 BPM-FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 130 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 135 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 140 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 145 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 150 BPM-PRO");
		} else if (v.getId() == com.sysabex.R.id.izaberiBass) {
			menu.setHeaderTitle("Bass beats samples");
			menu.setHeaderIcon(com.sysabex.R.mipmap.gumb22);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 125 BPM-FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 130 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 135 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 140 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 145 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 150 BPM-PRO");
		} else if (v.getId() == com.sysabex.R.id.izaberiFx) {
			menu.setHeaderTitle("Effects samples");
			menu.setHeaderIcon(com.sysabex.R.mipmap.gumbfx);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack -FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 1-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 2-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 3-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 4-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 5-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 6-PRO");
		} else if (v.getId() == com.sysabex.R.id.btnNovaPjesma) {
			menu.setHeaderTitle("Change Samples :");
			menu.setHeaderIcon(com.sysabex.R.mipmap.ikona);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 125-FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 145-FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 130 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 135 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 140 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 145 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 150 BPM-PRO");
		} else {
			// Any other view leaves the menu with no items.
			return;
		}
	}

	/**
	 * Stops, resets and releases only the player passed in, without touching this object's fields;
	 * onTouch registers it for each effect player.
	 */
	@Override
	public void onCompletion(MediaPlayer arg) {
		if (arg != null) {
			arg.stop();
			arg.reset();
			arg.release();
		}
	}

	/**
	 * Toggles looping playback of the file at recordingPath, and its icon and flag match the
	 * playRecordButton handler.
	 */
	public final void playRecording() {

		try {
			if (recordPlaying) {
				stopPlayback();
				Toast.makeText(Stodvapet.this,
						"Play finished",
						Toast.LENGTH_SHORT).show();
				recordPlaying = false;
				playRecordButton.setBackgroundResource(com.sysabex.R.mipmap.play2);
			} else {
				// A new MediaPlayer each time; prepare is synchronous, so a large file blocks the
				// main thread until it is ready.
				playbackPlayer = new MediaPlayer();
				try {
					playbackPlayer.setDataSource(recordingPath);
					playbackPlayer.prepare();
				} catch (IOException e) {
					// A recording that cannot be prepared is not played, and its player goes.
					e.printStackTrace();
					playbackPlayer.release();
					playbackPlayer = null;
					return;
				}
				// Looping keeps it going until this toggle, the playRecordButton handler, or
				// stopPlayback from pause, back or navigation ends it.
				playbackPlayer.setLooping(true);
				playbackPlayer.start();

				playRecordButton.setBackgroundResource(com.sysabex.R.mipmap.pause);
				Toast.makeText(Stodvapet.this,
						"Recording Playing",
						Toast.LENGTH_SHORT).show();
				recordPlaying = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * From API 23 on, when this app cannot write system settings, it opens the settings screen for
	 * this package under request code 200 and returns without waiting for the user.
	 */
	public final void requestWriteSettings() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.System.canWrite(getApplicationContext())) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
						Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent, 200);
				Toast.makeText(Stodvapet.this, "Allow Ringtone permissions", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * The flag is set before f() so that secondaryAd's g() picks shareFile; when a() is false, the
	 * file is shared at once.
	 */
	public final void shareRecord() {
		shareRequested = true;
		if (secondaryAd.a()) {
			secondaryAd.f();
		} else {
			shareFile();
		}
	}

	/**
	 * Sends a plain-text share through a chooser; any exception, including no matching app, is
	 * ignored.
	 */
	public final void shareApp() {
		try {
			Intent intent=new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
			String app_url = "https://play.google.com/store/apps/details?id=com.sysabex";
			intent.putExtra(Intent.EXTRA_TEXT, "\n"+"Beat Bass Maniac"+"\n\n" + app_url);
			startActivity(Intent.createChooser(intent,"choose one"));

		} catch(Exception ignored) {}
	}

	/**
	 * Collects the missing permissions, microphone first and storage second, and asks for them in
	 * one request with code 1. It returns true only when both are already granted; an empty list
	 * means no request is made.
	 */
	public final boolean requestPermissions() {
		int audioPermission = ContextCompat.checkSelfPermission(this,
				Manifest.permission.RECORD_AUDIO);
		int storagePermission = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		List<String> listPermissionsNeeded = new ArrayList<>();

		if (audioPermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
		}
		if (storagePermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.
							toArray(new String[listPermissionsNeeded.size()]),
					1);
			return false;
		}
		return true;
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

		// With both missing, the request holds [RECORD_AUDIO, WRITE_EXTERNAL_STORAGE], so
		// grantResults[0] is the microphone answer, and a denial sets permissionDenied. An empty
		// result, as with an interrupted request, also sets it; other request codes are ignored.
		switch (requestCode) {
			case 1:
				// The first result decides permissionDenied when it is RECORD_AUDIO's; when only
				// storage was asked for, the microphone is already granted.
				if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED
						|| !Manifest.permission.RECORD_AUDIO.equals(permissions[0]))) {
					permissionDenied = false;
				} else {
					permissionDenied = true;
					Toast.makeText(this, "Accept permissions to use Recording ", Toast.LENGTH_SHORT).show();
				}
				return;
		}
	}


	/**
	 * Stops every sound, opens Prvi and finishes this screen with the slide transition before the
	 * default back handling runs.
	 */
	@Override
	public void onBackPressed() {
		stopPlayback();
		stopAll();
		stopBeat();
		Intent intent = new Intent(Stodvapet.this,
				Prvi.class);
		startActivity(intent);
		finish();
		overridePendingTransition(
				com.sysabex.R.anim.slide_in,
				com.sysabex.R.anim.slide_out);

		super.onBackPressed();
	}

	/**
	 * Runs whenever the screen leaves the foreground, including when startActivity opens another
	 * screen, so loops and playback never continue behind it; effect sounds are not stopped.
	 */
	@Override
	public void onPause() {
		stopAll();
		stopPlayback();
		stopBeat();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// A recording still running when the screen goes is stopped and its file finished, and
		// the interstitial's reload chain ends with the screen.
		if (isRecording) {
			try {
				// stop throws a RuntimeException when no valid audio was captured; the exception
				// is logged, and releaseRecorder still runs.
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			releaseRecorder();
		}
		if (adTimer != null) {
			adTimer.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	/**
	 * Dispatches every context menu item by its title and returns true for each one it handles.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Each "Beat N" branch stops the current beat, starts resource N, pulses the tempo pad and
		// stores the resource in currentBeatRes, so a later tempoButton press replays it.
		if (item.getTitle() == "Beat 1") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum1251
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum1251;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 2") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum1252
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum1252;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 3") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum1253
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum1253;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 4") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum1254
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum1254;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 5") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum1255
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum1255;
			beatPlaying = true;

			return true;
		} else if (item.getTitle() == "Beat 6") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum1256
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum1256;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 7") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum1257
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum1257;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 8") {
			stopBeat();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum1258
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum1258;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 9") {
			stopBeat();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum1259
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum1259;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 10") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12510
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12510;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 11") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12511
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12511;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 12") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12512
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12512;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 13") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12513
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12513;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 14") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12514
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12514;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 15") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12515
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12515;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 16") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12516
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12516;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 17") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12517
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12517;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 18") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12518
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12518;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 19") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12519
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12519;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 20") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12520
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12520;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 21") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12521
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12521;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 22") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12522
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12522;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 23") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12523
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12523;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 24") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12524
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12524;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 25") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12525
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12525;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 26") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12526
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12526;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 27") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12527
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12527;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 28") {
			stopBeat();
			beatPlayer = new SamplePlayer(
					Stodvapet.this,
					com.sysabex.R.raw.drum12528
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12528;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 29") {
			stopBeat();
			beatPlayer = new SamplePlayer(Stodvapet.this,
					com.sysabex.R.raw.drum12529
			);
			beatPlayer.start();
			tempoButton.startAnimation(Stodvapet.pulseAnimation);
			currentBeatRes = com.sysabex.R.raw.drum12529;
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Bass 130 BPM-PRO"
				|| item.getTitle() == "Bass 135 BPM-PRO"
				|| item.getTitle() == "Bass 140 BPM-PRO"
				|| item.getTitle() == "Bass 145 BPM-PRO"
				|| item.getTitle() == "Bass 150 BPM-PRO") {
			showProDialog();
			return true;
		} else if (item.getTitle() == "Bass 125 BPM-FREE") {
			Toast.makeText(Stodvapet.this, "Bass 125 BPM", Toast.LENGTH_SHORT).show();
			bass1Button.startAnimation(Stodvapet.slideAnimation);
			bass2Button.startAnimation(Stodvapet.slideAnimation);
			bass3Button.startAnimation(Stodvapet.slideAnimation);
			bass4Button.startAnimation(Stodvapet.slideAnimation);
			bass5Button.startAnimation(Stodvapet.slideAnimation);
			bass6Button.startAnimation(Stodvapet.slideAnimation);
			bass7Button.startAnimation(Stodvapet.slideAnimation);
			bass8Button.startAnimation(Stodvapet.slideAnimation);
			bass9Button.startAnimation(Stodvapet.slideAnimation);
			bass10Button.startAnimation(Stodvapet.slideAnimation);
			bass11Button.startAnimation(Stodvapet.slideAnimation);
			bass12Button.startAnimation(Stodvapet.slideAnimation);
			bass13Button.startAnimation(Stodvapet.slideAnimation);
			bass14Button.startAnimation(Stodvapet.slideAnimation);
			bass15Button.startAnimation(Stodvapet.slideAnimation);
			return true;
		} else if (item.getTitle() == "Synth 130 BPM-PRO"
				|| item.getTitle() == "Synth 135 BPM-PRO"
				|| item.getTitle() == "Synth 140 BPM-PRO"
				|| item.getTitle() == "Synth 145 BPM-PRO"
				|| item.getTitle() == "Synth 150 BPM-PRO") {
			showProDialog();
			return true;
		} else if (item.getTitle() == "Synth 125 BPM-FREE") {
			Toast.makeText(Stodvapet.this, "Synth 125 BPM", Toast.LENGTH_SHORT).show();
			synth1Button.startAnimation(Stodvapet.slideAnimation);
			synth2Button.startAnimation(Stodvapet.slideAnimation);
			synth3Button.startAnimation(Stodvapet.slideAnimation);
			synth4Button.startAnimation(Stodvapet.slideAnimation);
			synth5Button.startAnimation(Stodvapet.slideAnimation);
			synth6Button.startAnimation(Stodvapet.slideAnimation);
			synth7Button.startAnimation(Stodvapet.slideAnimation);
			synth8Button.startAnimation(Stodvapet.slideAnimation);
			synth9Button.startAnimation(Stodvapet.slideAnimation);
			synth10Button.startAnimation(Stodvapet.slideAnimation);
			synth11Button.startAnimation(Stodvapet.slideAnimation);
			synth12Button.startAnimation(Stodvapet.slideAnimation);
			synth13Button.startAnimation(Stodvapet.slideAnimation);
			synth14Button.startAnimation(Stodvapet.slideAnimation);
			synth15Button.startAnimation(Stodvapet.slideAnimation);
			return true;
		} else if (item.getTitle() == "Effect pack 1-PRO"
				|| item.getTitle() == "Effect pack 2-PRO"
				|| item.getTitle() == "Effect pack 3-PRO"
				|| item.getTitle() == "Effect pack 4-PRO"
				|| item.getTitle() == "Effect pack 5-PRO"
				|| item.getTitle() == "Effect pack 6-PRO") {
			showProDialog();
			return true;
		} else if (item.getTitle() == "Effect pack -FREE") {
			Toast.makeText(Stodvapet.this, "Effect pack -FREE", Toast.LENGTH_SHORT).show();
			fx1Button.startAnimation(Stodvapet.slideAnimation);
			fx2Button.startAnimation(Stodvapet.slideAnimation);
			fx3Button.startAnimation(Stodvapet.slideAnimation);
			fx4Button.startAnimation(Stodvapet.slideAnimation);
			fx5Button.startAnimation(Stodvapet.slideAnimation);
			fx6Button.startAnimation(Stodvapet.slideAnimation);
			fx7Button.startAnimation(Stodvapet.slideAnimation);
			fx8Button.startAnimation(Stodvapet.slideAnimation);
			fx9Button.startAnimation(Stodvapet.slideAnimation);
			fx10Button.startAnimation(Stodvapet.slideAnimation);
			fx11Button.startAnimation(Stodvapet.slideAnimation);
			fx12Button.startAnimation(Stodvapet.slideAnimation);
			fx13Button.startAnimation(Stodvapet.slideAnimation);
			fx14Button.startAnimation(Stodvapet.slideAnimation);
			fx15Button.startAnimation(Stodvapet.slideAnimation);
			return true;
		} else if (item.getTitle() == "Beat 130 BPM-PRO"
				|| item.getTitle() == "Beat 135 BPM-PRO"
				|| item.getTitle() == "Beat 140 BPM-PRO"
				|| item.getTitle() == "Beat 145 BPM-PRO"
				|| item.getTitle() == "Beat 150 BPM-PRO") {
			showProDialog();
			return true;
		} else if (item.getTitle() == "Beat 145-FREE") {
			Intent intent = new Intent(Stodvapet.this,
					MainActivity.class);

			startActivity(intent);
			finish();
			overridePendingTransition(
					com.sysabex.R.anim.slide_in,
					com.sysabex.R.anim.slide_out);

			return true;
		} else if (item.getTitle() == "Beat 125-FREE") {
			Toast.makeText(Stodvapet.this, "Beat 125 BPM-FREE", Toast.LENGTH_LONG).show();
			tempoButton.startAnimation(Stodvapet.slideAnimation);

			return true;
		} else if (item.getTitle() == "Play Record") {

			playRecording();
			return true;
		} else if (item.getTitle() == "Share Record") {
			// shareRecord decides between sharing now and deferring to secondaryAd's g() callback.
			shareRecord();
			return true;
		} else if (item.getTitle() == "Set as Ringtone") {
			requestWriteSettings();
			// requestWriteSettings may open the settings screen first; the ringtone is set now or from the
			// g() callback once shareRequested is false.
			if (secondaryAd.a()) {
				secondaryAd.f();
			} else {

				setAsRingtone();

			}
			return true;
		} else if (item.getTitle() == "Share with Friends") {
			shareApp();
			return true;
		}
		// Unmatched titles return false so that default menu handling can proceed.
		return false;
	}



	/**
	 * Acts on ACTION_DOWN only and dispatches on the view id; returning false lets each pad keep
	 * its own pressed feedback.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// Synth toggle: the first press shows the active background and starts a new loop; the
			// next press stops it and sets the gumb22 background.
			if (v.getId() == com.sysabex.R.id.synth1) {
				if (!synth1Playing) {
					synth1Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);
					synth1Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth1251);

					synth1Player.start();
					synth1Playing = true;
				} else {
					stopSynth1();
					// The flag is cleared even if stopSynth1 found nothing playing, so the next
					// press always starts a new player.
					synth1Playing = false;
					synth1Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth2) {
				if (!synth2Playing) {
					synth2Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth2Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth1252);


					synth2Player.start();
					synth2Playing = true;
				} else {
					stopSynth2();
					synth2Playing = false;
					synth2Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth3) {
				if (!synth3Playing) {
					synth3Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth3Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth1253);


					synth3Player.start();

					synth3Playing = true;
				} else {
					stopSynth3();
					synth3Playing = false;
					synth3Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth4) {
				if (!synth4Playing) {
					synth4Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth4Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth1254);


					synth4Player.start();

					synth4Playing = true;
				} else {
					stopSynth4();
					synth4Playing = false;
					synth4Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth5) {
				if (!synth5Playing) {
					synth5Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth5Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth1255);


					synth5Player.start();

					synth5Playing = true;
				} else {
					stopSynth5();
					synth5Playing = false;
					synth5Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth6) {
				if (!synth6Playing) {
					synth6Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth6Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth1256);

					synth6Player.start();
					synth6Playing = true;
				} else {
					stopSynth6();
					synth6Playing = false;
					synth6Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth7) {
				if (!synth7Playing) {
					synth7Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth7Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth1257);


					synth7Player.start();
					synth7Playing = true;
				} else {
					stopSynth7();
					synth7Playing = false;
					synth7Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth8) {
				if (!synth8Playing) {
					synth8Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth8Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth1258);


					synth8Player.start();

					synth8Playing = true;
				} else {
					stopSynth8();
					synth8Playing = false;
					synth8Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth9) {
				if (!synth9Playing) {
					synth9Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth9Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth1259);


					synth9Player.start();
					synth9Playing = true;
				} else {
					stopSynth9();
					synth9Playing = false;
					synth9Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth10) {
				if (!synth10Playing) {
					synth10Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth10Player = 	new SamplePlayer(Stodvapet.this,  com.sysabex.R.raw.synth12510);


					synth10Player.start();

					synth10Playing = true;
				} else {
					stopSynth10();
					synth10Playing = false;
					synth10Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth11) {
				if (!synth11Playing) {
					synth11Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth11Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth12511);

					synth11Player.start();
					synth11Playing = true;
				} else {
					stopSynth11();
					synth11Playing = false;
					synth11Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth12) {
				if (!synth12Playing) {
					synth12Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth12Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth12512);


					synth12Player.start();
					synth12Playing = true;
				} else {
					stopSynth12();
					synth12Playing = false;
					synth12Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth13) {
				if (!synth13Playing) {
					synth13Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth13Player = 	new SamplePlayer(Stodvapet.this,
							com.sysabex.R.raw.synth12513);


					synth13Player.start();
					synth13Playing = true;
				} else {
					stopSynth13();
					synth13Playing = false;
					synth13Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth14) {
				if (!synth14Playing) {
					synth14Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth14Player = 	new SamplePlayer(Stodvapet.this,
							com.sysabex.R.raw.synth12514);


					synth14Player.start();
					synth14Playing = true;
				} else {
					stopSynth14();
					synth14Playing = false;
					synth14Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.synth15) {
				if (!synth15Playing) {
					synth15Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					synth15Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.synth12515);


					synth15Player.start();

					synth15Playing = true;
				} else {
					stopSynth15();
					synth15Playing = false;
					synth15Button.setBackgroundResource(com.sysabex.R.mipmap.gumb22);
				}
			} else if (v.getId() == com.sysabex.R.id.btnBas1) {
				// Bass toggle: like the synth pads, but the off state uses the gumb11 background
				// and resets the flag before calling stop.
				if (!bass1Playing) {
					bass1Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass1Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass1251);

					bass1Player.start();

					bass1Playing = true;
				} else {
					bass1Playing = false;
					bass1Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
					stopBass1();
				}
			} else if (v.getId() == com.sysabex.R.id.btnBas2) {
				if (!bass2Playing) {
					bass2Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass2Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass1252);


					bass2Player.start();
					bass2Playing = true;
				} else {
					stopBass2();
					bass2Playing = false;
					bass2Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas3) {
				if (!bass3Playing) {
					bass3Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass3Player = 	new SamplePlayer(Stodvapet.this,  com.sysabex.R.raw.bass1253);


					bass3Player.start();

					bass3Playing = true;
				} else {
					stopBass3();
					bass3Playing = false;
					bass3Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas4) {
				if (!bass4Playing) {
					bass4Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass4Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass1254);

					bass4Player.start();

					bass4Playing = true;
				} else {
					stopBass4();
					bass4Playing = false;
					bass4Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas5) {
				if (!bass5Playing) {
					bass5Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass5Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass1255);

					bass5Player.start();

					bass5Playing = true;
				} else {
					stopBass5();
					bass5Playing = false;
					bass5Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas6) {
				if (!bass6Playing) {
					bass6Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass6Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass1256);

					bass6Player.start();

					bass6Playing = true;
				} else {
					stopBass6();
					bass6Playing = false;
					bass6Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas7) {
				if (!bass7Playing) {
					bass7Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass7Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass1257);

					bass7Player.start();

					bass7Playing = true;
				} else {
					stopBass7();
					bass7Playing = false;
					bass7Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas8) {
				if (!bass8Playing) {
					bass8Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass8Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass1258);


					bass8Player.start();

					bass8Playing = true;
				} else {
					stopBass8();
					bass8Playing = false;
					bass8Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas9) {
				if (!bass9Playing) {
					bass9Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass9Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass1259);

					bass9Player.start();

					bass9Playing = true;
				} else {
					stopBass9();
					bass9Playing = false;
					bass9Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas10) {
				if (!bass10Playing) {
					bass10Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass10Player = 	new SamplePlayer(Stodvapet.this,
							com.sysabex.R.raw.bass12510);

					bass10Player.start();

					bass10Playing = true;
				} else {
					stopBass10();
					bass10Playing = false;
					bass10Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas11) {
				if (!bass11Playing) {
					bass11Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass11Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass12511);

					bass11Player.start();

					bass11Playing = true;
				} else {
					stopBass11();
					bass11Playing = false;
					bass11Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas12) {
				if (!bass12Playing) {
					bass12Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass12Player = 	new SamplePlayer(Stodvapet.this,
							com.sysabex.R.raw.bass12512);

					bass12Player.start();

					bass12Playing = true;
				} else {
					stopBass12();
					bass12Playing = false;
					bass12Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas13) {
				if (!bass13Playing) {
					bass13Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass13Player = 	new SamplePlayer(Stodvapet.this,
							com.sysabex.R.raw.bass12513);


					bass13Player.start();

					bass13Playing = true;
				} else {
					stopBass13();
					bass13Playing = false;
					bass13Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas14) {
				if (!bass14Playing) {
					bass14Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass14Player = 	new SamplePlayer(Stodvapet.this, com.sysabex.R.raw.bass12514);


					bass14Player.start();

					bass14Playing = true;
				} else {
					stopBass14();
					bass14Playing = false;
					bass14Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

				}
			} else if (v.getId() == com.sysabex.R.id.btnBas15) {
				if (!bass15Playing) {
					bass15Button.setBackgroundResource(com.sysabex.R.mipmap.bet1111);

					bass15Player = 	new SamplePlayer(Stodvapet.this,
							com.sysabex.R.raw.bass12515);


					bass15Player.start();

					bass15Playing = true;
				} else {
					stopBass15();
					bass15Playing = false;
					bass15Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
				}
			}
			// Effects are one-shot sounds; the player is released on completion
			else if (v.getId() == com.sysabex.R.id.btnFx1) {
				v.startAnimation(Stodvapet.fadeAnimation);
				// MediaPlayer.create returns an already prepared player, so start can follow
				// directly with no prepare call.
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect1);

				effectPlayer.start();

				// The completion listener releases this player when its sound ends, so overlapping
				// effects each free themselves after effectPlayer moves on to the next press.
				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx2) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect2);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx3) {
				v.startAnimation(Stodvapet.fadeAnimation);

				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect3);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx4) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect4);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx5) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect5);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx6) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect6);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx7) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect7);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx8) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect8);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx9) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect9);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx10) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect10);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx11) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect11);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx12) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect12);

				effectPlayer.start();
				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx13) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect13);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx14) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect14);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			} else if (v.getId() == com.sysabex.R.id.btnFx15) {
				v.startAnimation(Stodvapet.fadeAnimation);
				effectPlayer = MediaPlayer.create(this, com.sysabex.R.raw.effect15);
				effectPlayer.start();

				effectPlayer.setOnCompletionListener(new Stodvapet());
			}
		}
		return false;
	}

	/**
	 * Re-applies the immersive flags from onCreate each time the window gets focus back, for
	 * example after a dialog closes.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			View decorView = getWindow().getDecorView();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				decorView.setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_IMMERSIVE
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
								| View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
			}
		}
	}

	/**
	 * Marks the file at recordingPath as a ringtone and makes it the default. It returns false
	 * only when an exception is caught in this method; from API 29 the outcome arrives later in
	 * the scan callback.
	 */
	public final boolean setAsRingtone() {
		try {
			// recordingPath is set by then, because the menu that leads here is on a button
			// enabled only after a recording starts.
			File recordingFile = new File( recordingPath );


			// Media store entry for the recording
			ContentValues values = new ContentValues();
			values.put( MediaStore.MediaColumns.DATA, recordingFile.getAbsolutePath() );
			values.put( MediaStore.MediaColumns.TITLE, "Bass Maniac" );
			values.put( MediaStore.MediaColumns.MIME_TYPE, "audio/*" );
			values.put( MediaStore.Audio.Media.ARTIST, "Beat bass maniac "  );
			values.put( MediaStore.Audio.Media.IS_RINGTONE, true );
			values.put( MediaStore.Audio.Media.IS_NOTIFICATION, false );
			values.put( MediaStore.Audio.Media.IS_ALARM, false );
			values.put( MediaStore.Audio.Media.IS_MUSIC, false );
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10 and later
				// From API 29 the file is scanned and the ringtone is set in the scan callback,
				// after this method has already returned true; the callback tells the outcome.
				MediaScannerConnection.scanFile(this, new String[]{String.valueOf(recordingFile)},null,
						new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						System.out.println("Ringtone file " + path + " was scanned seccessfully: " + uri);

						// When the scan yields no path, uri is replaced by a content URI built
						// from the default ringtone setting's path; on failure only a toast
						// appears, and a success shows none.
						if(path == null || path.isEmpty()) {
							// fall back to the default ringtone
							String defaultRingTonePath = Settings.System.DEFAULT_RINGTONE_URI.getPath();
							File ringToneFile = new File(defaultRingTonePath);
							uri = MediaStore.Audio.Media.getContentUriForPath(ringToneFile.getAbsolutePath());

							try {
								RingtoneManager.setActualDefaultRingtoneUri(Stodvapet.this,
										RingtoneManager.TYPE_RINGTONE, uri);
							} catch(Throwable t) {
								toastOnUiThread("Something wrong!", Toast.LENGTH_LONG);
							}
						} else {
							try {
								RingtoneManager.setActualDefaultRingtoneUri(Stodvapet.this,
										RingtoneManager.TYPE_RINGTONE, uri);
								toastOnUiThread("Ringtone has been set successfully", Toast.LENGTH_SHORT);
							} catch(Throwable t) {
								toastOnUiThread("Something wrong!", Toast.LENGTH_LONG);
							}
						}
					}
				});

				return true;
			} else {
				values.put(MediaStore.MediaColumns.DATA, recordingFile.getAbsolutePath() );
				// getContentUriForPath chooses the internal or external audio table from the path
				// prefix.
				Uri uri = MediaStore.Audio.Media.getContentUriForPath(recordingFile.getAbsolutePath());
				// Delete old entry
				this.getContentResolver().delete(uri,
						MediaStore.MediaColumns.DATA + "=?", new String[]{recordingFile.getAbsolutePath()});
				// Insert new entry
				Uri newUri = this.getContentResolver().insert( uri, values );

				// Ringtone update setting
				RingtoneManager.setActualDefaultRingtoneUri( getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri );

				Toast.makeText(this, "Ringtone saved!", Toast.LENGTH_LONG).show();
				this.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(recordingFile.getAbsolutePath()), values);
				return true;
			}
		} catch( Exception e ) {
			e.printStackTrace();
			Toast.makeText(this, "Something wrong!", Toast.LENGTH_LONG).show();
			return false;
		}
	}

	/**
	 * Shares the recording through a chooser, then clears shareRequested.
	 */
	public final void shareFile() {

		Intent intent = new Intent(Intent.ACTION_SEND );
		intent.setType( "audio/*" );
		// The authority must match the provider declared for this package, and the file must lie
		// under a path that provider exposes, or getUriForFile throws IllegalArgumentException.
		intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
				getPackageName() + ".fileprovider", new File(recordingPath)));
		// The read grant lets the receiving app open the content URI without its own storage
		// permission.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity( Intent.createChooser( intent, "Share Sound File" ) );
		shareRequested = false;

	}

	// The scan callback runs off the main thread, where no toast can be shown.
	private void toastOnUiThread(final String text, final int duration) {
		// runOnUiThread runs the toast at once when it is already on the main thread, and posts it
		// otherwise.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Stodvapet.this, text, duration).show();
			}
		});
	}

	/**
	 * Calls f() only when a() returns true and does nothing otherwise; it is called from the start
	 * dialog, the end of a recording and newSampleButton.
	 */
	public void showAd(){
		if(primaryAd.a()) {
			primaryAd.f();
		}
	}

	/**
	 * Non-cancelable dialog whose single OK button uses DialogOkListener; onCreate uses it for the
	 * no-connection alert.
	 */
	public void showAlert(Context context, String title, String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(context)
				.create();
		alertDialog.setCancelable(false);
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setIcon(com.sysabex.R.mipmap.ikona);
		alertDialog.setButton("OK",
				new DialogOkListener(Stodvapet.this));
		alertDialog.show();
	}

	/**
	 * Acts only while the beat is playing: it releases the player, clears the tempo pad's
	 * animation and beatPlaying; with no beat playing, nothing changes.
	 */
	public final void stopBeat() {
		if (beatPlayer != null && beatPlayer.isPlaying()) {
			beatPlayer.stop();
			beatPlayer.release();
			beatPlayer = null;
			tempoButton.clearAnimation();
			beatPlaying = false;
		}
	}

	/**
	 * Same pattern for every bass and synth pad: a player that is not playing is left untouched; a
	 * playing one is stopped, released and nulled, its flag cleared and its background set to
	 * gumb11.
	 */
	public final void stopBass1() {
		if (bass1Player != null && bass1Player.isPlaying()) {
			bass1Player.stop();
			bass1Player.release();
			bass1Player = null;
			bass1Playing = false;
			bass1Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}
	public final void stopBass10() {
		if (bass10Player != null && bass10Player.isPlaying()) {
			bass10Player.stop();
			bass10Player.release();
			bass10Player = null;
			bass10Playing = false;
			bass10Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass11() {
		if (bass11Player != null && bass11Player.isPlaying()) {
			bass11Player.stop();
			bass11Player.release();
			bass11Player = null;
			bass11Playing = false;
			bass11Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass12() {
		if (bass12Player != null && bass12Player.isPlaying()) {
			bass12Player.stop();
			bass12Player.release();
			bass12Player = null;
			bass12Playing = false;
			bass12Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass13() {
		if (bass13Player != null && bass13Player.isPlaying()) {
			bass13Player.stop();
			bass13Player.release();
			bass13Player = null;
			bass13Playing = false;
			bass13Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass14() {
		if (bass14Player != null && bass14Player.isPlaying()) {
			bass14Player.stop();
			bass14Player.release();
			bass14Player = null;
			bass14Playing = false;
			bass14Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass15() {
		if (bass15Player != null && bass15Player.isPlaying()) {
			bass15Player.stop();
			bass15Player.release();
			bass15Player = null;
			bass15Playing = false;
			bass15Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass2() {
		if (bass2Player != null && bass2Player.isPlaying()) {
			bass2Player.stop();
			bass2Player.release();
			bass2Player = null;
			bass2Playing = false;
			bass2Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass3() {
		if (bass3Player != null && bass3Player.isPlaying()) {
			bass3Player.stop();
			bass3Player.release();
			bass3Player = null;
			bass3Playing = false;
			bass3Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass4() {
		if (bass4Player != null && bass4Player.isPlaying()) {
			bass4Player.stop();
			bass4Player.release();
			bass4Player = null;
			bass4Playing = false;
			bass4Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass5() {
		if (bass5Player != null && bass5Player.isPlaying()) {
			bass5Player.stop();
			bass5Player.release();
			bass5Player = null;
			bass5Playing = false;
			bass5Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass6() {
		if (bass6Player != null && bass6Player.isPlaying()) {
			bass6Player.stop();
			bass6Player.release();
			bass6Player = null;
			bass6Playing = false;
			bass6Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass7() {
		if (bass7Player != null && bass7Player.isPlaying()) {
			bass7Player.stop();
			bass7Player.release();
			bass7Player = null;
			bass7Playing = false;
			bass7Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass8() {
		if (bass8Player != null && bass8Player.isPlaying()) {
			bass8Player.stop();
			bass8Player.release();
			bass8Player = null;
			bass8Playing = false;
			bass8Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopBass9() {
		if (bass9Player != null && bass9Player.isPlaying()) {
			bass9Player.stop();
			bass9Player.release();
			bass9Player = null;
			bass9Playing = false;
			bass9Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	/**
	 * The looping recording player built by playRecording; null when nothing is playing back.
	 */
	public MediaPlayer playbackPlayer;
	/**
	 * Releases the player whether or not it is playing, but leaves recordPlaying and the button
	 * icon to callers such as playRecording and the playRecordButton handler.
	 */
	public final void stopPlayback() {
		if(playbackPlayer != null) {
			playbackPlayer.stop();
			playbackPlayer.release();
			playbackPlayer = null;
		}
	}

	/**
	 * Stops the beat and all 15 bass and 15 synth pads, but not playbackPlayer or effect sounds;
	 * callers pair it with stopPlayback when the recording must stop too.
	 */
	public final void stopAll() {
		stopBeat();
		stopBass1();
		stopBass2();
		stopBass3();
		stopBass4();
		stopBass5();
		stopBass6();
		stopBass7();
		stopBass8();
		stopBass9();
		stopBass10();
		stopBass11();
		stopBass12();
		stopBass13();
		stopBass14();
		stopBass15();
		stopSynth1();
		stopSynth2();
		stopSynth3();
		stopSynth4();
		stopSynth5();
		stopSynth6();
		stopSynth7();
		stopSynth8();
		stopSynth9();
		stopSynth10();
		stopSynth11();
		stopSynth12();
		stopSynth13();
		stopSynth14();
		stopSynth15();
	}
	/**
	 * The synth stops restore gumb11, while the off branch in onTouch then sets gumb22 on the pad
	 * that was pressed.
	 */
	public final void stopSynth1() {
		if (synth1Player != null && synth1Player.isPlaying()) {
			synth1Player.stop();
			synth1Player.release();
			synth1Player = null;
			synth1Playing = false;
			synth1Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth10() {
		if (synth10Player != null && synth10Player.isPlaying()) {
			synth10Player.stop();
			synth10Player.release();
			synth10Player = null;
			synth10Playing = false;
			synth10Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth11() {
		if (synth11Player != null && synth11Player.isPlaying()) {
			synth11Player.stop();
			synth11Player.release();
			synth11Player = null;
			synth11Playing = false;
			synth11Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth12() {
		if (synth12Player != null && synth12Player.isPlaying()) {
			synth12Player.stop();
			synth12Player.release();
			synth12Player = null;
			synth12Playing = false;
			synth12Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth13() {
		if (synth13Player != null && synth13Player.isPlaying()) {
			synth13Player.stop();
			synth13Player.release();
			synth13Player = null;
			synth13Playing = false;
			synth13Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth14() {
		if (synth14Player != null && synth14Player.isPlaying()) {
			synth14Player.stop();
			synth14Player.release();
			synth14Player = null;
			synth14Playing = false;
			synth14Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth15() {
		if (synth15Player != null && synth15Player.isPlaying()) {
			synth15Player.stop();
			synth15Player.release();
			synth15Player = null;
			synth15Playing = false;
			synth15Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth2() {
		if (synth2Player != null && synth2Player.isPlaying()) {
			synth2Player.stop();
			synth2Player.release();
			synth2Player = null;
			synth2Playing = false;
			synth2Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

		}
	}

	public final void stopSynth3() {
		if (synth3Player != null && synth3Player.isPlaying()) {
			synth3Player.stop();
			synth3Player.release();
			synth3Player = null;
			synth3Playing = false;
			synth3Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth4() {
		if (synth4Player != null && synth4Player.isPlaying()) {
			synth4Player.stop();
			synth4Player.release();
			synth4Player = null;
			synth4Playing = false;
			synth4Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth5() {
		if (synth5Player != null && synth5Player.isPlaying()) {
			synth5Player.stop();
			synth5Player.release();
			synth5Player = null;
			synth5Playing = false;
			synth5Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);

		}
	}

	public final void stopSynth6() {
		if (synth6Player != null && synth6Player.isPlaying()) {
			synth6Player.stop();
			synth6Player.release();
			synth6Player = null;
			synth6Playing = false;
			synth6Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth7() {
		if (synth7Player != null && synth7Player.isPlaying()) {
			synth7Player.stop();
			synth7Player.release();
			synth7Player = null;
			synth7Playing = false;
			synth7Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth8() {
		if (synth8Player != null && synth8Player.isPlaying()) {
			synth8Player.stop();
			synth8Player.release();
			synth8Player = null;
			synth8Playing = false;
			synth8Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}

	public final void stopSynth9() {
		if (synth9Player != null && synth9Player.isPlaying()) {
			synth9Player.stop();
			synth9Player.release();
			synth9Player = null;
			synth9Playing = false;
			synth9Button.setBackgroundResource(com.sysabex.R.mipmap.gumb11);
		}
	}
}
