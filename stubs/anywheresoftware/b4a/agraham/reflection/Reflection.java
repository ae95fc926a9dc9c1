package anywheresoftware.b4a.agraham.reflection;

/** Replacement for the Reflection library (stubs/): calls a method of Target by its types' names. */
public class Reflection {
	public Object Target;

	private static Class<?> type(String name) throws ClassNotFoundException {
		return name.equals("java.lang.int") ? int.class : Class.forName(name);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = type(type);
		return Target.getClass().getMethod(method, t).invoke(Target, t == int.class ? (Object) Integer.parseInt(arg) : arg);
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types.length];
		for (int i = 0; i < t.length; i++)
			t[i] = type(types[i]);
		return Target.getClass().getMethod(method, t).invoke(Target, args);
	}
}
