package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Replacement for the B4A runtime (stubs/): a view wrapper. Sizes and positions are the layout
 * params that code or a layout set.
 */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Raises eventName_click and eventName_longclick, with the view as sender, where the sub exists. */
	public void innerInitialize(final BA ba, final String eventName) {
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		if (ba.subExists(eventName + "_longclick"))
			getObject().setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					ba.raiseEvent(v, eventName + "_longclick");
					return true;
				}
			});
	}

	private AbsoluteLayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof AbsoluteLayout.LayoutParams ? (AbsoluteLayout.LayoutParams) lp : null;
	}

	public int getLeft() {
		return params() != null ? params().x : getObject().getLeft();
	}

	public int getTop() {
		return params() != null ? params().y : getObject().getTop();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void SetLayout(int left, int top, int width, int height) {
		AbsoluteLayout.LayoutParams lp = params();
		if (lp == null)
			getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
		else {
			lp.x = left;
			lp.y = top;
			lp.width = width;
			lp.height = height;
			getObject().setLayoutParams(lp);
		}
	}

	public void setLeft(int left) {
		SetLayout(left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null) {
			parent.removeView(getObject());
			parent.addView(getObject(), 0);
		}
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}
}
