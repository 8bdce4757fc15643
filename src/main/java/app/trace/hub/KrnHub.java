package app.trace.hub;

/** A listener that a TraceListenerHub keeps. Nothing in the app tells it anything yet. */
public interface KrnHub {
}
