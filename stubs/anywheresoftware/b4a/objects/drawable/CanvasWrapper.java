package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Replacement for the B4A runtime (stubs/): the canvas library's bitmap and rectangle. */
public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize2(java.io.InputStream in) {
			setObject(BitmapFactory.decodeStream(in));
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public int getTop() {
			return getObject().top;
		}
	}
}
