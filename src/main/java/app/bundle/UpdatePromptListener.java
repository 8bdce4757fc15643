/*
 * Callback that receives an UpdatePrompt; BundleManager keeps these listeners in per-bundle lists.
 */
package app.bundle;

import org.jetbrains.annotations.NotNull;

public interface UpdatePromptListener {
    public void onPrompt(@NotNull UpdatePrompt prompt);
}
