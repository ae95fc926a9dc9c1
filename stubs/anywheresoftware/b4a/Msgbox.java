package anywheresoftware.b4a;

/** Replacement for the B4A runtime (stubs/): the modal dialog state, which no module uses here. */
public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean force) {
	}
}
