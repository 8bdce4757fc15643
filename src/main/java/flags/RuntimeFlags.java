/*
 * Tracks numbered flags as empty marker files in the app's files directory, alongside three
 * in-memory collections. setFlag2 creates a file and records its id as active, resetFlag2 deletes
 * it only for ids that are active and not disabled, and hasFlag checks the file or answers true
 * for disabled ids. Failures are rethrown when AppContextHolder.debugMode is set and otherwise
 * stored per id in flagMessages, which getErrorMessage reads back. The directory comes from the
 * static context on first use, so that context must be set before any flag call.
 */
package flags;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 运行标记管理类 (FlagManager)
 *
 * <p>在应用私有目录下创建空文件作为标记，通过检查文件是否存在判断标记状态。</p>
 *
 * <p>标记文件命名规则: {@code runtime_<appInfo哈希>_<标记ID>.flag}</p>
 */
public final class RuntimeFlags {

    /** 单例实例 */
    public static final RuntimeFlags INSTANCE = new RuntimeFlags();

    /** 已激活的标记集合（用于跟踪内存中的标记状态） */
    public static final java.util.Set<Integer> activeFlags =
            java.util.Collections.synchronizedSet(new java.util.HashSet<Integer>());

    /**
     * Per-id text, filled by setErrorMessage or by failures caught in setFlag2 and resetFlag2, and
     * read by getErrorMessage.
     */
    public static final java.util.concurrent.ConcurrentHashMap<Integer, String> flagMessages =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** 已禁用的标记集合（hasFlag()对这些标记始终返回true） */
    public static final java.util.concurrent.CopyOnWriteArrayList<Integer> disabledFlags =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /** 标记文件存储目录 */
    public static java.io.File flagDir;

    /**
     * 获取标记文件存储目录
     *
     * @return 标记文件目录
     */
    public java.io.File getFlagDir() {
        // Resolved once and cached in the static field; a null context makes the check throw on
        // first use.
        if (flagDir == null) {
            android.content.Context ctx = appconfig.AppContextHolder.context;
            Intrinsics.checkNotNullExpressionValue(ctx, "GlobalConfig.CONTEXT");
            flagDir = ctx.getFilesDir();
        }
        return flagDir;
    }

    /**
     * 生成标记文件名
     *
     * @param flagId 标记ID
     * @return 标记文件名
     */
    public String getFlagFileName(int flagId) {
        // The appInfo hash is part of the name, e.g. hash 123 and id 2 give runtime_123_2.flag, so
        // a different hash points at different files.
        return "runtime_" + appconfig.AppContextHolder.appInfo.hashCode() + "_" + flagId + ".flag";
    }

    /**
     * Nothing removes an id once added; hasFlag then returns true for it and resetFlag2 ignores
     * it.
     */
    public void disableFlag(int flagId) {
        disabledFlags.add(flagId);
    }

    /**
     * 获取错误消息
     */
    @NotNull
    public String getErrorMessage(int flagId) {
        // Checks run in priority order: disabled, then active in this process, then file present,
        // then any stored message.
        if (disabledFlags.contains(flagId)) {
            return "Fatal: disable flags";
        }

        // A failed resetFlag2 keeps the id active and stores its message here; without one, the
        // placeholder says a reset must come first.
        if (activeFlags.contains(flagId)) {
            String message = flagMessages.get(flagId);
            if (message != null) {
                Intrinsics.checkNotNullExpressionValue(message, "it");
                return message;
            }
            return "Info：getErrorMessage{} must call after resetFlag()";
        }

        // Reached only for ids not active in memory, so a file left from an earlier run reports as
        // fatal.
        if (hasFlag(flagId)) {
            return "Fatal：flag exists";
        }

        // Neither active nor on disk: return stored text, e.g. a setFlag2 failure, else None.
        String message = flagMessages.get(flagId);
        return (message != null) ? message : "None";
    }

    /**
     * 重置运行标记（删除标记文件）
     *
     * @param flagId 要重置的标记ID
     */
    public void resetFlag2(int flagId) {
        try {
            // Only ids set in this process are reset; a file whose id is not in activeFlags stays
            // on disk.
            if (disabledFlags.contains(flagId) || !activeFlags.contains(flagId)) {
                return;
            }

            java.io.File flagFile = new java.io.File(getFlagDir(), getFlagFileName(flagId));
            // A missing file counts as deleted, so resetting an already cleared flag does not
            // throw.
            boolean deleted = !flagFile.exists() || flagFile.delete();

            if (!deleted) {
                throw new RuntimeException("fail to delete flagFile");
            }
            activeFlags.remove(flagId);
        } catch (Throwable e) {
            // In debug mode the error reaches the caller; otherwise it becomes the flag's message
            // and, since the remove was skipped, the id stays active.
            if (appconfig.AppContextHolder.debugMode) {
                throw e;
            }
            flagMessages.put(flagId, "Fatal: resetFlag() " + e.getMessage());
        }
    }

    /**
     * 设置运行标记（创建标记文件）
     * 创建后，下次调用hasFlag()将返回true
     *
     * @param flagId 要设置的标记ID
     */
    public void setFlag2(int flagId) throws java.io.IOException {
        try {
            java.io.File flagFile = new java.io.File(getFlagDir(), getFlagFileName(flagId));
            // The boolean result is not checked, so an already existing file still marks the id
            // active.
            flagFile.createNewFile();
            activeFlags.add(flagId);
            String msg = " FlagManager setFlag(flag = " + flagId + "),path=" + flagFile.getAbsolutePath();
            System.out.println(msg);
        } catch (Throwable e) {
            // When the failure happens before the add, the id is not marked active and, outside
            // debug mode, only the message records it.
            if (appconfig.AppContextHolder.debugMode) {
                throw e;
            }
            flagMessages.put(flagId, "Fatal: setFlag() " + e.getMessage());
        }
    }

    /**
     * Disabled ids report true without touching disk; otherwise the answer depends only on the
     * file, not on activeFlags.
     */
    public boolean hasFlag(int flagId) {
        try {
            if (disabledFlags.contains(flagId)) {
                return true;
            }
            java.io.File flagFile = new java.io.File(getFlagDir(), getFlagFileName(flagId));
            return flagFile.exists();
        } catch (Throwable e) {
            if (appconfig.AppContextHolder.debugMode) {
                throw e;
            }
            // Outside debug mode any failure, such as an unset context, reads as the flag being
            // absent.
            return false;
        }
    }

    /**
     * 设置错误消息
     */
    public void setErrorMessage(int flagId, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        flagMessages.put(flagId, message);
    }
}
