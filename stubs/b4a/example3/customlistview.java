/*
 * Shows added panels in a vertical scroll list and maps taps back to item indices and values.
 */
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

/**
 * Replacement for the CustomListView class (stubs/): a vertical scrolling list of panels, built on
 * its designer base. A tap on an item raises eventName_itemclick(index, value).
 */
public class customlistview {
	private BA ba;
	private String eventName;
	private LinearLayout items;
	private final ArrayList<Object> values = new ArrayList<Object>();

	/**
	 * Ignores callback, unlike CustomListView, which raises its events on the callback module.
	 */
	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public void _designercreateview(Object base) {
		ScrollView scroll = new ScrollView(((View) base).getContext());
		items = new LinearLayout(scroll.getContext());
		items.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(items);
		((ViewGroup) base).addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void _add(B4XViewWrapper pnl, Object value) {
		View panel = (View) pnl.getObject();
		items.addView(panel, new LinearLayout.LayoutParams(pnl.getWidth(), pnl.getHeight()));
		values.add(value);
		panel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int index = items.indexOfChild(v);
				ba.raiseEvent(customlistview.this, eventName + "_itemclick", index, values.get(index));
			}
		});
	}

	public void _clear() {
		items.removeAllViews();
		values.clear();
	}

	/** The index of the item that holds the view. */
	public int _getitemfromview(B4XViewWrapper view) {
		View v = (View) view.getObject();
		while (v.getParent() != items)
			v = (View) v.getParent();
		return items.indexOfChild(v);
	}

	public B4XViewWrapper _getpanel(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), items.getChildAt(index));
	}
}
