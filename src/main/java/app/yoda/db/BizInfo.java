/*
 * In-memory form of one row of yoda_biz_info, built and written by BizInfoDaoImpl; its six fields
 * match the table's six columns. Identity rests on bizId alone, because equals, hashCode and
 * toString read no other field. Two instances with the same bizId but different version, url or
 * data therefore compare equal and hash alike. Each override first consults PatchProxy, and the
 * Companion has no members.
 */
package app.yoda.db;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.model.LaunchModel;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BizInfo {
    public static final Companion Companion = new Companion(null);
    /**
     * Free-form payload; BizInfoDaoImpl stores a String as it is and anything else as JSON text.
     */
    @Nullable
    @kotlin.jvm.JvmField
    public Object data;
    @NotNull
    @kotlin.jvm.JvmField
    public final String bizId;
    @NotNull
    @kotlin.jvm.JvmField
    public String bizName = "";
    @Nullable
    @kotlin.jvm.JvmField
    public LaunchModel launchOptions;
    @kotlin.jvm.JvmField
    public int version;
    @NotNull
    @kotlin.jvm.JvmField
    public String url = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Only bizId is required. bizName and url start as empty strings, data and launchOptions as
     * null, and version as 0.
     */
    public BizInfo(@NotNull String bizId) {
        this.bizId = bizId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object result = PatchProxy.applyOneRefs(obj, this, BizInfo.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        return (obj instanceof BizInfo) && Objects.equals(this.bizId, ((BizInfo) obj).bizId);
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, BizInfo.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // bizId is checked for null despite its annotation, because BizInfoDaoImpl builds
        // instances from cursor strings that can be null.
        return this.bizId != null ? this.bizId.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, BizInfo.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return "BizInfoDB(bizId=" + this.bizId + ")";
    }
}
