package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/** Replacement for the Dialogs library (stubs/): a dialog around a panel that code fills. */
public class InputDialog {
	public static class CustomLayoutDialog {
		private BALayout panel;
		private AlertDialog dialog;

		/** Shows the dialog and returns its sender; dialog_ready(panel) is raised from the handler. */
		public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
			panel = new BALayout(ba.context);
			// Here the icon is ignored and the buttons raise no dialog_result, unlike the Dialogs
			// library.
			AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setView(panel).setCancelable(cancelable);
			if (positive.length() > 0)
				b.setPositiveButton(positive, null);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, null);
			if (negative.length() > 0)
				b.setNegativeButton(negative, null);
			dialog = b.show();
			final Object sender = this;
			ba.raiseEventFromUI(sender, "dialog_ready", AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel));
			return sender;
		}

		public void SetSize(int width, int height) {
			panel.setLayoutParams(new FrameLayout.LayoutParams(width, height));
			dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
}
