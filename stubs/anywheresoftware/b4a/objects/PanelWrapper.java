package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

/** Replacement for the B4A runtime (stubs/): a panel that layouts load into. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
		innerInitialize(ba, eventName);
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, getObject());
	}

	public BA.IterableList GetAllViewsRecursive() {
		List views = new List();
		views.Initialize();
		addAll(getObject(), views.getObject());
		return views;
	}

	private static void addAll(ViewGroup group, java.util.List<Object> views) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			views.add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, views);
		}
	}
}
