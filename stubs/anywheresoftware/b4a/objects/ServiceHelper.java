package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/** Replacement for the B4A runtime (stubs/): the app has no starter service to wait for. */
public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA ba, Runnable afterStart, boolean isBackground) {
			return true;
		}
	}
}
