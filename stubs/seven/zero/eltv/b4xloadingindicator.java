package seven.zero.eltv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

/** Replacement for the loading indicator class (stubs/): Android's spinning ProgressBar on its designer base. */
public class b4xloadingindicator {
	private View base;

	public void _initialize(BA ba, Object callback, String eventName) {
	}

	public void _designercreateview(Object base) {
		this.base = (View) base;
		((ViewGroup) base).addView(new ProgressBar(this.base.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void _show() {
		base.setVisibility(View.VISIBLE);
	}

	public void _hide() {
		base.setVisibility(View.INVISIBLE);
	}
}
