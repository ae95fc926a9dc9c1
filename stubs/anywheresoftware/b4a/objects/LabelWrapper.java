package anywheresoftware.b4a.objects;

/** Replacement for the B4A runtime (stubs/): a label. */
public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
