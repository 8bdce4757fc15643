/*
 * Holds playback timing counters and an active flag. Each instance gets version 1 and its own lock
 * object, and DEFAULT is a single shared instance.
 */
package app.state;

import com.kwai.robust.PatchProxy;

public class PlaybackState {
	public long pauseTime;
	public long startTime;
	public long totalTime;
	public long lastTime;
	public boolean active;
	public int version;
	public Object lock;

	public static final PlaybackState DEFAULT = new PlaybackState();

	public PlaybackState() {
		if (PatchProxy.applyVoid(this, PlaybackState.class, "1")) {
			return;
		}
		this.version = 1;
		this.lock = new Object();
	}
}
