/*
 * Holds a single client identifier that Gson serializes under the key clientId. Value equality,
 * hashing and a Stat(clientId=...) text form are all derived from that one field. Each of
 * hashCode, equals and toString first asks PatchProxy, and uses its answer whenever that answer
 * differs from the PatchProxyResult.class sentinel.
 */
package app.liveplayer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ClientStat2 {

    @com.google.gson.annotations.SerializedName("clientId")
    @NotNull
    public String clientId;

    public final @NotNull String getClientId() {
        return this.clientId;
    }

    public ClientStat2(@NotNull String clientId) {
        Intrinsics.checkParameterIsNotNull(clientId, "clientId");
        this.clientId = clientId;
    }

    /**
     * The no-argument form delegates to the checked constructor, so the null check still runs.
     */
    public ClientStat2() {
        this("");
    }

    @Override
    public int hashCode() {
        Object obj = PatchProxy.apply(this, ClientStat2.class, "5");
        // Falls back to 0 when clientId is null, which can happen because the field is public and
        // writable despite its NotNull annotation.
        return obj != PatchProxyResult.class ? ((Number) obj).intValue() : (this.clientId != null ? this.clientId.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object obj = PatchProxy.applyOneRefs(other, this, ClientStat2.class, "6");
        return obj != PatchProxyResult.class ? ((Boolean) obj).booleanValue() : this == other || (other instanceof ClientStat2 && Intrinsics.areEqual(this.clientId, ((ClientStat2) other).clientId));
    }

    @Override
    @NotNull
    public String toString() {
        Object obj = PatchProxy.apply(this, ClientStat2.class, "4");
        if (obj != PatchProxyResult.class) {
            return (String) obj;
        }
        return "Stat(clientId=" + this.clientId + ")";
    }
}
