package anywheresoftware.b4a.objects;

import android.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Replacement for the B4A runtime (stubs/): a spinner of strings. A user's pick raises
 * eventName_itemclick(position, value); a pick made by code raises nothing.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	static class Items extends ArrayAdapter<String> implements AdapterView.OnItemSelectedListener {
		float textSize = 16;
		int selected;
		BA ba;
		String eventName;

		Items(Spinner spinner) {
			super(spinner.getContext(), R.layout.simple_spinner_item);
			spinner.setAdapter(this);
			spinner.setOnItemSelectedListener(this);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView t = (TextView) super.getView(position, convertView, parent);
			t.setTextSize(textSize);
			return t;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (position == selected)
				return;
			selected = position;
			if (ba != null)
				ba.raiseEvent(parent, eventName + "_itemclick", position, getItem(position));
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	private Items items() {
		Spinner s = getObject();
		return s.getAdapter() instanceof Items ? (Items) s.getAdapter() : new Items(s);
	}

	@Override
	public void innerInitialize(BA ba, String eventName) {
		Items items = items();
		items.ba = ba;
		items.eventName = eventName;
	}

	public void Clear() {
		items().clear();
		items().selected = 0;
	}

	public void Add(String item) {
		items().add(item);
	}

	public String GetItem(int index) {
		return items().getItem(index);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		items().selected = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}

	public void setTextSize(float size) {
		items().textSize = size;
		items().notifyDataSetChanged();
	}
}
