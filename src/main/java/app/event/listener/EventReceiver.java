/*
 * Receives an event together with its class; neither may be null.
 */
package app.event.listener;

import org.jetbrains.annotations.NotNull;

public interface EventReceiver {
	public abstract void onReceiveEvent(@NotNull Class<?> eventClass, @NotNull Object event);
}
