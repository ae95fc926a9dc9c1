/*
 * Base class for the Robolectric tests. Before each test it resets the static process state of
 * every activity module, so that each start behaves like a first launch. Its helpers start an
 * activity and then advance the main looper, so that posted work such as the 5 ms layout polls and
 * delayed key handling runs before the assertions.
 */
package seven.zero.eltv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app's activities as Android does, each test from a clean process state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void newProcess() throws Exception {
		// Without this reset, processBA and isFirst from an earlier test would carry over, and
		// onCreate would skip process setup.
		for (Class<?> c : new Class<?>[] {main.class, favlist.class, player.class, settings.class, simpleplayer.class}) {
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "isFirst", true);
			set(c, "previousOne", null);
		}
		main.processGlobalsRun = false;
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	static void idle(long ms) {
		// Runs every task posted to the main looper that falls due within ms of simulated time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static <T extends Activity> T start(Class<T> activity, Intent intent) {
		// setup drives create, start and resume; the idle then lets the layout wait and the create
		// subs finish.
		T a = Robolectric.buildActivity(activity, intent).setup().get();
		idle(1000);
		return a;
	}

	/** The next activity that the app started, or null. */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	static <V extends View> V view(Activity a, String name) {
		// Looks the view up by its resource id name and casts it unchecked to the caller's type.
		return (V) a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
	}

	static void tap(Activity a, String name) {
		view(a, name).performClick();
		idle(100);
	}
}
