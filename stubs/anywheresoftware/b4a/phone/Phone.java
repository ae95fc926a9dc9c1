package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

import java.lang.ref.WeakReference;

/** Replacement for the B4A Phone library (stubs/): SDK level, orientation and the screen-on lock. */
public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** 0 landscape, 1 portrait, -1 unspecified, as Android's orientation constants. */
	public static void SetScreenOrientation(BA ba, int orientation) {
		ba.currentActivity().setRequestedOrientation(orientation);
	}

	public static class PhoneWakeState {
		private static WeakReference<Activity> kept;

		/** Keeps the screen on while the current activity is shown. */
		public static void KeepAlive(BA ba, boolean brightScreen) {
			// brightScreen is ignored, unlike the B4A library, where false lets the screen dim.
			Activity a = ba.currentActivity();
			a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			kept = new WeakReference<Activity>(a);
		}

		public static void ReleaseKeepAlive() {
			Activity a = kept == null ? null : kept.get();
			if (a != null)
				a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
}
