package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Replacement for the B4A runtime (stubs/): the cross-platform view, panel and bitmap. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class XUI {
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			B4XViewWrapper p = new B4XViewWrapper();
			p.setObject(new BALayout(ba.context));
			return p;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
			// keepAspectRatio is ignored here, unlike B4A, which keeps the ratio when it is true.
			return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createScaledBitmap(getObject(), width, height, true));
		}
	}

	private ConcreteViewWrapper view() {
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject());
	}

	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		// The view jumps at once, while B4A animates it over duration milliseconds.
		view().SetLayout(left, top, width, height);
	}

	public int getWidth() {
		return view().getWidth();
	}

	public int getHeight() {
		return view().getHeight();
	}

	public void SetBitmap(Bitmap bitmap) {
		if (getObject() instanceof ImageView)
			((ImageView) getObject()).setImageBitmap(bitmap);
		else
			((View) getObject()).setBackground(new android.graphics.drawable.BitmapDrawable(((View) getObject()).getResources(), bitmap));
	}
}
