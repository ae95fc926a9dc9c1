package seven.zero.eltv;

/** The starter service module; nothing here starts it, and the modules only name it as a field type. */
public class starter {
}
