package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Replacement for the B4A runtime (stubs/): a canvas that draws on a bitmap of a view's size. */
public class B4XCanvas {
	private Bitmap bitmap;
	private Canvas canvas;

	public static class B4XRect {
		final RectF rect;

		B4XRect(RectF rect) {
			this.rect = rect;
		}

		public float getCenterX() {
			return rect.centerX();
		}

		public float getCenterY() {
			return rect.centerY();
		}

		public float getWidth() {
			return rect.width();
		}
	}

	public static class B4XPath {
		final Path path = new Path();

		public void InitializeOval(B4XRect rect) {
			path.addOval(rect.rect, Path.Direction.CW);
		}
	}

	public void Initialize(B4XViewWrapper view) {
		bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	public B4XRect getTargetRect() {
		return new B4XRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
	}

	public void ClipPath(B4XPath path) {
		canvas.save();
		canvas.clipPath(path.path);
	}

	public void RemoveClip() {
		canvas.restore();
	}

	public void DrawBitmap(Bitmap b, B4XRect dest) {
		canvas.drawBitmap(b, null, dest.rect, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, p);
	}

	/**
	 * Does nothing here, and the bitmap is never put on the view, so drawings show only through
	 * CreateBitmap; B4A's canvas draws on the view itself and Invalidate redraws it.
	 */
	public void Invalidate() {
	}

	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, false));
	}

	public void Release() {
		canvas = null;
	}
}
