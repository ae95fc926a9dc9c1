package anywheresoftware.b4a.objects;

/** Replacement for the B4A runtime (stubs/): an image view. */
public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
