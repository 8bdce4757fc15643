/*
 * Extends a module logger so each info, error and exception call also goes to the shared monitor
 * logger from PostBizLogOption, tagged with the business the subclass returns from getPostBiz.
 * Each override first asks PatchProxy whether a patch handles the call, and returns at once if so.
 * Otherwise it checks the arguments, calls the parent method, and then calls the monitor's
 * logError, so even info messages reach the monitor through its error entry point.
 */
package app.biz.log;

import com.kwai.feature.post.log.PostCommonBiz;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.biz.monitor.log.MonitorLogger;

import java.util.Arrays;
import java.util.Objects;

import logging.ModuleLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BizLogger extends ModuleLogger {

    public BizLogger(@NotNull String moduleName, boolean enable) {
        super(moduleName, enable);
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
    }

    /**
     * Called on every log call rather than cached, so a subclass can return a different business
     * over time.
     */
    @NotNull
    public abstract PostCommonBiz getPostBiz();

    @Override
    public void info(@NotNull String tag, @Nullable String content, @NotNull Object... args) {
        // A true result means a patch has handled the call, so neither the parent logger nor the
        // monitor is reached.
        if (PatchProxy.applyVoidThreeRefs(tag, content, args, this, BizLogger.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(args, "args");
        // The parent gets a new array of the same length, not the caller's own args array.
        super.info(tag, content, Arrays.copyOf(args, args.length));
        MonitorLogger logger = PostBizLogOption.Companion.getInstance();
        PostCommonBiz biz = this.getPostBiz();
        Objects.requireNonNull(logger);
        // A second PatchProxy check guards the monitor call on its own, so a patch can keep parent
        // logging while suppressing the monitor entry.
        if (!PatchProxy.applyVoidThreeRefs(biz, tag, content, logger, MonitorLogger.class, "17")) {
            Intrinsics.checkNotNullParameter(biz, "biz");
            Intrinsics.checkNotNullParameter(tag, "tag");
            // A null content becomes an empty string, and no throwable is passed for info
            // messages.
            logger.logError(biz, tag, content == null ? "" : content, null);
        }
    }

    @Override
    public void error(@NotNull String tag, @NotNull String content, @Nullable Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(tag, content, throwable, this, BizLogger.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(content, "content");
        super.error(tag, content, throwable);
        PostBizLogOption.Companion.getInstance().logError(this.getPostBiz(), tag, content, throwable);
    }

    @Override
    public void exception(@NotNull String tag, @Nullable Throwable throwable, @NotNull Object... args) {
        if (PatchProxy.applyVoidThreeRefs(tag, throwable, args, this, BizLogger.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(args, "args");
        super.exception(tag, throwable, Arrays.copyOf(args, args.length));
        // exception has no content argument, so the tag is sent as both the tag and the message.
        PostBizLogOption.Companion.getInstance().logError(this.getPostBiz(), tag, tag, throwable);
    }
}
