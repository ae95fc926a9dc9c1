package anywheresoftware.b4a.objects;

/**
 * Stand-in for the ExoPlayer view (stubs/): a plain dark view that holds the player and the
 * resize mode (FIT or FILL); it draws no video.
 */
public class SimpleExoPlayerViewWrapper extends ViewWrapper<android.view.View> {
	private SimpleExoPlayerWrapper player;
	private String resizeMode = "FIT";

	public void setPlayer(SimpleExoPlayerWrapper player) {
		this.player = player;
	}

	public void setResizeMode(String mode) {
		resizeMode = mode;
	}

	public String getResizeMode() {
		return resizeMode;
	}
}
