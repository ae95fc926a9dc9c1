package anywheresoftware.b4a;

/** Replacement for the B4A runtime (stubs/): a menu item that an activity adds. */
public class B4AMenuItem {
	public CharSequence title;
	public android.graphics.drawable.Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
