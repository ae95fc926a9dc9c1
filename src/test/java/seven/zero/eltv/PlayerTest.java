/*
 * Robolectric tests of the player activity, each opening it as a user would: main is started, a
 * channel is clicked in its list, and the intent main then starts is handed to player. The tests
 * drive the activity with view taps, direct onKeyDown calls and idle periods from AppTest. They
 * check the player's fields (stream source, playing flag, the interstitial's load count, the
 * timers), window flags, view visibility and layout params. The helpers build expected stream
 * addresses and check the visibility, centring and stacking of the controls.
 */
package seven.zero.eltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

public class PlayerTest extends AppTest {
	/**
	 * The index is both the position clicked in main's list and the position in the player's own
	 * list. The name is the path segment in url, so index 1 gives sport-two.
	 */
	static final String[] CHANNELS = {"one", "two", "three"};

	/** Opens the player as main does: the sport list, a tap on the channel, then the started intent. */
	static Intent tapChannel(int channel) {
		// main gets no intent. The list is the one MainTest.channels finds under button1, and the
		// click passes channel as both position and id.
		main m = start(main.class, null);
		((ListView) MainTest.channels(m, "button1")).performItemClick(null, channel, channel);
		return started();
	}

	static player open(int channel) {
		return start(player.class, tapChannel(channel));
	}

	/**
	 * quality is the bare number without the p the spinner shows: url(2, "720") ends in
	 * sport-three/720.m3u8. The host is the one used while server 1 is chosen; SettingsTest
	 * expects another host after server 2 is picked.
	 */
	static String url(int channel, String quality) {
		return "http://stream.shabakaty.com:6001/sport/sport-" + CHANNELS[channel] + "/" + quality + ".m3u8";
	}

	/**
	 * onKeyDown is called directly rather than through dispatch, so the result is what the
	 * activity itself reports as consumed. idle(100) runs before the caller checks what the key
	 * set off.
	 */
	static boolean key(Activity a, int code) {
		boolean consumed = a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		idle(100);
		return consumed;
	}

	/**
	 * Only VISIBLE counts, so INVISIBLE and GONE both give false.
	 */
	static boolean shown(Activity a, String name) {
		return view(a, name).getVisibility() == View.VISIBLE;
	}

	/**
	 * Each view's name is the assertion message, so a failure names the first view in the wrong
	 * state.
	 */
	static void assertShown(Activity a, boolean expected, String... names) {
		for (String name : names)
			assertEquals(name, expected, shown(a, name));
	}

	static String title(Activity a) {
		return ((TextView) view(a, "label2")).getText().toString();
	}

	static String clip(Activity a) {
		return ((ClipboardManager) a.getSystemService(Activity.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}

	/**
	 * Any earlier content is overwritten with "1". The returned file lets a test check later
	 * whether closing the player deleted it.
	 */
	static File stat(Activity a) throws Exception {
		File f = new File(a.getFilesDir(), "stat.txt");
		Files.write(f.toPath(), "1".getBytes());
		return f;
	}

	/** Checks that the view is centred on (fx, fy) of the activity's layout, within a pixel. */
	static void assertCentred(Activity a, String name, double fx, double fy) {
		// The centre comes from the AbsoluteLayout params (x + width / 2), not from laid-out
		// bounds, so the view must sit directly in an AbsoluteLayout or the cast fails. The
		// parent's params must hold pixel sizes: with fx 0.2 and a parent width of 480, the
		// expected centre is 96 ± 1.
		AbsoluteLayout.LayoutParams v = (AbsoluteLayout.LayoutParams) view(a, name).getLayoutParams();
		ViewGroup.LayoutParams root = ((View) view(a, name).getParent()).getLayoutParams();
		assertEquals(name + " x", fx * root.width, v.x + v.width / 2.0, 1);
		assertEquals(name + " y", fy * root.height, v.y + v.height / 2.0, 1);
	}

	/**
	 * Shows the controls and checks that each visible one is the topmost view at its own centre and
	 * that the video, the tap area and the title span the window (the first two its height too).
	 */
	static void assertControlsOnTopAndVideoSpanning(player p, boolean fullHeight) {
		// Tapping the tap area first brings the controls up, as the visibility test shows; hidden
		// controls are skipped below.
		tap(p, "label3");
		for (String name : CONTROLS) {
			View v = view(p, name), top = null;
			// Integer centre of the laid-out bounds; right and bottom edges are excluded in the
			// scan, as in View hit tests.
			int x = (v.getLeft() + v.getRight()) / 2, y = (v.getTop() + v.getBottom()) / 2;
			// Later children draw over earlier ones, so scanning from the last child, the first
			// visible one containing the point is the one on top. Only direct children of p.layout
			// are scanned, so a control nested in another container would leave top as that
			// container and fail.
			for (int i = p.layout.getChildCount() - 1; i >= 0 && top == null; i--) {
				View c = p.layout.getChildAt(i);
				if (c.getVisibility() == View.VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom())
					top = c;
			}
			// A hidden control may be covered, e.g. an arrow at the end of the list, so only shown
			// ones must be on top.
			if (shown(p, name))
				assertEquals(name, v, top);
		}
		for (String name : new String[] {"simpleexoplayerview1", "label3", "label2"})
			assertEquals(name, p.layout.getWidth(), view(p, name).getWidth());
		// With fullHeight false the check only requires the height to differ from the layout's, so
		// any other height passes.
		for (String name : new String[] {"simpleexoplayerview1", "label3"})
			assertEquals(name, fullHeight, p.layout.getHeight() == view(p, name).getHeight());
	}

	/**
	 * The eleven views that a tap on label3 shows and a tap on the title or the timer hides.
	 * label3 itself, the video and the list are not among them.
	 */
	static final String[] CONTROLS = {"label1", "label2", "label4", "label5", "label6", "label7", "label8", "label9", "spinner1", "label10", "label11"};

	@Test
	public void opensTheTappedChannelAt360pWithItsCategoryList() {
		player p = open(1);
		assertEquals(url(1, "360"), p._player1.source);
		assertTrue(p._player1.playing);
		// One list entry per channel in CHANNELS.
		assertEquals(3, p._listview1.getSize());
		Spinner s = view(p, "spinner1");
		assertEquals(4, s.getCount());
		String[] qualities = {"240p", "360p", "720p", "1080p"};
		for (int i = 0; i < 4; i++)
			assertEquals(qualities[i], s.getItemAtPosition(i));
		assertEquals("360p", s.getSelectedItem());
		assertEquals("Sport Two", title(p));
		// The keep-screen-on flag must be set while playing; the pause test expects it cleared on
		// pause.
		assertTrue((p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(player._tm.getEnabled());
		assertTrue(player._adtimer.getEnabled());
	}

	/**
	 * Trace from channel 1: next to 2 (title Sport Three, next arrow hidden), previous twice to 0
	 * (previous arrow hidden, next shown again). MEDIA_PREVIOUS at 0 is consumed but changes
	 * nothing. A list click jumps to 2, then the media keys step to 1 and back to 2, where a
	 * further NEXT is consumed without change.
	 */
	@Test
	public void arrowsListAndMediaKeysChangeChannelHidingTheArrowAtEachEnd() {
		player p = open(1);
		tap(p, "label10");
		assertEquals(url(2, "360"), p._player1.source);
		assertEquals("Sport Three", title(p));
		assertFalse(shown(p, "label10"));
		tap(p, "label11");
		tap(p, "label11");
		assertEquals(url(0, "360"), p._player1.source);
		assertFalse(shown(p, "label11"));
		assertTrue(shown(p, "label10"));
		assertTrue(key(p, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
		assertEquals(url(0, "360"), p._player1.source);
		// The player's own list moves straight to position 2; the media keys then step from there.
		p._listview1.getObject().performItemClick(null, 2, 2);
		idle(100);
		assertEquals("Sport Three", title(p));
		assertTrue(key(p, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
		assertEquals(url(1, "360"), p._player1.source);
		assertTrue(key(p, KeyEvent.KEYCODE_MEDIA_NEXT));
		assertEquals(url(2, "360"), p._player1.source);
		assertFalse(shown(p, "label10"));
		assertTrue(key(p, KeyEvent.KEYCODE_MEDIA_NEXT));
		assertEquals(url(2, "360"), p._player1.source);
	}

	/**
	 * Alternating next and previous from channel 0 makes every tap a real change (0, 1, 0, 1 …).
	 * loads is refreshed after each tap, so only the change that raised the count is recorded.
	 */
	@Test
	public void everySeventhChangeAfterTheFirstShowsAnInterstitial() {
		player p = open(0);
		int loads = p._iad.loadRequests;
		StringBuilder shownAt = new StringBuilder();
		for (int change = 1; change <= 15; change++) {
			tap(p, change % 2 == 1 ? "label10" : "label11");
			if (p._iad.loadRequests > loads)
				shownAt.append(change).append(' ');
			loads = p._iad.loadRequests;
		}
		// Loads are expected at the 8th and 15th change, seven apart.
		assertEquals("8 15 ", shownAt.toString());
		// main._ad, a static of main, must read 1 after the 15th change, one change past the last
		// load.
		assertEquals(1, main._ad);
	}

	@Test
	public void aSpinnerPickAndDpadLeftSwitchTheQuality() {
		player p = open(1);
		Spinner s = view(p, "spinner1");
		// Android delivers the spinner's selection callback after layout, hence the idle before
		// the source is checked.
		s.setSelection(0);
		idle(100);
		assertEquals(url(1, "240"), p._player1.source);
		// From 240 each DPAD_LEFT moves one quality up and wraps from 1080 back to 240. The
		// spinner's selection must follow each step.
		String[] cycle = {"360", "720", "1080", "240"};
		for (String quality : cycle) {
			assertTrue(key(p, KeyEvent.KEYCODE_DPAD_LEFT));
			assertEquals(url(1, quality), p._player1.source);
			assertEquals(quality + "p", s.getSelectedItem());
		}
		// After the channel change, picking position 3 must give 1080 on the new channel.
		tap(p, "label10");
		s.setSelection(3);
		idle(100);
		assertEquals(url(2, "1080"), p._player1.source);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void label1MediaPlayPauseAndEnterToggleThePlayback() {
		player p = open(0);
		// Trace: the tap pauses, PLAY_PAUSE resumes, ENTER pauses and a second ENTER resumes; only
		// the second ENTER's consumed flag goes unchecked.
		tap(p, "label1");
		assertFalse(p._player1.playing);
		assertTrue(((TextView) view(p, "label1")).getPaint().hasGlyph("\uF04B"));
		assertTrue(key(p, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
		assertTrue(p._player1.playing);
		assertTrue(key(p, KeyEvent.KEYCODE_ENTER));
		assertFalse(p._player1.playing);
		key(p, KeyEvent.KEYCODE_ENTER);
		assertTrue(p._player1.playing);
	}

	@Test
	public void tappingTheVideoShowsTheControlsUntilTheTitleTapOrTimer1() {
		player p = open(1);
		tap(p, "label3");
		assertShown(p, true, CONTROLS);
		tap(p, "label2");
		assertShown(p, false, CONTROLS);
		tap(p, "label3");
		// 3200 ms after the tap the controls must still be up, and after 3300 ms they must be
		// gone, so the auto-hide must fall between the two.
		idle(3200);
		assertShown(p, true, CONTROLS);
		idle(100);
		assertShown(p, false, CONTROLS);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theLockSwallowsBackHomeAndMenuAndUnlockingAtTheLastChannelHidesNext() throws Exception {
		player p = open(2);
		// Right after opening, with no tap yet, both arrows are hidden.
		assertShown(p, false, "label10", "label11");
		File stat = stat(p);
		tap(p, "label8");
		assertTrue(((TextView) view(p, "label8")).getPaint().hasGlyph("\uF023"));
		// While locked, a tap on the video may show only the title, the lock and label4.
		tap(p, "label3");
		assertShown(p, true, "label2", "label8", "label4");
		assertShown(p, false, "label1", "label5", "label6", "label7", "label9", "spinner1", "label10", "label11");
		// All three keys must be consumed and the activity must stay open with stat.txt kept. HOME
		// is passed to onKeyDown directly here; on a device the system keeps that key from apps.
		for (int code : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_MENU})
			assertTrue(key(p, code));
		assertFalse(p.isFinishing());
		assertTrue(stat.exists());
		tap(p, "label8");
		assertShown(p, true, "label1", "label5", "label6", "label7", "label9", "spinner1");
		// Unlocking at channel 2, the last one, must leave next hidden even though the other
		// controls return.
		assertFalse(shown(p, "label10"));
		key(p, KeyEvent.KEYCODE_BACK);
		assertTrue(p.isFinishing());
		assertFalse(stat.exists());
	}

	@Test
	public void label4TogglesFillAndFit() {
		player p = open(0);
		// The opening mode here is FILL. After two taps it must be FIT and after a third FILL
		// again; the state after the first tap is not checked.
		assertEquals("FILL", p._simpleexoplayerview1.getResizeMode());
		tap(p, "label4");
		tap(p, "label4");
		assertEquals("FIT", p._simpleexoplayerview1.getResizeMode());
		tap(p, "label4");
		assertEquals("FILL", p._simpleexoplayerview1.getResizeMode());
	}

	@Test
	public void label7CopiesTheShownQualityBeforeAndAfterAChannelChange() {
		player p = open(1);
		tap(p, "label7");
		assertEquals(url(1, "360"), clip(p));
		// The spinner moves from 360 to 720, and label7 must copy the new address; after the
		// channel change the 720 quality must carry over.
		key(p, KeyEvent.KEYCODE_DPAD_LEFT);
		tap(p, "label7");
		assertEquals(url(1, "720"), clip(p));
		tap(p, "label10");
		tap(p, "label7");
		assertEquals(url(2, "720"), clip(p));
	}

	@Test
	public void label9RequestsLandscapeAndLabel6ClosesDeletingStat() throws Exception {
		player p = open(0);
		tap(p, "label9");
		// 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE; the landscape test expects 1, the
		// portrait constant.
		assertEquals(0, p.getRequestedOrientation());
		File stat = stat(p);
		tap(p, "label6");
		assertTrue(p.isFinishing());
		// Closing through label6 must delete stat.txt, as closing with BACK does in the lock test.
		assertFalse(stat.exists());
	}

	@Test
	public void tmShowsTheIndicatorWhileBufferingAndRestartsAnEndedStream() throws Exception {
		player p = open(1);
		// getDeclaredField finds only fields declared on the runtime class of _player1.player
		// itself, not on its superclasses. Writing the int changes what the player object reports
		// without any real playback.
		Field state = p._player1.player.getClass().getDeclaredField("state");
		state.setAccessible(true);
		// Setting 4 on channel 1 at 360 leaves the source unchanged.
		state.setInt(p._player1.player, 4);
		idle(1000);
		assertEquals(url(1, "360"), p._player1.source);
		tap(p, "label10");
		key(p, KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(url(2, "720"), p._player1.source);
		// Each state is held for 1000 ms, and progressbar1 must be shown for 2 and hidden for 1
		// and 3.
		int[] states = {2, 1, 2, 3};
		boolean[] indicator = {true, false, true, false};
		for (int i = 0; i < states.length; i++) {
			state.setInt(p._player1.player, states[i]);
			idle(1000);
			assertEquals("state " + states[i], indicator[i], shown(p, "progressbar1"));
		}
		// At channel 2 playing 720, state 4 must restart the stream at 360 rather than the quality
		// in use, and it must be playing again.
		state.setInt(p._player1.player, 4);
		idle(1000);
		assertEquals(url(2, "360"), p._player1.source);
		assertTrue(p._player1.playing);
	}

	@Test
	public void pauseStopsPlaybackAndReleasesTheScreenResumePlaysAgain() {
		// The controller is built here rather than through start so pause and resume can be
		// driven. setup runs create, start and resume.
		ActivityController<player> c = Robolectric.buildActivity(player.class, tapChannel(0)).setup();
		idle(1000);
		player p = c.get();
		c.pause();
		assertFalse(p._player1.playing);
		assertEquals(0, p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		c.resume();
		idle(100);
		assertTrue(p._player1.playing);
		assertTrue((p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void portraitPlacesTheBannerSupportAndArrowsAndRunsTheInterstitialTimer() {
		player p = open(1);
		AbsoluteLayout.LayoutParams banner = (AbsoluteLayout.LayoutParams) p._bannerad.getObject().getLayoutParams();
		ViewGroup.LayoutParams root = p.layout.getLayoutParams();
		assertEquals(0, banner.x);
		assertEquals(root.width, banner.width);
		assertEquals(root.height, banner.y + banner.height);
		assertTrue(shown(p, "buttonsub"));
		assertCentred(p, "label11", 0.2, 0.13);
		assertCentred(p, "label10", 0.8, 0.13);
		assertControlsOnTopAndVideoSpanning(p, false);
		int loads = p._iad.loadRequests;
		// 24,000,000 ms is 400 minutes. No load may happen 2 s before that, and exactly one must
		// happen by the full period.
		idle(24000000 - 2000);
		assertEquals(loads, p._iad.loadRequests);
		idle(2000);
		assertEquals(loads + 1, p._iad.loadRequests);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeStartReadsAspectHidesListAndSupportAndPlacesTheArrows() throws Exception {
		Intent intent = tapChannel(0);
		// aspect.txt is written in main's files dir before player starts. The files dir belongs to
		// the app, so the player reads the same file.
		Files.write(new File(main.mostCurrent.getFilesDir(), "aspect.txt").toPath(), "FILL".getBytes());
		player p = start(player.class, intent);
		assertEquals("FILL", p._simpleexoplayerview1.getResizeMode());
		assertFalse(shown(p, "listview1"));
		assertFalse(shown(p, "buttonsub"));
		// Landscape puts the arrows at 30% and 70% of the width and half the height; the video and
		// tap area must fill the height.
		assertCentred(p, "label11", 0.3, 0.5);
		assertCentred(p, "label10", 0.7, 0.5);
		assertControlsOnTopAndVideoSpanning(p, true);
		tap(p, "label9");
		assertEquals(1, p.getRequestedOrientation());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeDpadChangesChannelWhileTheListIsHiddenAndRightTogglesIt() {
		player p = open(0);
		tap(p, "label3");
		assertTrue(key(p, KeyEvent.KEYCODE_DPAD_UP));
		assertEquals(url(1, "360"), p._player1.source);
		assertEquals("Sport Two", ShadowToast.getTextOfLatestToast());
		key(p, KeyEvent.KEYCODE_DPAD_DOWN);
		assertFalse(key(p, KeyEvent.KEYCODE_DPAD_DOWN));
		assertEquals(url(0, "360"), p._player1.source);
		assertFalse(shown(p, "label11"));
		key(p, KeyEvent.KEYCODE_DPAD_UP);
		key(p, KeyEvent.KEYCODE_DPAD_UP);
		assertFalse(key(p, KeyEvent.KEYCODE_DPAD_UP));
		assertEquals(url(2, "360"), p._player1.source);
		assertFalse(shown(p, "label10"));
		tap(p, "label5");
		assertTrue(shown(p, "listview1"));
		assertFalse(key(p, KeyEvent.KEYCODE_DPAD_UP));
		assertEquals(url(2, "360"), p._player1.source);
		key(p, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertFalse(shown(p, "listview1"));
		key(p, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(shown(p, "listview1"));
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-mdpi")
	public void the320x480VariantOnlyScalesTheXmlPositions() {
		player p = open(1);
		// hypot(320, 480) is about 576.888, so f ≈ 1 + 0.3 × (0.999806 − 1) ≈ 0.999942. Truncating
		// makes each expected value one below the XML value: 40 → 39, 236 → 235, 138 → 137, 44 →
		// 43. At mdpi one dp is one pixel.
		double f = 1 + 0.3 * (Math.hypot(320, 480) / 577 - 1);
		int[][] xml = {{40, 44}, {236, 44}, {138, 44}};
		String[] names = {"label11", "label10", "label1"};
		for (int i = 0; i < names.length; i++) {
			AbsoluteLayout.LayoutParams v = (AbsoluteLayout.LayoutParams) view(p, names[i]).getLayoutParams();
			assertEquals(names[i], (int) (xml[i][0] * f), v.x);
			assertEquals(names[i], (int) (xml[i][1] * f), v.y);
		}
	}
}
