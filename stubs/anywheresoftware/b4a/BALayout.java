package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

/** Replacement for the B4A runtime (stubs/): the absolute layout of an activity or panel. */
@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	public static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}
}
