/*
 * Holds the state for telling a tap from a drag: press and move flags, the down position and time,
 * the system touch slop, and an optional click listener.
 */
package app.touch;

import android.content.Context;
import android.view.ViewConfiguration;

public class ClickDetector {
	
	
	public boolean pressed;
	
	
	public boolean moved;
	public final float touchSlop;
	
	
	public float downX;
	
	
	public float downY;
	
	
	public long downTime;
	
	public ClickListener listener;

	/**
	 * Clears the listener as well, unlike clearState, which keeps it.
	 */
	public void reset() {
		this.listener = null;
		clearState();
	}

	public void clearState() {
		this.pressed = false;
		this.moved = false;
	}

	public void setListener(ClickListener listener) {
		this.listener = listener;
	}

	public interface ClickListener {
		boolean onClick();
	}

	public ClickDetector(Context context) {
		// The scaled touch slop is in pixels for this context's display. reset then starts the
		// detector with no listener and both flags false.
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		reset();
	}
}
