/*
 * Declares a handler that maps an integer to a HandleResult, an immutable pair of a success flag
 * and a message. The nested class gives value equality over both fields. Each of its equals,
 * hashCode and toString first lets PatchProxy supply a result before computing its own.
 */
package app.result;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public interface HandleResultProvider {
    @NotNull
    HandleResult handle(int i);

    static final class HandleResult {
        public final boolean isSuccess;
        @NotNull
        public final String msg;

        public HandleResult(boolean success, @NotNull String msg) {
            // A null message throws an exception here, which keeps msg non-null for hashCode and
            // toString.
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.isSuccess = success;
            this.msg = msg;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // If PatchProxy returns anything other than the PatchProxyResult class sentinel, that
            // value is the answer and the normal comparison is skipped.
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, HandleResult.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleResult)) {
                return false;
            }
            HandleResult handleResult = (HandleResult) obj;
            return this.isSuccess == handleResult.isSuccess && Intrinsics.areEqual(this.msg, handleResult.msg);
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, HandleResult.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            boolean success = this.isSuccess;
            int i = success ? 1 : 0;
            // For example, success true with msg "ok" gives 1*31+3548 = 3579.
            return (i * 31) + this.msg.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, HandleResult.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "HandleResult(isSuccess=" + this.isSuccess + ", msg=" + this.msg + ')';
        }

        @NotNull
        public final String getMsg() {
            return this.msg;
        }

        public HandleResult(boolean success, String msg, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 of mask marks msg as left out. The message then becomes the four-letter text
            // "null", whatever value was passed.
            this(success, (mask & 2) != 0 ? "null" : msg);
        }
    }
}
