package app.timing;

import clock.Clock;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.JvmField;

/**
 * Holds a single timestamp value.
 */
public class Timestamp {

	/** Timestamp value. */
	@JvmField
	public long timestamp;

	/** Create a timestamp taken from {@link Clock#now()}. */
	public Timestamp() {
		// This delegates, so the patch check below applies here too.
		this(Clock.now());
	}

	/** Create a timestamp for the provided time. */
	public Timestamp(long timestamp) {
		Class<Timestamp> type = Timestamp.class;
		// When a patch handles the call, timestamp stays at its default of 0 unless the patch sets
		// it.
		if (PatchProxy.applyVoidLong(type, "1", this, timestamp)) return;
		this.timestamp = timestamp;
	}

}
