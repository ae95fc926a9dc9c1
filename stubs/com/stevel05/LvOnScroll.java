package com.stevel05;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

/** Replacement for the ListView scroll library (stubs/): gives the rows their pressed and normal drawables. */
public class LvOnScroll {
	public void Initialize(BA ba, ListView listView, String eventName, Drawable pressed, Drawable normal) {
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] {android.R.attr.state_pressed}, pressed);
		selector.addState(new int[0], normal);
		listView.setSelector(selector);
	}
}
