package anywheresoftware.b4a.objects;

/** Replacement for the B4A runtime (stubs/): a wrapper of any view. */
public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
