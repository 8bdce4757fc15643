/*
 * Controls playback: stopping it and setting progress and volume as ints.
 */
package app.player.control;

public interface PlayerController {
	public void stop();

	void setProgress(int progress);

	void setVolume(int i);
}
