/*
 * Wraps an object and calls its methods or reads its fields by name through reflection.
 */
package anywheresoftware.b4j.object;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Replacement for the JavaObject library (stubs/): calls methods and reads fields by name. */
public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.currentActivity());
	}

	/**
	 * Ignores args and uses the no-argument constructor, unlike JavaObject, which passes args to a
	 * matching constructor.
	 */
	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		setObject(Class.forName(className).getConstructor().newInstance());
	}

	private static boolean fits(Class<?> type, Object arg) {
		if (arg == null)
			return !type.isPrimitive();
		if (type.isPrimitive())
			type = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0).getClass();
		return type.isInstance(arg);
	}

	/** Calls the public method with this name whose parameters take the arguments. */
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : getObject().getClass().getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			boolean ok = m.getName().equals(method) && types.length == a.length;
			for (int i = 0; ok && i < a.length; i++)
				ok = fits(types[i], a[i]);
			if (ok)
				return m.invoke(getObject(), a);
		}
		throw new NoSuchMethodException(method);
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(method, args));
	}

	public Object GetField(String field) throws Exception {
		for (Class<?> c = getObject().getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(getObject());
			} catch (NoSuchFieldException e) {
				// looks in the superclass
			}
		throw new NoSuchFieldException(field);
	}
}
