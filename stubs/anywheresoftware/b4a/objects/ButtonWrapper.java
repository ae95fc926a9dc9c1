package anywheresoftware.b4a.objects;

/** Replacement for the B4A runtime (stubs/): a button. */
public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
