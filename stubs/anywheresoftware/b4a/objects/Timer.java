package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Replacement for the B4A runtime (stubs/): raises eventName_tick every interval while enabled. */
public class Timer implements Runnable {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName;
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		BA.handler.removeCallbacks(this);
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void run() {
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, eventName + "_tick");
	}
}
