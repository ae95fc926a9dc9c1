package anywheresoftware.b4a;

/** Replacement for the B4A runtime (stubs/): marks a module's activity. */
public interface B4AActivity {
}
