package anywheresoftware.b4a.keywords;

import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Replacement for the B4A runtime (stubs/): loads a layout (res/layout/NAME.xml, compiled by aapt)
 * into a parent, binds each view to the module's field "_" + its id name, wires its events and runs
 * the designer script designerscripts.LS_NAME.
 */
public class LayoutBuilder {
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";
	private static final HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();
	private static double scaleRate;
	private static boolean portrait;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw = new ConcreteViewWrapper();

		ViewWrapperAndAnchor(View view) {
			vw.setObject(view);
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static boolean isPortrait() {
		return portrait;
	}

	/** Multiplies bounds and text sizes by 1 + rate * (diagonal in dip / 577 - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double factor = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / 577 - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ConcreteViewWrapper w = v.vw;
			w.SetLayout((int) (w.getLeft() * factor), (int) (w.getTop() * factor), scale(w.getWidth(), factor), scale(w.getHeight(), factor));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * factor));
			}
		}
	}

	/** A size laid out to the parent (match_parent, wrap_content) keeps it. */
	private static int scale(int size, double factor) {
		return size < 0 ? size : (int) (size * factor);
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		android.content.res.Resources res = ba.context.getResources();
		String pkg = BA.applicationContext.getPackageName();
		int layout = res.getIdentifier(name, "layout", pkg);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(layout, null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		Class<?> module = Class.forName(ba.className);
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
			String viewName = res.getResourceEntryName(v.getId());
			if (v.getTag() == null)
				v.setTag("");
			views.put(viewName, new ViewWrapperAndAnchor(v));
			bind(ba, module, viewName, v);
		}
		// A label's android:fontFamily names a font file in the assets, as the designer's typeface does;
		// each file is read once, not again for every favourite's row.
		XmlResourceParser xml = res.getLayout(layout);
		for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
			String font = e == XmlPullParser.START_TAG ? xml.getAttributeValue(ANDROID, "fontFamily") : null;
			if (font != null)
				((TextView) views.get(res.getResourceEntryName(xml.getAttributeResourceValue(ANDROID, "id", 0))).vw.getObject()).setTypeface(fonts.computeIfAbsent(font, f -> Typeface.createFromAsset(res.getAssets(), f)));
		}
		xml.close();
		DisplayMetrics dm = res.getDisplayMetrics();
		portrait = dm.widthPixels <= dm.heightPixels;
		Class<?> script = Class.forName(pkg + ".designerscripts.LS_" + name);
		Method m;
		try {
			m = script.getMethod("LS_" + Math.round(dm.widthPixels / dm.density) + "x" + Math.round(dm.heightPixels / dm.density) + "_" + BA.NumberToString(dm.density), LinkedHashMap.class, int.class, int.class, float.class);
		} catch (NoSuchMethodException e) {
			m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
		}
		m.invoke(null, views, parent.getLayoutParams().width, parent.getLayoutParams().height, dm.density);
	}

	@SuppressWarnings("unchecked")
	private static void bind(BA ba, Class<?> module, String viewName, View v) throws Exception {
		Object w = new ConcreteViewWrapper();
		try {
			Field f = module.getField("_" + viewName);
			w = f.get(Modifier.isStatic(f.getModifiers()) ? null : ba.activity);
		} catch (NoSuchFieldException e) {
			// a view with no field still raises its events
		}
		if (w instanceof ViewWrapper) {
			((ViewWrapper<View>) w).setObject(v);
			((ViewWrapper<View>) w).innerInitialize(ba, viewName);
		} else if (w instanceof AbsObjectWrapper)
			((AbsObjectWrapper<Object>) w).setObject(v);
		else {
			w.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(w, ba, null, viewName);
			w.getClass().getMethod("_designercreateview", Object.class).invoke(w, v);
		}
	}
}
