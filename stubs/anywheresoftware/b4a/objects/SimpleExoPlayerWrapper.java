package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the ExoPlayer library (stubs/): no network and no decoding. It keeps the prepared
 * source URL, the volume and the play flag; its field player reports the playback state: 1 (idle)
 * before Prepare, 2 (buffering) after it, 3 (ready) once playing.
 */
public class SimpleExoPlayerWrapper {
	public static class Player {
		int state = 1;

		public int getPlaybackState() {
			return state;
		}
	}

	public final Player player = new Player();
	public String source;
	public boolean playing;
	public float volume;

	public void Initialize(BA ba, String eventName) {
	}

	public Object CreateHLSSource(String uri) {
		return uri;
	}

	public void Prepare(Object source) {
		this.source = (String) source;
		player.state = 2;
	}

	public void Play() {
		playing = true;
		if (player.state == 2)
			player.state = 3;
	}

	public void Pause() {
		playing = false;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}
