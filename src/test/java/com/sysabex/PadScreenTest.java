/*
 * Drives a pad screen in Robolectric through its buttons, menus and dialogs, and checks the
 * players, recorder, dialogs, toasts and started intents that result. Before each test, openScreen
 * resets FileProvider's cached roots, gives every shadow MediaPlayer a 1000 ms length, and records
 * each created player in players. It then builds and sets up the screen. The helpers turn ids and
 * names into views and raw resources, and read shadow state. The subclass supplies the constructor
 * values and three accessors for fields whose names differ between the screens.
 */
package com.sysabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import c.c.b.b.a.k;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * What both pad screens offer, driven as a user does. Each pad screen is its own code, so each
 * runs these tests through its subclass, which names what differs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PadScreenTest<A extends Activity> {
	/**
	 * Kept so that tests can move the screen through pause, resume, stop and destroy after setup.
	 */
	protected ActivityController<A> controller;
	protected A screen;
	/**
	 * Filled by the create listener in creation order; lastPlayer reads its end, and a test can
	 * count it.
	 */
	protected final List<MediaPlayer> players = new ArrayList<>();
	private final Class<A> screenClass;
	/**
	 * Id of the tempo button, which is touched to start or stop the beat loop.
	 */
	private final int tempoId;
	/**
	 * Builds raw names such as drum145 plus a number, and menu titles such as "Beat 145-FREE".
	 */
	private final String bpm;
	/**
	 * Highest beat number that assertBeat accepts.
	 */
	private final int beatCount;
	/**
	 * The tempo whose FREE beat item must start otherScreen and finish this screen.
	 */
	private final String otherBpm;
	private final Class<? extends Activity> otherScreen;

	PadScreenTest(Class<A> screenClass, int tempoId, String bpm, int beatCount, String otherBpm,
			Class<? extends Activity> otherScreen) {
		this.screenClass = screenClass;
		this.tempoId = tempoId;
		this.bpm = bpm;
		this.beatCount = beatCount;
		this.otherBpm = otherBpm;
		this.otherScreen = otherScreen;
	}

	/**
	 * Returns the screen's field of type k; the tests only check the boolean its a() returns at
	 * chosen moments.
	 */
	abstract k interstitial(A a);

	/**
	 * The screen's current recorder, or null once a recording has ended or when none has begun.
	 */
	abstract MediaRecorder recorder(A a);

	/**
	 * Read from a static field of the screen class, not from the instance.
	 */
	abstract String recordingPath();

	@Before
	public void openScreen() throws ReflectiveOperationException {
		// FileProvider keeps the first test's folders for the whole run; each test has its own.
		Field folders = FileProvider.class.getDeclaredField("sCache");
		folders.setAccessible(true);
		((Map<?, ?>) folders.get(null)).clear();
		// Every source is given a 1000 ms length with no preparation delay, so players prepare at
		// once. It also lets the two seconds waited in effectPadPlaysOnceAndItsPlayerIsReleased
		// pass the effect's end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The create listener is static on the shadow, so each test installs one that feeds this
		// instance's list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// setup() takes the screen through create, start and resume until it is visible, so each
		// test begins on a shown screen.
		controller = Robolectric.buildActivity(screenClass).setup();
		screen = controller.get();
	}

	// ----- helpers -----

	Button button(int id) {
		return screen.findViewById(id);
	}

	void touch(int id) {
		// Sends a lone ACTION_DOWN at time 0 and point 0,0 through the view's touch dispatch, for
		// controls the tests drive by touch rather than by performClick. No ACTION_UP follows.
		button(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	int raw(String name) {
		// Resolves a raw resource in the app's package. The result is 0 when no such name exists,
		// so a wrong name fails the equality check that uses it.
		return screen.getResources().getIdentifier(name, "raw", "com.sysabex");
	}

	MediaPlayer lastPlayer() {
		// Throws IndexOutOfBoundsException when no player has been created yet.
		return players.get(players.size() - 1);
	}

	static State state(MediaPlayer player) {
		return shadowOf(player).getState();
	}

	void assertLooping(MediaPlayer player, int rawRes) {
		// Checks the resource the player was created from, then that it is both started and set to
		// loop.
		assertEquals(rawRes, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
	}

	// One of the screen's beats: drum<bpm>1 to drum<bpm><beatCount>.
	void assertBeat(int rawRes) {
		String name = screen.getResources().getResourceEntryName(rawRes);
		assertTrue(name, name.startsWith("drum" + bpm));
		// The number is whatever follows the prefix. For bpm 145 and beatCount 20, drum14512
		// leaves 12 and passes, while drum1450 leaves 0 and fails. A name with nothing after the
		// prefix makes parseInt throw.
		int number = Integer.parseInt(name.substring(("drum" + bpm).length()));
		assertTrue(name, number >= 1 && number <= beatCount);
	}

	int background(int id) {
		// Images are compared by the drawable resource that the background was created from.
		return shadowOf(button(id).getBackground()).getCreatedFromResId();
	}

	static void idle() {
		// Runs the main-looper tasks that are already due without moving the clock; idleFor is
		// used where delayed tasks must run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Opens the menu of a button and picks the real item with that title.
	void pick(int menuButton, String title) {
		// The click must show an AlertDialog whose list holds MenuItem objects; the latest dialog
		// is taken to be that menu.
		button(menuButton).performClick();
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < items.getCount(); i++) {
			// Titles must match exactly, so "Beat 145-FREE" does not match "Beat 145 BPM-FREE".
			if (((MenuItem) items.getItemAtPosition(i)).getTitle().equals(title)) {
				shadowOf(items).performItemClick(i);
				return;
			}
		}
		// Reached only when no item matched, so a renamed item fails the test instead of leaving
		// nothing clicked.
		fail("no menu item " + title);
	}

	static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void assertProDialog() {
		AlertDialog dialog = latestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Get Beat-Bass Maniac Pro", shadowOf(dialog).getTitle().toString());
	}

	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Runs what the button handler posted before the test checks the outcome.
		idle();
	}

	// The next activity started, past the permission requests.
	Intent nextStarted() {
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Permission requests appear as started activities with ACTION_REQUEST_PERMISSIONS. They
		// are skipped, so the first other intent comes back, or null. Each call uses up the
		// intents it reads.
		while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
			next = shadowOf(screen).getNextStartedActivity();
		}
		return next;
	}

	static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The real share intent sits inside the chooser under EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	void grantRecording() {
		// Both permissions are granted together, so recording starts without a permission request.
		shadowOf(screen).grantPermissions(Manifest.permission.RECORD_AUDIO,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	void record() {
		grantRecording();
		// The first press starts recording and the second stops it, leaving a file at
		// recordingPath() for the Play, Ringtone and Share items.
		button(R.id.btnTips).performClick();
		button(R.id.btnTips).performClick();
	}

	// ----- opening a pad screen -----

	@Test
	public void openingWelcomesRequestsAdsAndPermissionsAndPicksABeat() {
		AlertDialog welcome = latestDialog();
		assertEquals("Beat bass Maniac:", shadowOf(welcome).getTitle().toString());
		assertTrue(welcome.isShowing());
		// The welcome dialog must be the only dialog shown when the network is up.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
		assertTrue(interstitial(screen).a());
		// The request code 1 is the code that the permission tests pass back to
		// onRequestPermissionsResult.
		assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);

		// The tempo button plays the beat chosen at random among the screen's beats.
		touch(tempoId);
		assertBeat(shadowOf(lastPlayer()).getSourceResId());
		// The second touch stops the beat, so it does not play through the rest of the test.
		touch(tempoId);

		// OK shows the loaded interstitial, which is loaded again 90 seconds after it closes.
		click(welcome, DialogInterface.BUTTON_POSITIVE);
		assertFalse(interstitial(screen).a());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
		assertTrue(interstitial(screen).a());

		// The next close counts the 90 seconds anew, in place of the first close's reloads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		button(R.id.btnNovaPjesma).performClick();
		idle();
		// That makes 90 seconds since the first close but only 80 since the second. a() staying
		// false shows that the first close's reload was dropped; 10 more seconds reach 90 after
		// the second close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(80));
		assertFalse(interstitial(screen).a());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(interstitial(screen).a());
	}

	@Test
	public void withoutNetworkTheWarningShowsAndOkClosesIt() {
		Context app = screen.getApplicationContext();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		ShadowDialog.getShownDialogs().clear();
		// A second screen is built because the first checked the network during its own setup,
		// before the network was turned off.
		Robolectric.buildActivity(screenClass).setup();

		// Index 0 is the first dialog shown after the clear. It must be the warning, ahead of that
		// screen's welcome, which makes the count 2.
		AlertDialog warning = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("No Internet Connection!", shadowOf(warning).getTitle().toString());
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		click(warning, DialogInterface.BUTTON_POSITIVE);
		assertFalse(warning.isShowing());
	}

	// ----- the beat -----

	@Test
	public void tempoButtonStartsAndStopsTheBeatLoop() {
		touch(tempoId);
		MediaPlayer beat = lastPlayer();
		assertLooping(beat, shadowOf(beat).getSourceResId());
		// An animation on the tempo button marks the beat as playing, and stopping the beat clears
		// it.
		assertNotNull(button(tempoId).getAnimation());

		touch(tempoId);
		// END is the shadow state after release(), so stopping releases the player rather than
		// pausing it.
		assertEquals(State.END, state(beat));
		assertNull(button(tempoId).getAnimation());
	}

	@Test
	public void randomStopsTheBeatAndPlaysOneOfTheScreensBeats() {
		touch(tempoId);
		MediaPlayer first = lastPlayer();
		button(R.id.btnRandom).performClick();

		assertEquals(State.END, state(first));
		MediaPlayer next = lastPlayer();
		// Random releases the running beat first and then creates a new player, instead of reusing
		// the old one.
		assertNotSame(first, next);
		assertBeat(shadowOf(next).getSourceResId());
		assertLooping(next, shadowOf(next).getSourceResId());
		assertNotNull(button(tempoId).getAnimation());
	}

	@Test
	public void chosenBeatPlaysAndStaysForTheTempoButton() {
		touch(tempoId);
		MediaPlayer first = lastPlayer();
		pick(R.id.btnBassSelect, "Beat 3");

		assertEquals(State.END, state(first));
		assertLooping(lastPlayer(), raw("drum" + bpm + 3));
		// Stopping and restarting with the tempo button must play drum<bpm>3 again, not a new
		// random beat.
		touch(tempoId);
		touch(tempoId);
		assertLooping(lastPlayer(), raw("drum" + bpm + 3));
	}

	// ----- the pads -----

	void assertPadToggles(int pad, String sample, int idleImage) {
		touch(pad);
		MediaPlayer player = lastPlayer();
		assertLooping(player, raw(sample));
		// While a pad's loop plays, its background is bet1111. After the second touch the player
		// is released and the pad shows idleImage, which differs between synth and bass pads.
		assertEquals(R.mipmap.bet1111, background(pad));

		touch(pad);
		assertEquals(State.END, state(player));
		assertEquals(idleImage, background(pad));
	}

	@Test
	public void synthPadStartsAndStopsItsLoop() {
		// For bpm 145 this is raw synth1451 on pad synth1.
		assertPadToggles(R.id.synth1, "synth" + bpm + 1, R.mipmap.gumb22);
	}

	@Test
	public void bassPadStartsAndStopsItsLoop() {
		assertPadToggles(R.id.btnBas1, "bass" + bpm + 1, R.mipmap.gumb11);
	}

	@Test
	public void effectPadPlaysOnceAndItsPlayerIsReleased() {
		touch(R.id.btnFx1);
		MediaPlayer effect = lastPlayer();
		assertEquals(raw("effect1"), shadowOf(effect).getSourceResId());
		assertTrue(effect.isPlaying());
		assertFalse(effect.isLooping());
		assertNotNull(button(R.id.btnFx1).getAnimation());

		// The effect does not loop; with the 1000 ms length from openScreen, two seconds of looper
		// time pass its end, and its player must be released by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(State.END, state(effect));
	}

	// ----- pack menus -----

	@Test
	public void packMenusSlideTheFreePackAndOfferThePro() {
		// Each FREE item shows a toast with its title, without "-FREE" for synth and bass, and
		// starts an animation on pad 15 of its row. Each PRO item opens the Pro dialog, which is
		// dismissed between picks.
		pick(R.id.izaberiSynth, "Synth " + bpm + " BPM-FREE");
		assertEquals("Synth " + bpm + " BPM", ShadowToast.getTextOfLatestToast());
		assertNotNull(button(R.id.synth15).getAnimation());
		pick(R.id.izaberiBass, "Bass " + bpm + " BPM-FREE");
		assertEquals("Bass " + bpm + " BPM", ShadowToast.getTextOfLatestToast());
		assertNotNull(button(R.id.btnBas15).getAnimation());
		pick(R.id.izaberiFx, "Effect pack -FREE");
		assertEquals("Effect pack -FREE", ShadowToast.getTextOfLatestToast());
		assertNotNull(button(R.id.btnFx15).getAnimation());

		pick(R.id.izaberiSynth, "Synth 150 BPM-PRO");
		assertProDialog();
		latestDialog().dismiss();
		pick(R.id.izaberiBass, "Bass 130 BPM-PRO");
		assertProDialog();
		latestDialog().dismiss();
		pick(R.id.izaberiFx, "Effect pack 6-PRO");
		assertProDialog();
	}

	// ----- change samples -----

	@Test
	public void changeSamplesStopsEverythingAndSwitchesScreens() {
		touch(tempoId);
		MediaPlayer beat = lastPlayer();
		touch(R.id.synth1);
		MediaPlayer synth = lastPlayer();

		// Picking this screen's own FREE beat releases the beat and synth players, turns a() false
		// and shows a toast, but starts no activity.
		pick(R.id.btnNovaPjesma, "Beat " + bpm + "-FREE");
		assertEquals(State.END, state(beat));
		assertEquals(State.END, state(synth));
		assertFalse(interstitial(screen).a());
		assertEquals("Beat " + bpm + " BPM-FREE", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());

		pick(R.id.btnNovaPjesma, "Beat 140 BPM-PRO");
		assertProDialog();
		latestDialog().dismiss();

		// Picking the other tempo's FREE beat starts otherScreen and finishes this screen.
		pick(R.id.btnNovaPjesma, "Beat " + otherBpm + "-FREE");
		assertEquals(otherScreen.getName(), nextStarted().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	// ----- pro-only controls -----

	@Test
	public void bpmAndPitchOfferTheProVersion() {
		button(R.id.btnBpm).performClick();
		assertProDialog();
		// OK in the Pro dialog opens the Pro app's store page with ACTION_VIEW. The negative
		// button only closes the dialog and starts nothing.
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("details?id=com.basmagpro"));

		button(R.id.btnPitch).performClick();
		assertProDialog();
		click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(latestDialog().isShowing());
		assertNull(nextStarted());
	}

	// ----- recording -----

	@Test
	public void recordStartsAndStopsTheMicrophone() {
		grantRecording();
		touch(R.id.synth1);
		MediaPlayer synth = lastPlayer();
		// The recording menu button stays disabled until a recording starts.
		assertFalse(button(R.id.button3).isEnabled());

		button(R.id.btnTips).performClick();
		MediaRecorder recorder = recorder(screen);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
		assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).getAudioSource());
		String path = shadowOf(recorder).getOutputPath();
		assertEquals(recordingPath(), path);
		// The prefix covers the file name as well, as in "Beat-Bass Maniac1700000100.wav" directly
		// in the external cache folder, which is the folder that Pjesme lists from SDK R on.
		assertTrue(path.startsWith(screen.getExternalCacheDir() + "/Beat-Bass Maniac"));
		assertTrue(path.endsWith(".wav"));
		assertEquals(R.mipmap.pause, background(R.id.btnTips));
		assertTrue(button(R.id.button3).isEnabled());

		button(R.id.btnTips).performClick();
		// Stopping releases the recorder and clears the field, releases the running synth loop and
		// turns a() false.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		assertNull(recorder(screen));
		assertEquals(State.END, state(synth));
		assertFalse(interstitial(screen).a());
		assertEquals(R.mipmap.rec, background(R.id.btnTips));
	}

	// A device refuses to stop a recording too short to keep.
	@Implements(MediaRecorder.class)
	public static class ShortRecordingRecorder extends ShadowMediaRecorder {
		@Implementation
		protected void stop() {
			// Every stop() throws, so the test sees how the screen handles a failing stop.
			throw new RuntimeException("stop failed");
		}
	}

	@Test
	@Config(shadows = ShortRecordingRecorder.class)
	public void aFailedStopLeavesNoRecorderSoTheNextPressRecordsAnew() {
		grantRecording();
		button(R.id.btnTips).performClick();
		MediaRecorder first = recorder(screen);
		button(R.id.btnTips).performClick();
		// Despite the exception, the recorder is released and the button shows rec again.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
		assertEquals(R.mipmap.rec, background(R.id.btnTips));

		button(R.id.btnTips).performClick();
		// A new recorder on the third press shows that the field was cleared after the failed
		// stop.
		assertNotSame(first, recorder(screen));
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder(screen)).getState());
	}

	@Test
	public void playRecordLoopsTheLastRecordingUntilPlayIsPressed() {
		record();
		pick(R.id.button3, "Play Record");
		MediaPlayer playback = lastPlayer();
		// The data source is the recorded path, wrapped in the form the shadow stores.
		assertEquals(DataSource.toDataSource(recordingPath()), shadowOf(playback).getDataSource());
		assertTrue(playback.isPlaying());
		assertTrue(playback.isLooping());
		assertEquals(R.mipmap.pause, background(R.id.button3));

		// A plain click on button3 while playback runs stops it and releases the player.
		button(R.id.button3).performClick();
		assertEquals(State.END, state(playback));
		assertEquals(R.mipmap.play2, background(R.id.button3));

		// A recording that cannot be read is not shown as playing, and keeps no player; a
		// device's player only reports an error when started or stopped unprepared.
		ShadowMediaPlayer.addException(DataSource.toDataSource(recordingPath()), new IOException("unreadable"));
		// New players switch to EMULATE invalid-state behaviour, and players still records each
		// one.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			players.add(player);
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		});
		pick(R.id.button3, "Play Record");
		assertEquals(State.END, state(lastPlayer()));
		assertEquals(R.mipmap.play2, background(R.id.button3));
	}

	@Test
	public void setAsRingtoneAsksForWriteSettingsAndSetsTheRecordingAfterTheAd() {
		record();
		idle();
		AppOpsManager appOps = screen.getSystemService(AppOpsManager.class);
		// MODE_ERRORED on the write-settings app op makes the screen treat write access as
		// refused, so it starts the manage-write-settings screen.
		shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
				screen.getPackageName(), AppOpsManager.MODE_ERRORED);
		pick(R.id.button3, "Set as Ringtone");
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextStarted().getAction());
		// No scan runs before the next idle.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

		idle();
		// idle runs the step after the ad's close, which hands the recording path to the media
		// scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(recordingPath()));
		// The outcome is told once the scan has set the ringtone, not before.
		assertEquals("Allow Ringtone permissions", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareRecordOffersTheRecordingAfterTheAd() {
		record();
		idle();
		pick(R.id.button3, "Share Record");
		assertNull(nextStarted());

		idle();
		Intent share = chosen(nextStarted());
		assertEquals("audio/*", share.getType());
		// The recording is in the app's own folder, so the receiving app is given read access.
		assertEquals(Uri.parse("content://com.sysabex.fileprovider/recordings/"
				+ Uri.encode(new File(recordingPath()).getName())), share.getParcelableExtra(Intent.EXTRA_STREAM));
		// Without this flag, the receiving app could not open a file in the app's own folder.
		assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	@Test
	public void theAdsCloseRunsWhatWasAskedLast() {
		record();
		idle();
		pick(R.id.button3, "Share Record");
		idle();
		chosen(nextStarted());

		// The share is done, so the next close of the ad sets the ringtone instead; write-settings
		// access is granted here, so it is not asked for.
		pick(R.id.button3, "Set as Ringtone");
		idle();
		// This close opens neither a second share chooser nor the write-settings screen.
		assertNull(nextStarted());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(recordingPath()));
	}

	@Test
	public void shareWithFriendsOffersTheStoreLink() {
		record();
		pick(R.id.button3, "Share with Friends");
		// No idle comes first, so this chooser starts at once, with no ad close in between.
		Intent share = chosen(nextStarted());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.sysabex"));
	}

	// ----- my music -----

	@Test
	public void myMusicOpensTheRecordingsAfterTheAdOnlyOnce() {
		button(R.id.mymusic).performClick();
		// Pjesme opens only after idle lets the ad close.
		assertNull(nextStarted());
		idle();
		assertEquals(Pjesme.class.getName(), nextStarted().getComponent().getClassName());

		// The reloaded ad's next close, from another control, opens nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
		// After the 90 second reload, a close caused by btnNovaPjesma opens nothing, so the
		// request to open the recordings was used once.
		button(R.id.btnNovaPjesma).performClick();
		idle();
		assertNull(nextStarted());
	}

	// ----- leaving -----

	@Test
	public void rateItNowStopsSoundsAndOpensTheStorePage() {
		touch(R.id.synth1);
		button(R.id.btnRate).performClick();
		assertEquals("Give a feedback!", shadowOf(latestDialog()).getTitle().toString());
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);

		// Accepting the rate dialog releases the running synth loop before it opens this app's
		// store page.
		assertEquals(State.END, state(lastPlayer()));
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("details?id=com.sysabex"));
	}

	@Test
	public void moreAppsStopsSoundsAndOpensTheDevelopersPage() {
		touch(tempoId);
		button(R.id.btnMoreApps).performClick();

		// More apps releases the beat, clears the tempo animation and opens a developer page with
		// ACTION_VIEW.
		assertEquals(State.END, state(lastPlayer()));
		assertNull(button(tempoId).getAnimation());
		Intent page = nextStarted();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().contains("/store/apps/dev?id="));
	}

	@Test
	public void backReturnsToPrviAndEndsTheRecordingAndAdReloads() {
		grantRecording();
		button(R.id.btnTips).performClick();
		MediaRecorder recorder = recorder(screen);
		// The latest dialog is closed with its positive button before going back.
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);

		button(R.id.btnBack).performClick();
		assertEquals(Prvi.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(screen.isFinishing());

		// Pause, stop and destroy must release the recorder that is still running. a() stays false
		// after 90 seconds, so no reload outlives the destroyed screen.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
		assertFalse(interstitial(screen).a());
	}

	@Test
	public void systemBackStopsEverythingAndReturnsToPrvi() {
		touch(tempoId);
		MediaPlayer beat = lastPlayer();
		touch(R.id.btnBas1);
		// Called directly, as the system back key would call it.
		screen.onBackPressed();

		assertEquals(State.END, state(beat));
		assertEquals(State.END, state(lastPlayer()));
		assertEquals(Prvi.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void leavingTheScreenStopsLoopsBeatAndPlayback() {
		// With nothing playing there is nothing to stop.
		controller.pause().resume();

		record();
		pick(R.id.button3, "Play Record");
		touch(tempoId);
		touch(R.id.synth1);
		touch(R.id.btnBas1);
		// The four players are the recording playback, the beat, synth1 and bass1; the pause must
		// release every one of them.
		assertEquals(4, players.size());
		controller.pause();

		for (MediaPlayer player : players) {
			assertEquals(State.END, state(player));
		}
	}

	// ----- the permission answer -----

	@Test
	public void deniedPermissionsMakeRecordAndMyMusicAskAgain() {
		String[] asked = { Manifest.permission.RECORD_AUDIO };
		// Code 1 matches the code the screen asked with when it opened.
		screen.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals("Accept permissions to use Recording ", ShadowToast.getTextOfLatestToast());

		Object before = shadowOf(screen).getLastRequestedPermission();
		// After a denial, btnTips creates no recorder and asks again, which shows as a new
		// last-requested permission.
		button(R.id.btnTips).performClick();
		assertNull(recorder(screen));
		Object again = shadowOf(screen).getLastRequestedPermission();
		assertNotSame(before, again);
		// My music also asks again after idle and opens nothing.
		button(R.id.mymusic).performClick();
		idle();
		assertNotSame(again, shadowOf(screen).getLastRequestedPermission());
		assertNull(nextStarted());

		// A cancelled request counts as a denial too; a grant clears it.
		ShadowToast.reset();
		screen.onRequestPermissionsResult(1, asked, new int[0]);
		assertEquals("Accept permissions to use Recording ", ShadowToast.getTextOfLatestToast());
		screen.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_GRANTED });
		// After a grant, my music opens Pjesme once the ad closes.
		button(R.id.mymusic).performClick();
		idle();
		assertEquals(Pjesme.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aRefusedStorageDoesNotStopAGrantedMicrophoneFromRecording() {
		shadowOf(screen).grantPermissions(Manifest.permission.RECORD_AUDIO);
		// With the microphone granted, the only permission asked for is storage.
		button(R.id.btnTips).performClick();
		String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
		assertEquals(1, asked.length);
		screen.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_DENIED });

		button(R.id.btnTips).performClick();
		button(R.id.btnTips).performClick();
		// After storage is refused, the two presses end on the pause image, which the screen shows
		// while it records.
		assertEquals(R.mipmap.pause, background(R.id.btnTips));
	}
}
