package anywheresoftware.b4a.objects;

import android.net.Uri;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;

/** Replacement for the B4A runtime (stubs/): Android's VideoView. */
public class VideoViewWrapper extends ViewWrapper<VideoView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new VideoView(ba.context));
		innerInitialize(ba, eventName);
	}

	/** Loads a file, or with dir "http" the URL in fileName. */
	public void LoadVideo(String dir, String fileName) {
		getObject().setVideoURI(Uri.parse(dir.equals("http") ? fileName : new java.io.File(dir, fileName).toURI().toString()));
	}

	public void Play() {
		getObject().start();
	}
}
