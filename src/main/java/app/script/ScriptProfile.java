/*
 * Collects timing records for one script engine: single records for loading and starting, and
 * growing lists for function registrations, function calls and expression evaluations. Each
 * ProfileRecord holds a name and two System.nanoTime readings, and the elapsed time is end minus
 * start.
 */
package app.script;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ScriptProfile {
    @NotNull
    public List<ProfileRecord> callRecords;
    @NotNull
    public List<ProfileRecord> evalRecords;
    @NotNull
    public ProfileRecord loadTiming;
    @NotNull
    public List<ProfileRecord> registerRecords;
    @NotNull
    public ProfileRecord startTiming;

    /**
     * A start of 1,000,000 and an end of 4,000,000 mean 3,000,000 nanoseconds, or 3 milliseconds.
     * Both fields default to 0, so a record whose start is set but whose end is not gives a
     * negative difference.
     */
    public static final class ProfileRecord {
        public long end;
        @NotNull
        public String name;
        public long start;

        public final long getEnd() {
            return this.end;
        }

        public final long getStart() {
            return this.start;
        }

        public final void setName(@NotNull String recordName) {
            if (!PatchProxy.applyVoidOneRefs(recordName, this, ProfileRecord.class, "1")) {
                Intrinsics.checkNotNullParameter(recordName, "<set-?>");
                this.name = recordName;
            }
        }

        public final void setEnd(long endNanos) {
            this.end = endNanos;
        }

        public final void setStart(long startNanos) {
            this.start = startNanos;
        }

        public ProfileRecord() {
            if (!PatchProxy.applyVoid(this, ProfileRecord.class, "2")) {
                // Name starts empty, so records that are never named, such as evaluation records,
                // still hold a non-null string.
                this.name = "";
            }
        }
    }

    @NotNull
    public final List<ProfileRecord> getCallRecords() {
        return this.callRecords;
    }

    @NotNull
    public final ProfileRecord getLoadTiming() {
        return this.loadTiming;
    }

    @NotNull
    public final ProfileRecord getStartTiming() {
        return this.startTiming;
    }

    @NotNull
    public final List<ProfileRecord> getEvalRecords() {
        return this.evalRecords;
    }

    @NotNull
    public final List<ProfileRecord> getRegisterRecords() {
        return this.registerRecords;
    }

    public ScriptProfile() {
        if (!PatchProxy.applyVoid(this, ScriptProfile.class, "1")) {
            // The getters return these live lists and callers append to them directly, so every
            // added record stays until the profile is discarded.
            this.registerRecords = new ArrayList();
            this.loadTiming = new ProfileRecord();
            this.startTiming = new ProfileRecord();
            this.callRecords = new ArrayList();
            this.evalRecords = new ArrayList();
        }
    }
}
