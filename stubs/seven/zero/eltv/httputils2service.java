package seven.zero.eltv;

/** Replacement for the HttpUtils2 service module (stubs/): the modules only name it as a field type. */
public class httputils2service {
}
