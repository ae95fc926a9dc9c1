/*
 * Robolectric tests of the settings activity, opened from main's button7. They check that the
 * server and landscape resize-mode buttons write server2.txt and aspect.txt and update the labels,
 * that the about page closes on one back while a second back finishes the activity, and that the
 * saved choices reach a player opened afterwards.
 */
package seven.zero.eltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class SettingsTest extends AppTest {
	private settings open() {
		main menu = start(main.class, null);
		tap(menu, "button7");
		// settings gets the intent that main started after the button7 tap.
		return start(settings.class, started());
	}

	private static String label(settings s, String name) {
		return ((TextView) view(s, name)).getText().toString();
	}

	@Test
	public void theServerChoiceIsSavedAndShown() throws Exception {
		settings s = open();
		assertEquals("Server: 1", label(s, "label1"));
		tap(s, "button2");
		// The file stores a zero-based index, "1" for server 2, while the label counts from 1.
		assertEquals("1", MainTest.text(s, "server2.txt"));
		assertEquals("Server: 2", label(s, "label1"));
		tap(s, "button1");
		assertEquals("0", MainTest.text(s, "server2.txt"));
		assertEquals("Server: 1", label(s, "label1"));
	}

	@Test
	public void theResizeModeChoiceIsSavedAndShown() throws Exception {
		settings s = open();
		assertEquals("Landscape: FIT", label(s, "label2"));
		tap(s, "button4");
		assertEquals("FILL", MainTest.text(s, "aspect.txt"));
		assertEquals("Landscape: FILL", label(s, "label2"));
		tap(s, "button3");
		assertEquals("FIT", MainTest.text(s, "aspect.txt"));
	}

	@Test
	public void aboutShowsTheAppNameUntilBack() {
		settings s = open();
		tap(s, "button5");
		assertEquals("ELTV", label(s, "label1"));
		// The first back must leave the about page and return to the buttons without finishing;
		// only the second back finishes.
		MainTest.back(s);
		assertNotNull(view(s, "button5"));
		assertFalse(s.isFinishing());
		MainTest.back(s);
		assertTrue(s.isFinishing());
	}

	@Test
	public void server2IsUsedByTheNextChannelThatThePlayerOpens() {
		tap(open(), "button2");
		player p = PlayerTest.open(1);
		// After server 2 is chosen, the host changes for the channel opened and for the next one
		// reached with label10.
		assertEquals("http://stream.elcld.com:6001/sport/sport-two/360.m3u8", p._player1.source);
		tap(p, "label10");
		assertEquals("http://stream.elcld.com:6001/sport/sport-three/360.m3u8", p._player1.source);
	}

	@Test
	@Config(qualifiers = "land")
	public void fillMakesALandscapePlayerStartInFill() {
		tap(open(), "button4");
		assertEquals("FILL", PlayerTest.open(0)._simpleexoplayerview1.getResizeMode());
	}
}
