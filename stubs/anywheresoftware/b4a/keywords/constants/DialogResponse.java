package anywheresoftware.b4a.keywords.constants;

/** Replacement for the B4A runtime (stubs/): dialog results. */
public class DialogResponse {
	public static final int CANCEL = -3;
}
