/*
 * Robolectric tests for the favourites screen. favourites() long-taps sport channels in main to
 * store them in fav.db, goes back to the menu and opens favlist from button6. The tests check each
 * listed name and logo, the three-choice player dialog, the quality dialog, the star that deletes
 * an entry, and the rewarded-ad button. Player choice 0 starts player, 1 starts simpleplayer and 2
 * sends an ACTION_VIEW intent, and each choice reads the globals that favlist sets.
 */
package seven.zero.eltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FavlistTest extends AppTest {
	/**
	 * Base URL of the third sport channel; the tests append 240, 360, 720 or 1080 plus ".m3u8" for
	 * each quality.
	 */
	static final String SPORT3 = "http://stream.shabakaty.com:6001/sport/sport-three/";

	/** Starts main, long-taps the given sport channels into fav.db, then opens favlist from the menu. */
	static favlist favourites(int... sportChannels) {
		main m = start(main.class, null);
		ListView list = MainTest.channels(m, "button1");
		for (int position : sportChannels)
			list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		// Back returns main from the channel list to the menu, where button6 is found.
		MainTest.back(m);
		tap(m, "button6");
		return start(favlist.class, started());
	}

	static ViewGroup items(favlist f) {
		// The container that holds one child view per favourite, in list order.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) view(f, "customlistview6")).getChildAt(0)).getChildAt(0);
	}

	static <V extends View> V in(favlist a, View item, String name) {
		return item.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
	}

	/** Taps the last favourite and picks the given player in the list dialog. */
	static void open(favlist f, int player) {
		// Always taps the last favourite; the dialog must offer exactly three players.
		items(f).getChildAt(items(f).getChildCount() - 1).performClick();
		idle(100);
		AlertDialog players = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, players.getListView().getCount());
		shadowOf(players).clickOnItem(player);
		idle(100);
	}

	/** Picks a quality in the dialog that the simple and external players show. */
	static void quality(favlist f, String label) {
		// Clicks the entry of listview707 whose text equals label; if no entry matches, nothing is
		// clicked.
		ListView qualities = ShadowDialog.getLatestDialog().findViewById(f.getResources().getIdentifier("listview707", "id", f.getPackageName()));
		for (int i = 0; i < qualities.getCount(); i++)
			if (qualities.getItemAtPosition(i).toString().equals(label))
				qualities.performItemClick(null, i, i);
		idle(100);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void listsEachFavouriteWithItsNameAndRoundLogo() throws Exception {
		// With no favourites the list is empty. newProcess then resets the statics, so main starts
		// again while fav.db keeps its file.
		assertEquals(0, items(favourites()).getChildCount());
		newProcess();
		favlist f = favourites(0, 2);
		ViewGroup items = items(f);
		assertEquals(2, items.getChildCount());
		String[] names = {"Sport One", "Sport Three"};
		for (int i = 0; i < 2; i++) {
			assertEquals(names[i], ((TextView) in(f, items.getChildAt(i), "cn")).getText().toString());
			// The fi label's font must contain the glyph this checks.
			assertTrue(((TextView) in(f, items.getChildAt(i), "fi")).getPaint().hasGlyph("\uE838"));
			ImageView logo = in(f, items.getChildAt(i), "ci");
			// Each logo must be square, with its bitmap as wide as the layout width.
			int width = logo.getLayoutParams().width;
			assertTrue(width > 0);
			assertEquals(width, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
			assertEquals(width, ((BitmapDrawable) logo.getDrawable()).getBitmap().getHeight());
		}
	}

	@Test
	public void theFastPlayerPlaysTheTappedFavouriteInPlayer() {
		favlist f = favourites(0, 2);
		// Favourites 0 and 2 are Sport One and Sport Three, so the last entry opens Sport Three;
		// its default _ur is the 360 stream.
		open(f, 0);
		assertEquals(player.class.getName(), started().getComponent().getClassName());
		assertEquals(7, main._n);
		assertEquals(1, main._cu);
		assertEquals("Sport Three", main._tit);
		assertEquals(SPORT3 + "360.m3u8", main._ur);
		assertEquals(SPORT3 + "240.m3u8", main._lo);
		assertEquals(SPORT3 + "720.m3u8", main._hd);
		assertEquals(SPORT3 + "1080.m3u8", main._fhd);
	}

	@Test
	public void theFastPlayerShowsNeitherArrowForASingleFavourite() {
		// With a single favourite, neither arrow label is shown, whether at first or after picking
		// the only list item.
		open(favourites(2), 0);
		player p = start(player.class, started());
		tap(p, "label3");
		PlayerTest.assertShown(p, false, "label10", "label11");
		p._listview1.getObject().performItemClick(null, 0, 0);
		idle(100);
		PlayerTest.assertShown(p, false, "label10", "label11");
	}

	@Test
	public void theSimpleAndExternalPlayersPlayTheChosenQualityAndCancelStartsNothing() {
		favlist f = favourites(0, 2);
		// Choosing simpleplayer with 720p must make its video view load the 720 stream, which
		// _activity_create reads from favlist's _ur.
		open(f, 1);
		quality(f, "720p");
		Intent simple = started();
		assertEquals(simpleplayer.class.getName(), simple.getComponent().getClassName());
		VideoView video = findVideo(start(simpleplayer.class, simple).getWindow().getDecorView());
		assertEquals(SPORT3 + "720.m3u8", shadowOf(video).getVideoURIString());

		open(f, 2);
		quality(f, "1080p");
		Intent external = started();
		assertEquals(Intent.ACTION_VIEW, external.getAction());
		assertEquals(SPORT3 + "1080.m3u8", external.getData().toString());
		assertEquals("video/*", external.getType());

		items(f).getChildAt(1).performClick();
		idle(100);
		// Cancelling the player dialog must start no activity.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle(100);
		assertNull(started());
	}

	/**
	 * Depth-first search that returns the first VideoView found, or null if there is none.
	 */
	static VideoView findVideo(View v) {
		if (v instanceof VideoView)
			return (VideoView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				VideoView found = findVideo(((ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void theStarDeletesTheFavourite() {
		favlist f = favourites(0, 2);
		// Tapping the first entry's star removes Sport One from both the list and fav.db, and sets
		// main's _favflag to "true".
		in(f, items(f).getChildAt(0), "fi").performClick();
		idle(100);
		assertEquals(1, items(f).getChildCount());
		assertEquals("Sport Three", ((TextView) in(f, items(f).getChildAt(0), "cn")).getText().toString());
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(MainTest.internal(f, "fav.db").toString(), null, SQLiteDatabase.OPEN_READONLY)) {
			// group_concat joins the names of all remaining rows, so the value equals one name
			// only when exactly that row is left.
			assertEquals("Sport Three", DatabaseUtils.stringForQuery(db, "SELECT group_concat(col1) FROM table1", null));
		}
		assertEquals("true", main._favflag);
	}

	@Test
	public void supportRequestsARewardedAdAndThanksForTheReward() {
		favlist f = favourites();
		int before = f._va.loadRequests;
		// Each tap of buttonsub must add exactly one load request to the rewarded ad.
		tap(f, "buttonsub");
		assertEquals(before + 1, f._va.loadRequests);
		// Raises va_rewarded directly, since no real ad delivers the reward; the thank-you toast
		// must follow.
		favlist.processBA.raiseEvent(null, "va_rewarded", "coins");
		assertEquals("شكرا جزيلا على الدعم :)", ShadowToast.getTextOfLatestToast());
	}
}
