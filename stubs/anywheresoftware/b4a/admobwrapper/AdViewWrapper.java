package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AdMob library (stubs/): the banner is a view of one solid colour, no ad ever
 * loads, nothing is shown and no ad event is raised. The interstitial and rewarded ads
 * only count the load requests.
 */
public class AdViewWrapper extends ViewWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		View banner = new View(ba.context);
		banner.setBackgroundColor(0xFF546E7A);
		setObject(banner);
	}

	public void LoadAd() {
	}

	public static class InterstitialAdWrapper {
		public int loadRequests;
		private boolean initialized;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			initialized = true;
		}

		public boolean IsInitialized() {
			return initialized;
		}

		public void LoadAd() {
			loadRequests++;
		}

		/** No ad is ever loaded, so nothing is shown. */
		public void Show() {
		}
	}

	public static class RewardedVideoAdWrapper {
		public int loadRequests;
		private boolean initialized;

		public void Initialize(BA ba, String eventName) {
			initialized = true;
		}

		public boolean IsInitialized() {
			return initialized;
		}

		public boolean getReady() {
			return false;
		}

		public void LoadAd(String adUnitId) {
			loadRequests++;
		}

		public void Show() {
		}
	}
}
