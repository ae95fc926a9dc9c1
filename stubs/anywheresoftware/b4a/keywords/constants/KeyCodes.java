/*
 * Only eleven Android key codes are defined here, while B4A's KeyCodes holds many more.
 */
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

/** Replacement for the B4A runtime (stubs/): the key codes that the modules test. */
public class KeyCodes {
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	public static final int KEYCODE_HOME = KeyEvent.KEYCODE_HOME;
	public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
	public static final int KEYCODE_MEDIA_NEXT = KeyEvent.KEYCODE_MEDIA_NEXT;
	public static final int KEYCODE_MEDIA_PREVIOUS = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
	public static final int KEYCODE_MEDIA_PLAY_PAUSE = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
	public static final int KEYCODE_DPAD_RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT;
	public static final int KEYCODE_DPAD_LEFT = KeyEvent.KEYCODE_DPAD_LEFT;
	public static final int KEYCODE_DPAD_UP = KeyEvent.KEYCODE_DPAD_UP;
	public static final int KEYCODE_DPAD_DOWN = KeyEvent.KEYCODE_DPAD_DOWN;
	public static final int KEYCODE_ENTER = KeyEvent.KEYCODE_ENTER;
}
