package anywheresoftware.b4a.keywords;

/** Replacement for the B4A runtime (stubs/): a screen's size in pixels and its scale. */
public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;

	/** The diagonal in inches, taking 160 dots per inch at scale 1. */
	public double getApproximateScreenSize() {
		return Math.sqrt((double) Width * Width + (double) Height * Height) / 160 / Scale;
	}
}
