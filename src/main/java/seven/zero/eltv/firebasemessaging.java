package seven.zero.eltv;

/** The push messaging service module; the modules only name it as a field type. */
public class firebasemessaging {
}
