/*
 * Holds session defaults, a start index of -1 and an empty tag, which the constructor sets unless
 * the proxy call handles construction first.
 */
package kds.core;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

public final class DefaultSessionState {
    public int startIndex;
    @NotNull public String sessionTag;
    public DefaultSessionState() {
        if (PatchProxy.applyVoid(this, DefaultSessionState.class, "1")) {
            return;
        }
        this.startIndex = -1;
        this.sessionTag = "";
    }
}
