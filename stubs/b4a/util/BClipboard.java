/*
 * Sets or clears the plain-text clipboard through Android's ClipboardManager.
 */
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

/** Replacement for the clipboard library (stubs/): Android's ClipboardManager. */
public class BClipboard {
	private static ClipboardManager manager(BA ba) {
		return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	public static void clrText(BA ba) {
		manager(ba).setPrimaryClip(ClipData.newPlainText("", ""));
	}

	public static void setText(BA ba, String text) {
		manager(ba).setPrimaryClip(ClipData.newPlainText("", text));
	}
}
