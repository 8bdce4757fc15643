/*
 * Extends the query-and-destroy contract with writes: clearing all timeline events, replacing both
 * switch configs and adding one timeline event.
 */
package app.actionchange;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface ActionChangeMutableApi extends ActionChangeApi {
    void removeAllTimelineEvents();

    void updateSwitchConfig(@NotNull String switchConfig, @NotNull String localCheckListSwitchConfig);

    void setTimelineEvent(@NotNull String category, @NotNull String action, @NotNull String value);
}
