package anywheresoftware.b4a.keywords.constants;

/** Replacement for the B4A runtime (stubs/): colour constants. */
public class Colors {
	public static final int White = 0xFFFFFFFF;

	public static int RGB(int r, int g, int b) {
		return android.graphics.Color.rgb(r, g, b);
	}
}
