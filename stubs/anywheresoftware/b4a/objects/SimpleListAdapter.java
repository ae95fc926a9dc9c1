package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/** Replacement for the B4A runtime (stubs/): a ListView's rows, drawn after two row templates. */
@SuppressWarnings("deprecation")
public class SimpleListAdapter extends BaseAdapter {
	/** A row template: its height, its label and, for rows with a bitmap, its image view. */
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label = new LabelWrapper();
		public final ImageViewWrapper ImageView = new ImageViewWrapper();
		private int itemHeight;

		TwoLinesAndBitmapLayout(Context c, int height, int labelLeft) {
			float d = c.getResources().getDisplayMetrics().density;
			itemHeight = (int) (height * d);
			Label.setObject(new TextView(c));
			Label.SetLayout((int) (labelLeft * d), 0, ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
			ImageView.setObject(new ImageView(c));
			ImageView.SetLayout((int) (5 * d), (int) (5 * d), (int) (50 * d), (int) (50 * d));
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	final TwoLinesAndBitmapLayout singleLine, twoLinesAndBitmap;
	final ArrayList<Object[]> items = new ArrayList<Object[]>();

	SimpleListAdapter(Context c) {
		singleLine = new TwoLinesAndBitmapLayout(c, 50, 5);
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout(c, 60, 60);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position)[0];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Object[] item = items.get(position);
		// A null bitmap picks the single-line template here, so an AddTwoLinesAndBitmap row with
		// no bitmap is drawn as a single line, unlike B4A, which keeps the two-line layout for it.
		TwoLinesAndBitmapLayout t = item[1] == null ? singleLine : twoLinesAndBitmap;
		Context c = parent.getContext();
		AbsoluteLayout row = new AbsoluteLayout(c);
		row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, t.itemHeight));
		TextView label = new TextView(c);
		label.setText((CharSequence) item[0]);
		label.setTextColor(t.Label.getObject().getCurrentTextColor());
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.Label.getObject().getTextSize());
		label.setGravity(android.view.Gravity.CENTER_VERTICAL);
		row.addView(label, new AbsoluteLayout.LayoutParams(t.Label.getWidth(), t.itemHeight, t.Label.getLeft(), 0));
		if (item[1] != null) {
			ImageView image = new ImageView(c);
			image.setImageBitmap((Bitmap) item[1]);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			row.addView(image, new AbsoluteLayout.LayoutParams(t.ImageView.getWidth(), t.ImageView.getHeight(), t.ImageView.getLeft(), t.ImageView.getTop()));
		}
		return row;
	}
}
