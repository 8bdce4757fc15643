/*
 * Holds a reply's result string, a default download condition and a PackageDetail; resolveUpdates
 * prepares that detail's tasks for download. First it replaces detail.updateList with only the
 * tasks that have a non-blank id and a valid full pack, then gives each kept task the shared
 * condition when it has none. When a list of packs is passed, each task takes the version of the
 * pack with the same task id as its base version. It is marked incremental only when that base
 * version is non-blank and its incremental pack is valid. isPackValid is the one check used for
 * both full and incremental packs.
 */
package packageupdate;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import packagetask.PackageTask;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class PackageUpdateMerger {

    /**
     * Read from the key "result"; resolveUpdates does not use it.
     */
    @SerializedName("result")
    @Nullable
    @JvmField
    public String result;

    /**
     * Default download condition, copied into each kept task that lacks its own.
     */
    @SerializedName("downloadConfig")
    @Nullable
    @JvmField
    public PackageTask.DownloadCondition condition;

    @SerializedName("recoEdgePackageDetail")
    @Nullable
    @JvmField
    public PackageDetail packageDetail;

    /**
     * Mutates packageDetail in place and returns nothing. A null packageDetail does nothing, and a
     * null updateList stays null. A null incrementalPacks skips the incremental step, so
     * baseVersion and isIncremental keep whatever values they had.
     */
    public final void resolveUpdates(@Nullable List<PackageTask.PackInfo> incrementalPacks) {
        if (PatchProxy.applyVoidOneRefs(incrementalPacks, this, PackageUpdateMerger.class, "1")) {
            return;
        }
        PackageDetail detail = this.packageDetail;
        if (detail != null) {
            Iterable<PackageTask> tasks = detail.updateList;
            ArrayList<PackageTask> filtered;
            if (tasks != null) {
                // Keep only tasks that have an id and a valid full pack
                filtered = new ArrayList<>();
                // Example: tasks [A with id "a" and a valid fullPack, B with id "  ", null] yield
                // [A]. An empty input list yields a new empty list, not null.
                for (Object task : tasks) {
                    PackageTask item = (PackageTask) task;
                    boolean valid = false;
                    if (item != null) {
                        String taskId = item.taskId;
                        boolean blankId;
                        // A null entry or a null id drops the task, as does an id accepted by
                        // StringsKt.isBlank.
                        if (taskId != null && !StringsKt.isBlank(taskId)) {
                            blankId = false;
                        } else {
                            blankId = true;
                        }
                        if (!blankId) {
                            PackageTask.PackInfo pack = item.fullPack;
                            valid = isPackValid(pack);
                        }
                    }
                    if (valid) {
                        filtered.add(item);
                    }
                }
            } else {
                filtered = null;
            }
            // The list is replaced even when nothing was dropped, so afterwards the detail holds a
            // new ArrayList, not the one Gson built.
            detail.updateList = filtered;
            if (filtered != null) {
                for (PackageTask task : filtered) {
                    if (task != null) {
                        // A task's own condition wins; only a null one falls back to
                        // this.condition, which may itself be null.
                        PackageTask.DownloadCondition merged = task.condition;
                        if (merged == null) {
                            merged = this.condition;
                        }
                        task.condition = merged;
                        if (incrementalPacks != null) {
                            // Use the pack with the same task id as the base of an incremental update
                            Object matched = null;
                            // Linear search in list order: the first pack whose taskId equals the
                            // task's id is used, and later duplicates are ignored. Kept tasks
                            // always have a non-null id, so null entries or null ids in
                            // incrementalPacks never match.
                            Iterator<PackageTask.PackInfo> it = incrementalPacks.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    Object candidate = it.next();
                                    if (Intrinsics.areEqual(task.taskId, ((PackageTask.PackInfo) candidate) != null ? ((PackageTask.PackInfo) candidate).taskId : null)) {
                                        matched = candidate;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            PackageTask.PackInfo version = (PackageTask.PackInfo) matched;
                            // With no matching pack, baseVersion is reset to null, overwriting any
                            // earlier value.
                            task.baseVersion = version != null ? version.version : null;
                            boolean blank = false;
                            String baseVersion = task.baseVersion;
                            // Example: a matched pack version "1.2" and a valid incrementalPack
                            // give isIncremental true; a version "  " or no match gives false.
                            if (baseVersion == null || StringsKt.isBlank(baseVersion)) {
                                blank = true;
                            }
                            boolean incremental = false;
                            if (!blank) {
                                PackageTask.PackInfo pack = task.incrementalPack;
                                if (pack != null && isPackValid(pack)) {
                                    incremental = true;
                                }
                            }
                            // Assigned for every kept task whenever incrementalPacks is non-null,
                            // so an earlier true is cleared when the conditions no longer hold.
                            task.isIncremental = incremental;
                        }
                    }
                }
            }
        }
    }

    /**
     * A pack is valid only when it is non-null, its version is non-empty, and both getPath() and
     * md5 are non-null and not accepted by StringsKt.isBlank. For example, a pack with a version and a path
     * but no md5 is invalid.
     */
    public final boolean isPackValid(PackageTask.PackInfo pack) {
        // A patch hook result other than PatchProxyResult.class replaces the checks below.
        Object apply = PatchProxy.applyOneRefs(pack, this, PackageUpdateMerger.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (pack != null) {
            CharSequence version = pack.version;
            // The version only has to be non-empty, so a whitespace-only version passes, whereas
            // path and md5 must not be blank.
            if (!(version == null || version.length() == 0)) {
                String path = pack.getPath();
                if (path != null && !StringsKt.isBlank(path)) {
                    String md5 = pack.md5;
                    return md5 != null && !StringsKt.isBlank(md5);
                }
            }
        }
        return false;
    }
}
