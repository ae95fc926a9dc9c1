package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

/** Replacement for the B4A runtime (stubs/): a ListView of single-line and two-line-with-bitmap rows. */
public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {
	public static class SimpleListView extends ListView {
		final SimpleListAdapter adapter;

		public SimpleListView(Context context, AttributeSet attrs) {
			super(context, attrs);
			adapter = new SimpleListAdapter(context);
			setAdapter(adapter);
		}
	}

	/** Raises eventName_itemclick and _itemlongclick (position, value) where the sub exists. */
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(parent, eventName + "_itemclick", position, parent.getItemAtPosition(position));
			}
		});
		if (ba.subExists(eventName + "_itemlongclick"))
			getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(parent, eventName + "_itemlongclick", position, parent.getItemAtPosition(position));
					return true;
				}
			});
	}

	private void add(CharSequence text, Bitmap bitmap) {
		getObject().adapter.items.add(new Object[] {text, bitmap});
		getObject().adapter.notifyDataSetChanged();
	}

	public void AddSingleLine(CharSequence text) {
		add(text, null);
	}

	public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
		// text2 is dropped in this stub and never shown, unlike B4A, where it is the row's second
		// line.
		add(text1, bitmap);
	}

	public SimpleListAdapter.TwoLinesAndBitmapLayout getSingleLineLayout() {
		return getObject().adapter.singleLine;
	}

	public SimpleListAdapter.TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return getObject().adapter.twoLinesAndBitmap;
	}

	public Object GetItem(int index) {
		return getObject().adapter.getItem(index);
	}

	public int getSize() {
		return getObject().adapter.getCount();
	}

	public void SetSelection(int position) {
		getObject().setSelection(position);
	}
}
