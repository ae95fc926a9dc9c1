package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

/** Replacement for the B4A runtime (stubs/): the keywords that the modules call. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Density stays 1 unless other code sets it. In B4A it holds the device scale. DipToCurrent
	 * below reads the display's density itself rather than this field.
	 */
	public static float Density = 1;
	public static File File;
	public static Colors Colors;

	public static int DipToCurrent(int length) {
		return Math.round(length * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getLayoutParams().width);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getLayoutParams().height);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		for (Object o : array)
			list.getObject().add(o);
		return list;
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts a module by name or class, or an Intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Activity current = ba.currentActivity();
		android.content.Context context = current != null ? current : BA.applicationContext;
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else if (activity instanceof Class)
			intent = new Intent(context, (Class<?>) activity);
		else
			intent = new Intent(context, Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (current == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Shows the items; a pick raises inputlist_result(index), a cancel inputlist_result(CANCEL). */
	public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setCancelable(cancelable)
				.setItems(texts, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						ba.raiseEventFromUI(null, "inputlist_result", which);
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface d) {
						ba.raiseEventFromUI(null, "inputlist_result", DialogResponse.CANCEL);
					}
				}).show();
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		ba.waitFor(event, rsub, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				BA.resume(rsub, ba, null);
			}
		}, milliseconds);
	}
}
