package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Replacement for the B4A runtime (stubs/): a module's event hub. Events call the module's static
 * sub named "_" + the lowercased event; a parked WaitFor takes the event first.
 */
public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final String className;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		final ArrayList<Object[]> waiters = new ArrayList<Object[]>();
		Object sender;
		boolean paused;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.className = className;
		if (processBA == null) {
			applicationContext = context.getApplicationContext();
			sharedProcessBA = new SharedProcessBA();
		} else
			sharedProcessBA = processBA.sharedProcessBA;
	}

	/** The activity of this module that is shown now, or null. */
	public Activity currentActivity() {
		if (activity != null)
			return activity;
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				sharedProcessBA.subs.put(m.getName().toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey("_" + sub.toLowerCase(cul));
	}

	public void waitFor(String event, ResumableSub rsub, Object sender) {
		sharedProcessBA.waiters.add(new Object[] {event.toLowerCase(cul), rsub, sender, this});
	}

	public static void resume(ResumableSub rsub, BA ba, Object[] result) {
		try {
			rsub.resume(ba, result);
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	/**
	 * allowDuringPause is ignored, and so is the paused flag set by setActivityPaused, so the sub
	 * runs even while the activity is paused. B4A instead skips, and logs as ignored, an event
	 * raised while the activity is paused unless allowDuringPause is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		String name = event.toLowerCase(cul);
		for (Object[] w : sharedProcessBA.waiters)
			if (w[0].equals(name) && (w[2] == null || w[2].equals(sender))) {
				sharedProcessBA.waiters.remove(w);
				resume((ResumableSub) w[1], (BA) w[3], params);
				return null;
			}
		Method m = sharedProcessBA.subs.get("_" + name);
		if (m == null)
			return null;
		Object previous = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = previous;
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		Log.w("B4A", e);
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean parseBoolean(String s) {
		return Boolean.parseBoolean(s);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : parseBoolean(String.valueOf(o));
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(double d) {
		return d == (long) d ? Long.toString((long) d) : Double.toString(d);
	}
}
