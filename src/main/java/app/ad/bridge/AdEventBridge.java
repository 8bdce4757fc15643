/*
 * LiveComponent contract with a single operation that reports a non-null AdLogEvent.
 */
package app.ad.bridge;

import org.jetbrains.annotations.NotNull;

import app.model.AdLogEvent;

import app.component.LiveComponent;

public interface AdEventBridge extends LiveComponent {

    void reportAdLogEvent(
            @NotNull AdLogEvent logEvent
    );

}
