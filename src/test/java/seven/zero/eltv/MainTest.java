/*
 * Robolectric tests for the main menu. They check that the first start copies the five category
 * databases and creates an empty fav.db and default setting files, and that a second start keeps
 * them. They also cover each category list and Back, a tapped channel filling main's stream
 * globals and starting player, the server switch changing the host, a long tap copying the channel
 * into fav.db, and the menu buttons. Helpers read files from the app's files directory.
 */
package seven.zero.eltv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class MainTest extends AppTest {
	static File internal(Activity a, String name) {
		return new File(a.getFilesDir(), name);
	}

	static String text(Activity a, String name) throws Exception {
		return new String(Files.readAllBytes(internal(a, name).toPath()), "UTF-8");
	}

	static Cursor favourites(Activity a) {
		// Reads fav.db's rows as name, base URL and logo blob, in that column order.
		return SQLiteDatabase.openDatabase(internal(a, "fav.db").toString(), null, SQLiteDatabase.OPEN_READONLY)
				.rawQuery("SELECT col1, col2, col3 FROM table1", null);
	}

	static void back(Activity a) {
		// Sends only a key-down for Back; the idle lets any posted key handling run.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(100);
	}

	static ListView channels(Activity a, String category) {
		// Taps a category button and returns the channel list it shows.
		tap(a, category);
		return view(a, "listview1");
	}

	@Test
	public void startCopiesTheDataAndShowsTheMenu() throws Exception {
		main m = start(main.class, null);
		assertNotNull(view(m, "button1"));
		assertNotNull(view(m, "button8"));
		for (String db : new String[] {"sp.db", "mo.db", "se.db", "ki.db", "wt.db"})
			assertTrue(db, internal(m, db).length() > 0);
		assertEquals(0, favourites(m).getCount());
		// The default settings are "0" in server2.txt and "FIT" in aspect.txt.
		assertEquals("0", text(m, "server2.txt"));
		assertEquals("FIT", text(m, "aspect.txt"));
	}

	@Test
	public void secondStartKeepsFavouritesAndSettings() throws Exception {
		main m = start(main.class, null);
		ListView list = channels(m, "button1");
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		// Once newProcess resets the statics, the second start must keep this "1" and the saved
		// favourite rather than overwrite them.
		java.nio.file.Files.write(internal(m, "server2.txt").toPath(), "1".getBytes());
		newProcess();
		main again = start(main.class, null);
		assertEquals(1, favourites(again).getCount());
		assertEquals("1", text(again, "server2.txt"));
	}

	@Test
	public void eachCategoryListsItsChannelsAndBackReturnsToTheMenu() throws Exception {
		main m = start(main.class, null);
		String[][] expected = {{"button1", "Sport One"}, {"button2", "Movie One"}, {"button3", "Series One"}, {"button4", "Kids One"}, {"button5", "Other One"}};
		for (String[] category : expected) {
			ListView list = channels(m, category[0]);
			assertEquals(3, list.getCount());
			assertEquals(category[1], list.getItemAtPosition(0).toString());
			// The second child of each row view must be the channel's image.
			assertTrue(list.getAdapter().getView(0, null, list).toString(), ((android.view.ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1) instanceof android.widget.ImageView);
			back(m);
			assertNotNull(view(m, "button1"));
			assertFalse(m.isFinishing());
		}
		// Back on the menu itself finishes main, unlike Back from a channel list.
		back(m);
		assertTrue(m.isFinishing());
	}

	@Test
	public void tappingAChannelSetsTheGlobalsAndStartsThePlayer() throws Exception {
		main m = start(main.class, null);
		ListView list = channels(m, "button2");
		// Position 1 of the movie list is Movie Two; _ur gets the 360 stream and _lo, _hd and _fhd
		// get the 240, 720 and 1080 streams.
		list.performItemClick(null, 1, 1);
		assertEquals(2, main._n);
		assertEquals(1, main._cu);
		assertEquals("Movie Two", main._tit);
		String prefix = "http://stream.shabakaty.com:6001/movies/movie-two/";
		assertEquals(prefix + "360.m3u8", main._ur);
		assertEquals(prefix + "240.m3u8", main._lo);
		assertEquals(prefix + "720.m3u8", main._hd);
		assertEquals(prefix + "1080.m3u8", main._fhd);
		assertEquals(player.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void theServer2SwitchChangesTheHost() throws Exception {
		main m = start(main.class, null);
		// The switch is written without a restart, so this test requires the host to be chosen
		// when a channel is tapped.
		java.nio.file.Files.write(internal(m, "server2.txt").toPath(), "1".getBytes());
		channels(m, "button4").performItemClick(null, 2, 2);
		assertEquals("http://stream.elcld.com:6001/kids/kids-three/1080.m3u8", main._fhd);
	}

	@Test
	public void aLongTapAddsTheChannelToTheFavourites() throws Exception {
		main m = start(main.class, null);
		ListView list = channels(m, "button1");
		// Position 2 of the sport list is Sport Three; its name, base URL and logo blob from sp.db
		// are copied into fav.db.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
		Cursor fav = favourites(m);
		assertEquals(1, fav.getCount());
		fav.moveToFirst();
		assertEquals("Sport Three", fav.getString(0));
		assertEquals("http://stream.shabakaty.com:6001/sport/sport-three/", fav.getString(1));
		Cursor sport = SQLiteDatabase.openDatabase(internal(m, "sp.db").toString(), null, SQLiteDatabase.OPEN_READONLY).rawQuery("SELECT col3 FROM table1", null);
		sport.moveToPosition(2);
		assertArrayEquals(sport.getBlob(0), fav.getBlob(2));
	}

	@Test
	public void theMenuOpensFavouritesSettingsAndAbout() throws Exception {
		main m = start(main.class, null);
		tap(m, "button6");
		assertEquals(favlist.class.getName(), started().getComponent().getClassName());
		tap(m, "button7");
		assertEquals(settings.class.getName(), started().getComponent().getClassName());
		// button8 shows the about view inside main, and Back returns to the menu without
		// finishing.
		tap(m, "button8");
		assertEquals("ELTV", ((TextView) view(m, "label1")).getText().toString());
		back(m);
		assertNotNull(view(m, "button8"));
	}
}
