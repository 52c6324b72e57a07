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
import c.c.b.b.a.e;
import c.c.b.b.a.k;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One onTouch method serves the 45 pad buttons registered in onCreate (15 synth, 15 bass, 15
 * effect) and tells them apart by view id, while the tempo button has its own touch listener. The
 * completion callback releases whatever player it is handed.
 */
public class MainActivity extends Activity implements MediaPlayer.OnCompletionListener,
		View.OnTouchListener {
	

	/**
	 * This is set only in onRequestPermissionsResult, from the microphone's grant result. While
	 * true, the record and "my music" buttons ask for permissions again instead of acting.
	 */
	public boolean micDenied = false;
	
	/* ===== PERMISSION CODES ===== */
	private static final int REC_PERM_REQUEST_CODE = 1;   // Microphone
	
	/**
	 * Set to true in onCreate as soon as any network reports the CONNECTED state. It stays false
	 * when there is no connectivity service or no network list, and a false value brings up the
	 * no-connection dialog.
	 */
	public Boolean connected = false;
	/**
	 * playButton starts disabled in onCreate and is enabled only once a recording has started in
	 * RecordButton, so its action menu cannot open before filePath has been set at least once.
	 */
	public Button tempoButton, myMusicButton, newSongButton, playButton,backButton,
			synthSourceButton, bpmButton, pitchButton,rateButton, recordButton,moreAppsButton,
			beatSelectButton, fxSourceButton,randomButton,bassSourceButton;
	
	/**
	 * Raw resource id of the drum loop that the tempo button starts. It is picked at random in
	 * onCreate, replaced by the random button and by the "Beat N" menu items, and read again on
	 * every tempo toggle, so the last loop picked is the one that replays.
	 */
	public int currentBeatRes;
	/**
	 * Built lazily in RecordButton only while it is null, so the same instance is reused for the
	 * stop tap. It goes back to null after a stop, a failure in releaseRecorder, or onDestroy.
	 */
	public MediaRecorder recorder = null;
	/**
	 * Each flag mirrors whether its pad's toggle is on. onTouch reads it to choose between
	 * starting and stopping, and the stop methods clear it. Only the last three names have an
	 * initializer, but Java fields default to false, so every flag starts false.
	 */
	public boolean beatPlaying, synth1Playing, synth2Playing, synth3Playing,
			bass4Playing, bass1Playing, bass2Playing, bass3Playing,
			synth4Playing, synth5Playing, synth6Playing, synth7Playing,bass5Playing,
			synth8Playing, synth9Playing, synth10Playing,bass6Playing,bass7Playing,
			synth11Playing, synth12Playing, synth13Playing, synth14Playing, synth15Playing,
			bass8Playing,bass9Playing, bass10Playing,
			bass11Playing,bass12Playing,bass13Playing,bass14Playing,
			bass15Playing = false, recordingPlaying = false, recording = false;
	// drum loops for the beat button
	public int[] beatIds = { R.raw.drum1451, R.raw.drum1452,R.raw.drum1453, R.raw.drum1454, R.raw.drum1455,
			R.raw.drum1456,R.raw.drum1457, R.raw.drum1458, R.raw.drum1459,
			R.raw.drum14510,R.raw.drum14511, R.raw.drum14512,R.raw.drum14513, R.raw.drum14514, R.raw.drum14515,
			R.raw.drum14516,R.raw.drum14517, R.raw.drum14518,R.raw.drum14519, R.raw.drum14520};
	
	/**
	 * Static animations are loaded in onCreate and shared by every button that uses them. Each new
	 * instance of the screen replaces them, so they must be loaded before any listener can fire.
	 */
	public static Animation pulseAnimation;
	/**
	 * Absolute path of the latest recording, assigned whenever RecordButton builds a new recorder.
	 * Because it is static it outlives a single screen instance, and it stays null until the first
	 * recording is set up.
	 */
	public static String filePath;	
	/**
	 * One player per looping pad plus beatPlayer for the drum loop. A field is non-null from the
	 * touch that starts it until its stop method releases it; starting a pad assigns a fresh
	 * SamplePlayer each time.
	 */
	public SamplePlayer bass1Player, bass2Player, bass3Player, bass4Player,synth1Player,
			bass5Player, bass6Player, bass7Player, bass8Player,synth2Player,
			bass9Player, bass10Player, bass11Player,synth3Player,bass12Player,
			bass13Player, bass14Player, bass15Player, beatPlayer, synth4Player,
			synth5Player, synth6Player, synth7Player,synth8Player,
			synth9Player, synth11Player, synth10Player, synth12Player,
			synth13Player,synth14Player,synth15Player;
	
	public Button bass1Button, bass2Button, bass3Button, bass4Button, bass5Button,
	bass6Button, bass7Button, bass8Button, bass9Button, synth7Button,bass12Button,
	synth1Button, synth2Button, synth3Button, synth4Button, fx6Button,fx15Button,
	synth5Button, synth6Button, fx1Button, fx2Button, fx3Button,bass13Button,bass14Button,
	fx4Button, fx5Button, fx13Button, fx7Button, fx8Button, synth12Button,fx10Button,fx12Button,
	synth13Button,synth14Button,synth15Button,bass15Button,fx14Button,bass10Button, bass11Button,
	fx9Button, fx11Button, synth8Button,  synth9Button, synth10Button,synth11Button;							  
	public static Animation slideAnimation;
	/**
	 * recordingPlayer loops the latest recording and is non-null between playRecording and
	 * stopRecordingPlayback. effectPlayer only holds the most recent one-shot effect, because each
	 * effect touch overwrites it.
	 */
	public MediaPlayer recordingPlayer, effectPlayer;
	public static Animation fadeAnimation;
	/**
	 * Source for picking a drum loop index, used at startup and by the random button.
	 */
	public Random random = new Random();
	
	/**
	 * Builds the menu by the id of the view that opened it. Every item is added with the opening
	 * view's id as its item id, so the items of one menu share an id and onContextItemSelected has
	 * to dispatch on the title text instead.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		
		// In the synth, bass and effect menus the first item is the free pack and every "-PRO"
		// item leads to showProDialog.
		if (v.getId() == R.id.izaberiSynth) {
			menu.setHeaderTitle("Synth beats samples");
			menu.setHeaderIcon(R.mipmap.gumb11);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 145 BPM-FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 130 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 135 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 140 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 145 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Synth 150 BPM-PRO");
		
		} else if (v.getId() == R.id.izaberiBass) {
			menu.setHeaderTitle("Bass beats samples");
			menu.setHeaderIcon(R.mipmap.gumb22);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 145 BPM-FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 130 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 135 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 140 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 145 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Bass 150 BPM-PRO");
		
		} else if (v.getId() == R.id.izaberiFx) {
			menu.setHeaderTitle("Effects samples");
			menu.setHeaderIcon(R.mipmap.gumbfx);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack -FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 1-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 2-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 3-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 4-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 5-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Effect pack 6-PRO");
			
		} else if (v.getId() == R.id.button3) {
			menu.setHeaderTitle("Choose action");
			menu.setHeaderIcon(R.mipmap.play2);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Play Record");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Set as Ringtone");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Share Record");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Share with Friends");
			
		} else if (v.getId() == R.id.btnBassSelect) {
			// The twenty "Beat N" items line up one to one with beatIds, so "Beat 1" plays
			// beatIds[0] and "Beat 20" plays beatIds[19].
			menu.setHeaderTitle("Beats 145 bpm");
			menu.setHeaderIcon(R.mipmap.bet1111);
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
			
		} else if (v.getId() == R.id.btnNovaPjesma) {
			menu.setHeaderTitle("Change Samples :");
			menu.setHeaderIcon(R.mipmap.ikona);
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 125-FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 145-FREE");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 130 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 135 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 140 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 145 BPM-PRO");
			menu.add(Menu.NONE, v.getId(), Menu.NONE, "Beat 150 BPM-PRO");
		}
	
 }
	
	/**
	 * Dispatches on the selected item's title through groups of checks: effect, synth, bass, beat,
	 * then the playback actions. A handled title returns true, and an unmatched title falls
	 * through to false so the platform can continue with its own handling.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// Selection effects' samples:
		if (item.getTitle() == "Effect pack -FREE") {
			
			// Choosing the free effect pack only shows a toast and slides the 15 effect buttons.
			// The sound behind each button is fixed in onTouch, so no sample changes.
			Toast.makeText(this, "Effect pack -FREE", Toast.LENGTH_SHORT).show();
			fx1Button.startAnimation(slideAnimation);
			fx2Button.startAnimation(slideAnimation);
			fx3Button.startAnimation(slideAnimation);
			fx4Button.startAnimation(slideAnimation);
			fx5Button.startAnimation(slideAnimation);
			fx6Button.startAnimation(slideAnimation);
			fx7Button.startAnimation(slideAnimation);
			fx8Button.startAnimation(slideAnimation);
			fx9Button.startAnimation(slideAnimation);
			fx10Button.startAnimation(slideAnimation);
			fx11Button.startAnimation(slideAnimation);
			fx12Button.startAnimation(slideAnimation);
			fx13Button.startAnimation(slideAnimation);
			fx14Button.startAnimation(slideAnimation);
			fx15Button.startAnimation(slideAnimation);
			return true;

		}else if (item.getTitle() == "Effect pack 1-PRO"
				|| item.getTitle() == "Effect pack 2-PRO"
				|| item.getTitle() == "Effect pack 3-PRO"
				|| item.getTitle() == "Effect pack 4-PRO"
				|| item.getTitle() == "Effect pack 5-PRO"
				|| item.getTitle() == "Effect pack 6-PRO") {
			// Each PRO pack title only opens the upgrade dialog, and nothing on this screen
			// changes.
			showProDialog();
			return true;
		}
		
		// Selection Synth's samples:
		if (item.getTitle() == "Synth 145 BPM-FREE") {
			Toast.makeText(this, "Synth 145 BPM", Toast.LENGTH_SHORT).show();
			// Same as the free effect pack: the 15 synth buttons animate, and their samples stay
			// as mapped in onTouch.
			synth1Button.startAnimation(slideAnimation);
			synth2Button.startAnimation(slideAnimation);
			synth3Button.startAnimation(slideAnimation);
			synth4Button.startAnimation(slideAnimation);
			synth5Button.startAnimation(slideAnimation);
			synth6Button.startAnimation(slideAnimation);
			synth7Button.startAnimation(slideAnimation);
			synth8Button.startAnimation(slideAnimation);
			synth9Button.startAnimation(slideAnimation);
			synth10Button.startAnimation(slideAnimation);
			synth11Button.startAnimation(slideAnimation);
			synth12Button.startAnimation(slideAnimation);
			synth13Button.startAnimation(slideAnimation);
			synth14Button.startAnimation(slideAnimation);
			synth15Button.startAnimation(slideAnimation);			
			return true;
		
		} else if (item.getTitle() == "Synth 130 BPM-PRO"
				|| item.getTitle() == "Synth 135 BPM-PRO"
				|| item.getTitle() == "Synth 140 BPM-PRO"
				|| item.getTitle() == "Synth 145 BPM-PRO"
				|| item.getTitle() == "Synth 150 BPM-PRO") {
			showProDialog();
			return true;
		}
		
		// Selection Bass' samples:
		if (item.getTitle() == "Bass 145 BPM-FREE") {
			Toast.makeText(this, "Bass 145 BPM", Toast.LENGTH_SHORT).show();
			// The free bass pack likewise just slides all 15 bass buttons.
			bass1Button.startAnimation(slideAnimation);
			bass2Button.startAnimation(slideAnimation);
			bass3Button.startAnimation(slideAnimation);
			bass4Button.startAnimation(slideAnimation);
			bass5Button.startAnimation(slideAnimation);
			bass6Button.startAnimation(slideAnimation);
			bass7Button.startAnimation(slideAnimation);
			bass8Button.startAnimation(slideAnimation);
			bass9Button.startAnimation(slideAnimation);
			bass10Button.startAnimation(slideAnimation);
			bass11Button.startAnimation(slideAnimation);
			bass12Button.startAnimation(slideAnimation);
			bass13Button.startAnimation(slideAnimation);
			bass14Button.startAnimation(slideAnimation);
			bass15Button.startAnimation(slideAnimation);
			return true;

		} else if (item.getTitle() == "Bass 130 BPM-PRO"
				|| item.getTitle() == "Bass 135 BPM-PRO"
				|| item.getTitle() == "Bass 140 BPM-PRO"
				|| item.getTitle() == "Bass 145 BPM-PRO"
				|| item.getTitle() == "Bass 150 BPM-PRO") {
			showProDialog();
			return true;
		}
		
		// Selection Beat's samples:
		if  (item.getTitle() == "Beat 1") {
			// stopBeat runs first so the running loop is stopped and released before beatPlayer is
			// overwritten; otherwise the old player would keep sounding with no reference left.
			// currentBeatRes is saved so that a later tempo-button tap restarts this same loop,
			// and beatPlaying is set so that the next tap stops it.
			stopBeat();
			currentBeatRes = R.raw.drum1451;
			beatPlayer = new SamplePlayer(this, R.raw.drum1451);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 2") {
			stopBeat();
			// The other "Beat N" branches repeat this sequence with the Nth entry of the drum
			// list; for example "Beat 2" loads R.raw.drum1452, the second entry of beatIds.
			currentBeatRes = R.raw.drum1452;
			beatPlayer = new SamplePlayer(this, R.raw.drum1452);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 3") {
			stopBeat();
			currentBeatRes = R.raw.drum1453;
			beatPlayer = new SamplePlayer(this, R.raw.drum1453);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 4") {
			stopBeat();
			currentBeatRes = R.raw.drum1454;
			beatPlayer = new SamplePlayer(this, R.raw.drum1454);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 5") {
			stopBeat();
			currentBeatRes = R.raw.drum1455;
			beatPlayer = new SamplePlayer(this, R.raw.drum1455);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 6") {
			stopBeat();
			currentBeatRes = R.raw.drum1456;
			beatPlayer = new SamplePlayer(this, R.raw.drum1456);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 7") {
			stopBeat();
			currentBeatRes = R.raw.drum1457;
			beatPlayer = new SamplePlayer(this, R.raw.drum1457);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 8") {
			stopBeat();
			tempoButton.startAnimation(pulseAnimation);
			currentBeatRes = R.raw.drum1458;
			beatPlayer = new SamplePlayer(this, R.raw.drum1458);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 9") {
			stopBeat();
			tempoButton.startAnimation(pulseAnimation);
			currentBeatRes = R.raw.drum1459;
			beatPlayer = new SamplePlayer(this, R.raw.drum1459);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 10") {
			stopBeat();
			currentBeatRes = R.raw.drum14510;
			beatPlayer = new SamplePlayer(this, R.raw.drum14510);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 11") {
			stopBeat();
			currentBeatRes = R.raw.drum14511;
			beatPlayer = new SamplePlayer(this, R.raw.drum14511);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 12") {
			stopBeat();
			currentBeatRes = R.raw.drum14512;
			beatPlayer = new SamplePlayer(this, R.raw.drum14512);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 13") {
			stopBeat();
			currentBeatRes = R.raw.drum14513;
			beatPlayer = new SamplePlayer(this, R.raw.drum14513);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 14") {
			stopBeat();
			currentBeatRes = R.raw.drum14514;
			beatPlayer = new SamplePlayer(this, R.raw.drum14514);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 15") {
			stopBeat();
			currentBeatRes = R.raw.drum14515;
			beatPlayer = new SamplePlayer(this, R.raw.drum14515);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 16") {
			stopBeat();
			currentBeatRes = R.raw.drum14516;
			beatPlayer = new SamplePlayer(this, R.raw.drum14516);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 17") {
			stopBeat();
			currentBeatRes = R.raw.drum14517;
			beatPlayer = new SamplePlayer(this, R.raw.drum14517);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 18") {
			stopBeat();
			currentBeatRes = R.raw.drum14518;
			beatPlayer = new SamplePlayer(this, R.raw.drum14518);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 19") {
			stopBeat();
			currentBeatRes = R.raw.drum14519;
			beatPlayer = new SamplePlayer(this, R.raw.drum14519);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
		} else if (item.getTitle() == "Beat 20") {
			stopBeat();
			currentBeatRes = R.raw.drum14520;
			beatPlayer = new SamplePlayer(this, R.raw.drum14520);
			beatPlayer.start();
			tempoButton.startAnimation(pulseAnimation);
			beatPlaying = true;
			return true;
			
		} else if (item.getTitle() == "Beat 130 BPM-PRO"
				|| item.getTitle() == "Beat 135 BPM-PRO"
				|| item.getTitle() == "Beat 140 BPM-PRO"
				|| item.getTitle() == "Beat 145 BPM-PRO"
				|| item.getTitle() == "Beat 150 BPM-PRO") {
			showProDialog();
			return true;
		
		} else if (item.getTitle() == "Beat 125-FREE") {
			// Starts the Stodvapet screen and finishes this one. The transition override right
			// after applies the slide animations to that start and finish pair.
			startActivity(new Intent(MainActivity.this, Stodvapet.class));
			finish();
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			return true;
		} else if (item.getTitle() == "Beat 145-FREE") {
			// This item stays on the current screen and only acknowledges the choice with a toast
			// and a slide of the tempo button.
			Toast.makeText(this, "Beat 145 BPM-FREE", Toast.LENGTH_LONG).show();
			tempoButton.startAnimation(slideAnimation);
			return true;
		
		}
		
		if (item.getTitle() == "Play Record") {
			// Toggles looped playback of the latest recording.
			playRecording();
			return true;
		}else if (item.getTitle() == "Share Record") {
			shareRecording();
			return true;
			
		} else if (item.getTitle() == "Set as Ringtone") {
			// requestWriteSettings only launches the system settings screen when the permission is
			// missing and does not wait for the user. When backupAd.a() is true, f() is called
			// instead and the backupAd listener's g() later calls setAsRingtone, provided
			// pendingShare is false.
			this.requestWriteSettings();
			if (backupAd.a()) {
				backupAd.f();
			} else {
				setAsRingtone();
			}
			
			return true;		
		} else if (item.getTitle() == "Share with Friends") {
			// Shares a text link to the app through a chooser.
			shareApp();
			return true;

		}
		// Unmatched titles, for example from a menu added elsewhere, are not consumed.
		return false;
	}
	/**
	 * Works as a toggle on recordingPlaying. If playback is on, it stops, toasts and resets the
	 * icon; otherwise it builds a new looping MediaPlayer on filePath. The outer catch prints any
	 * exception other than the IOException handled inside.
	 */
	public final void playRecording() {
		try {
			if (recordingPlaying == true) {
				stopRecordingPlayback();
				Toast.makeText(this, "Play finished",Toast.LENGTH_SHORT).show();
				recordingPlaying = false;
				playButton.setBackgroundResource(R.mipmap.play2);
			} else {
				// Play the last recording in a loop
				recordingPlayer = new MediaPlayer();
				// If setDataSource or prepare fails, the trace is printed and the player released,
				// so recordingPlaying stays false and the icon is unchanged.
				try {
					recordingPlayer.setDataSource(filePath);
					recordingPlayer.prepare();
				} catch (IOException e) {
					e.printStackTrace();
					recordingPlayer.release();
					recordingPlayer = null;
					return;
				}
				// Looping is set before start so that playback repeats from the first pass on,
				// until a toggle, onPause or another stop path calls stopRecordingPlayback.
				recordingPlayer.setLooping(true);
				recordingPlayer.start();
				playButton.setBackgroundResource(R.mipmap.pause);
				Toast.makeText(this,"Recording Playing",Toast.LENGTH_SHORT).show();
				recordingPlaying = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * From API 23 on, writing the default ringtone needs the app to be allowed to modify system
	 * settings. If that is not granted, this opens the per-package settings screen with request
	 * code 200 and a toast, then returns at once. Below API 23 nothing is checked.
	 */
	public final void requestWriteSettings() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.System.canWrite(getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 200);
                Toast.makeText(this, "Allow Ringtone permissions", Toast.LENGTH_LONG).show();
                }
		}
	}

	/**
	 * The setup order matters. Window flags and the layout come first, then the permission
	 * request, the network check, dialogs and ad objects, then the animations and the first beat
	 * pick, and only then are views looked up and listeners attached. This way no listener can run
	 * before the fields it reads exist.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the navigation bar and sets the window fullscreen before the layout is inflated.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
				
		View decorView = getWindow().getDecorView();
		// SYSTEM_UI_FLAG_IMMERSIVE hides the bars until the user swipes, and that swipe clears the
		// flags. This is why onWindowFocusChanged applies the same set again whenever focus
		// returns.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			 int flags=View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                     View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
                     View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
                     View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|
                     View.SYSTEM_UI_FLAG_FULLSCREEN|
                     View.SYSTEM_UI_FLAG_IMMERSIVE;
			    	decorView.setSystemUiVisibility(flags); } 
		
			// Installs a VM policy built with no detections turned on, which replaces whatever VM
			// policy the process had before.
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
			
			// Runtime permissions exist from API 23. The answer arrives later in
			// onRequestPermissionsResult, which sets micDenied; earlier versions grant at install
			// time.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestRecordPermissions();
			}
			
			// Walks the network list and stops at the first network in the CONNECTED state. For
			// example, with a disconnected mobile network followed by a connected Wi-Fi entry, the
			// loop skips the first, sets connected on the second and breaks.
			ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			if (connectivityManager != null) {
				NetworkInfo[] netInfoAll = connectivityManager.getAllNetworkInfo();
				if (netInfoAll != null)
				{
					for (int i = 0; i < netInfoAll.length; i++)					{
						NetworkInfo networkInfo = netInfoAll[i];
						if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
							connected = true;
							break;
						}
					}
				}
			}
	
			if (connected == false) {
				showMessageDialog(MainActivity.this, "No Internet Connection!",
						"Please check your internet connection!!");
			}
	
			// This welcome dialog cannot be cancelled, so the user has to press OK. That press,
			// and the showInterstitial call it makes, happen after onCreate has returned, when
			// interstitialAd has already been assigned further down.
			new AlertDialog.Builder(this)
				.setMessage("*** Use Headphones for best     effect!!\n  ** Share music loops!!\n    * Make Ringtones!! ")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					showInterstitial();}
				})
				.setIcon(R.mipmap.ikona)
				.setTitle("Beat bass Maniac:").show();
			
			// Ad Banner
			AdView mAdView = findViewById(R.id.adView);
			// Two e objects are built from new e.a_2() and both are passed to mAdView.a.
			// adRequest2 is passed to backupAd.b again further down, and adRequest to
			// interstitialAd.b.
			e adRequest = new e(new e.a_2());
			mAdView.a(adRequest);
			e adRequest2 = new e(new e.a_2());
			mAdView.a(adRequest2);
	
			// Ad Initilize
			interstitialAd = new k(this);
			interstitialAd.d("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	
			// Ad Request
			interstitialAd.b(new e(new e.a_2()));
	
			backupAd = new k(this);
			backupAd.d("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			
			backupAd.b(adRequest2);
			// g() first passes a fresh e to backupAd.b and then runs the deferred step. If
			// pendingShare is true the recording is shared, otherwise it is set as ringtone, so
			// the flag set in shareRecording is what separates the two menu actions that route
			// through backupAd. C() does nothing.
			backupAd.c(new c_2() {
	
				@Override
				public void g() {
					backupAd.b(new e(new e.a_2()));
					if (pendingShare) {
						shareAudioFile();
					} else {
						setAsRingtone();
					}
				}

				@Override
				public void C() {
				}
			});
	
			
			interstitialAd.b(adRequest);
			interstitialAd.c(new c_2() {
	
				@Override
				public void C() {
				}
	
				@Override
				public void g() {
					// Opens the music list only when the my-music click deferred it, then clears
					// the flag so that a later g() from the record, new-song or welcome paths does
					// not open the list again.
					if (openPlaylistAfterAd) {
						Intent intent = new Intent(MainActivity.this, Pjesme.class);
						startActivity(intent);
						openPlaylistAfterAd = false;
					}
					
					// reload the interstitial every 90 seconds, counted from the latest close
					if (adHandler != null) {
						// Dropping the old handler's pending callbacks before creating a new one
						// leaves a single reload chain; without this step, every g() call would
						// add another chain running in parallel.
						adHandler.removeCallbacksAndMessages(null);
					}
					adHandler = new Handler();
					adHandler.postDelayed( new Runnable() {
						@Override
						public void run() {
							// The runnable schedules itself again before calling interstitialAd.b,
							// so the cycle repeats every 90000 ms (90 s) until onDestroy or the
							// next g() removes the callbacks.
							adHandler.postDelayed(this, 90000);
							// Ad Request
							interstitialAd.b(new e(new e.a_2()));						
						}
					}, 90000);
	
				}
			});
			
			// Loaded before the first beat is picked and before any listener is attached, because
			// touches, menu items and the tempo button all start these animations.
			pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha2);
			slideAnimation = AnimationUtils.loadAnimation(this, R.anim.translate);
			fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
			
			// A random beat is chosen up front so currentBeatRes always holds a valid raw resource
			// before the tempo button is first touched. The index falls in 0..19 for the 20
			// entries in beatIds.
			currentBeatRes = beatIds[random.nextInt(beatIds.length)];

	// =================================== R e f e r e n c e ===============================================

        synthSourceButton = findViewById(R.id.izaberiSynth); // REFERENCE
        // Each source button opens its own pick menu when clicked; the matching items are handled
        // in onContextItemSelected.
        bassSourceButton = findViewById(R.id.izaberiBass);
        fxSourceButton = findViewById(R.id.izaberiFx); // REFERENCE
        // findViewById returns null for an id that is not in activity_main, and the
        // setOnTouchListener calls that follow would then throw, so each of these ids has to exist
        // in the layout.
        synth1Button = findViewById(R.id.synth1);
		synth2Button = findViewById(R.id.synth2);
		synth3Button = findViewById(R.id.synth3);
		synth4Button = findViewById(R.id.synth4);
		synth5Button = findViewById(R.id.synth5);
		synth6Button = findViewById(R.id.synth6);
		synth7Button = findViewById(R.id.synth7);
		synth8Button = findViewById(R.id.synth8);
		synth9Button = findViewById(R.id.synth9);
		synth10Button = findViewById(R.id.synth10);
		synth11Button = findViewById(R.id.synth11);
		synth12Button = findViewById(R.id.synth12);
		synth13Button = findViewById(R.id.synth13);
		synth14Button = findViewById(R.id.synth14);
		synth15Button = findViewById(R.id.synth15);
		bass1Button = findViewById(R.id.btnBas1);
		bass2Button = findViewById(R.id.btnBas2);
		bass3Button = findViewById(R.id.btnBas3);
		bass4Button = findViewById(R.id.btnBas4);
		bass5Button = findViewById(R.id.btnBas5);
		bass6Button = findViewById(R.id.btnBas6);
		bass7Button = findViewById(R.id.btnBas7);
		bass8Button = findViewById(R.id.btnBas8);
		bass9Button = findViewById(R.id.btnBas9);
		bass10Button = findViewById(R.id.btnBas10);
		bass11Button = findViewById(R.id.btnBas11);
		bass12Button = findViewById(R.id.btnBas12);
		bass13Button = findViewById(R.id.btnBas13);
		bass14Button = findViewById(R.id.btnBas14);
		bass15Button = findViewById(R.id.btnBas15);
		fx1Button = findViewById(R.id.btnFx1);
		fx2Button = findViewById(R.id.btnFx2);
		fx3Button = findViewById(R.id.btnFx3);
		fx4Button = findViewById(R.id.btnFx4);
		fx5Button = findViewById(R.id.btnFx5);
		fx6Button = findViewById(R.id.btnFx6);
		fx7Button = findViewById(R.id.btnFx7);
		fx8Button = findViewById(R.id.btnFx8);
		fx9Button = findViewById(R.id.btnFx9);
		fx10Button = findViewById(R.id.btnFx10);
		fx11Button = findViewById(R.id.btnFx11);
		fx12Button = findViewById(R.id.btnFx12);
		fx13Button = findViewById(R.id.btnFx13);
		fx14Button = findViewById(R.id.btnFx14);
		fx15Button = findViewById(R.id.btnFx15);

	// ============================== S Y N T H . S T A R T . B U T T O N S  =====================================

        synth1Button.setOnTouchListener(this);
		// Every synth pad shares this screen's onTouch, which identifies the pad by its view id.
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
		
	// ========================================= E F E C T S =============================================

		fx1Button.setOnTouchListener(this);
		// The effect pads use the same shared onTouch; unlike the other pads they fire a one-shot
		// sound instead of toggling.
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
		
		// ============================ B A S S E S ======================================================
		
		bass1Button.setOnTouchListener(this);
		// The bass pads likewise use the shared onTouch with a start/stop toggle.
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
		
		// End of Buttons
		
		// Click listener to open the Synth menu
		synthSourceButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Registering on click, just before openContextMenu, is enough because
					// registerForContextMenu installs this screen as the view's menu creator.
					// Registering also makes a long press on the button open the same menu.
					MainActivity.this.registerForContextMenu(synthSourceButton);
					MainActivity.this.openContextMenu(v);}
			});
		
		// Click listener to open the Bass menu
		bassSourceButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.this.registerForContextMenu(bassSourceButton);
				MainActivity.this.openContextMenu(v);
			}});
		
		// Click listener to open the FX menu
		fxSourceButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.this.registerForContextMenu(fxSourceButton);
				MainActivity.this.openContextMenu(v);
				}});

		myMusicButton = findViewById(R.id.mymusic);
		myMusicButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// While the microphone is marked denied, the tap asks again for permissions
					// instead of opening the list.
					if (micDenied) {
						requestRecordPermissions();
					} else {
						// From API 30 on, recordings go to the app's external cache directory (see
						// RecordButton), so no public folder is checked. The list opens directly,
						// or after f() when interstitialAd.a() is true, with openPlaylistAfterAd
						// telling its g() to open the list. An exception shows the empty-folder
						// toast.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							try {
								if (interstitialAd.a()) {
									interstitialAd.f();
									openPlaylistAfterAd = true;
								} else {
									Intent intent = new Intent( MainActivity.this, Pjesme.class);
									startActivity(intent);
								}
							} catch (Exception e) {
								Toast.makeText(MainActivity.this,"Folder is Empty!!", Toast.LENGTH_SHORT).show();
							}} else {
								try {
									// Before API 30 the list only opens if the public recordings
									// folder exists as a directory. A missing folder, or an
									// exception, shows the same empty-folder toast.
									File f = new File(Environment.getExternalStorageDirectory() + "/Beat-Bass Maniac");
									if (f.isDirectory()) {
										if (interstitialAd.a()) {
											interstitialAd.f();
											openPlaylistAfterAd = true;
										} else {
											Intent intent = new Intent(MainActivity.this,Pjesme.class);
											startActivity(intent);
										}
									} else {
										Toast.makeText(MainActivity.this,"Folder is Empty!!", Toast.LENGTH_SHORT).show();
									}

								} catch (Exception e) {
									Toast.makeText(MainActivity.this,"Folder is Empty!!", Toast.LENGTH_SHORT).show();
								}
							}
					}
				}
	
			});

		newSongButton = findViewById(R.id.btnNovaPjesma);
		newSongButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The menu is opened before the sounds are stopped, so everything is already
					// silent while the user picks. stopBeat runs again after stopAllSounds, which
					// already includes it, and simply finds no player to stop.
					MainActivity.this.registerForContextMenu(newSongButton);
					MainActivity.this.openContextMenu(v);
					stopAllSounds();
					stopBeat();
					stopRecordingPlayback();
					showInterstitial();
				}
			});

		backButton = findViewById(R.id.btnBack);
		backButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Goes to the Prvi screen with a slide and finishes this one. onPause, which
					// fires as this screen leaves, stops the sounds.
					Intent intent = new Intent(MainActivity.this, Prvi.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
					finish();
				}
			});

		recordButton = findViewById(R.id.btnTips);

		playButton = findViewById(R.id.button3);
		// Stays disabled until RecordButton starts a recording, so the play menu cannot reach
		// filePath while it is still null from a fresh start.
		playButton.setEnabled(false);
		playButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MainActivity.this.registerForContextMenu(playButton);
					// While the recording is looping, a click stops all pads, the beat and the
					// playback, then resets the icon. Otherwise it opens the four-action menu.
					if (recordingPlaying == true) {
						try {
							stopAllSounds();
							stopBeat();
								stopRecordingPlayback();
									Toast.makeText(MainActivity.this, "Play finished", Toast.LENGTH_SHORT).show();
									recordingPlaying = false;
									playButton.setBackgroundResource(R.mipmap.play2);
						} 	catch (Exception e) {
							e.printStackTrace();
								}} else {
							MainActivity.this.openContextMenu(v);
								}
					}
			});

		rateButton = findViewById(R.id.btnRate);
		rateButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				    // The positive button silences everything and clears the tempo pulse before
				    // opening the store page. "Later" passes a null listener, which just dismisses
				    // the dialog.
				    new AlertDialog.Builder(MainActivity.this).setIcon(R.mipmap.ikona)
															  .setTitle("Give a feedback!")
															  .setMessage("Rate us 5-star to help make\nTechno Beat even more awesome!\nThanks!!")
															  .setPositiveButton("Rate it now", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										stopAllSounds();
										stopBeat();
										stopRecordingPlayback();
										tempoButton.clearAnimation();	
										Intent i = new Intent(Intent.ACTION_VIEW);		
										i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sysabex"));	
										startActivity(i);}})
															  .setNegativeButton("Later", null).show();}
			});
	
		moreAppsButton = findViewById(R.id.btnMoreApps);
        moreAppsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops the beat, the pads and the playback, and clears the pulse before leaving
				// for the developer's store page.
				stopBeat();
				stopAllSounds();
				stopRecordingPlayback();
				tempoButton.clearAnimation();	
			Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
			startActivity(i);}
		});


        // The tempo button only reacts to ACTION_DOWN. The pulse starts on every press, then
        // beatPlaying decides between a new SamplePlayer on currentBeatRes and stopBeat, which
        // also clears that pulse. Returning false leaves the event unconsumed, so the button's
        // normal press handling still runs.
        tempoButton = findViewById(R.id.btn145);
        tempoButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent e) {
					if (e.getAction() == MotionEvent.ACTION_DOWN) {
							tempoButton.startAnimation(pulseAnimation);
							if (beatPlaying == false) {
						    beatPlayer = new SamplePlayer(MainActivity.this, currentBeatRes);
						    beatPlayer.start();
						    beatPlaying = true;
							} else {
						    stopBeat(); }}
							return false;
					}
			});


	randomButton = findViewById(R.id.btnRandom);
	randomButton.setOnClickListener(new OnClickListener() {
			@Override
				public void onClick(View v) {
				try {
					stopBeat();
					// nextInt(20) yields 0..19, so an index of 7 selects beatIds[7], which is
					// R.raw.drum1458. The same loop can come up twice in a row, since consecutive
					// picks are independent.
					currentBeatRes = beatIds[random.nextInt(beatIds.length)];
					beatPlayer = new SamplePlayer(MainActivity.this, currentBeatRes);
					beatPlayer.start();
					tempoButton.startAnimation(pulseAnimation);
					beatPlaying = true;} catch (Exception e) {
						e.printStackTrace();
					}
				}
		});

			bpmButton = findViewById(R.id.btnBpm);
					bpmButton.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
							// Below API 23 a toast explains the version limit; from 23 on the tap
							// shows the upgrade dialog.
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
								Toast.makeText(MainActivity.this,"Not suported:\nMinimum 6.0 Android",Toast.LENGTH_LONG).show();
							} else {
								showProDialog();
							}
						}
				});
					
			pitchButton = findViewById(R.id.btnPitch);
					pitchButton.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// The pitch button follows the same version split as the BPM
								// button.
								if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
									Toast.makeText(MainActivity.this,"Not suported:\nMinimum 6.0 Android",Toast.LENGTH_LONG).show();
								} else {
									showProDialog();
								}
							}
				   });

			beatSelectButton = findViewById(R.id.btnBassSelect);
					beatSelectButton.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
							// Opens the list of twenty beats handled by the "Beat N" branches of
							// onContextItemSelected.
							MainActivity.this.registerForContextMenu(beatSelectButton);
							MainActivity.this.openContextMenu(v);}
					});

	}

	/**
	 * Reacting only to ACTION_DOWN makes each press toggle once, since move and up events pass
	 * through untouched. The synth checks form one if/else chain and the bass and effect checks a
	 * second chain that starts with a plain if. A synth id therefore still runs through the second
	 * chain, but matches nothing there.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
		
	// =====================================  S Y N T H . S T A R T S  ===================================================

		if (v.getId() == R.id.synth1) {
		// Starting sets the bet1111 background and a fresh player. Stopping calls stopSynth1,
		// which resets to gumb11, and then this branch sets gumb22. A synth pad turned off by
		// touch therefore ends on gumb22, while one stopped by stopAllSounds ends on gumb22's
		// counterpart gumb11.
		if (synth1Playing == false) {
			synth1Button.setBackgroundResource(R.mipmap.bet1111);
			synth1Player = new SamplePlayer(this, R.raw.synth1451);
			synth1Player.start();
			synth1Playing = true;} 	else {
					stopSynth1(); 
					synth1Playing = false;
					synth1Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth2) {
			// Synth pads 2 to 15 repeat this toggle, each with its own player, flag and the
			// matching synth145N raw resource.
			if (synth2Playing == false) {
					synth2Button.setBackgroundResource(R.mipmap.bet1111);
					synth2Player = new SamplePlayer(this, R.raw.synth1452);
					synth2Player.start();
					synth2Playing = true;} else {
					stopSynth2();
					synth2Playing = false;
					synth2Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth3) {
			if (synth3Playing == false) {
					synth3Button.setBackgroundResource(R.mipmap.bet1111);
					synth3Player = new SamplePlayer(this, R.raw.synth1453);
					synth3Player.start();
					synth3Playing = true;} else {
					stopSynth3();
					synth3Playing = false;
					synth3Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth4) {
			if (synth4Playing == false) {
					synth4Button.setBackgroundResource(R.mipmap.bet1111);
					synth4Player = new SamplePlayer(this, R.raw.synth1454);
					synth4Player.start();
					synth4Playing = true;} else {
					stopSynth4();
					synth4Playing = false;
					synth4Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth5) {
			if (synth5Playing == false) {
					synth5Button.setBackgroundResource(R.mipmap.bet1111);
					synth5Player = new SamplePlayer(this, R.raw.synth1455);
					synth5Player.start();
					synth5Playing = true;} else {
					stopSynth5();
					synth5Playing = false;
					synth5Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth6) {
			if (synth6Playing == false) {
					synth6Button.setBackgroundResource(R.mipmap.bet1111);
					synth6Player = new SamplePlayer(this, R.raw.synth1456);
					synth6Player.start();
					synth6Playing = true;} else {
					stopSynth6();
					synth6Playing = false;
					synth6Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth7) {
			if (synth7Playing == false) {
				synth7Button.setBackgroundResource(R.mipmap.bet1111);
				synth7Player = new SamplePlayer(this, R.raw.synth1457);
				synth7Player.start();
				synth7Playing = true;} else {
				stopSynth7();
				synth7Playing = false;
				synth7Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth8) {
			if (synth8Playing == false) {
				synth8Button.setBackgroundResource(R.mipmap.bet1111);
				synth8Player = new SamplePlayer(this, R.raw.synth1458);
				synth8Player.start();
				synth8Playing = true;} else {
				stopSynth8();
				synth8Playing = false;
				synth8Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth9) {
			if (synth9Playing == false) {
				synth9Button.setBackgroundResource(R.mipmap.bet1111);
				synth9Player = new SamplePlayer(this, R.raw.synth1459);
				synth9Player.start();
				synth9Playing = true;} else {
				stopSynth9();
				synth9Playing = false;
				synth9Button.setBackgroundResource(R.mipmap.gumb22);}}
		else if (v.getId() == R.id.synth10) {
			if (synth10Playing == false) {
				synth10Button.setBackgroundResource(R.mipmap.bet1111);
				synth10Player = new SamplePlayer(this, R.raw.synth14510);
				synth10Player.start();
				synth10Playing = true;} else {
				stopSynth10();
				synth10Playing = false;
				synth10Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth11) {
			if (synth11Playing == false) {
				synth11Button.setBackgroundResource(R.mipmap.bet1111);
				synth11Player = new SamplePlayer(this, R.raw.synth14511);
				synth11Player.start();
				synth11Playing = true;} else {
				stopSynth11();
				synth11Playing = false;
				synth11Button.setBackgroundResource(R.mipmap.gumb22);}}

		else if (v.getId() == R.id.synth12) {
			if (synth12Playing == false) {
				synth12Button.setBackgroundResource(R.mipmap.bet1111);
				synth12Player = new SamplePlayer(this, R.raw.synth14512);
				synth12Player.start();
				synth12Playing = true;} else {
				stopSynth12();
				synth12Playing = false;
				synth12Button.setBackgroundResource(R.mipmap.gumb22);}}
	
		else if (v.getId() == R.id.synth13) {
			if (synth13Playing == false) {
				synth13Button.setBackgroundResource(R.mipmap.bet1111);
				synth13Player = new SamplePlayer(this, R.raw.synth14513);
				synth13Player.start();
				synth13Playing = true;} else {
				stopSynth13();
				synth13Playing = false;
				synth13Button.setBackgroundResource(R.mipmap.gumb22);}}
	
		else if (v.getId() == R.id.synth14) {
			if (synth14Playing == false) {
				synth14Button.setBackgroundResource(R.mipmap.bet1111);
				synth14Player = new SamplePlayer(this, R.raw.synth14514);
				synth14Player.start();
				synth14Playing = true;} else {
				stopSynth14();
				synth14Playing = false;
				synth14Button.setBackgroundResource(R.mipmap.gumb22);}}
		else if (v.getId() == R.id.synth15) {
			if (synth15Playing == false) {
					synth15Button.setBackgroundResource(R.mipmap.bet1111);
					synth15Player = new SamplePlayer(this, R.raw.synth14515);
					synth15Player.start();
					synth15Playing = true;} else {
					stopSynth15();
					synth15Playing = false;
					synth15Button.setBackgroundResource(R.mipmap.gumb22);}}

		// =====================================  B A S S E S ==========================================================
		// bass 1 ZVUK
		if (v.getId() == R.id.btnBas1) {
			// Bass pads use gumb11 as their off background in both paths: the flag and background
			// are reset here and again inside stopBass1. The other bass branches call their stop
			// method first and then reset, which ends in the same state.
			if (bass1Playing == false) {
				bass1Button.setBackgroundResource(R.mipmap.bet1111);
				bass1Player = new SamplePlayer(this, R.raw.bass1451);
				bass1Player.start();
				bass1Playing = true;
			} else {
				bass1Playing = false;
				bass1Button.setBackgroundResource(R.mipmap.gumb11);
				stopBass1();
			}
		}
		//bass2ZVUK
			else if (v.getId() == R.id.btnBas2) {
				// Bass pads 2 to 15 follow the same toggle with resources bass1452 through
				// bass14515.
				if (bass2Playing == false) {
					bass2Button.setBackgroundResource(R.mipmap.bet1111);
					bass2Player = new SamplePlayer(this, R.raw.bass1452);
					bass2Player.start();
					bass2Playing = true;
							} else {
					stopBass2();
					bass2Playing = false;
					bass2Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			//Bass 3 ZVUK
			else if (v.getId() == R.id.btnBas3) {
				if (bass3Playing == false) {
					bass3Button.setBackgroundResource(R.mipmap.bet1111);
					bass3Player = new SamplePlayer(this, R.raw.bass1453);
					bass3Player.start();
					bass3Playing = true;
							} else {
					stopBass3();
					bass3Playing = false;
					bass3Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			// bass4 ZVUK
			else if (v.getId() == R.id.btnBas4) {
				if (bass4Playing == false) {
					bass4Button.setBackgroundResource(R.mipmap.bet1111);
					bass4Player = new SamplePlayer(this, R.raw.bass1454);
					bass4Player.start();
					bass4Playing = true;
							} else {
					stopBass4();
					bass4Playing = false;
					bass4Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			//bass5 ZVUK
			else if (v.getId() == R.id.btnBas5) {
				if (bass5Playing == false) {
					bass5Button.setBackgroundResource(R.mipmap.bet1111);
					bass5Player = new SamplePlayer(this, R.raw.bass1455);
					bass5Player.start();
					bass5Playing = true;
							} else {
					stopBass5();
					bass5Playing = false;
					bass5Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			//bass6 ZVUK
			else if (v.getId() == R.id.btnBas6) {
				if (bass6Playing == false) {
					bass6Button.setBackgroundResource(R.mipmap.bet1111);
					bass6Player = new SamplePlayer(this, R.raw.bass1456);
					bass6Player.start();
					bass6Playing = true;
							} else {
					stopBass6();
					bass6Playing = false;
					bass6Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			//bass7 ZVUK
			else if (v.getId() == R.id.btnBas7) {
				if (bass7Playing == false) {
					bass7Button.setBackgroundResource(R.mipmap.bet1111);
					bass7Player = new SamplePlayer(this, R.raw.bass1457);
					bass7Player.start();
					bass7Playing = true;
							} else {
					stopBass7();
					bass7Playing = false;
					bass7Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			//bass8 ZVUK
			else if (v.getId() == R.id.btnBas8) {
				if (bass8Playing == false) {
					bass8Button.setBackgroundResource(R.mipmap.bet1111);
					bass8Player = new SamplePlayer(this, R.raw.bass1458);
					bass8Player.start();
					bass8Playing = true;
							} else {
					stopBass8();
					bass8Playing = false;
					bass8Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			//bass9 ZVUK
			else if (v.getId() == R.id.btnBas9) {
				if (bass9Playing == false) {
					bass9Button.setBackgroundResource(R.mipmap.bet1111);
					bass9Player = new SamplePlayer(this, R.raw.bass1459);
					bass9Player.start();
					bass9Playing = true;
							} else {
					stopBass9();
					bass9Playing = false;
					bass9Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			// bass10 ZVUK
			else if (v.getId() == R.id.btnBas10) {
				if (bass10Playing == false) {
					bass10Button.setBackgroundResource(R.mipmap.bet1111);
					bass10Player = new SamplePlayer(this, R.raw.bass14510);
					bass10Player.start();
					bass10Playing = true;
							} else {
					stopBass10();
					bass10Playing = false;
					bass10Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			// bass11 ZVUK
			else if (v.getId() == R.id.btnBas11) {
				if (bass11Playing == false) {
					bass11Button.setBackgroundResource(R.mipmap.bet1111);
					bass11Player = new SamplePlayer(this, R.raw.bass14511);
					bass11Player.start();
					bass11Playing = true;
							} else {
					stopBass11();
					bass11Playing = false;
					bass11Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			// bass12 ZVUK
			else if (v.getId() == R.id.btnBas12) {
				if (bass12Playing == false) {
					bass12Button.setBackgroundResource(R.mipmap.bet1111);
					bass12Player = new SamplePlayer(this, R.raw.bass14512);
					bass12Player.start();
					bass12Playing = true;
							} else {
					stopBass12();
					bass12Playing = false;
					bass12Button.setBackgroundResource(R.mipmap.gumb11);
							}
			}
			// bass13 ZVUK
			else if (v.getId() == R.id.btnBas13) {
				if (bass13Playing == false) {
					bass13Button.setBackgroundResource(R.mipmap.bet1111);
					bass13Player = new SamplePlayer(this, R.raw.bass14513);
					bass13Player.start();
					bass13Playing = true;
				} else {
					stopBass13();
					bass13Playing = false;
					bass13Button.setBackgroundResource(R.mipmap.gumb11);
				}
			}
			// bass14 ZVUK
			else if (v.getId() == R.id.btnBas14) {
				if (bass14Playing == false) {
					bass14Button.setBackgroundResource(R.mipmap.bet1111);
					bass14Player = new SamplePlayer(this, R.raw.bass14514);
					bass14Player.start();
					bass14Playing = true;
				} else {
					stopBass14();
					bass14Playing = false;
					bass14Button.setBackgroundResource(R.mipmap.gumb11);
				}
			}
			// bass15 ZVUK
			else if (v.getId() == R.id.btnBas15) {
				if (bass15Playing == false) {
					bass15Button.setBackgroundResource(R.mipmap.bet1111);
					bass15Player = new SamplePlayer(this, R.raw.bass14515);
					bass15Player.start();
					bass15Playing = true;
				} else {
					stopBass15();
					bass15Playing = false;
					bass15Button.setBackgroundResource(R.mipmap.gumb11);
				}
			}
			
	 // ===================================== E F F E C T S ======================================
				
			else if (v.getId() == R.id.btnFx1) {
			// Effects are one-shots with no toggle. Each touch fades the pressed view and creates
			// and starts a new player, so repeated taps overlap, and effectPlayer keeps only the
			// newest of them.
			v.startAnimation(fadeAnimation);
			effectPlayer = MediaPlayer.create(this, R.raw.effect1);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx2) {
			v.startAnimation(fadeAnimation);
			effectPlayer = MediaPlayer.create(this, R.raw.effect2);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx3) {
			v.startAnimation(fadeAnimation);
			effectPlayer = MediaPlayer.create(this, R.raw.effect3);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx4) {
			v.startAnimation(fadeAnimation);
			effectPlayer = MediaPlayer.create(this, R.raw.effect4);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx5) {
			v.startAnimation(fadeAnimation);
			effectPlayer = MediaPlayer.create(this, R.raw.effect5);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx6) {
			v.startAnimation(fadeAnimation);
			effectPlayer = MediaPlayer.create(this, R.raw.effect6);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx7) {
			v.startAnimation(fadeAnimation);
			effectPlayer = MediaPlayer.create(this, R.raw.effect7);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx8) {
			v.startAnimation(fadeAnimation);
			effectPlayer = MediaPlayer.create(this, R.raw.effect8);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx9) {
			v.startAnimation(fadeAnimation);
			effectPlayer = MediaPlayer.create(this, R.raw.effect9);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new MainActivity());
			}
			else if (v.getId() == R.id.btnFx10) {
				v.startAnimation(fadeAnimation);
				effectPlayer = MediaPlayer.create(this, R.raw.effect10);
				effectPlayer.start();
				effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx11) {
				v.startAnimation(fadeAnimation);
				effectPlayer = MediaPlayer.create(this, R.raw.effect11);
				effectPlayer.start();
				effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx12) {
				v.startAnimation(fadeAnimation);
				effectPlayer = MediaPlayer.create(this, R.raw.effect12);
				effectPlayer.start();
				effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx13) {
				v.startAnimation(fadeAnimation);
				effectPlayer = MediaPlayer.create(this, R.raw.effect13);
				effectPlayer.start();
				effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx14) {
				v.startAnimation(fadeAnimation);
				effectPlayer = MediaPlayer.create(this, R.raw.effect14);
				effectPlayer.start();
				effectPlayer.setOnCompletionListener(new MainActivity());
				}
			else if (v.getId() == R.id.btnFx15) {
				v.startAnimation(fadeAnimation);
				effectPlayer = MediaPlayer.create(this, R.raw.effect15);
				effectPlayer.start();
				effectPlayer.setOnCompletionListener(new MainActivity());
				}
			}
		// Returning false leaves the pad buttons' default press handling in place.
		return false;}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reapplies the immersive flags on every focus gain, since dialogs, menus and the user's
		// swipe can bring the system bars back.
		if (hasFocus) {
			View decorView = getWindow().getDecorView();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {	
				int flags=View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
	                      View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
	                      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
	                      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|
	                      View.SYSTEM_UI_FLAG_FULLSCREEN|
	                      View.SYSTEM_UI_FLAG_IMMERSIVE;
	    		decorView.setSystemUiVisibility(flags);
			} 
		} 
	}

	/**
	 * Only acts when a player exists and reports that it is playing; in that case the player is
	 * stopped, released and nulled, the pulse is cleared and beatPlaying is reset. With no player,
	 * nothing changes, so callers may run it repeatedly.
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
	 * Same pattern as stopBeat for one bass pad: stop, release, null, clear the flag, reset to
	 * gumb11. The release-and-null order stops any later call from touching a released player.
	 */
	public final void stopBass1() {
		if (bass1Player != null && bass1Player.isPlaying()) {
			bass1Player.stop();
			bass1Player.release();
			bass1Player = null;
			bass1Playing = false;
			bass1Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}
	
	/**
	 * stopBass2 through stopBass15 differ from stopBass1 only in the pad index.
	 */
	public final void stopBass2() {

		if (bass2Player != null && bass2Player.isPlaying()) {
			bass2Player.stop();
			bass2Player.release();
			bass2Player = null;
			bass2Playing = false;
			bass2Button.setBackgroundResource(R.mipmap.gumb11); 
		}
	}

	public final void stopBass3() {

		if (bass3Player != null && bass3Player.isPlaying()) {
			bass3Player.stop();
			bass3Player.release();
			bass3Player = null;
			bass3Playing = false;
			bass3Button.setBackgroundResource(R.mipmap.gumb11); 
		}
	}

	public final void stopBass4() {

		if (bass4Player != null && bass4Player.isPlaying()) {
			bass4Player.stop();
			bass4Player.release();
			bass4Player = null;
			bass4Playing = false;
			bass4Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}

	public final void stopBass5() {

		if (bass5Player != null && bass5Player.isPlaying()) {
			bass5Player.stop();
			bass5Player.release();
			bass5Player = null;
			bass5Playing = false;
			bass5Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}

	public final void stopBass6() {

		if (bass6Player != null && bass6Player.isPlaying()) {
			bass6Player.stop();
			bass6Player.release();
			bass6Player = null;
			bass6Playing = false;
			bass6Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}

	public final void stopBass7() {

		if (bass7Player != null && bass7Player.isPlaying()) {
			bass7Player.stop();
			bass7Player.release();
			bass7Player = null;
			bass7Playing = false;
			bass7Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}

	public final void stopBass8() {

		if (bass8Player != null && bass8Player.isPlaying()) {
			bass8Player.stop();
			bass8Player.release();
			bass8Player = null;
			bass8Playing = false;
			bass8Button.setBackgroundResource(R.mipmap.gumb11);
		}				
	}

	public final void stopBass9() {

		if (bass9Player != null && bass9Player.isPlaying()) {
			bass9Player.stop();
			bass9Player.release();
			bass9Player = null;
			bass9Playing = false;
			bass9Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}
	
	public final void stopBass10() {

		if (bass10Player != null && bass10Player.isPlaying()) {
			bass10Player.stop();
			bass10Player.release();
			bass10Player = null;
			bass10Playing = false;
			bass10Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}
	
	public final void stopBass11() {

		if (bass11Player != null && bass11Player.isPlaying()) {
			bass11Player.stop();
			bass11Player.release();
			bass11Player = null;
			bass11Playing = false;
			bass11Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}
	
	public final void stopBass12() {

		if (bass12Player != null && bass12Player.isPlaying()) {
			bass12Player.stop();
			bass12Player.release();
			bass12Player = null;
			bass12Playing = false;
			bass12Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}
	
	public final void stopBass13() {

		if (bass13Player != null && bass13Player.isPlaying()) {
			bass13Player.stop();
			bass13Player.release();
			bass13Player = null;
			bass13Playing = false;
			bass13Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}
	
	public final void stopBass14() {

		if (bass14Player != null && bass14Player.isPlaying()) {
			bass14Player.stop();
			bass14Player.release();
			bass14Player = null;
			bass14Playing = false;
			bass14Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}
	
	public final void stopBass15() {

		if (bass15Player != null && bass15Player.isPlaying()) {
			bass15Player.stop();
			bass15Player.release();
			bass15Player = null;
			bass15Playing = false;
			bass15Button.setBackgroundResource(R.mipmap.gumb11);
		}		
	}

	
	/**
	 * Runs stopBeat, then the 15 bass stops, then the 15 synth stops. It does not touch
	 * recordingPlayer, effectPlayer or the recorder, which is why callers pair it with
	 * stopRecordingPlayback.
	 */
	public final void stopAllSounds() {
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
	 * Toggles microphone recording on the recording flag. The recorder is built only while it is
	 * null, so the stop tap reuses the running instance. From API 30 the file goes into the
	 * external cache directory; before that it goes into a public folder that is created if
	 * missing. Any exception in start or stop ends in releaseRecorder.
	 */
	public void RecordButton(View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (micDenied) {
				requestRecordPermissions();
			} else {
				if (recorder == null) {
                    filePath = getExternalCacheDir().getAbsolutePath();

                        // Seconds since the epoch name the file, for example 123456789 ms becomes
                        // 123456 and the path ends in "Beat-Bass Maniac123456.wav". Two recordings
                        // started within the same second would get the same name.
                        Long tsLong = System.currentTimeMillis()/1000;
                        String ts = tsLong.toString();

                    filePath = filePath + "/Beat-Bass Maniac" + ts + ".wav";

				recorder = new MediaRecorder();
				// MediaRecorder's state machine needs the audio source before the output format
				// and the encoder after it. The bit rate is 96000 bits per second and the sample
				// rate 44100 Hz.
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				recorder.setOutputFile(filePath);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				recorder.setAudioEncodingBitRate(96000);
				recorder.setAudioSamplingRate(44100);}
					}
			try {
				// Stopping finishes the file, releases and nulls the recorder so the next tap
				// builds one with a new timestamped path, then silences the pads and playback and
				// restores the rec icon.
				if (recording == true) {
                    recorder.stop();
                    recorder.release();
                    recorder = null;
                    Toast.makeText(this, "Recording finished", Toast.LENGTH_SHORT).show();
                    stopAllSounds();
                    stopRecordingPlayback();
                    recording = false;
                    showInterstitial();
                    recordButton.setBackgroundResource(R.mipmap.rec);
				} else {
					requestRecordPermissions();
					recorder.prepare();
				recorder.start();
				// Enabling playButton here is what first gives access to playing, sharing and
				// setting the new file as ringtone.
				playButton.setEnabled(true);
				Toast.makeText(this, "Recording start", Toast.LENGTH_SHORT).show();
				recording = true;
				recordButton.setBackgroundResource(R.mipmap.pause);
			} 
		} catch (Exception e) {
			e.printStackTrace();
			// releaseRecorder drops the half-set-up recorder and resets the flag and icon, so the
			// next tap starts over with a fresh recorder.
			releaseRecorder();}
		
		} else {
				if (micDenied) {
					requestRecordPermissions();
				} else {
					if (recorder == null) {
						// Before API 30 the recording goes into a public storage folder that is
						// created when missing. Stopping in this branch silences the pads but
						// leaves recording playback running.
						File folder = new File(Environment.getExternalStorageDirectory() + "/Beat-Bass Maniac");
						if (!folder.exists()) {
						    folder.mkdir();
						}
						filePath = Environment.getExternalStorageDirectory() + "/Beat-Bass Maniac";
						Long tsLong = System.currentTimeMillis()/1000;
                        String ts = tsLong.toString();
                        filePath = filePath + "/Beat-Bass Maniac" + ts + ".wav";
							
					recorder = new MediaRecorder();
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					recorder.setOutputFile(filePath);
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					recorder.setAudioEncodingBitRate(96000);
					recorder.setAudioSamplingRate(44100);}
					}
				try {
					if (recording == true) {
                        recorder.stop();
                        recorder.release();
                        recorder = null;
                        Toast.makeText(this, "Recording finished", Toast.LENGTH_SHORT).show();
                        stopAllSounds();
                        recording = false;
                        showInterstitial();
                        recordButton.setBackgroundResource(R.mipmap.rec);
					} else {
						requestRecordPermissions();
						recorder.prepare();
					recorder.start();
					playButton.setEnabled(true);
					Toast.makeText(this, "Recording start", Toast.LENGTH_SHORT).show();
					recording = true;
					recordButton.setBackgroundResource(R.mipmap.pause);
					}
				}	catch (Exception e) {
						e.printStackTrace();
						releaseRecorder();}
			}
	}

	// After a failed start or stop, and at the screen's end, no recorder is left behind.
	private void releaseRecorder() {
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		// The flag and the rec icon are reset even when no recorder was left, so the UI matches
		// the stopped state.
		recording = false;
		recordButton.setBackgroundResource(R.mipmap.rec);
	}


	/**
	 * Collects whichever of microphone and storage permission is missing and asks for all of them
	 * in one request. It returns true only when both are already granted; false means a request
	 * was issued and the answer will arrive in onRequestPermissionsResult.
	 */
	public final boolean requestRecordPermissions() {
		int audioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
		int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		List<String> permissions = new ArrayList<>();

		if (audioPermission != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.RECORD_AUDIO);
		}

		if (storagePermission != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (!permissions.isEmpty()) {
			ActivityCompat.requestPermissions(
					this,
					permissions.toArray(new String[permissions.size()]),
					REC_PERM_REQUEST_CODE
			);
			return false;
		}

		return true;
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			String[] permissions,
			int[] grantResults) {

		if (requestCode == REC_PERM_REQUEST_CODE) {
			// RECORD_AUDIO comes first when it was requested, and its result decides; when only
			// storage was missing the microphone is already granted. An empty result (a cancelled
			// request) counts as denied.
			if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
					|| !Manifest.permission.RECORD_AUDIO.equals(permissions[0]))) {
				// For example, with both permissions requested and results [granted, denied], the
				// microphone comes first, so micDenied becomes false even though storage was
				// refused.
				micDenied = false;
			} else {
				micDenied = true;
				Toast.makeText(this, "Accept permissions to use Recording ", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Receives f() before the playlist, after a recording stops, from the welcome dialog and from
	 * the new-song button, each time only when a() returns true.
	 */
	public k interstitialAd; // ads google
	/**
	 * Set when showing before the music list, so that interstitialAd's g() opens the list and
	 * clears the flag.
	 */
	public boolean openPlaylistAfterAd = false;
	/**
	 * Holds the reload chain started in interstitialAd's g(); onDestroy and the next g() clear its
	 * callbacks.
	 */
	public Handler adHandler;
	
	/**
	 * When a() is false nothing is shown and the caller simply carries on.
	 */
	public void showInterstitial() {
		if (interstitialAd.a()) {
			interstitialAd.f();
		} 
	}
	
	public final void showProDialog() {
		 // "Get Pro" opens the store page of the paid app; "No" only dismisses the dialog.
		 new AlertDialog.Builder(this).setIcon(R.mipmap.ikona)
										.setTitle("Get Beat-Bass Maniac Pro")
										.setMessage("Get Pro version to use all features!!\n- Remove loop pause\n- Pitch and Speed\n- Big sound base\n- No Internet\n- No Ads")
										.setPositiveButton("Get Pro", new DialogInterface.OnClickListener() {
										@Override
											public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent(Intent.ACTION_VIEW);
											intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.basmagpro"));
											startActivity(intent);
										        	}
										})
										.setNegativeButton("No", new DialogInterface.OnClickListener() {
										@Override
											public void onClick(DialogInterface dialog, int which) {
											return;
										        	}
										})
										.show();
	}
	/**
	 * True from shareRecording until shareAudioFile finishes. backupAd's g() reads it to choose
	 * sharing over setting the ringtone.
	 */
	public boolean pendingShare;
	public k backupAd;
	
	public final void shareRecording() {

		// The flag is set before the branch, so the deferred path through backupAd's g() still
		// knows this was a share.
		pendingShare = true;
		
		if (backupAd.a()) {
			backupAd.f();
		} else {
			shareAudioFile();
		}
	}
	
	public final void shareApp() {
	try {
			// Sends a plain-text message with the store link through a chooser. Any exception is
			// dropped without feedback.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			String shareBody = "\nBeat Bass Maniac\n\n";
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=com.sysabex");
			startActivity(Intent.createChooser(shareIntent, "choose one"));
		 
		} catch (Exception e) {
		}

	}
	
	public final void shareAudioFile() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("audio/*");
		// FileProvider builds a content URI under the authority package name + ".fileprovider",
		// which has to match a provider declared for the app, and it throws
		// IllegalArgumentException when the file lies outside that provider's configured paths.
		// The read grant lets the receiving app open the URI.
		intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath)));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(intent, "Share Sound File"));
		// Cleared only after the chooser has started, so an exception from getUriForFile leaves
		// pendingShare set.
		pendingShare = false;
	}

	/**
	 * Describes the recording as a ringtone-only audio entry. From API 29 the answer comes later
	 * from a media scan; before that the row is written and the ringtone set right away. A return
	 * of true means the request was issued; any caught exception shows a toast and returns false.
	 */
	public final boolean setAsRingtone() {
		try {
			File recordingFile = new File(filePath);
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, recordingFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "Bass Maniac");
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
			values.put(MediaStore.Audio.Media.ARTIST, "Beat bass maniac ");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// On API 29+ the file is scanned, and the ringtone is set in the scan callback with
			// the URI it returns. The callback tells whether that worked.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

				// The scan runs asynchronously, so true is returned before the ringtone is
				// actually set, and the callback's toasts report the outcome.
				MediaScannerConnection.scanFile(this, new String[] {String.valueOf(recordingFile)},
						null, new MediaScannerConnection.OnScanCompletedListener() {
							@Override
							public void onScanCompleted(String path, Uri uri) {
								System.out.println("Ringtone file " + path + " was scanned seccessfully: " + uri);

								// When the scan yields no path, the ringtone is pointed at a media
								// URI derived from the system default ringtone's path. A failure in
								// either call is told.
								if (path != null && !path.isEmpty()) {
									try {
										// Setting the default ringtone needs permission to write
										// system settings, which requestWriteSettings asks for
										// before this runs; without it the call throws and the
										// "Something wrong!" toast appears.
										RingtoneManager.setActualDefaultRingtoneUri(MainActivity.this,
												RingtoneManager.TYPE_RINGTONE, uri);
										toastOnUiThread("Ringtone has been set successfully", Toast.LENGTH_SHORT);
									} catch (Throwable e) {
										toastOnUiThread("Something wrong!", Toast.LENGTH_LONG);
									}
								} else {
									String defaultRingtonePath = Settings.System.DEFAULT_RINGTONE_URI.getPath();
									File defaultRingtoneFile = new File(defaultRingtonePath);
									Uri newUri = MediaStore.Audio.Media.getContentUriForPath(defaultRingtoneFile.getAbsolutePath());
									try {
										RingtoneManager.setActualDefaultRingtoneUri(MainActivity.this,
												RingtoneManager.TYPE_RINGTONE, newUri);
									} catch (Throwable e) {
										toastOnUiThread("Something wrong!", Toast.LENGTH_LONG);
									}
								}
							}
						});
				return true;
			}

			else {
						
			// Rows already pointing at this file path are deleted first, so the insert creates a
			// fresh row whose URI then becomes the default ringtone. getContentUriForPath picks
			// the internal or external audio table from the path.
			values.put(MediaStore.MediaColumns.DATA, recordingFile.getAbsolutePath());	
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(recordingFile.getAbsolutePath());
			getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] {recordingFile.getAbsolutePath()});
			Uri newUri = getContentResolver().insert(uri, values);
			// Throws without permission to write system settings; the outer catch turns that into
			// the "Something wrong!" toast and false.
			RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),RingtoneManager.TYPE_RINGTONE, newUri);
			Toast.makeText(this, "Ringtone saved!", Toast.LENGTH_LONG).show();
			getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(recordingFile.getAbsolutePath()), values);
			
			return true;
			}

		} catch (Exception e) {
        
            e.printStackTrace();
             
            Toast.makeText(this, "Something wrong!", Toast.LENGTH_LONG).show();
             
            return false;
            
		}
	}

	// The scan callback runs off the main thread, where no toast can be shown.
	private void toastOnUiThread(final String text, final int duration) {
		// text and duration are final so the anonymous Runnable can capture them; the toast then
		// runs on the main thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainActivity.this, text, duration).show();
			}
		});
	}

	/**
	 * Builds a non-cancellable dialog whose single OK button is wired to a DialogOkListener
	 * created for this screen. The dialog uses the context passed in.
	 */
	public void showMessageDialog(Context context, String title, String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setCancelable(false);
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setIcon(R.mipmap.ikona);
		alertDialog.setButton("OK", new DialogOkListener(this));
		alertDialog.show();
	}

	/**
	 * Unlike the pad stop methods, this does not check isPlaying. It also leaves recordingPlaying
	 * and the play icon alone, so callers that toggle playback reset those themselves.
	 */
	public final void stopRecordingPlayback() {
		if (recordingPlayer != null) {
			recordingPlayer.stop();
			recordingPlayer.release();
			recordingPlayer = null;
		}

	}

	/**
	 * Same stop pattern as the bass pads, ending on gumb11. stopAllSounds and onPause reach it, as
	 * does the pad's own touch.
	 */
	public final void stopSynth1() {
		if (synth1Player != null && synth1Player.isPlaying()) {
			synth1Player.stop();
			synth1Player.release();
			synth1Player = null;
			synth1Playing = false;
			synth1Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	/**
	 * stopSynth2 through stopSynth15 differ from stopSynth1 only in the pad index.
	 */
	public final void stopSynth2() {
		if (synth2Player != null && synth2Player.isPlaying()) {
			synth2Player.stop();
			synth2Player.release();
			synth2Player = null;
			synth2Playing = false;
			synth2Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	public final void stopSynth3() {
		if (synth3Player != null && synth3Player.isPlaying()) {
			synth3Player.stop();
			synth3Player.release();
			synth3Player = null;
			synth3Playing = false;
			synth3Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	public final void stopSynth4() {
		if (synth4Player != null && synth4Player.isPlaying()) {
			synth4Player.stop();
			synth4Player.release();
			synth4Player = null;
			synth4Playing = false;
			synth4Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	public final void stopSynth5() {
		if (synth5Player != null && synth5Player.isPlaying()) {
			synth5Player.stop();
			synth5Player.release();
			synth5Player = null;
			synth5Playing = false;
			synth5Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	public final void stopSynth6() {
		if (synth6Player != null && synth6Player.isPlaying()) {
			synth6Player.stop();
			synth6Player.release();
			synth6Player = null;
			synth6Playing = false;
			synth6Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	public final void stopSynth7() {
		if (synth7Player != null && synth7Player.isPlaying()) {
			synth7Player.stop();
			synth7Player.release();
			synth7Player = null;
			synth7Playing = false;
			synth7Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	public final void stopSynth8() {
		if (synth8Player != null && synth8Player.isPlaying()) {
			synth8Player.stop();
			synth8Player.release();
			synth8Player = null;
			synth8Playing = false;
			synth8Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	public final void stopSynth9() {
		if (synth9Player != null && synth9Player.isPlaying()) {
			synth9Player.stop();
			synth9Player.release();
			synth9Player = null;
			synth9Playing = false;
			synth9Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	public final void stopSynth10() {
		if (synth10Player != null && synth10Player.isPlaying()) {
			synth10Player.stop();
			synth10Player.release();
			synth10Player = null;
			synth10Playing = false;
			synth10Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}

	public final void stopSynth11() {
		if (synth11Player != null && synth11Player.isPlaying()) {
			synth11Player.stop();
			synth11Player.release();
			synth11Player = null;
			synth11Playing = false;
			synth11Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}
	public final void stopSynth12() {
		if (synth12Player != null && synth12Player.isPlaying()) {
			synth12Player.stop();
			synth12Player.release();
			synth12Player = null;
			synth12Playing = false;
			synth12Button.setBackgroundResource(R.mipmap.gumb11);
		}

	}
	public final void stopSynth13() {
		if (synth13Player != null && synth13Player.isPlaying()) {
			synth13Player.stop();
			synth13Player.release();
			synth13Player = null;
			synth13Playing = false;
			synth13Button.setBackgroundResource(R.mipmap.gumb11);
		}
	
		}
	
	public final void stopSynth14() {
		if (synth14Player != null && synth14Player.isPlaying()) {
			synth14Player.stop();
			synth14Player.release();
			synth14Player = null;
			synth14Playing = false;
			synth14Button.setBackgroundResource(R.mipmap.gumb11);
		}
	
		}
	
	public final void stopSynth15() {
		if (synth15Player != null && synth15Player.isPlaying()) {
			synth15Player.stop();
			synth15Player.release();
			synth15Player = null;
			synth15Playing = false;
			synth15Button.setBackgroundResource(R.mipmap.gumb11);
		}
	
		}


	@Override 
	public void onBackPressed(){
		// Everything that can sound is stopped before switching to the Prvi screen with a slide
		// and finishing this one.
		stopRecordingPlayback();
		stopAllSounds();
		stopBeat();
		startActivity(new Intent(MainActivity.this, Prvi.class));
		finish();
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		super.onBackPressed();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The null guard skips a missing player. Otherwise the player is stopped, reset and
		// released in that order, so it holds no resources once its sound ends.
		if (mp != null) {
			mp.stop();
			mp.reset();
			mp.release();
		}
	}

	@Override
	public void onPause() {
		// Runs whenever the screen leaves the foreground, for example for the settings screen, the
		// share chooser or the store page, so all loops and playback stop then. A running
		// recording is not stopped here.
		stopAllSounds();
		stopRecordingPlayback();
		stopBeat();
		super.onPause();
	}

	/**
	 * A recording still running when the screen goes is stopped and its file finished, and the
	 * interstitial's reload chain ends with the screen.
	 */
	@Override
	public void onDestroy() {
		// stop can throw RuntimeException, for example when it is called so soon after start that
		// no data was captured. The exception is printed and releaseRecorder still frees the
		// recorder and resets the UI.
		if (recording) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			releaseRecorder();
		}
		if (adHandler != null) {
			// Ends the 90-second reload chain so the handler no longer runs its runnable once the
			// screen is gone.
			adHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	}
